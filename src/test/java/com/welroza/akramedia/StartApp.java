/*
 * Drives a full app start inside Robolectric with native graphics. It starts the replacement
 * server and builds the launcher activity. If that activity asked for the onboarding screen, it
 * builds that screen, prints its texts, presses its finish button and rebuilds the launcher from
 * the intent the onboarding started. It then polls until the feed list has items or about ten
 * seconds pass, prints the visible texts of the window and renders the window into a 1080x1920
 * PNG. The helpers idle the main looper, test the feed's adapter and walk the view tree.
 */
package com.welroza.akramedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the app as a device would, against the replacement server (stubs/server): the launcher
 * NewMainActivity, the first-run onboarding and its finish, then the home feed. Prints the texts on
 * screen and writes target/start.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle(2000);
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity gives null when the launcher started nothing, so the null check
        // keeps that case on the plain path; the class name comparison skips any other started
        // screen.
        if (next != null && IntroActivity.class.getName().equals(next.getComponent().getClassName())) {
            System.out.println("First run: onboarding");
            Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
            print(intro.getWindow().getDecorView());
            ((IntroActivity) intro).onFinishButtonPressed();
            // The onboarding's next intent is used as is, so any extras or flags it set reach the
            // new launcher instance.
            main = Robolectric.buildActivity(NewMainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        }
        // Up to 100 rounds of idle(100), about ten seconds plus looper work; the loop ends early
        // once feedShown is true, and the screenshot is taken either way.
        for (int i = 0; i < 100 && !feedShown(main); i++) {
            idle(100);
        }
        View root = main.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The decor view is measured and laid out by hand at exactly 1080x1920 so what is drawn
        // matches the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory; the target folder must already
        // exist or the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static boolean feedShown(Activity main) {
        RecyclerView feed = main.findViewById(R.id.my_recycler_view);
        // An adapter with zero items counts as not shown, so an empty list keeps the wait loop
        // going.
        return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
    }

    /**
     * Idles before and after the real sleep: the first run clears queued work, the sleep lets
     * background threads finish, and the second run handles what they posted to the main looper.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // A hidden group is skipped with all its children, even ones whose own visibility is
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
