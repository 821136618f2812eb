// Stand-in for NeoForge's net.neoforged.neoforge.common.ModConfigSpec: named values with defaults and ranges,
// set from text as a config file would set them; no file is written.
package net.neoforged.neoforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = Collections.unmodifiableMap(values); }
    public Optional<ConfigValue<?>> getValue(String path) { return Optional.ofNullable(values.get(path)); }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /** Comments would go into the config file, which the stand-in does not write. */
        public Builder comment(String comment) { return this; }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(path, new DoubleValue(defaultValue, min, max));
        }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(path, new IntValue(defaultValue, min, max));
        }
        public BooleanValue define(String path, boolean defaultValue) {
            return add(path, new BooleanValue(defaultValue));
        }
        public ModConfigSpec build() { return new ModConfigSpec(new LinkedHashMap<>(values)); }

        private <V extends ConfigValue<?>> V add(String path, V value) {
            values.put(path, value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final Function<String, T> parser;
        private final Predicate<T> allowed;
        private final String range;
        private T value;

        ConfigValue(T defaultValue, Function<String, T> parser, Predicate<T> allowed, String range) {
            this.value = defaultValue;
            this.parser = parser;
            this.allowed = allowed;
            this.range = range;
        }

        /**
         * Gives the default until the value is set, unlike NeoForge, which throws
         * IllegalStateException when a value is read before its config has loaded.
         */
        public T get() { return value; }

        /** Sets the value from text; text that does not parse or lies outside the range is refused. */
        public void setFromText(String text) {
            T parsed = parser.apply(text);
            // An out-of-range value throws here, whereas NeoForge corrects an out-of-range value
            // found in a loaded config file back to its default.
            if (!allowed.test(parsed)) { throw new IllegalArgumentException(text + " is outside " + range); }
            value = parsed;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, Double::valueOf, v -> v >= min && v <= max, "[" + min + ", " + max + "]");
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, Integer::valueOf, v -> v >= min && v <= max, "[" + min + ", " + max + "]");
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue, BooleanValue::parse, v -> true, "true or false"); }

        private static Boolean parse(String text) {
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException(text + " is not true or false");
            }
            return Boolean.valueOf(text);
        }
    }
}
