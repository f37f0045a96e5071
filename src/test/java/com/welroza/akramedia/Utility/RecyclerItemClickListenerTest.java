/*
 * Builds a RecyclerView by hand with a five-row adapter of 100 px text rows, lays it out at
 * 480x800 and attaches a RecyclerItemClickListener whose callback stores the position and view it
 * gets. A down and an up at the same point are dispatched straight to the list. The test then
 * expects the listener to report position 2 and the list's third child view.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerItemClickListenerTest {

    /** A tap on the third of five 100 px rows reports that row's view and position 2. */
    @Test
    public void tapReportsTappedRow() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed height of 100 px makes row i span y = 100*i to 100*i+100, so all five
                // rows fit in 800 px.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // One-element arrays let the anonymous callback write results that the test reads after
        // dispatch.
        final int[] tapped = {-1};
        final View[] tappedView = {null};
        list.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tapped[0] = position;
                tappedView[0] = view;
            }
        }));
        // Measuring and laying out by hand creates the child views; without it the list has no
        // children for the touch to land on.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        long now = SystemClock.uptimeMillis();
        // Point (50, 250) falls in the third row, 200 to 300 px, so the expected position is 2;
        // the up follows 50 ms later at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 250, 0));

        assertEquals(2, tapped[0]);
        // assertSame checks identity, so the listener must pass the laid-out child itself.
        assertSame(list.getChildAt(2), tappedView[0]);
    }
}
