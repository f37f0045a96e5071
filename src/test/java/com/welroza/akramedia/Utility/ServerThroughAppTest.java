/*
 * Sends the app's requests through the AndroidNetworking builders to the replacement server, which
 * is started once for the class. The object and array helpers build a request, store whichever
 * listener callback fires in an AtomicReference, and hand it to await, which runs the main looper
 * until a value appears. The news test parses a category answer with JSONParseManager. The
 * favourite test logs in, adds a favourite with the returned token as X-API-KEY and looks for it
 * in the favourites list.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.ObjHaberler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The app's requests, as its screens send them, answered over https by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerThroughAppTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** HaberlerFragment's request: the news of category 8, parsed by JSONParseManager. */
    @Test
    public void newsTabGetsItsCategoryOnly() {
        JSONArray answer = array(AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                .addQueryParameter("cat", "8").setPriority(Priority.MEDIUM));
        // Two items are expected for category 8, with festival in the title of either one, so the
        // order of the answer does not matter.
        ArrayList<ObjHaberler> news = JSONParseManager.v2returnHaberler(answer, true);
        assertEquals(2, news.size());
        assertTrue(news.get(0).getTitle().contains("festival") || news.get(1).getTitle().contains("festival"));
    }

    /** Log in as FragmentSettings does, add a favourite as NewMainActivity does, list as ActivityBegendiklerim does. */
    @Test
    public void loggedInFavouriteIsListed() throws Exception {
        JSONObject login = new JSONObject().put("email", "demo@example.com").put("password", "demo1234");
        // The token from the login answer is the only link to the next two requests; both send it
        // in the X-API-KEY header.
        String token = object(AndroidNetworking.post(Utilities.GETLOGIN).addJSONObjectBody(login)).getString("token");

        JSONObject fav = new JSONObject().put("tip", "3").put("programid", "5003");
        // The answer is awaited but not read; await still fails the test if the call ends in an
        // ANError.
        object(AndroidNetworking.post(Utilities.GETFAVEKLE).addHeaders("X-API-KEY", token).addJSONObjectBody(fav));

        JSONArray favs = array(AndroidNetworking.post(Utilities.GETFAVS).addHeaders("X-API-KEY", token));
        boolean found = false;
        for (int i = 0; i < favs.length(); i++) {
            // |= keeps found true once any row matches; getString throws if a row lacks fkItem,
            // which fails the test.
            found |= favs.getJSONObject(i).getString("fkItem").equals("5003");
        }
        assertTrue(found);
    }

    private static JSONObject object(com.androidnetworking.common.ANRequest.PostRequestBuilder request) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback may come from another thread, so the AtomicReference carries the value to
        // the polling loop.
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override public void onResponse(JSONObject response) { result.set(response); }
            @Override public void onError(ANError error) { result.set(error); }
        });
        // ANError is handled in await first; anything else that is not a JSONObject fails the
        // cast.
        return (JSONObject) await(result);
    }

    private static JSONArray array(com.androidnetworking.common.ANRequest.PostRequestBuilder request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override public void onResponse(JSONArray response) { result.set(response); }
            @Override public void onError(ANError error) { result.set(error); }
        });
        return (JSONArray) await(result);
    }

    /** The stand-in answers on the main looper: run it until the listener has been called. */
    static Object await(AtomicReference<Object> result) {
        // At most 500 rounds of idle plus a 20 ms sleep, about ten seconds; the loop exits as soon
        // as either callback has stored something.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertNotNull("no answer", result.get());
        // An error result becomes an AssertionError carrying the error code, so a failed request
        // is reported before any cast is attempted.
        if (result.get() instanceof ANError) {
            throw new AssertionError("error " + ((ANError) result.get()).getErrorCode());
        }
        return result.get();
    }
}
