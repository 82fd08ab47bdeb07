/*
 * Holds fixed colour constants and computes one derived value. Nothing here keeps state, and
 * getLuminance recomputes its result on every call.
 */
package app.model2;

/**
 * Colour-appearance constants shared by the CAM16 viewing conditions: the D65 white point, the
 * CAT16 adaptation matrix and the luminance of mid grey (L* 50).
 */
public final class Checks {
    /** The D65 white point in XYZ, Y scaled to 100. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 RGB (CAT16). */
    public static final float[][] CAT16_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private Checks() {
    }

    /** The relative luminance Y (0..100) of L* 50. */
    public static float getLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        double cube = fy * fy * fy;
        // For L* 50, fy = 66/116 ≈ 0.569 and its cube ≈ 0.184, which is above 216/24389 ≈ 0.00886.
        // The cubic branch therefore applies, and the result is about 18.42.
        double y = cube > 216.0 / 24389.0 ? cube : 50.0 / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }
}
