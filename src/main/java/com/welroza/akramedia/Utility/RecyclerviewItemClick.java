/*
 * Callback for a tap on a list item, given the tapped view and its position.
 */
package com.welroza.akramedia.Utility;

import android.view.View;

public interface RecyclerviewItemClick {
    void onClick(View view, int position);
}
