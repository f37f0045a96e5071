/*
 * Shows ObjCitys rows through SpinnerDialogCityAdapters with the platform's one-line item layout;
 * the dialog and callbacks come from SpinnerDialog.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;

import com.welroza.akramedia.Adapters.SpinnerDialogCityAdapters;
import com.welroza.akramedia.Model.ObjCitys;

import java.util.ArrayList;

/** Single-choice city list (SpinnerDialogCityAdapters rows). */
public class SpinnerDialogSehir extends SpinnerDialog {

    /**
     * selected is the index of the row checked at first.
     */
    public SpinnerDialogSehir(Activity activity, ArrayList<ObjCitys> items, DialogListener listener, int selected) {
        super(activity, new SpinnerDialogCityAdapters(activity, android.R.layout.simple_list_item_1, items), listener, selected);
    }
}
