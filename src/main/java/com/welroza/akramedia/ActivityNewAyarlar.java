/*
 * Settings screen that only inflates its layout, leaving all menu handling to BaseActivity.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.MenuItem;

public class ActivityNewAyarlar extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ayarlar_layout);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
