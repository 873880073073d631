package tank.volume;

public class HorizontalTankLength {
    public static double volume(double diameter, double length, double count) {
        // count is a plain multiplier and may be fractional. A count of 0 gives 0.
        return HorizontalTank.fullVolume(diameter, length) * count;
    }

    /**
     * Partial volume of a number of horizontal tanks filled to the same liquid level.
     *
     * @param diameter      the diameter of the cylinders
     * @param length        the length of each cylinder
     * @param cylinderCount the number of cylinders
     * @param liquidLevel   the liquid level
     * @return the partial volume of the tanks
     **/
    public static double partialVolume(double diameter, double length, double cylinderCount, double liquidLevel) {
        // All tanks share one level, so the single-tank result is multiplied by the count.
        return HorizontalTank.partialVolume(diameter, length, liquidLevel) * cylinderCount;
    }
}
