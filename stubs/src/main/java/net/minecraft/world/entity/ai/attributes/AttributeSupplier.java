// Stand-in for Minecraft 1.21.1's AttributeSupplier: the base value of each attribute a living entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static Builder builder() { return new Builder(); }

    public double getValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.id());
        return value;
    }

    public Map<Attribute, Double> values() { return values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder add(Attribute attribute) { return add(attribute, attribute.defaultValue()); }

        /**
         * This builder still accepts values after build, while the real one throws once built.
         */
        public Builder add(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
