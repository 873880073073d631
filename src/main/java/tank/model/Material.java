package tank.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.data.BaseModel;

public class Material extends BaseModel {
    @Expose
    @SerializedName("density")
    public double density;
    @Expose
    @SerializedName("price")
    public double price;
    public boolean custom = false;
    @Expose
    @SerializedName("name")
    public String name = "";

    public Material() {
    }

    /**
     * Marks the material as custom. Its price stays 0.
     */
    public Material(String n, double d) {
        this.name = n;
        this.density = d;
        setCustom(true);
    }


    public void setDensity(double density) {
        this.density = density;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDensity() {
        return density;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }


    public void setPrice(double price) {
        this.price = price;
    }
}
