/*
 * Callback for a row's click and long click, given the view and position.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;

public interface OnItemClickLitener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
