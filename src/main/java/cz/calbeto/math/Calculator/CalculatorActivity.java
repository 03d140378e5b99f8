package cz.calbeto.math.Calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import cz.calbeto.math.R;

/**
 * The screen every calculator shares: numbers typed with spaces between them, a button, and the
 * result. A calculator holds only its own rule in calculate.
 */
public abstract class CalculatorActivity extends Activity {
    /**
     * As the highest count of numbers: any count.
     */
    protected static final int ANY = Integer.MAX_VALUE;

    private final int hint;

    protected CalculatorActivity(int hint) {
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator);
        final EditText input = findViewById(R.id.input);
        final TextView result = findViewById(R.id.result);
        input.setHint(hint);
        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                try {
                    result.setText(calculate(text.isEmpty() ? new String[0] : text.split("\\s+")));
                } catch (IllegalArgumentException | ArithmeticException e) {
                    // NumberFormatException is an IllegalArgumentException; ArithmeticException
                    // comes from a whole number too large for its calculator
                    result.setText(R.string.wrong_input);
                }
            }
        });
    }

    /**
     * Returns the result for the typed words, or throws IllegalArgumentException for wrong input.
     */
    protected abstract String calculate(String[] words);

    protected static double[] numbers(String[] words, int min, int max) {
        check(words.length >= min && words.length <= max);
        double[] numbers = new double[words.length];
        for (int i = 0; i < words.length; i++) {
            // BigDecimal takes plain decimals only: no NaN, Infinity or hexadecimal
            numbers[i] = new BigDecimal(words[i]).doubleValue();
        }
        return numbers;
    }

    protected static BigInteger[] wholeNumbers(String[] words, int min, int max, long least) {
        check(words.length >= min && words.length <= max);
        BigInteger[] numbers = new BigInteger[words.length];
        for (int i = 0; i < words.length; i++) {
            numbers[i] = new BigInteger(words[i]);
            check(numbers[i].compareTo(BigInteger.valueOf(least)) >= 0);
        }
        return numbers;
    }

    protected static void check(boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * At most four decimals and no trailing zeros: 6, not 6.0.
     */
    protected static String format(double value) {
        BigDecimal rounded = new BigDecimal(value).setScale(4, RoundingMode.HALF_UP);
        return rounded.signum() == 0 ? "0" : rounded.stripTrailingZeros().toPlainString();
    }
}
