/*
 * Test-side ValueProvider that feeds the shape calculators numbers from a plain map instead of
 * from form fields.
 */
package com.galbedex.tankvolumecalculator;

import java.util.HashMap;
import java.util.Map;

import tank.form.ValueProvider;

/** Form values from a map; a missing key reads as 0, as an empty field does. */
final class MapValues implements ValueProvider {
    final Map<String, Double> values = new HashMap<>();

    /** Alternating key and number, e.g. of("d", 2, "level", 1). */
    static MapValues of(Object... keysAndValues) {
        MapValues m = new MapValues();
        // Pairs are read two at a time. An odd count fails with ArrayIndexOutOfBoundsException,
        // and a non-String key fails with ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.values.put((String) keysAndValues[i], ((Number) keysAndValues[i + 1]).doubleValue());
        }
        return m;
    }

    @Override
    public double getLegacyValue(String key) {
        return values.getOrDefault(key, 0.0);
    }

    @Override
    public double getValue(String key) {
        return getLegacyValue(key);
    }
}
