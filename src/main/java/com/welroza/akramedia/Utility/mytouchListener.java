/*
 * Touch listener returning false, so every touch still reaches the view's own handling.
 */
package com.welroza.akramedia.Utility;

import android.view.MotionEvent;
import android.view.View;

public class mytouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        return false;
    }
}
