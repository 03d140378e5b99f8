package cz.calbeto.math.Formulas;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cz.calbeto.math.R;

/**
 * Shows one formula: the drawable under "image", the text under "Title" and "Description", as
 * FormulasTab puts them.
 */
public class FormulaView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formula_view);
        Bundle extras = getIntent().getExtras();
        // An unknown mark leaves "image" out; getInt then gives 0, which shows no picture.
        ((ImageView) findViewById(R.id.image)).setImageResource(extras.getInt("image"));
        ((TextView) findViewById(R.id.title)).setText(extras.getString("Title"));
        ((TextView) findViewById(R.id.description)).setText(extras.getString("Description"));
    }
}
