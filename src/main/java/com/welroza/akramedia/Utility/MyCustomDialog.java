/*
 * Shows a dialog whose layout holds a close button and a WebView that loads update.html from the
 * app's assets. The views are looked up in onCreate, which runs when the dialog is first shown, so
 * no and wbView stay null until then.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.welroza.akramedia.R;

public class MyCustomDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button no;
    WebView wbView;
    public MyCustomDialog(Activity a) {
        super(a);
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        no = (Button) findViewById(R.id.btn_no);
        no.setOnClickListener(this);
        wbView=(WebView) findViewById(R.id.wbView);
        wbView.loadUrl("file:///android_asset/update.html");
    }

    /**
     * Every click that reaches this listener closes the dialog, whatever view sent it, because
     * dismiss also runs after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no:
                dismiss();
            default:
                break;
        }
        dismiss();
    }
}
