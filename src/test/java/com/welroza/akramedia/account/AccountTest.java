/*
 * Drives the Me tab and the screens it opens through clicks on the main activity, using AppTest's
 * start, wait and list helpers and the replacement server's accounts. Robolectric does not run
 * started activities by itself, so each test takes the next started intent and builds that
 * activity itself. The sign-up form is paused and resumed after each pick so its onResume runs
 * again before the next field is used. Toasts and dialogs are read through Robolectric's shadows,
 * and local helpers open the tab, fill the login fields, pick a list row, type into fields and
 * read text.
 */
package com.welroza.akramedia.account;

import static com.welroza.akramedia.AppTest.tapRow;
import static com.welroza.akramedia.AppTest.texts;
import static com.welroza.akramedia.AppTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.ActivityFikriniPaylas;
import com.welroza.akramedia.ActivityProfile;
import com.welroza.akramedia.ActivitySehir;
import com.welroza.akramedia.ActivityUlke;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.FragmentSignUp;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's account jobs: register, log in and out, wrong password, profile, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerThenLogInShowsMenuAndLogoutReturnsForm() {
        NewMainActivity main = AppTest.startMain();
        View me = openMeTab(main);
        me.findViewById(R.id.btnUyeol).performClick();
        // The sign-up screen is kept as a controller, not just the activity, so the test can pause
        // and resume it later.
        ActivityController<FragmentSignUp> signUp =
                Robolectric.buildActivity(FragmentSignUp.class, shadowOf(main).getNextStartedActivity()).setup();
        FragmentSignUp form = signUp.get();
        // Clicking the underlined text opens a dialog, and the next line presses its btnEvet
        // button before the fields are filled.
        form.findViewById(R.id.txtUnderLine).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEvet).performClick();
        type(form, R.id.txtIsim, "Ayşe");
        type(form, R.id.txtSoyisim, "Yılmaz");
        // A fresh install has no stored country yet: the city field asks for one first.
        form.findViewById(R.id.txtSehir).performClick();
        assertEquals("Lütfen öncelikle ülke seçiniz", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.txtUlke).performClick();
        pick(ActivityUlke.class, shadowOf(form).getNextStartedActivity(), "Türkiye");
        signUp.pause().resume();
        form.findViewById(R.id.txtSehir).performClick();
        Intent city = shadowOf(form).getNextStartedActivity();
        // The city picker receives the chosen country as the ulke extra, which shows the country
        // pick was taken up after resume.
        assertEquals("Türkiye", city.getStringExtra("ulke"));
        pick(ActivitySehir.class, city, "İzmir");
        signUp.pause().resume();
        // System.nanoTime makes the address differ on each run, so registration does not meet an
        // existing account.
        String email = "ayse" + System.nanoTime() + "@example.com";
        type(form, R.id.txtEmail, email);
        type(form, R.id.txtParola, "gizli123");
        type(form, R.id.txtParolaTekrar, "gizli123");
        form.findViewById(R.id.checkGizlilik).performClick();
        form.findViewById(R.id.btnGirisYap).performClick();
        // Success is judged by the form finishing, which comes only after the server's answer.
        until(form::isFinishing);

        logIn(me, email, "gizli123");
        View menu = me.findViewById(R.id.isLoginLayout);
        until(() -> menu.getVisibility() == View.VISIBLE);
        // The button shows the initials of the name and the surname.
        assertEquals("AY", ((TextView) main.findViewById(R.id.btnMeText)).getText().toString());
        RecyclerView items = me.findViewById(R.id.recycler_view_settings_list);
        until(() -> texts(items).contains("Profilim\nGeçmiş\nBeğendiklerim\nListelerim"));

        // The last row of the settings list is tapped, then the positive button of the latest
        // dialog confirms; the cast requires that dialog to be an androidx AlertDialog.
        tapRow(items, items.getAdapter().getItemCount() - 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> me.findViewById(R.id.isNotLoginLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("GİRİŞ", ((TextView) main.findViewById(R.id.btnMeText)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheCodesMessage() {
        View me = openMeTab(AppTest.startMain());
        logIn(me, "demo@example.com", "yanlis");
        // The toast text is polled because the login answer arrives asynchronously; the logged-in
        // layout must stay hidden.
        until(() -> "Email adresi yada şifreniz yanlış.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, me.findViewById(R.id.isLoginLayout).getVisibility());
    }

    @Test
    public void profileChangeIsReadBack() throws Exception {
        // The checks below expect the member AppTest.newMember leaves to have the name Deneme and
        // the city İzmir.
        AppTest.newMember();
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        until(() -> text(profile, R.id.txtIsim).equals("Deneme"));
        type(profile, R.id.txtIsim, "Yeni");
        type(profile, R.id.txtTelefon, "05551112233");
        profile.findViewById(R.id.btnHesabimiGuncelle).performClick(); // both passwords empty: saved without one
        until(() -> "Bilgileriniz güncellendi".equals(ShadowToast.getTextOfLatestToast()));
        type(profile, R.id.txtParola, "Pw1234");
        // The two passwords differ only in case and are still expected to mismatch; the toast is
        // checked at once, without waiting.
        type(profile, R.id.txtParolaTekrar, "pw1234");
        profile.findViewById(R.id.btnHesabimiGuncelle).performClick();
        assertEquals("Parolalar uyuşmuyor. Lütfen geçerli bir parola giriniz", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.txtParola, "pw1234");
        profile.findViewById(R.id.btnHesabimiGuncelle).performClick();
        // The test waits for the progress ring lv_circularring to be gone before opening a second
        // profile.
        until(() -> profile.findViewById(R.id.lv_circularring).getVisibility() == View.GONE);

        // A second instance is built so the values come from a fresh load, not from the fields
        // typed above.
        ActivityProfile again = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        until(() -> text(again, R.id.txtTelefon).equals("05551112233"));
        assertEquals("Yeni", text(again, R.id.txtIsim));
        assertEquals("İzmir", text(again, R.id.txtSehir)); // the city the member had, not emptied by the save
    }

    @Test
    public void feedbackReachesTheServer() {
        View me = openMeTab(AppTest.startMain());
        me.findViewById(R.id.btnFikriniPaylas).performClick();
        // The feedback screen is started from the fragment's activity, so the intent is read from
        // that context's shadow.
        Intent open = shadowOf((Activity) me.getContext()).getNextStartedActivity();
        ActivityFikriniPaylas form = Robolectric.buildActivity(ActivityFikriniPaylas.class, open).setup().get();
        type(form, R.id.txtName, "Ali");
        type(form, R.id.txdtEmail, "ali@example.com");
        type(form, R.id.txdtTelefon, "05550001122");
        type(form, R.id.txtThink, "Yayınlar çok güzel");
        form.findViewById(R.id.btnSendThink).performClick();
        until(() -> "Mesajınız alındı, teşekkür ederiz.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View openMeTab(NewMainActivity main) {
        main.findViewById(R.id.btnMe).performClick();
        AppTest.idle();
        // After idling, the fragment in frame_layout is the one the Me button shows; its root view
        // is what the login helpers search.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
    }

    private static void logIn(View me, String email, String password) {
        ((EditText) me.findViewById(R.id.txtEmailSettings)).setText(email);
        ((EditText) me.findViewById(R.id.txtParolaSettings)).setText(password);
        me.findViewById(R.id.btnGirisYapSettings).performClick();
    }

    /** Opens a picker as the form started it and taps the row with this name; the picker closes. */
    private static void pick(Class<? extends Activity> picker, Intent intent, String name) {
        Activity screen = Robolectric.buildActivity(picker, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view_ulke);
        // Waits for the list to load; each row's texts are matched as the name followed by a
        // newline.
        until(() -> texts(rows).contains(name + "\n"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows already laid out as children are searched, so the name must be on screen.
            if (texts(rows.getChildAt(i)).equals(name + "\n")) {
                rows.getChildAt(i).performClick();
            }
        }
        // A tap on the matching row must finish the picker; if no row matched, this assertion
        // fails.
        assertTrue(screen.isFinishing());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
