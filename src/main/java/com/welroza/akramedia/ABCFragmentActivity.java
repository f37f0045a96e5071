/*
 * Shows the singup_layout screen. When Back is pressed, it runs the default back handling first
 * and then shows a long toast message.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class ABCFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singup_layout);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(this,"Tıklandı",Toast.LENGTH_LONG).show();
    }
}
