/*
 * Rectangular box tank. The base area from Rectangle.area multiplies the height for the total and
 * the level for the contents. Both products pass through Rounding.round before the base class
 * divides them.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.Rectangle;
import tank.volume.Rounding;
import util.StringArrays;

public class RectangularTank extends AbstractTankShape
{
    @Override
    public String getName()
    {
        return "Rectangular";
    }

    @Override
    public int getTypeId()
    {
        return 0;
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double a = values.getValue("a");
        double b = values.getValue("b");
        double h = values.getValue("h");

        // Example: sides 2 and 3 with height 4 give 24, and a level of 1 gives 6, reported as 25
        // percent. Because both values are rounded separately, the percentage is computed from
        // rounded figures.
        return Rounding.round(Rectangle.area(a, b) * h);
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double a = values.getValue("a");
        double b = values.getValue("b");
        double h2 = values.getValue("level");

        return Rounding.round(Rectangle.area(a, b) * h2);
    }

    @Override
    public String[] getInputKeys()
    {
        // Keys and labels correspond by index, so a new input must go at the same position in both
        // arrays.
        String[] keys = {"a", "b", "h", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"A", "B", "H1 (height)",
                "H2 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Side (A)", "a", values.getValue("a")));
        output.addDimension(new Dimension("Side (B)", "b", values.getValue("b")));
        output.addDimension(new Dimension("Height (H1)", "h", values
                .getValue("h")));
        output.addDimension(new Dimension("Liquid level (H2)", "level", values
                .getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_rectangular;
    }
}
