/*
 * Contract each tank shape meets: an icon resource, a Calculation built from form values, and
 * index-aligned input keys and labels.
 */
package tank.shape;

import android.content.Context;

import tank.form.ValueProvider;
import tank.model.Calculation;

public interface TankShape
{
    int getIconRes();

    Calculation calculate(Context context, ValueProvider values);

    String[] getInputKeys();

    String[] getInputLabels();
}
