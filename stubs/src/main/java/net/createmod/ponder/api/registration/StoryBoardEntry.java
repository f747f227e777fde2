// Stand-in for Ponder's StoryBoardEntry: the real library cannot be had here.
package net.createmod.ponder.api.registration;

import net.createmod.ponder.api.scene.PonderStoryBoard;

public record StoryBoardEntry(String namespace, String schematicPath, PonderStoryBoard board) {
}
