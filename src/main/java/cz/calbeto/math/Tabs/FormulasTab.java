/*
 * Lists the math function entries from FormulaDBAdapter and opens FormulaView with the tapped
 * entry's details. Each time the view is created, the fragment opens the database, deletes every
 * row, inserts the fixed set again and binds a cursor over all rows to the list through a
 * SimpleCursorAdapter. A tap reads the row's mark, title and description from that cursor, maps
 * the mark to a drawable id and passes all of it as Intent extras. onDestroyView releases the
 * cursor and the database that this view created.
 */
package cz.calbeto.math.Tabs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.calbeto.math.Formulas.FormulaDBAdapter;
import cz.calbeto.math.Formulas.FormulaView;
import cz.calbeto.math.R;

public class FormulasTab extends Fragment {

    /**
     * Opened in onCreateView and closed in onDestroyView, so it is usable only while this
     * fragment's view exists.
     */
    private FormulaDBAdapter dbHelper;
    /**
     * Holds the cursor whose rows back the list; it is also the only handle used to release that
     * cursor later.
     */
    private SimpleCursorAdapter dataAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.listview_layout, container, false);

        //database
        dbHelper = new FormulaDBAdapter(getActivity());
        // Must come before the delete, insert and fetch below, since all of them use the database
        // that open() obtains.
        dbHelper.open();

        //cleaning all the existing data and insert
        dbHelper.deleteAllFormula();
        // Because the old rows are deleted first, repeated view creation does not pile up
        // duplicate entries; with AUTOINCREMENT the new rows get larger _id values each time
        // rather than reusing the old ones.
        dbHelper.insertFormula();

        //reading all data from the database
        Cursor cursor = dbHelper.fetchAllFormula();

        // the desired columns to be bound
        String[] columns = new String[]{FormulaDBAdapter.KEY_TITLE};

        // the XML defined views which the data will be bound to
        int[] to = new int[]{
                R.id.title
        };

        //creates a simple cursor adapter for the listView rows.
        dataAdapter = new SimpleCursorAdapter(
                getActivity(), R.layout.row,
                cursor,
                columns,
                to,
                0);

        // The list binds only the title column to R.id.title in each row; the other columns are
        // read from the cursor only when a row is tapped.
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(dataAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Get the cursor, positioned to the corresponding row in the
                // result set
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), FormulaView.class);
                Bundle b = new Bundle();
                // getColumnIndexOrThrow throws if the cursor lacks the mark column, so the query's
                // column list must keep KEY_MARK.
                String mark = cursor.getString(cursor.getColumnIndexOrThrow(FormulaDBAdapter.KEY_MARK));
                // The case strings must match the mark values written by insertFormula exactly,
                // since a switch on String compares with equals.
                switch (mark) {
                    case "goniometric_function_tg":
                        b.putInt("image", R.drawable.goniometric_function_tg__);
                        break;
                    case "goniometric_function_sin":
                        b.putInt("image", R.drawable.goniometric_function_sin__);
                        break;
                    case "goniometric_function_cos":
                        b.putInt("image", R.drawable.goniometric_function_cos__);
                        break;
                    case "goniometric_function_cotg":
                        b.putInt("image", R.drawable.goniometric_function_cotg__);
                        break;
                    case "logarithmic_function":
                        b.putInt("image", R.drawable.logarithmic_function__);
                        break;
                    case "rational_function":
                        b.putInt("image", R.drawable.rational_function__);
                        break;
                    case "power_function":
                        b.putInt("image", R.drawable.power_function__);
                        break;
                    case "exponential_function":
                        b.putInt("image", R.drawable.exponential_function__);
                        break;
                    case "linear_function":
                        b.putInt("image", R.drawable.linear_function__);
                        break;
                    case "quadratic_equation":
                        b.putInt("image", R.drawable.quadratic_equation__);
                        break;
                    case "indirect_proportionality":
                        b.putInt("image", R.drawable.indirect_proportionality__);
                        break;
                    // An unknown mark puts no "image" extra at all, so a receiver reading it must
                    // handle a missing key.
                    default:
                        break;
                }
                // putExtras copies the bundle's entries into the Intent's extras, and the putExtra
                // calls below add "Title" and "Description" to those same extras.
                intent.putExtras(b);
                String title = cursor.getString(cursor.getColumnIndexOrThrow(FormulaDBAdapter.KEY_TITLE));
                intent.putExtra("Title", title);
                String description = cursor.getString(cursor.getColumnIndexOrThrow(FormulaDBAdapter.KEY_DESCRIPTION));
                intent.putExtra("Description", description);
                // The keys "image", "Title" and "Description" are case-sensitive, so whatever
                // reads them has to use the same spelling.
                startActivity(intent);
            }

        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView opens a new helper and cursor each time, so the old ones are closed here.
        dataAdapter.changeCursor(null);
        // The cursor is detached and closed before the helper closes the database it reads from.
        dbHelper.close();
    }
}
