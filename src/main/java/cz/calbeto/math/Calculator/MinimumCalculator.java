/*
 * Folds the parsed numbers with Math.min, starting from positive infinity, which any parsed number
 * replaces, then rounds through format.
 */
package cz.calbeto.math.Calculator;

import cz.calbeto.math.R;

/**
 * The smallest of one or more numbers.
 */
public class MinimumCalculator extends CalculatorActivity {

    public MinimumCalculator() {
        super(R.string.numbers_hint);
    }

    @Override
    protected String calculate(String[] words) {
        double minimum = Double.POSITIVE_INFINITY;
        for (double number : numbers(words, 1, ANY)) {
            minimum = Math.min(minimum, number);
        }
        return format(minimum);
    }
}
