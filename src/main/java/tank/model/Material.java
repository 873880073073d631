/*
 * A fluid with a name, density and price, where density and price are copied into form fields when
 * the fluid is picked. The two-argument constructor marks built-in defaults, which leave price at
 * 0.
 */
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
    public boolean defaultMaterial = false;
    @Expose
    @SerializedName("name")
    public String name = "";

    public Material() {
    }

    /**
     * Marks the material as a built-in default. Its price stays 0.
     */
    public Material(String name, double density) {
        this.name = name;
        this.density = density;
        setDefaultMaterial(true);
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

    public boolean isDefaultMaterial() {
        return defaultMaterial;
    }

    public void setDefaultMaterial(boolean defaultMaterial) {
        this.defaultMaterial = defaultMaterial;
    }


    public void setPrice(double price) {
        this.price = price;
    }
}
