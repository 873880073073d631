/*
 * Computes volumes for the horizontal capsule shape by delegating to CappedCylinder. It passes
 * half the entered diameter as the radius, the length, and the level for the liquid part. The base
 * class combines both results with density, and type id 8 and the shape name tag the resulting
 * Calculation.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.CappedCylinder;
import util.StringArrays;

public class HorizontalCylinderCapsule extends AbstractTankShape
{
    @Override
    public int getTypeId()
    {
        return 8;
    }

    @Override
    public String getName()
    {
        return "H.Cy. Capsule";
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        return CappedCylinder.volume(values.getValue("diameter") / 2.0,
                values.getValue("length"));
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        // The radius is halved here exactly as in computeTotalVolume, so both calls describe the
        // same tank.
        return CappedCylinder.partialVolume(values.getValue("diameter") / 2.0,
                values.getValue("length"), values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        // Index i of this array is described by index i of getInputLabels. Density is left out of
        // fillResult because it only becomes weight.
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
        return R.drawable.draw_horizonal_cylinder_capsule;
    }
}
