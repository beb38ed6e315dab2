/*
 * Hosts the MyView fragment over the whole content area and lets it take back presses first. While
 * myView.symbol is true, a back press calls bac_op and clears the flag instead of leaving.
 */
package com.pelletro.personalview;

import android.app.Activity;
import android.os.Bundle;

import com.pelletro.personalview.Page.MyView;

public class MainActivity extends Activity {
    private MyView myView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myView = new MyView();
        getFragmentManager().beginTransaction().add(android.R.id.content, myView).commit();
    }

    @Override
    public void onBackPressed() {
        if (myView.symbol) {
            myView.bac_op();
            myView.symbol = false;
        } else {
            super.onBackPressed();
        }
    }
}
