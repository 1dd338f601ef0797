// Stand-in for Minecraft 1.21.1's Holder: a registered value with the tags bound to it.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.tags.*;

public interface Holder<T> {

    T value();

    final class Reference<T> implements Holder<T> {
        private final T value;
        private List<TagKey<T>> tags = List.of();

        public Reference(T value) { this.value = value; }

        @Override
        public T value() { return value; }

        public Stream<TagKey<T>> tags() { return tags.stream(); }

        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        public void bindTags(List<TagKey<T>> tags) { this.tags = List.copyOf(tags); }
    }
}
