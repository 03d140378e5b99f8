package cz.calbeto.math.Calculator;

import cz.calbeto.math.R;

/**
 * Three sides: the perimeter, the area (Heron) and the angles (law of cosines).
 */
public class CalculationOfTriangle extends CalculatorActivity {

    public CalculationOfTriangle() {
        super(R.string.triangle_hint);
    }

    @Override
    protected String calculate(String[] words) {
        double[] sides = numbers(words, 3, 3);
        double a = sides[0], b = sides[1], c = sides[2];
        // Each side shorter than the other two together; this also rules out sides of 0 or less.
        check(a < b + c && b < a + c && c < a + b);
        double s = (a + b + c) / 2;
        return getString(R.string.triangle_result, format(a + b + c),
                format(Math.sqrt(s * (s - a) * (s - b) * (s - c))),
                format(angle(a, b, c)), format(angle(b, a, c)), format(angle(c, a, b)));
    }

    /**
     * The angle opposite side a, in degrees.
     */
    private static double angle(double a, double b, double c) {
        return Math.toDegrees(Math.acos((b * b + c * c - a * a) / (2 * b * c)));
    }
}
