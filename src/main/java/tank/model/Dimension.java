/*
 * Holds one measured dimension as a dimen string, a key and a value; Calculation uses it to pack
 * and unpack its joined strings.
 */
package tank.model;

public class Dimension {
    public String dimen;
    public String key;
    public double value;

    public Dimension(String dimen, String key, double value) {
        this.dimen = dimen;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getDimen() {
        return dimen;
    }

    public double getValue() {
        return value;
    }
}
