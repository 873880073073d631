/*
 * Template for all tank shapes. calculate reads the density and asks the subclass for the total
 * and liquid volumes. It derives empty volume, fill percentage and weight, and stores them on a
 * new Calculation with the shape's name and type id. Last, it lets fillResult append the shape's
 * dimensions.
 */
package tank.shape;

import android.content.Context;

import tank.form.ValueProvider;
import tank.model.Calculation;

public abstract class AbstractTankShape implements TankShape
{
    public abstract String getName();

    public abstract int getTypeId();

    public abstract double computeTotalVolume(ValueProvider values);

    public abstract double computeLiquidVolume(ValueProvider values);

    public abstract void fillResult(ValueProvider values, Calculation output);

    @Override
    public Calculation calculate(Context context, ValueProvider values)
    {
        double density = values.getLegacyValue("density");
        double volume = computeTotalVolume(values);
        double liquidVolume = computeLiquidVolume(values);

        Calculation calculation = new Calculation();
        calculation.setName(getName());
        calculation.setEngine(getTypeId());
        calculation.setTotalVolume(volume);
        calculation.setEmptyVolume(volume - liquidVolume);
        calculation.setOccupiedVolume(liquidVolume);
        // Example: a total of 10 and a liquid volume of 4 give an empty volume of 6 and 40
        // percent, and density 2 gives a weight of 8. A total of 0 makes this double division NaN
        // or infinite instead of throwing.
        calculation.setOccupiedPercent((liquidVolume / volume) * 100);
        calculation.setWeight(density * liquidVolume);
        fillResult(values, calculation);
        return calculation;
    }
}
