/*
 * Vertical cylinder over a spherical bottom cap of height bottomSphereHeight, sized from the
 * cylinder radius. Volumes come from the Sphere and CylinderVolume helpers with radius =
 * diameter/2. The liquid volume is a cap of the underlying sphere until the level reaches the cap
 * height, and cap plus cylinder slice after that.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.CylinderVolume;
import tank.volume.Sphere;
import util.StringArrays;

public class CylinderHalfSphereTank extends AbstractTankShape
{
    @Override
    public String getName()
    {
        return "Cy. Half Sphere";
    }

    @Override
    public int getTypeId()
    {
        return 4;
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double d = values.getValue("diameter");
        double r = d / 2.0;
        double h1 = values.getValue("cylinderHeight");
        double h2 = values.getValue("bottomSphereHeight");

        // The cap is sized by the cylinder radius r and height h2. The same call gives the full
        // bottom in computeLiquidVolume.
        double sphereVolume = Sphere.chordCapVolume(r, h2);
        double cylinderVolume = CylinderVolume.volume(r, h1);

        return cylinderVolume + sphereVolume;
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double d = values.getValue("diameter");
        double r = d / 2.0;
        double h2 = values.getValue("bottomSphereHeight");
        double level = values.getValue("level");

        double bottomVolume = Sphere.chordCapVolume(r, h2);

        double liquidVolume = 0;
        if (level > 0)
        {
            // Below the cap height the liquid is a smaller cap of the same sphere. The sphere
            // radius is therefore recovered from r and h2 first, and capVolume is taken at the
            // liquid level.
            if (level < h2)
            {
                double sphereRadius = Sphere.sphereRadius(r, h2);
                liquidVolume = Sphere.capVolume(sphereRadius, level);
            }
            else
            {
                // At a level equal to h2 this branch runs and adds a zero-height cylinder, so the
                // result is the whole bottom cap. A level of 0 or less reaches neither branch and
                // gives 0.
                double cylinderVolume = CylinderVolume.volume(r, level - h2);
                liquidVolume = bottomVolume + cylinderVolume;
            }
        }

        return liquidVolume;
    }

    @Override
    public String[] getInputKeys()
    {
        String[] keys = {"diameter", "cylinderHeight", "bottomSphereHeight", "level",
                "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D (diameter)", "H1 (top cylinder part height)",
                "H2 (bottom half capsule height)", "H3 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Diameter (D)", "diameter", values
                .getValue("diameter")));
        output.addDimension(new Dimension("Top height (H1)", "cylinderHeight", values
                .getValue("cylinderHeight")));
        output.addDimension(new Dimension("Bottom height (H2)", "bottomSphereHeight", values
                .getValue("bottomSphereHeight")));
        output.addDimension(new Dimension("Liquid level (H3)", "level", values.getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_vertical_cylinder_half_capsule;
    }
}
