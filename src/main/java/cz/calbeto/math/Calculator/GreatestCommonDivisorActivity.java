package cz.calbeto.math.Calculator;

import java.math.BigInteger;

import cz.calbeto.math.R;

/**
 * The greatest common divisor of two or more whole numbers greater than 0.
 */
public class GreatestCommonDivisorActivity extends CalculatorActivity {

    public GreatestCommonDivisorActivity() {
        super(R.string.whole_numbers_hint);
    }

    @Override
    protected String calculate(String[] words) {
        BigInteger divisor = BigInteger.ZERO;
        for (BigInteger number : wholeNumbers(words, 2, ANY, 1)) {
            divisor = divisor.gcd(number);
        }
        return divisor.toString();
    }
}
