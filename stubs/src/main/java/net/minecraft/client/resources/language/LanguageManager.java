// Stand-in for Minecraft's LanguageManager: the real game cannot be had here.
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String currentCode;

    public LanguageManager(String currentCode) {
        this.currentCode = currentCode;
    }

    public String getSelected() {
        return currentCode;
    }

    public void setSelected(String code) {
        this.currentCode = code;
    }
}
