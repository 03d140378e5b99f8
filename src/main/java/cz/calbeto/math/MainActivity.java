package cz.calbeto.math;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import cz.calbeto.math.Tabs.CalculatorsTab;
import cz.calbeto.math.Tabs.FormulasTab;

/**
 * The launcher activity: the Formulas and Calculators tabs.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no TabWidget in a layout, setup() builds the tab row and the container itself.
        FragmentTabHost tabHost = new FragmentTabHost(this);
        setContentView(tabHost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        tabHost.addTab(tabHost.newTabSpec("formulas").setIndicator(getString(R.string.formulas)),
                FormulasTab.class, null);
        tabHost.addTab(tabHost.newTabSpec("calculators").setIndicator(getString(R.string.calculators)),
                CalculatorsTab.class, null);
    }
}
