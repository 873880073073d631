/*
 * Vertical cylinder standing on a cone of the same diameter, tip down. The total and liquid
 * volumes each pass through Rounding.round before the base class derives percentage and weight.
 * The liquid calculation needs only the diameter, cone height and level, because any level above
 * the cone just adds straight cylinder slices.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.Rounding;
import util.StringArrays;

public class CylinderConicalTank extends AbstractTankShape
{
    @Override
    public String getName()
    {
        return "Cylinder Conical";
    }

    @Override
    public int getTypeId()
    {
        return 2;
    }

    /**
     * Public and final, so the cylinder-plus-cone total can be computed without a ValueProvider.
     * The cone term is a third of a cylinder with the same base and height.
     */
    public final double totalVolume(double diameter, double cylinderHeight, double coneHeight)
    {
        double radius = diameter / 2.0;
        double cylinderVolume = Math.pow(radius, 2) * Math.PI * cylinderHeight;
        double coneVolume = Math.pow(radius, 2) * Math.PI * coneHeight / 3;
        double volume = cylinderVolume + coneVolume;

        return Rounding.round(volume);
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double d = values.getValue("d");
        double h1 = values.getValue("h1");
        double h2 = values.getValue("h2");

        return totalVolume(d, h1, h2);
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double d = values.getValue("d");
        double h2 = values.getValue("h2");
        double level = values.getValue("level");

        return conicalLiquidVolume(d, h2, level);
    }

    @Override
    public String[] getInputKeys()
    {
        // h1 is read only for the total. Density is read by the base class and is not reported by
        // fillResult.
        String[] keys = {"d", "h1", "h2", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D (diameter)", "H1 (top cylinder part height)",
                "H2 (bottom conical part height)", "H3 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    /**
     * The liquid level is measured from the cone tip. Below h2 the wetted part is a smaller
     * similar cone.
     */
    public static double conicalLiquidVolume(double d, double h2, double level)
    {
        double radius = d / 2.0;
        double totalConicalVolume = Math.pow(radius, 2) * Math.PI * h2 / 3;

        double partialVolume = 0;
        if (level != 0)
        {
            if (level <= h2)
            {
                // Similar triangles scale the radius by level/h2. Example: d 2, h2 3 and level 1.5
                // give a radius of 0.5 and a volume of 0.25·π·1.5/3 ≈ 0.39.
                double partialRadius = radius * level / h2;
                partialVolume = Math.pow(partialRadius, 2) * Math.PI * level / 3;
            }
            else
            {
                // At or above h2 the full cone is added to a cylinder slice. For example, d 2, h2
                // 3 and level 4 give π + π = 2π.
                partialVolume = totalConicalVolume + Math.pow(radius, 2) * Math.PI * (level - h2);
            }
        }

        return Rounding.round(partialVolume);
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Diameter (D)", "d", values.getValue("d")));
        output.addDimension(new Dimension("Top cylinder height (H1)", "h1", values.getValue("h1")));
        output.addDimension(new Dimension("Bottom conical height (H2)", "h2",
                values.getValue("h2")));
        output.addDimension(new Dimension("Liquid level (H3)", "level", values.getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_vertical_cylinder_conical;
    }
}
