/*
 * Shows ObjCountry rows through TranslateDialogAdapters with the platform's one-line item layout;
 * showing and the callbacks come from SpinnerDialog.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;

import com.welroza.akramedia.Adapters.TranslateDialogAdapters;
import com.welroza.akramedia.Model.ObjCountry;

import java.util.ArrayList;

/** Single-choice country list (TranslateDialogAdapters rows). */
public class SpinnerDialogTranslate extends SpinnerDialog {

    /**
     * selected is the index of the row checked when the list opens.
     */
    public SpinnerDialogTranslate(Activity activity, ArrayList<ObjCountry> items, DialogListener listener, int selected) {
        super(activity, new TranslateDialogAdapters(activity, android.R.layout.simple_list_item_1, items), listener, selected);
    }
}
