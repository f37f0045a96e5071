package com.welroza.akramedia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the job tests share: the replacement server, waiting for its answers, the started main screen. */
public final class AppTest {

    private AppTest() {
    }

    /** Runs the main looper, where the networking stand-in delivers answers, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** NewMainActivity after the first run (onboarding seen), with the home feed loaded from the server. */
    public static NewMainActivity startMain() {
        StubServer.start();
        // Main screens of earlier tests stay registered in the static broadcast bus: start with a fresh one.
        try {
            java.lang.reflect.Field bus = LocalBroadcastManager.class.getDeclaredField("mInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        Utilities.setExecute(context, Utilities.APPFIRST, "1");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        until(() -> {
            RecyclerView feed = main.findViewById(R.id.my_recycler_view);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** Logs the member in at the server as FragmentSettings does and stores the token and name the same way. */
    public static void logIn(String email, String password) throws Exception {
        JSONObject login = post(Utilities.GETLOGIN, new JSONObject().put("email", email).put("password", password));
        Context context = RuntimeEnvironment.getApplication();
        Utilities.setExecute(context, Utilities.APPTOKEN, login.getString("token"));
        Utilities.setExecute(context, Utilities.APPUSERID, login.getString("adsoyad"));
        Utilities.setExecute(context, Utilities.REMEMBERME, "1");
    }

    /** A new member with its own lists, registered as FragmentSignUp does and logged in; returns the e-mail. */
    public static String newMember() throws Exception {
        String email = "m" + System.nanoTime() + "@example.com";
        post(Utilities.GETREGISTER, new JSONObject().put("name", "Deneme").put("surname", "").put("tel", "")
                .put("password", "pw1234").put("email", email).put("city", "İzmir").put("fkkoordinat", "35"));
        logIn(email, "pw1234");
        return email;
    }

    /** Posts as the app's screens do, with the stored token as X-API-KEY; returns the answer object. */
    public static JSONObject post(String url, JSONObject body) {
        StubServer.start();
        AtomicReference<Object> answer = new AtomicReference<>();
        AndroidNetworking.post(url).addJSONObjectBody(body)
                .addHeaders("X-API-KEY", Utilities.readExecute(RuntimeEnvironment.getApplication(), Utilities.APPTOKEN))
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override public void onResponse(JSONObject response) { answer.set(response); }
                    @Override public void onError(ANError error) { answer.set(error); }
                });
        until(() -> answer.get() != null);
        return (JSONObject) answer.get();
    }

    /** The texts of a view and its children, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** A finger tap on the middle of a shown row, for lists wired with RecyclerItemClickListener. */
    public static void tapRow(RecyclerView list, int row) {
        list.scrollToPosition(row);
        idle();
        View child = list.getLayoutManager().findViewByPosition(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Types this text into the main screen's media search, as a user opens it; returns the result list. */
    public static RecyclerView searchMedia(NewMainActivity main, String text) {
        main.findViewById(R.id.searchbutton).performClick();
        idle();
        main.findViewById(R.id.btnmedyaara).performClick();
        // The mode button's own blank search is answered first, so that its empty list can't land after ours.
        idle();
        try { Thread.sleep(500); } catch (InterruptedException e) { throw new AssertionError(e); }
        idle();
        ((EditText) main.findViewById(R.id.edtSearch)).setText(text);
        return main.findViewById(R.id.listResult);
    }

    /** Taps the item with this title in the popup menu shown last (a row's more menu). */
    public static void tapMenuItem(String title) {
        idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        ListView items = find(windows.getRootView(names[names.length - 1]), ListView.class);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(title)) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The first view of this type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
