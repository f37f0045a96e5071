/*
 * Collects a SlideUp's settings in package-private fields, which the SlideUp constructor reads
 * directly. Each with-method returns this for chaining. The touchable area is kept in pixels,
 * converted from dp with the display density.
 */
package com.welroza.akramedia.Slideup;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder of a SlideUp panel over the given View. Defaults: hidden, from the bottom, no gestures.
 */
public class SlideUpBuilder {
    final View sliderView;
    SlideUp.State startState = SlideUp.State.HIDDEN;
    int startGravity = Gravity.BOTTOM;
    boolean gesturesEnabled;
    float touchableAreaPx;
    /**
     * SlideUp keeps this same list, not a copy.
     */
    final List<SlideUp.Listener.Events> listeners = new ArrayList<>();

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
        // The default is 300dp; at a density of 2.0 that is 600px.
        touchableAreaPx = 300 * sliderView.getResources().getDisplayMetrics().density;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    /** Gravity.BOTTOM or Gravity.TOP: the edge the panel slides in from. */
    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withTouchableAreaDp(int dp) {
        this.touchableAreaPx = dp * sliderView.getResources().getDisplayMetrics().density;
        return this;
    }

    /**
     * Appends to any listeners added earlier, so repeated calls add up.
     */
    public SlideUpBuilder withListeners(SlideUp.Listener.Events... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
