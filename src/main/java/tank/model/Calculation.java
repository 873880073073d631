/*
 * A saved tank calculation: the volume results, weight, name, timestamp and an engine number, plus
 * the measured dimensions. The dimensions are kept in three parallel strings joined by ';' that
 * addDimension fills and getDimensionValues splits back apart. The volume, percent and weight
 * setters pass values through sanitize, so NaN is stored as 0. Exposed fields map to the given
 * JSON names for Gson.
 */
package tank.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.data.BaseModel;
import lib.core.util.NumberParser;

import java.util.ArrayList;
import java.util.List;

public class Calculation extends BaseModel {
    /**
     * values, dimens and dimenKeys are parallel: the nth ';'-separated part of each belongs to the
     * same dimension, and all three are null until the first addDimension.
     */
    @Expose
    @SerializedName("values")
    public String values;
    @Expose
    @SerializedName("dimens")
    public String dimens;
    @Expose
    @SerializedName("dimenKeys")
    public String dimenKeys;
    @Expose
    @SerializedName("timestamp")
    public long timestamp;
    @Expose
    @SerializedName("occupiedPercent")
    public double occupiedPercent;
    @Expose
    @SerializedName("occupiedVolume")
    public double occupiedVolume;
    @Expose
    @SerializedName("emptyVolume")
    public double emptyVolume;
    @Expose
    @SerializedName("totalVolume")
    public double totalVolume;
    @Expose
    @SerializedName("weight")
    public double weight;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("engine")
    public int engine;

    public Calculation() {
    }

    /**
     * The first call sets all three strings to "", so each string begins with ';'. Adding
     * ("m","r",2.0) and then ("m","l",5.0) gives dimens ";m;m", values ";2.0;5.0" and dimenKeys
     * ";r;l".
     */
    public void addDimension(Dimension dimen) {
        if (values == null) {
            values = "";
            dimens = "";
            dimenKeys = "";
        }
        dimens += (";" + dimen.getDimen());
        values += (";" + dimen.getValue());
        dimenKeys += (";" + dimen.getKey());
    }

    public void setDimenKeys(String dimenKeys) {
        this.dimenKeys = dimenKeys;
    }

    public String getDimenKeys() {
        return dimenKeys;
    }

    public String getDimens() {
        return dimens;
    }

    /**
     * Walks the split dimens with one index shared by all three arrays. For ";m;m" the split is
     * ["", "m", "m"]; index 0 is empty and skipped, and index 1 yields Dimension("m","r",2.0).
     * Empty entries are skipped but still advance the index, which keeps the arrays aligned.
     */
    public List<Dimension> getDimensionValues() {
        List<Dimension> dimensions = new ArrayList<>();
        if (values != null) {
            String[] split = values.split(";");
            String[] splitKeys = dimenKeys.split(";");
            String[] splitDimens = dimens.split(";");

            int i = 0;
            for (String s : splitDimens) {
                if (!s.isEmpty()) {
                    dimensions.add(new Dimension(s, splitKeys[i], NumberParser.parseDouble(split[i])));
                }
                i++;
            }
        }
        return dimensions;
    }

    public void setWeight(double weight) {
        this.weight = sanitize(weight);
    }

    public int getEngine() {
        return engine;
    }

    /**
     * Returns an empty array when no keys are set; otherwise the split keeps the leading empty
     * part, so ";r;l" gives ["", "r", "l"].
     */
    public String[] getDimenKeyArray() {
        String[] res = new String[0];

        if (dimenKeys != null) {
            res = dimenKeys.split(";");
        }

        return res;
    }

    public String getName() {
        return name;
    }

    public double getOccupiedPercent() {
        return occupiedPercent;
    }

    public double getOccupiedVolume() {
        return occupiedVolume;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public String getValues() {
        return values;
    }

    public double getWeight() {
        return weight;
    }

    public void setEmptyVolume(double emptyVolume) {
        this.emptyVolume = sanitize(emptyVolume);
    }

    public void setDimens(String dimens) {
        this.dimens = dimens;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getEmptyVolume() {
        return emptyVolume;
    }

    public void setOccupiedPercent(double occupiedPercent) {
        this.occupiedPercent = sanitize(occupiedPercent);
    }

    public void setOccupiedVolume(double occupiedVolume) {
        this.occupiedVolume = sanitize(occupiedVolume);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }


    public void setValues(String values) {
        this.values = values;
    }

    /**
     * Only NaN becomes 0; infinities and negative values pass through unchanged.
     */
    public double sanitize(double value) {
        return Double.isNaN(value) ? 0 : value;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = sanitize(totalVolume);
    }
}
