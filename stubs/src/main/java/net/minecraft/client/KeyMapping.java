// Stand-in for Minecraft's KeyMapping: the real game cannot be had here.
package net.minecraft.client;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.IKeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final String category;
    private IKeyConflictContext keyConflictContext = KeyConflictContext.UNIVERSAL;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        ALL.put(name, this);
    }

    public static KeyMapping byName(String name) {
        return ALL.get(name);
    }

    public static Collection<KeyMapping> getAll() {
        return ALL.values();
    }

    // Held keys only count while their conflict context is active (IN_GAME: no screen open).
    public boolean isDown() {
        return isDown && keyConflictContext.isActive();
    }

    // A press (up to down) counts one click, as the game's key callback does.
    public void setDown(boolean down) {
        if (down && !isDown) {
            clickCount++;
        }
        isDown = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public void setKeyConflictContext(IKeyConflictContext keyConflictContext) {
        this.keyConflictContext = keyConflictContext;
    }

    public IKeyConflictContext getKeyConflictContext() {
        return keyConflictContext;
    }
}
