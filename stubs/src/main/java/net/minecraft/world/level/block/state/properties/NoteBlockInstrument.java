// Stand-in for Minecraft's NoteBlockInstrument: the real game cannot be had here.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASEDRUM,
    BASS
}
