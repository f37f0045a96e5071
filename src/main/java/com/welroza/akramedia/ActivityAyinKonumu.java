/*
 * Shows ayin_konumu_layout under the title "Ayın Konumu" and passes menu item handling straight to
 * BaseActivity.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.MenuItem;

public class ActivityAyinKonumu extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayin_konumu_layout);
        setTitle("Ayın Konumu");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
