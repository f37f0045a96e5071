/*
 * Shows a four-page onboarding slideshow built on OnboarderActivity. onCreate builds each page
 * with a title, a description, an image and a background color, applies white text to all of them,
 * sets the button labels and hands the list to the base class. Pressing finish stores "1" under
 * two Utilities keys and opens NewMainActivity as a fresh task. The scroll, select and skip
 * callbacks only delegate to the base class, so skipping does not write those two values.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;

import com.chyrta.onboarder.OnboarderActivity;
import com.chyrta.onboarder.OnboarderPage;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends OnboarderActivity {
    List<OnboarderPage> onboarderPages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prepare pages
        OnboarderPage onboarderPage1 = new OnboarderPage("Akra Media", "Kullanıcı dostu arayüz", R.mipmap.tkategoriler);
        // Pages appear in the order they are added to the list below, not by their variable names.
        OnboarderPage onboarderPage2 = new OnboarderPage("Namaz Vakitleri ve Havadurumu", "Lokasyonunuza göre namaz vakitleri ve hava durumunu öğrenin!", R.mipmap.tnamazkible);
        OnboarderPage onboarderPage3 = new OnboarderPage("Çalma Listesi ve Ayarlar", "Kendi çalma listenizi oluşturun!", R.mipmap.tliste);
        OnboarderPage onboarderPage4 = new OnboarderPage("Kıbleyi Bulucu", "Nerede olursanız olun uygulamadaki araçlar ile kıblenizi bulun", R.mipmap.tkible);

        // Background color of each page
        onboarderPage1.setBackgroundColor(R.color.colorPrimary);
        // Colors are passed as resource ids, not as resolved color values.
        onboarderPage2.setBackgroundColor(R.color.colorPrimaryDark);
        onboarderPage3.setBackgroundColor(R.color.bg_screen3);
        onboarderPage4.setBackgroundColor(R.color.bg_screen5);

        // Add your pages to the list
        List<OnboarderPage> pages = new ArrayList<>();
        pages.add(onboarderPage1);
        pages.add(onboarderPage2);
        pages.add(onboarderPage3);
        pages.add(onboarderPage4);

        // White title and description text on every page
        for (OnboarderPage onboarderPage : pages) {
            // The text colors are set after the pages are collected, so all four get the same
            // white title and description.
            onboarderPage.setTitleColor(R.color.white);
            onboarderPage.setDescriptionColor(R.color.white);
        }
        // Button labels: "Geç" means skip and "Tamam" means OK.
        setSkipButtonTitle("Geç");
        setFinishButtonTitle("Tamam");
        // Pass the pages to the OnboarderActivity
        setOnboardPagesReady(pages);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }

    @Override
    public void onSkipButtonPressed() {
        // Only the base behavior runs here; unlike finish, skipping stores no values.
        super.onSkipButtonPressed();
    }

    @Override
    public void onFinishButtonPressed() {
        // Stores "1" under the APPFIRST and APPNOTLOGIN keys through Utilities.setExecute before
        // leaving the intro.
        Utilities.setExecute(IntroActivity.this,Utilities.APPFIRST,"1");
        Utilities.setExecute(IntroActivity.this,Utilities.APPNOTLOGIN,"1");
        Intent intent = new Intent(IntroActivity.this,NewMainActivity.class);
        // The main activity starts a fresh task, so this intro is removed from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The main screen opens with no transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


}
