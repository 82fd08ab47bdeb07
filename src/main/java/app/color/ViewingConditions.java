/*
 * Builds, once in a static initializer, a single set of CAM16 viewing conditions from the white
 * point, luminance and CAT16 matrix supplied by Checks, and stores it in DEFAULT. The constructor
 * only stores values, so every derived number comes from the initializer's fixed order of steps.
 */
package app.color;

import app.model2.Checks;

/**
 * Precomputed CAM16 viewing conditions for the default white point, background and surround.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float aw;
    public final float backgroundRatio;
    public final float c;
    public final float backgroundFactor;
    public final float impact;
    public final float chromaticInduction;
    public final float[] rgbFactors;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = Checks.WHITE_POINT;
        float adaptingLuminance = (float) (Checks.getLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = Checks.CAT16_MATRIX;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Multiplying the white point by each CAT16 matrix row gives the white's three channel
        // responses, which the later steps divide by and scale.
        float redWhite = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float greenWhite = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float blueWhite = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];

        // The surround factor is fixed at 1.0.
        float cDelta;
        float cBase;
        if (1.0F >= 0.9) {
            cDelta = 0.100000046F;
            cBase = 0.59F;
        } else {
            cDelta = 0.12999998F;
            cBase = 0.525F;
        }
        // With the fixed surround this evaluates to about 0.69.
        float surroundC = cDelta + cBase;

        // Example: at an adapting luminance of 0, exp(-42/92) is about 0.633, times 0.2778 gives
        // 0.176, so degree is about 0.824; the clamp keeps it within 0 to 1.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends 100 divided by the white response with 1, weighted by degree: degree
        // 1 gives the full ratio, degree 0 leaves the factor at 1.
        float[] rgbD = {
                100.0F / redWhite * degree + 1.0F - degree,
                100.0F / greenWhite * degree + 1.0F - degree,
                100.0F / blueWhite * degree + 1.0F - degree};

        // Example: an adapting luminance of 1 gives k = 1/6, k4 about 0.00077, and fl about 0.1 ×
        // 0.9985 × 1.710 + 0.00077, roughly 0.172.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float flValue = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        float ratio = Checks.getLuminance() / whitePoint[1];
        double ratioValue = ratio;
        // Example: a ratio of 0.2 gives z = 0.447 + 1.48, about 1.93, and nbb = 0.725 / 0.725,
        // about 1.0.
        float zValue = (float) Math.sqrt(ratioValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(ratioValue, 0.2);

        float[] rgbAFactors = new float[3];
        // Each adapted channel is raised to 0.42 after scaling by fl and the white response, and
        // feeds the aw sum below.
        rgbAFactors[0] = (float) Math.pow(rgbD[0] * flValue * redWhite / 100.0, 0.42);
        rgbAFactors[1] = (float) Math.pow(rgbD[1] * flValue * greenWhite / 100.0, 0.42);
        float blueFactor = (float) Math.pow(rgbD[2] * flValue * blueWhite / 100.0, 0.42);
        rgbAFactors[2] = blueFactor;
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];

        // The arguments follow the constructor order: ratio lands in backgroundRatio, nbb in both
        // c and backgroundFactor, the surround value in impact, 1.0 in chromaticInduction, and
        // rgbD rather than the powered array in rgbFactors.
        DEFAULT = new ViewingConditions(ratio,
                (400.0F * blueFactor / (blueFactor + 27.13F) * 0.05F
                + (redFactor * 400.0F / (redFactor + 27.13F) * 2.0F + greenFactor * 400.0F / (greenFactor + 27.13F))) * nbb,
                nbb,
                nbb,
                surroundC,
                1.0F,
                rgbD,
                flValue,
                (float) Math.pow(flValue, 0.25),
                zValue);
    }

    /**
     * Values are stored without checks, and the rgbFactors array reference is kept as passed, so
     * later writes to that array show through this object.
     */
    public ViewingConditions(
            float backgroundRatio,
            float aw,
            float c,
            float backgroundFactor,
            float impact,
            float chromaticInduction,
            float[] rgbFactors,
            float fl,
            float flRoot,
            float z) {
        this.backgroundRatio = backgroundRatio;
        this.aw = aw;
        this.c = c;
        this.backgroundFactor = backgroundFactor;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
