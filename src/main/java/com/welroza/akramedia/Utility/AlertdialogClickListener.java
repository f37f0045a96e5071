package com.welroza.akramedia.Utility;

/** Called by Utilities.showAlertMessage when the dialog's positive button is pressed. */
public interface AlertdialogClickListener {

    void setPositiveButtonListener();
}
