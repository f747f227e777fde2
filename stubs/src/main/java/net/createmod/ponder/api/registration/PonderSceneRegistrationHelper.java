// Stand-in for Ponder's PonderSceneRegistrationHelper: the real library cannot be had here.
package net.createmod.ponder.api.registration;

import java.util.Arrays;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.scene.PonderStoryBoard;

public class PonderSceneRegistrationHelper<T> {
    private final BiConsumer<T, PonderStoryBoard> sink;

    public PonderSceneRegistrationHelper(BiConsumer<T, PonderStoryBoard> sink) {
        this.sink = sink;
    }

    @SafeVarargs
    public final MultiSceneBuilder forComponents(T... components) {
        return forComponents(Arrays.asList(components));
    }

    public MultiSceneBuilder forComponents(Iterable<? extends T> components) {
        // The schematic path is ignored in this stub, while Ponder loads the scene's starting
        // structure from it.
        return (schematicPath, storyBoard) -> components.forEach(component -> sink.accept(component, storyBoard));
    }

    public interface MultiSceneBuilder {
        void addStoryBoard(String schematicPath, PonderStoryBoard storyBoard);
    }
}
