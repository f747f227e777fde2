// Stand-in for Minecraft's ListTag: the real game cannot be had here.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    public int getElementType() {
        return list.isEmpty() ? TAG_END : list.get(0).getId();
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public void add(int index, Tag tag) {
        // Takes any tag type, while Minecraft throws when the tag's type differs from the list's
        // type.
        list.add(index, tag);
    }

    @Override
    public int size() {
        return list.size();
    }

    public float getFloat(int index) {
        // Converts any number, while Minecraft gives 0 for any element that is not a FloatTag.
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag tag ? tag.getAsFloat() : 0f;
    }

    public double getDouble(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag tag ? tag.getAsDouble() : 0.0;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag tag : list) {
            copy.add(tag.copy());
        }
        return copy;
    }

    @Override
    public String getAsString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(list.get(i));
        }
        return builder.append(']').toString();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
