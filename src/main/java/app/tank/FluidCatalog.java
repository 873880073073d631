/*
 * Supplies the fixed built-in fluids with their densities. FluidData.loadFluids places them ahead
 * of the database entries.
 */
package app.tank;

import tank.model.Material;

import java.util.Arrays;
import java.util.List;

public class FluidCatalog {
    public static String densityKey = "density";
    public static String costKey = "cost";

    /**
     * Returns a fixed-size list. loadFluids only reads it, copying its items into the database
     * list.
     */
    public static List<Material> getFluids(){
        return Arrays.asList(
                new Material("Water",1.0),
                new Material("Sea water",1.03),
                new Material("Glycerin",1.26),
                new Material("Mercury",13.55),
                new Material("Diesel D1",0.875),
                new Material("Diesel D2",0.849),
                new Material("Diesel D4",0.959),
                new Material("EN 590 Diesel",0.82));
    }
}
