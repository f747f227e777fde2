package net.ralvanor.createkart;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.ralvanor.createkart.entity.KartEntity;

/** Boots the mod once through the stand-in game and plays actions in a new world. */
final class Game {
    static final Path DIR = Path.of("target", "test-run");

    private Game() {}

    static String play(String... actions) {
        return playWith("", actions);
    }

    /** Plays in a new world whose server config file holds the given TOML. */
    static String playWith(String serverToml, String... actions) {
        return capture(() -> {
            Main.gameDir = DIR;
            Main.boot();
            Path config = DIR.resolve("config/create_kart-server.toml");
            Files.createDirectories(config.getParent());
            Files.writeString(config, serverToml);
            KeyMapping.getAll().forEach(key -> key.setDown(false));
            Minecraft.getInstance().options.hideGui = false;
            Main.newWorld();
            for (String action : actions) Main.act(action);
        });
    }

    /** The kart nearest the player on the server side. */
    static KartEntity kart() {
        return (KartEntity) Main.entity("kart");
    }

    interface Step {
        void run() throws Exception;
    }

    /** What the game prints while the step runs. */
    static String capture(Step step) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            step.run();
        } catch (Exception e) {
            throw new IllegalStateException(captured.toString(StandardCharsets.UTF_8), e);
        } finally {
            System.setOut(out);
        }
        String text = captured.toString(StandardCharsets.UTF_8);
        out.print(text);
        return text;
    }
}
