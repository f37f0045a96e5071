package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.welroza.akramedia.R;

/**
 * A dialog with a title, a message and an accept button (txtExitTitle, txtExitMessage,
 * btnExitAccept). The content is set here, so callers can fill the views before show().
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Activity a) {
        super(a);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
    }
}
