/*
 * Reads a numeric value by key; getLegacyValue is deprecated.
 */
package tank.form;

public interface ValueProvider {
    @Deprecated
    double getLegacyValue(String key);

    double getValue(String key);

}
