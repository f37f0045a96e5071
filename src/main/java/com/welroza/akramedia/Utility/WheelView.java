package com.welroza.akramedia.Utility;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel (takvim ekranları). The chosen row sits in the middle, with `offset`
 * rows shown above and below it. After the user's scroll stops the wheel snaps to the nearest
 * row and calls onSelected(seçilen + offset, item). setSeletion only moves the wheel and does
 * not call the listener, so wheels moved from a server answer do not call the server again.
 */
public class WheelView extends ScrollView {

    /** Callers override onSelected and call super.onSelected. */
    public static abstract class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    /** The rows, without the blank rows the offset adds at both ends. */
    public List<String> items = new ArrayList<>();
    private LinearLayout views;
    private int offset = 1;
    private int selectedIndex = 0;
    private int itemHeight;
    private int lastScrollY = -1;
    private boolean pendingScroll;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        setSeletion(Math.min(selectedIndex, Math.max(items.size() - 1, 0)));
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    /** Moves the wheel to the 0-based row; out-of-range positions are ignored. */
    public void setSeletion(final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        refreshItemColors();
        // Before the first layout ScrollView clamps the scroll to 0, so onLayout scrolls again.
        pendingScroll = true;
        scrollTo(0, position * itemHeight);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round((float) t / itemHeight);
        if (!pendingScroll && index >= 0 && index < items.size() && index != selectedIndex) {
            selectedIndex = index;
            refreshItemColors();
        }
    }

    private void refreshItemColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = -1;
            postDelayed(scrollStopTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    /** Runs until the fling has stopped, then snaps to the nearest row and reports it. */
    private final Runnable scrollStopTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (items.isEmpty()) {
                return;
            }
            int index = Math.max(0, Math.min(items.size() - 1, Math.round((float) y / itemHeight)));
            selectedIndex = index;
            refreshItemColors();
            smoothScrollTo(0, index * itemHeight);
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(index + offset, items.get(index));
            }
        }
    };
}
