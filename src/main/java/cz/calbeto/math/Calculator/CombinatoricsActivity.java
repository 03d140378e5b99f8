/*
 * Parses n and k as whole numbers from 0 with k at most n, and computes exact BigInteger counts,
 * reusing n! so each later count is a division of the one before.
 */
package cz.calbeto.math.Calculator;

import java.math.BigInteger;

import cz.calbeto.math.R;

/**
 * n and k: permutations P(n) = n!, variations V(k,n) = n!/(n-k)! and combinations C(k,n), exact.
 */
public class CombinatoricsActivity extends CalculatorActivity {

    public CombinatoricsActivity() {
        super(R.string.combinatorics_hint);
    }

    @Override
    protected String calculate(String[] words) {
        BigInteger[] numbers = wholeNumbers(words, 2, 2, 0);
        // Values above the int range throw ArithmeticException, which the base screen shows as
        // wrong input.
        int n = numbers[0].intValueExact(), k = numbers[1].intValueExact();
        check(k <= n);
        BigInteger permutations = factorial(n);
        // For 5 2: 120 / 3! = 20, then 20 / 2! = 10.
        BigInteger variations = permutations.divide(factorial(n - k));
        return getString(R.string.combinatorics_result, n, k, permutations, variations,
                variations.divide(factorial(k)));
    }

    private static BigInteger factorial(int n) {
        BigInteger product = BigInteger.ONE;
        for (int i = 2; i <= n; i++) {
            product = product.multiply(BigInteger.valueOf(i));
        }
        return product;
    }
}
