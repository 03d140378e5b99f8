/*
 * Drives the app under Robolectric from the launcher intent, reading the rows of the shown tab,
 * tapping them and building the started activities to check their screens. Each test starts from a
 * fresh MainActivity built in startFromLauncher, so the tab chosen in one test never carries into
 * another. Calculator tests type into the input, press the button and read the result text, either
 * on an activity started by a row tap or on one built straight from its class.
 */
package cz.calbeto.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.CursorAdapter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cz.calbeto.math.Calculator.CalculationOfTriangle;
import cz.calbeto.math.Calculator.CombinatoricsActivity;
import cz.calbeto.math.Calculator.GreatestCommonDivisorActivity;
import cz.calbeto.math.Calculator.MinimumCalculator;
import cz.calbeto.math.Calculator.NumericalBreakdownOfTheNumberActivity;
import cz.calbeto.math.Calculator.QuadraticEquationsActivity;
import cz.calbeto.math.Formulas.FormulaDBAdapter;
import cz.calbeto.math.Formulas.FormulaView;

@RunWith(RobolectricTestRunner.class)
public class MathAppTest {
    /**
     * Rebuilt before each test; rows, tap and showCalculators all read the tab shown through it.
     */
    private MainActivity main;

    @Before
    public void startFromLauncher() {
        // setup() carries the activity through create, start and resume to visible, so the tabs
        // and the Formulas list exist when a test begins.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private List<String> rows() {
        ListView list = main.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with a null convert view builds a fresh row, so text is read without laying
            // out the list; the cast needs every row view to be a TextView.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps a row of the tab shown and returns the intent that it started. */
    private Intent tap(int position) {
        ListView list = main.findViewById(R.id.list_view);
        // The click reaches the list's item listener with that row's id; the shadow records the
        // started intent instead of launching it.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        // Takes the oldest recorded intent off the shadow's queue, so each tap's intent is read
        // once; null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private void showCalculators() {
        ((TabHost) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).setCurrentTab(1);
        // Idling the main looper runs the pending fragment transaction; without it the list would
        // still show the formulas.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String calculate(Activity calculator, String input) {
        ((EditText) calculator.findViewById(R.id.input)).setText(input);
        // The click listener runs synchronously, so the result text is already set when
        // performClick returns.
        calculator.findViewById(R.id.calculate).performClick();
        return ((TextView) calculator.findViewById(R.id.result)).getText().toString();
    }

    private static String calculate(Class<? extends Activity> calculator, String input) {
        // A fresh calculator built without an intent, for checks that need no tap from the list.
        return calculate(Robolectric.buildActivity(calculator).setup().get(), input);
    }

    @Test
    public void startShowsTheFormulasAndTheCalculators() {
        assertEquals(Arrays.asList("Exponential function", "Sine function", "Cosine function",
                "Tangent function", "Cotangent function", "Indirect proportionality", "Linear function",
                "Logarithmic function", "Power function", "Quadratic equation", "Rational function"), rows());
        // The cursor is taken before switching tabs so the test can check that leaving the
        // Formulas tab closes it.
        Cursor formulas = ((CursorAdapter) ((ListView) main.findViewById(R.id.list_view)).getAdapter()).getCursor();
        showCalculators();
        assertTrue(formulas.isClosed());
        assertEquals(Arrays.asList("Calculation of the triangle", "Combinatorics", "Lowest common multiple",
                "Greatest common divisor", "Quadratic equations", "Numerical breakdown of the number",
                "Minimum", "Maximum"), rows());
    }

    @Test
    public void tapOnAFormulaShowsItsDetail() {
        // Row 1 is the sine formula, by the order checked in
        // startShowsTheFormulasAndTheCalculators.
        Intent intent = tap(1);
        assertEquals(FormulaView.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.goniometric_function_sin__, intent.getIntExtra("image", 0));

        // The tapped intent is fed to FormulaView, so the screen shows just what the list put in
        // its extras.
        FormulaView view = Robolectric.buildActivity(FormulaView.class, intent).setup().get();
        assertEquals("Sine function", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Domain: R\nRange: < -1 ; 1 >",
                ((TextView) view.findViewById(R.id.description)).getText().toString());
        ImageView image = view.findViewById(R.id.image);
        assertEquals(R.drawable.goniometric_function_sin__, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fetchFormulaByNameFindsTitlesContainingTheText() {
        FormulaDBAdapter db = new FormulaDBAdapter(main).open();
        Cursor found = db.fetchFormulaByName("tangent");
        // "tangent" matches both Tangent and Cotangent, so the search takes any title containing
        // the text, regardless of case.
        assertEquals(2, found.getCount());
        assertEquals("Tangent function", found.getString(found.getColumnIndexOrThrow(FormulaDBAdapter.KEY_TITLE)));
        // An empty text and null both return all 11 formulas.
        assertEquals(11, db.fetchFormulaByName("").getCount());
        assertEquals(11, db.fetchFormulaByName(null).getCount());
        db.close();
    }

    @Test
    public void eachCalculatorRowComputesItsExample() throws Exception {
        // Each pair is the input and the expected result for the calculator at the same row
        // position, so the order must follow the Calculators list; the last two share one input to
        // show minimum and maximum differ.
        String[][] examples = {
                {"3 4 5", "Perimeter: 12\nArea: 6\nAngles: 36.8699°, 53.1301°, 90°"},
                {"5 2", "Permutations P(5) = 120\nVariations V(2,5) = 20\nCombinations C(2,5) = 10"},
                {"4 6 10", "60"},
                {"12 18 30", "6"},
                {"1 -3 2", "x1 = 2, x2 = 1"},
                {"360", "360 = 2 · 2 · 2 · 3 · 3 · 5"},
                {"3 -1.5 7", "-1.5"},
                {"3 -1.5 7", "7"}};
        showCalculators();
        List<String> names = rows();
        for (int position = 0; position < examples.length; position++) {
            Intent intent = tap(position);
            Activity calculator = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // The title ties each started activity to its row name, so a row launching the wrong
            // calculator fails here.
            assertEquals(names.get(position), calculator.getTitle().toString());
            assertEquals(examples[position][1], calculate(calculator, examples[position][0]));
        }
    }

    @Test
    public void rulesTakeTheirOtherBranches() {
        // Each input reaches a branch the row examples skip: a zero discriminant, a negative one,
        // a number whose last prime repeats, and extra spaces with a minimum rounded to four
        // decimals.
        assertEquals("x = -1", calculate(QuadraticEquationsActivity.class, "1 2 1"));
        assertEquals("There is no real root", calculate(QuadraticEquationsActivity.class, "1 0 1"));
        assertEquals("8 = 2 · 2 · 2", calculate(NumericalBreakdownOfTheNumberActivity.class, "8"));
        assertEquals("2.3333", calculate(MinimumCalculator.class, " 7.33333  2.33333 "));
    }

    @Test
    public void wrongInputShowsTheMessage() {
        // Each input fails a different check: no numbers, a non-number, a decimal where a whole
        // number is needed, too few numbers, a number below 2, a = 0, k above n, and one side
        // equal to the sum of the others.
        Object[][] wrong = {
                {MinimumCalculator.class, ""},
                {MinimumCalculator.class, "3 x"},
                {GreatestCommonDivisorActivity.class, "12 1.5"},
                {GreatestCommonDivisorActivity.class, "12"},
                {NumericalBreakdownOfTheNumberActivity.class, "1"},
                {QuadraticEquationsActivity.class, "0 2 1"},
                {CombinatoricsActivity.class, "2 5"},
                {CalculationOfTriangle.class, "1 2 3"}};
        for (Object[] input : wrong) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> calculator = (Class<? extends Activity>) input[0];
            // The message names the calculator and its input, so a failing case shows which one.
            assertEquals(input[0] + " " + input[1], "Wrong input", calculate(calculator, (String) input[1]));
        }
    }
}
