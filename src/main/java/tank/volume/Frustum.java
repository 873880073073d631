package tank.volume;

public class Frustum {
    /**
     * This function calculates the volume of a frustum given
     * the area of the bottom, top, and its height
     *
     * \param Af the bottom area of the frustum
     * \param At the top area of the frustum
     * \param h the height of the frustum
     */
    public static double frustumVolume(double Af, double At, double h) {
        // Equal areas give h·A. Af 4, At 1 and h 3 give 7. Negative areas make sqrt NaN.
        return 1.0 / 3.0 * h * (Af + At + Math.sqrt(Af * At));
    }

    /**
     * This function calculates the volume of a partial frustum
     *
     * \param Tb the side height of the top of the frustum
     * \param Tw the side width of the top of the frustum
     * \param Bb the side height of the bottom of the frustum
     * \param Bw the side width of the bottom of the frustum
     * \param H the height of the frustum
     * \param h the height of the partial content of the frustum
     */
    public static double partialFrustumVolume(double Tb, double Tw, double Bb, double Bw, double H, double h) {
        // The top sides are interpolated linearly to level h: h = H keeps the top, and h = 0 gives
        // the bottom. H must be nonzero. For example, bottom 2×2, top 4×4, H 2 and h 1 give 3×3
        // and a volume of 19/3.
        Tb = (h / H) * Tb + (1 - (h / H)) * Bb;
        Tw = (h / H) * Tw + (1 - (h / H)) * Bw;
        return frustumVolume(Rectangle.area(Bb, Bw), Rectangle.area(Tb, Tw), h);
    }

    /**
     * This function calculates the volume of a rectangular frustum given
     * the side lengths of the bottom, top, and its height
     *
     * \param Af the bottom length of the frustum
     * \param Af_w the bottom width of the frustum
     * \param At the top length of the frustum
     * \param At_w the top width of the frustum
     * \param h the height of the frustum
     */
    public static double rectangularFrustum(double Af, double Af_w, double At, double At_w, double h) {
        // The argument order is bottom length, bottom width, top length, top width.
        return frustumVolume(Rectangle.area(Af, Af_w), Rectangle.area(At, At_w), h);
    }
}
