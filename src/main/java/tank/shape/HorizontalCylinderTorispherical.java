/*
 * Computes volumes for the horizontal torispherical-headed shape through DishedCylinder. It passes
 * the radius as half the entered diameter, the length, and the level for the contents. The base
 * class derives the empty volume, fill percentage and weight, and records type id 10 and the name
 * on the Calculation.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.DishedCylinder;
import util.StringArrays;

public class HorizontalCylinderTorispherical extends AbstractTankShape
{
    @Override
    public int getTypeId()
    {
        return 10;
    }

    @Override
    public String getName()
    {
        return "H.Cy. Torispherical (ASME F&D)";
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        return DishedCylinder.volume(values.getValue("diameter") / 2.0,
                values.getValue("length"));
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        // Radius, length and level are passed exactly as in the total, apart from the added level,
        // so the two results refer to one tank.
        return DishedCylinder.partialVolume(values.getValue("diameter") / 2.0,
                values.getValue("length"), values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        // Each key pairs with the label at the same index. fillResult echoes every key except
        // density, which the base class converts to weight.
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
        return R.drawable.draw_horizonal_cylinder_torispherical;
    }
}
