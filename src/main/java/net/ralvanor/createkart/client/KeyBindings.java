/*
 * Defines the kart key mappings, all in the create_kart category, as fields of one shared
 * instance. Drive-key polling goes through a replaceable predicate, and ClientForgeHandler reads
 * drive keys with isDriveKeyDown rather than isDown, so a substituted reader applies to its input
 * packets.
 */
package net.ralvanor.createkart.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.KeyMapping;

public class KeyBindings {

	public static final KeyBindings INSTANCE = new KeyBindings();

	private KeyBindings() {
	}

	public static final String KART_CATEGORY = "key.categories.create_kart";

	/**
	 * Defaults to the mapping's own isDown; setDriveKeyReader swaps it for every later
	 * isDriveKeyDown call.
	 */
	private static Predicate<KeyMapping> driveKeyReader = KeyMapping::isDown;

	public static void setDriveKeyReader(Predicate<KeyMapping> reader) {
		driveKeyReader = reader;
	}

	public static boolean isDriveKeyDown(KeyMapping key) {
		return driveKeyReader.test(key);
	}

	/**
	 * Default keys are H for the overlay, WASD for driving and Space for drift; each id string
	 * serves as the mapping's translation key.
	 */
	public final KeyMapping toggleOverlay = new KeyMapping(
			"key.create_kart.toggle_overlay",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_H,
			KART_CATEGORY);

	public final KeyMapping KartForward = new KeyMapping(
			"key.create_kart.Kart_Forward",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_W,
			KART_CATEGORY);

	public final KeyMapping KartBackward = new KeyMapping(
			"key.create_kart.Kart_Backward",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_S,
			KART_CATEGORY);

	public final KeyMapping KartLeft = new KeyMapping(
			"key.create_kart.Kart_Left",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_A,
			KART_CATEGORY);

	public final KeyMapping KartRight = new KeyMapping(
			"key.create_kart.Kart_Right",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_D,
			KART_CATEGORY);

	public final KeyMapping KartDrift = new KeyMapping(
			"key.create_kart.Kart_Drift",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_SPACE,
			KART_CATEGORY);


	/**
	 * Returns an immutable list of the six mappings in declaration order, building a new list on
	 * each call.
	 */
	public List<KeyMapping> all() {
		return List.of(
				toggleOverlay,
				KartForward,
				KartBackward,
				KartLeft,
				KartRight,
				KartDrift
		);
	}
}
