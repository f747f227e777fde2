// Stand-in for Ponder's Selection: the real library cannot be had here.
package net.createmod.ponder.api.scene;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class Selection implements Iterable<BlockPos> {
    final Set<BlockPos> positions = new LinkedHashSet<>();

    public Selection add(Selection other) {
        Selection union = new Selection();
        union.positions.addAll(positions);
        union.positions.addAll(other.positions);
        return union;
    }

    @Override
    public Iterator<BlockPos> iterator() {
        return positions.iterator();
    }
}
