package cz.calbeto.math.Calculator;

import cz.calbeto.math.R;

/**
 * The prime factors of a whole number from 2: 360 = 2 · 2 · 2 · 3 · 3 · 5.
 */
public class NumericalBreakdownOfTheNumberActivity extends CalculatorActivity {

    public NumericalBreakdownOfTheNumberActivity() {
        super(R.string.breakdown_hint);
    }

    @Override
    protected String calculate(String[] words) {
        long number = wholeNumbers(words, 1, 1, 2)[0].longValueExact();
        StringBuilder factors = new StringBuilder();
        long rest = number;
        for (long p = 2; p <= rest / p; p++) {
            // the last prime factor stays in rest
            for (; rest % p == 0 && rest > p; rest /= p) {
                factors.append(p).append(" · ");
            }
        }
        return number + " = " + factors + rest;
    }
}
