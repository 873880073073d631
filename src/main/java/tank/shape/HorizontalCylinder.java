/*
 * Horizontal cylinder whose volumes are both delegated to the Cylinder helper. The helper gets the
 * radius as half the entered diameter, the length, and for the contents the liquid level. The base
 * class stores type id 6 and the name on the Calculation and derives percentage and weight.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.Cylinder;
import util.StringArrays;

public class HorizontalCylinder extends AbstractTankShape
{
    @Override
    public int getTypeId()
    {
        return 6;
    }

    @Override
    public String getName()
    {
        return "Horizontal Cylinder";
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        return Cylinder.volume(values.getValue("diameter") / 2.0,
                values.getValue("length"));
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        // The level is passed through unchanged; how a partial fill depends on it is decided
        // inside Cylinder.partialVolume.
        return Cylinder.partialVolume(values.getValue("diameter") / 2.0,
                values.getValue("length"), values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        // Keys match getInputLabels by position. fillResult echoes the three geometry keys back as
        // dimensions, while density only feeds the weight.
        String[] keys = {"diameter", "length", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D (diameter)", "L (length)",
                "H (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Diameter (D)", "diameter",
                values.getValue("diameter")));
        output.addDimension(new Dimension("Length (L)", "length", values
                .getValue("length")));
        output.addDimension(new Dimension("Liquid level (H)", "level", values
                .getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_horizonal_cylinder;
    }
}
