// Stand-in for FML's IConfigSpec: the real loader cannot be had here.
package net.neoforged.fml.config;

import java.nio.file.Path;

public interface IConfigSpec {
    void load(Path file);

    boolean isLoaded();
}
