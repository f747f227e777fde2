// Stand-in for Ponder's PonderSceneRegistrationHelper: the real library cannot be had here.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import net.createmod.ponder.api.scene.PonderStoryBoard;

public class PonderSceneRegistrationHelper<T> {
    private final String namespace;
    private final BiConsumer<T, StoryBoardEntry> sink;

    public PonderSceneRegistrationHelper(String namespace, BiConsumer<T, StoryBoardEntry> sink) {
        this.namespace = namespace;
        this.sink = sink;
    }

    @SafeVarargs
    public final MultiSceneBuilder forComponents(T... components) {
        return forComponents(Arrays.asList(components));
    }

    public MultiSceneBuilder forComponents(Iterable<? extends T> components) {
        List<T> copy = new ArrayList<>();
        components.forEach(copy::add);
        return new MultiSceneBuilder(copy);
    }

    public class MultiSceneBuilder {
        private final List<T> components;

        MultiSceneBuilder(List<T> components) {
            this.components = components;
        }

        public MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard storyBoard) {
            for (T component : components) {
                sink.accept(component, new StoryBoardEntry(namespace, schematicPath, storyBoard));
            }
            return this;
        }
    }
}
