package tank.volume;

public class Dome {
    /**
     * Volume of a dome of radius h, scaled by d.
     *
     * \param h the dome radius
     * \param d the factor the result is scaled by
     **/
    public static double volume(double h, double d) {
        // For nonzero h the last factor is 1/3. h = 0 gives 0/0, which is NaN.
        return Math.PI * d * Math.pow(2 * h, 2) * (1 - ((2 * h) / (3 * h)));
    }


    public static double capVolume(double h, double d, double level) {
        return Math.PI * d * Math.pow(level, 2) * (1 - (level / (3 * h)));
    }
}
