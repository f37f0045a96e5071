package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS server in the same JVM (EC parameters).
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ServiceHandlerTest {

    /** Utilities.GETLOGIN, the URL ActivityKategoriSizeOzel logs in with. */
    private static final String GETLOGIN = "https://portal.example/api/login";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The legacy login: ServiceHandler posts JSONHelper's JSON body and returns the answer's text. */
    @Test
    public void loginPostsJsonBodyAndReadsAnswer() throws Exception {
        JSONObject login = JSONHelper.QueryLogin("demo@example.com", "demo1234", GETLOGIN);
        assertEquals("0", login.getString("IsError"));
        assertEquals("Demo Kullanıcı", login.getString("adsoyad"));
    }

    /** A wrong password is answered 401: ServiceHandler gives null, so JSONHelper returns no object. */
    @Test
    public void errorStatusGivesNoAnswer() {
        assertNull(JSONHelper.QueryLogin("demo@example.com", "wrong", GETLOGIN));
    }
}
