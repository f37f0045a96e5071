/*
 * Shows a new AlertDialog single-choice list over the adapter given by a subclass, each time
 * show() is called. The row at selected starts checked. A pick dismisses the dialog and then calls
 * ready. Back or a touch outside calls cancelled.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * Single-choice list (SpinnerDialogSehir, SpinnerDialogTranslate). Choosing a row closes the
 * dialog and calls ready with its index; cancelling calls cancelled.
 */
public class SpinnerDialog {
    public interface DialogListener {
        void ready(int n);
        void cancelled();
    }

    private Activity activity;
    private ListAdapter adapter;
    private DialogListener listener;
    private int selected;

    /**
     * Package-private, so the subclasses in this package supply the adapter.
     */
    SpinnerDialog(Activity activity, ListAdapter adapter, DialogListener listener, int selected) {
        this.activity = activity;
        this.adapter = adapter;
        this.listener = listener;
        this.selected = selected;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss() does not fire the cancel listener, so a pick calls only ready.
                        dialog.dismiss();
                        listener.ready(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancelled();
                    }
                })
                .show();
    }
}
