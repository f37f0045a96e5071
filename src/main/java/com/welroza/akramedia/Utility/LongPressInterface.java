/*
 * Callback pair for a tap and a long press on an item, each given the view and its position.
 */
package com.welroza.akramedia.Utility;

import android.view.View;

public interface LongPressInterface {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
