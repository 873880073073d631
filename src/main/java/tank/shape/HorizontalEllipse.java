/*
 * Horizontal tank of elliptical cross-section. a, b, the length and the level go straight to
 * HorizontalTankLength for the total and liquid volumes, and fillResult echoes the same four
 * values.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.HorizontalTankLength;
import util.StringArrays;

public class HorizontalEllipse extends AbstractTankShape
{
    @Override
    public int getTypeId()
    {
        return 7;
    }

    @Override
    public String getName()
    {
        return "Horizontal Ellipse";
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        // Unlike the diameter-based horizontal shapes, a and b are handed over as entered and not
        // halved. Whatever scale HorizontalTankLength expects therefore applies to the raw inputs.
        return HorizontalTankLength.volume(values.getValue("a"),
                values.getValue("b"), values.getValue("length"));
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        return HorizontalTankLength.partialVolume(values.getValue("a"),
                values.getValue("b"), values.getValue("length"),
                values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        // Five keys pair with five labels by index. Density is the only one fillResult leaves out,
        // since the base class turns it into weight.
        String[] keys = {"a", "b", "length", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"A", "B", "L (length)",
                "H (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("A", "a", values.getValue("a")));
        output.addDimension(new Dimension("B", "b", values.getValue("b")));
        output.addDimension(new Dimension("Length (L)", "length", values
                .getValue("length")));
        output.addDimension(new Dimension("Liquid level (H)", "level", values
                .getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_horizonal_ellipse;
    }
}
