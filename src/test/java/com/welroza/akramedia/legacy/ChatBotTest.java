/*
 * One Robolectric test of the chat screen: it opens FragmentChatBot twice, sends a message, checks
 * the reply text and buttons, then taps a button and checks the answer that arrives. find walks a
 * view tree depth first for a TextView whose text is exactly the one given.
 */
package com.welroza.akramedia.legacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.FragmentChatBot;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat button opens FragmentChatBot in the main screen's frame. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {

    @Test
    public void messageShowsServersTextAndButtonsAndAButtonAnswers() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.btnFabChatBot).performClick();
        AppTest.idle();
        // Opened twice: the replaced chat no longer answers the buttons.
        main.findViewById(R.id.btnFabChatBot).performClick();
        AppTest.idle();
        // The frame now holds the second chat opened above.
        View v = ((FragmentChatBot) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).getView();
        RecyclerView list = v.findViewById(R.id.recycler_view);

        ((EditText) v.findViewById(R.id.edtMetin)).setText("Merhaba");
        v.findViewById(R.id.btnSend).performClick();
        // The reply arrives asynchronously, so its greeting is awaited before the bubbles are
        // read.
        AppTest.until(() -> AppTest.texts(list).contains("Size nasıl yardımcı olabilirim?"));
        String shown = AppTest.texts(list);
        // The user's own bubble shows the sent text.
        assertTrue(shown.contains("Merhaba\n"));
        // The reply's three buttons are in the list with it.
        assertTrue(shown.contains("Namaz vakitleri") && shown.contains("Canlı yayın") && shown.contains("Programlar"));

        // A postback button sends "|btn|<pkID>" and shows the answer without a user bubble.
        ((View) find(list, "Namaz vakitleri").getParent()).performClick(); // the row is the button
        AppTest.until(() -> AppTest.texts(list).contains("Araçlar bölümünde"));
        // The postback payload itself never appears in the list.
        assertFalse(AppTest.texts(list).contains("|btn|"));
    }

    /**
     * Depth-first in child order, returning the first exact match or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
