// Stand-in for Minecraft's ClientLevel: the real game cannot be had here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RecipeManager recipeManager;

    // The recipes are the ones the server sent on joining.
    public ClientLevel(RecipeManager recipeManager) {
        super(true);
        this.recipeManager = recipeManager;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Iterable<Entity> entitiesForRendering() {
        List<Entity> visible = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) {
                visible.add(entity);
            }
        }
        return visible;
    }

    // A client sound is heard only when the local player made it; it goes through the sound manager.
    @Override
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        Minecraft minecraft = Minecraft.getInstance();
        if (player != null && player == minecraft.player) {
            minecraft.getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, random, x, y, z));
        }
    }
}
