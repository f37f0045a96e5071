/*
 * Stand-in for com.chyrta.onboarder.OnboarderPage (not served by the package registry): one page of
 * the onboarding pager, with its title, description, image and the colour resources set by the app.
 */
package com.chyrta.onboarder;

public class OnboarderPage {

    final String title;
    final String description;
    final int imageResId;
    int backgroundColorResId;
    int titleColorResId;
    int descriptionColorResId;

    public OnboarderPage(String title, String description, int imageResId) {
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
    }

    public void setBackgroundColor(int colorResId) {
        backgroundColorResId = colorResId;
    }

    public void setTitleColor(int colorResId) {
        titleColorResId = colorResId;
    }

    public void setDescriptionColor(int colorResId) {
        descriptionColorResId = colorResId;
    }
}
