package tank.volume;

public class HorizontalTankLength {
    public static double volume(double height, double width, double length) {
        // length is a plain multiplier. A length of 0 gives 0.
        return HorizontalTank.fullVolume(height, width) * length;
    }

    /**
     * Partial volume of a horizontal tank filled to the given liquid level.
     *
     * @param height      the height of the cross-section
     * @param width       the width of the cross-section
     * @param length      the length of the tank
     * @param liquidLevel the liquid level
     * @return the partial volume of the tank
     **/
    public static double partialVolume(double height, double width, double length, double liquidLevel) {
        // The filled part of the cross-section is multiplied by the length.
        return HorizontalTank.partialVolume(height, width, liquidLevel) * length;
    }
}
