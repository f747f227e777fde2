// Stand-in for Ponder's Selection: the real library cannot be had here.
package net.createmod.ponder.api.scene;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class Selection implements Iterable<BlockPos> {
    private final Set<BlockPos> positions = new LinkedHashSet<>();

    public Selection(Collection<BlockPos> positions) {
        this.positions.addAll(positions);
    }

    public Selection add(Selection other) {
        Selection union = new Selection(positions);
        union.positions.addAll(other.positions);
        return union;
    }

    public boolean contains(BlockPos pos) {
        return positions.contains(pos);
    }

    @Override
    public Iterator<BlockPos> iterator() {
        return positions.iterator();
    }
}
