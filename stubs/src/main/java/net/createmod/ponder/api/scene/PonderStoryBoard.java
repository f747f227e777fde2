// Stand-in for Ponder's PonderStoryBoard: the real library cannot be had here.
package net.createmod.ponder.api.scene;

@FunctionalInterface
public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
