/*
 * Computes volumes for the horizontal elliptical-headed shape through DomedCylinder. It passes
 * half the entered diameter as the radius, the length, and for the liquid volume the level. The
 * base class turns the two results into empty volume, percentage and weight, tagged with type id
 * 9.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.DomedCylinder;
import util.StringArrays;

public class HorizontalCylinderElliptical extends AbstractTankShape
{
    @Override
    public int getTypeId()
    {
        return 9;
    }

    @Override
    public String getName()
    {
        return "H.Cy. Elliptical";
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        return DomedCylinder.volume(values.getValue("diameter") / 2.0,
                values.getValue("length"));
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        // The level goes to DomedCylinder.partialVolume as entered; any range handling for it
        // lives in that helper.
        return DomedCylinder.partialVolume(values.getValue("diameter") / 2.0,
                values.getValue("length"), values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        // Keys and labels must stay index-aligned. The three geometry values return as dimensions
        // in fillResult, and density only feeds the weight.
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
        return R.drawable.draw_horizonal_cylinder_ellipse;
    }
}
