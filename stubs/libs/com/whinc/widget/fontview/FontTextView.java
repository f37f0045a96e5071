/*
 * Stand-in for com.whinc.widget.fontview.FontTextView (not served by the package registry). The app
 * only inflates it from layouts and uses it as a TextView, so it is a TextView with the layout
 * constructors.
 */
package com.whinc.widget.fontview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
