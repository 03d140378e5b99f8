/*
 * Shows the calculator names from string resources in a plain list and, when one is tapped, starts
 * the calculator screen at that position. The names array is handed to a stock ArrayAdapter, and
 * the click listener turns the tapped position into an Intent for one of eight activity classes.
 * Because the mapping goes by index alone, the order of the array and the order of the switch
 * cases must stay matched.
 */
package cz.calbeto.math.Tabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cz.calbeto.math.Calculator.CalculationOfTriangle;
import cz.calbeto.math.Calculator.CombinatoricsActivity;
import cz.calbeto.math.Calculator.GreatestCommonDivisorActivity;
import cz.calbeto.math.Calculator.LowestCommonMultipleActivity;
import cz.calbeto.math.Calculator.MaximumCalculator;
import cz.calbeto.math.Calculator.MinimumCalculator;
import cz.calbeto.math.Calculator.NumericalBreakdownOfTheNumberActivity;
import cz.calbeto.math.Calculator.QuadraticEquationsActivity;
import cz.calbeto.math.R;

/**
 * simple class with list of calculator.
 */
public class CalculatorsTab extends Fragment {
    /**
     * Kept as a field, but it is reassigned each time onCreateView inflates a new layout.
     */
    ListView listView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.listview_layout, container, false);

        listView = view.findViewById(R.id.list_view);
        // The index of each name here is the position the click switch uses, so reordering, adding
        // or removing a name means changing the switch cases too.
        String[] values = new String[]{
                getString(R.string.calculation_of_the_triangle),
                getString(R.string.combinatorics),
                getString(R.string.lowest_common_multiple),
                getString(R.string.greatest_common_divisor),
                getString(R.string.quadratic_equations),
                getString(R.string.numerical_breakdown_of_the_number),
                getString(R.string.minimum),
                getString(R.string.maximum)
        };
        //adding data into the list view
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, values);
        // simple_list_item_1 with text1 shows each string as one line of text, using the
        // platform's own row layout.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the first name in values, so for example tapping the fifth row
                // gives position 4 and opens the quadratic equations screen. There is no default
                // case, so any position without a case does nothing.
                switch (position) {
                    case 0:
                        // getActivity() gives the hosting activity as the Intent's context, so the
                        // calculator opens on top of it.
                        startActivity(new Intent(getActivity(),
                                CalculationOfTriangle.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(),
                                CombinatoricsActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(),
                                LowestCommonMultipleActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(),
                                GreatestCommonDivisorActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(),
                                QuadraticEquationsActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(),
                                NumericalBreakdownOfTheNumberActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(),
                                MinimumCalculator.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(),
                                MaximumCalculator.class));
                        break;
                }
            }
        });
        return view;
    }
}
