/*
 * Vertical tank whose lower part is a truncated cone (bottom diameter D2, height coneHeight) under
 * a cylinder of the top diameter D1 and height h1. Both volume methods rebuild the radii from the
 * form values, and calculate in the base class combines their results. The liquid level is
 * measured up from the narrow bottom. Input keys and labels are parallel arrays, and fillResult
 * reports every input except density.
 */
package tank.shape;

import static java.lang.Math.pow;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import util.StringArrays;

public class ConicalTruncatedTank extends AbstractTankShape
{
    @Override
    public String getName()
    {
        return "Cy. Conical Truncated";
    }

    @Override
    public int getTypeId()
    {
        return 3;
    }

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double topDiameter = values.getValue("topDiameter");
        double bottomDiameter = values.getValue("bottomDiameter");

        double r1 = topDiameter / 2.0;
        double r2 = bottomDiameter / 2.0;

        double cylinderHeight = values.getValue("h1");
        double coneHeight = values.getValue("coneHeight");

        // Frustum formula πh/3·(r1²+r1·r2+r2²), while the cylinder above uses the top radius.
        // Example: D1 4, D2 2, h1 1 and coneHeight 3 give 7π for the cone plus 4π for the
        // cylinder, 11π in all.
        double coneVolume = coneHeight * (Math.PI / 3.0) * ((pow(r1, 2) + r1 * r2 + pow(r2, 2)));
        double cylinderVolume = pow(r1, 2) * Math.PI * cylinderHeight;
        return cylinderVolume + coneVolume;
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double topDiameter = values.getValue("topDiameter");
        double bottomDiameter = values.getValue("bottomDiameter");

        double r1 = topDiameter / 2.0;
        double r2 = bottomDiameter / 2;

        double coneHeight = values.getValue("coneHeight");
        double level = values.getValue("level");
        double fullConeVolume = coneHeight * (Math.PI / 3.0) * ((pow(r1, 2) + r1 * r2 + pow(r2, 2)));

        double liquidVolume = 0;
        // A level of exactly 0 keeps the volume at 0 and skips both branches.
        if (level != 0.0)
        {
            if (level <= coneHeight)
            {
                // Extend the frustum to a full cone to get the radius at the liquid level
                double imaginaryHeight = coneHeight * bottomDiameter / (topDiameter - bottomDiameter);
                // With D1 4, D2 2 and coneHeight 3 the imaginary height is 3·2/2 = 3. At level 3
                // the radius becomes 2·6/6 = 2, so the result is 7π, equal to fullConeVolume, and
                // the two branches meet without a jump.
                double imaginaryRadius = r1 * (level + imaginaryHeight) / (coneHeight + imaginaryHeight);
                liquidVolume = level * (Math.PI / 3.0)
                        * ((pow(imaginaryRadius, 2) + imaginaryRadius * r2 + pow(r2, 2)));
            }
            else
            {
                // Above the cone the liquid fills a cylinder of radius r1. In the example, level 4
                // gives 7π + 4π = 11π, the full total when h1 is 1.
                double remainVolume = pow(r1, 2) * Math.PI * (level - coneHeight);
                liquidVolume = fullConeVolume + remainVolume;

            }

        }

        return liquidVolume;
    }

    @Override
    public String[] getInputKeys()
    {
        String[] keys = {"topDiameter", "bottomDiameter", "h1", "coneHeight",
                "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        String[] labels = {"D1 (top-large diameter)",
                "D2 (bottom-small diameter)", "H1 (top cylinder part height)",
                "H2 (bottom truncated conical height)", "H3 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Top diameter (D1)", "topDiameter", values
                .getValue("topDiameter")));
        output
                .addDimension(new Dimension("Top height (H1)", "h1", values.getValue("h1")));
        output.addDimension(new Dimension("Bottom diameter (D2)", "bottomDiameter", values
                .getValue("bottomDiameter")));
        output.addDimension(new Dimension("Bottom height (H2)", "coneHeight",
                values.getValue("coneHeight")));
        output.addDimension(new Dimension("Liquid level (H3)", "level", values.getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_vertical_cylinder_conical_truncated;
    }
}
