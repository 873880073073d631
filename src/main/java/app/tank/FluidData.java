/*
 * Flattens the built-in fluids, followed by the database materials, into four parallel static
 * arrays that share one index per fluid. getFluidByIndex rebuilds a new Material from a single
 * index. A load method must run first: until then every array is empty, so each lookup returns
 * null.
 */
package app.tank;

import com.galbedex.tankvolumecalculator.DBMain;

import tank.model.Material;

import java.util.List;

public class FluidData {
    public static String[] fluidLabels = new String[]{};
    public static String[] fluidIds = new String[]{};
    public static double[] densities = new double[]{};
    public static double[] costs = new double[]{};

    public static void loadFluids(List<Material> dbData) {
        List<Material> baseLiquidsData = FluidCatalog.getFluids();

        // Modifies the caller's list in place, so it must be modifiable. With 8 built-ins and 3
        // database rows, the arrays hold 11 entries, with the database rows at indices 8 to 10.
        dbData.addAll(0, baseLiquidsData);

        fluidIds = new String[dbData.size()];
        fluidLabels = new String[dbData.size()];
        densities = new double[dbData.size()];
        costs = new double[dbData.size()];

        int counter = 0;

        for (Material material : dbData) {
            fluidIds[counter] = material.getId();
            fluidLabels[counter] = material.getName();
            densities[counter] = material.getDensity();
            costs[counter] = material.getPrice();

            counter++;
        }
    }

    public static void loadFluidsFromDb() {
        List<Material> dbData = DBMain.getMaterialDao().queryAll();
        loadFluids(dbData);
    }

    public static String[] getFluidLabels() {
        return fluidLabels;
    }

    public static Material getFluidByIndex(int index) {
        // Bounds are checked against fluidLabels, which has the same length as the other three
        // arrays. An index outside the range returns null.
        if ((index >= 0) && (index < fluidLabels.length)) {
            Material material = new Material();
            material.setId(fluidIds[index]);
            material.setName(fluidLabels[index]);
            material.setDensity(densities[index]);
            material.setPrice(costs[index]);

            return material;
        }
        return null;
    }
}
