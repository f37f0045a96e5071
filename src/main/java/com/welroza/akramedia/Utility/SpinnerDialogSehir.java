package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welroza.akramedia.Adapters.SpinnerDialogCityAdapters;
import com.welroza.akramedia.Model.ObjCitys;

import java.util.ArrayList;

/**
 * Single-choice city list (SpinnerDialogCityAdapters rows). Choosing a row closes the dialog and
 * calls ready with its index; cancelling calls cancelled.
 */
public class SpinnerDialogSehir {
    public interface DialogListener {
        void ready(int n);
        void cancelled();
    }

    private Activity activity;
    private ArrayList<ObjCitys> items;
    private DialogListener listener;
    private int selected;

    public SpinnerDialogSehir(Activity activity, ArrayList<ObjCitys> items, DialogListener listener, int selected) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.selected = selected;
    }

    public void show() {
        SpinnerDialogCityAdapters adapter = new SpinnerDialogCityAdapters(activity, android.R.layout.simple_list_item_1, items);
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
