package cz.calbeto.math.Calculator;

import java.math.BigInteger;

import cz.calbeto.math.R;

/**
 * The lowest common multiple of two or more whole numbers greater than 0.
 */
public class LowestCommonMultipleActivity extends CalculatorActivity {

    public LowestCommonMultipleActivity() {
        super(R.string.whole_numbers_hint);
    }

    @Override
    protected String calculate(String[] words) {
        BigInteger multiple = BigInteger.ONE;
        for (BigInteger number : wholeNumbers(words, 2, ANY, 1)) {
            multiple = multiple.multiply(number).divide(multiple.gcd(number));
        }
        return multiple.toString();
    }
}
