/*
 * Parses three coefficients, rejects a = 0, and branches on the discriminant's sign: no real root,
 * one double root, or two roots.
 */
package cz.calbeto.math.Calculator;

import cz.calbeto.math.R;

/**
 * The real roots of ax² + bx + c = 0.
 */
public class QuadraticEquationsActivity extends CalculatorActivity {

    public QuadraticEquationsActivity() {
        super(R.string.quadratic_hint);
    }

    @Override
    protected String calculate(String[] words) {
        double[] numbers = numbers(words, 3, 3);
        double a = numbers[0], b = numbers[1], c = numbers[2];
        check(a != 0);
        double discriminant = b * b - 4 * a * c;
        if (discriminant < 0) {
            return getString(R.string.no_real_root);
        }
        if (discriminant == 0) {
            return "x = " + format(-b / (2 * a));
        }
        double root = Math.sqrt(discriminant);
        // For 1 -3 2: the discriminant is 1 and root is 1, so x1 = 4 / 2 = 2 and x2 = 2 / 2 = 1.
        return "x1 = " + format((-b + root) / (2 * a)) + ", x2 = " + format((-b - root) / (2 * a));
    }
}
