// Stand-in for FML's ModConfig: the real loader cannot be had here.
package net.neoforged.fml.config;

public class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Only CLIENT and SERVER exist here; the real ModConfig.Type also has COMMON.
     */
    public enum Type {
        CLIENT,
        SERVER
    }
}
