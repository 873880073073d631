/*
 * Spherical tank. The total is Sphere.volume and the liquid is Sphere.capVolume, both at radius
 * diameter/2, with the level passed directly as the cap height. calculate in the base class turns
 * them into percentage and weight.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.Sphere;
import util.StringArrays;

public class SphereTank extends AbstractTankShape
{
    @Override
    public String getName()
    {
        return "Sphere";
    }

    @Override
    public int getTypeId()
    {
        // The base class stores type id 11 as the Calculation's engine.
        return 11;
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        return Sphere.volume(values.getValue("diameter") / 2.0);
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        // Only diameter and level shape the result, so fillResult reports just these two. Density
        // from the key list feeds the weight.
        return Sphere.capVolume(values.getValue("diameter") / 2.0,
                values.getValue("level"));
    }

    @Override
    public String[] getInputKeys()
    {
        String[] keys = {"diameter", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D (diameter)", "H (liquid level)",
                "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Diameter (D)", "diameter", values
                .getValue("diameter")));
        output.addDimension(new Dimension("Liquid level (H)", "level", values
                .getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_sphere;
    }
}
