/*
 * Plain vertical cylinder. Both volumes are π(d/2)² times a height: the full height for the total
 * and the liquid level for the contents, with no rounding and no clamping of the level.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import util.StringArrays;

public class CylinderTank extends AbstractTankShape
{

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double d = values.getValue("diameter");
        double h1 = values.getValue("height");
        return Math.pow(d / 2.0, 2) * Math.PI * h1;
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double d = values.getValue("diameter");
        double h2 = values.getValue("level");
        // Example: diameter 2 and height 3 give 3π, and level 1.5 gives 1.5π, which calculate
        // reports as 50 percent. A level above the height gives more than 100 percent.
        return Math.pow(d / 2.0, 2) * Math.PI * h2;
    }

    @Override
    public int getTypeId()
    {
        return 1;
    }

    @Override
    public String getName()
    {
        return "Cylinder";
    }

    @Override
    public String[] getInputKeys()
    {
        // Keys and labels line up by index. Density is used only by the base class.
        String[] keys = {"diameter", "height", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D (diameter)", "H1 (height)", "H2 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Diameter (D)", "diameter", values.getValue("diameter")));
        output.addDimension(new Dimension("Height (H1)", "height", values.getValue("height")));
        output.addDimension(new Dimension("Liquid level (H2)", "level", values.getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_vertical_cylinder;
    }
}
