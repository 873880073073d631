/*
 * Vertical tank with a rectangular prism on top of a truncated rectangular pyramid. The top sides
 * are a by b, the bottom sides c by d, the prism height is height1 and the frustum height is
 * height2. The liquid volume uses the Frustum helper while the level is within the frustum and
 * adds prism slices above it. The base class then derives fill percentage and weight.
 */
package tank.shape;

import com.galbedex.tankvolumecalculator.R;

import tank.form.ValueProvider;
import tank.model.Calculation;
import tank.model.Dimension;
import tank.volume.Frustum;
import tank.volume.Rectangle;
import util.StringArrays;

public class RectangularTruncatedPyramidTank extends AbstractTankShape
{

    @Override
    public double computeTotalVolume(ValueProvider values)
    {
        double a1 = values.getValue("a");
        double b1 = values.getValue("b");
        double a2 = values.getValue("c");
        double b2 = values.getValue("d");
        double h1 = values.getValue("height1");
        double h2 = values.getValue("height2");

        // The prism above the frustum uses the top footprint a by b, the same sides passed first
        // to rectangularFrustum.
        return Rectangle.area(a1, b1) * h1 + Frustum.rectangularFrustum(a1, b1, a2, b2, h2);
    }

    @Override
    public double computeLiquidVolume(ValueProvider values)
    {
        double a = values.getValue("a");
        double b = values.getValue("b");
        double c = values.getValue("c");
        double d = values.getValue("d");

        double h2 = values.getValue("height2");
        double h3 = values.getValue("level");

        double frustumVolume = Frustum.rectangularFrustum(a, b, c, d, h2);

        double liquidVolume = 0;
        // A level of 0 or below yields 0.
        if (h3 > 0)
        {
            // Strictly below height2 the partial frustum is measured at the level. At exactly
            // height2 the else branch adds a zero-height slice to the full frustum.
            if (h3 < h2)
            {
                liquidVolume = Frustum.partialFrustumVolume(a, b, c, d, h2, h3);
            }
            else
            {
                // Example: a 2, b 3, height2 1 and level 2.5 give the frustum volume plus 6·1.5 =
                // 9.
                double topVolume = Rectangle.area(a, b) * (h3 - h2);
                liquidVolume = frustumVolume + topVolume;
            }
        }

        return liquidVolume;
    }

    @Override
    public int getTypeId()
    {
        return 5;
    }

    @Override
    public String getName()
    {
        return "Rec. Truncated Pyramid";
    }

    @Override
    public String[] getInputKeys()
    {
        String[] keys = {"a", "b", "c", "d", "height1", "height2", "level", "density"};
        StringArrays.normalize(keys);
        return keys;
    }

    @Override
    public String[] getInputLabels()
    {
        // Keys c and d carry the sides labelled A2 and B2, so form keys and labels must stay
        // index-aligned.
        String[] labels = {"A1", "B1", "A2", "B2", "H1 (top rectangular height)",
                "H2 (bottom truncated pyramid height)", "H3 (liquid level)", "Density"};
        StringArrays.normalize(labels);
        return labels;
    }

    @Override
    public void fillResult(ValueProvider values, Calculation output)
    {
        output.addDimension(new Dimension("Side (A1)", "a", values.getValue("a")));
        output.addDimension(new Dimension("Side (B1)", "b", values.getValue("b")));

        output.addDimension(new Dimension("Side (A2)", "c", values.getValue("c")));
        output.addDimension(new Dimension("Side (B2)", "d", values.getValue("d")));

        output.addDimension(new Dimension("Top height (H1)", "height1", values.getValue("height1")));
        output.addDimension(new Dimension("Bottom height (H2)", "height2", values
                .getValue("height2")));
        output.addDimension(new Dimension("Liquid level (H3)", "level", values.getValue("level")));
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.draw_vertical_rectangular_pyramid_truncated;
    }
}
