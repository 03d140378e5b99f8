/*
 * Folds the parsed numbers with Math.max, starting from negative infinity, which any parsed number
 * replaces, then rounds through format.
 */
package cz.calbeto.math.Calculator;

import cz.calbeto.math.R;

/**
 * The largest of one or more numbers.
 */
public class MaximumCalculator extends CalculatorActivity {

    public MaximumCalculator() {
        super(R.string.numbers_hint);
    }

    @Override
    protected String calculate(String[] words) {
        double maximum = Double.NEGATIVE_INFINITY;
        for (double number : numbers(words, 1, ANY)) {
            maximum = Math.max(maximum, number);
        }
        return format(maximum);
    }
}
