/*
 * Stand-in for com.chyrta.onboarder.OnboarderActivity (not served by the package registry), with the
 * members the app calls. Its screen is built in code: a pager showing one OnboarderPage at a time
 * (image, title, description on the page's background colour) and, below it, a skip button that
 * jumps to the last page, a next button, and on the last page a finish button that calls
 * onFinishButtonPressed().
 */
package com.chyrta.onboarder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class OnboarderActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private final List<OnboarderPage> pages = new ArrayList<>();
    private ViewPager viewPager;
    private Button skipButton;
    private Button nextButton;
    private Button finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);

        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipButtonPressed());
        nextButton = new Button(this);
        nextButton.setText("\u2192");
        nextButton.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        finishButton = new Button(this);
        finishButton.setText("Finish");
        finishButton.setOnClickListener(v -> onFinishButtonPressed());

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(skipButton);
        buttons.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
        buttons.addView(nextButton);
        buttons.addView(finishButton);

        FrameLayout root = new FrameLayout(this);
        root.addView(viewPager);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    public void setOnboardPagesReady(List<OnboarderPage> onboarderPages) {
        pages.clear();
        pages.addAll(onboarderPages);
        viewPager.setAdapter(new PageAdapter());
        onPageSelected(viewPager.getCurrentItem());
    }

    public void setSkipButtonTitle(CharSequence title) {
        skipButton.setText(title);
    }

    public void setFinishButtonTitle(CharSequence title) {
        finishButton.setText(title);
    }

    public void onSkipButtonPressed() {
        viewPager.setCurrentItem(pages.size() - 1);
    }

    public abstract void onFinishButtonPressed();

    /**
     * Scrolling changes nothing in this stub, whereas the library blends the background colours of
     * neighbouring pages while the user swipes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position >= pages.size() - 1;
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        finishButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private View createPageView(OnboarderPage page) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (page.backgroundColorResId != 0) {
            layout.setBackgroundColor(ContextCompat.getColor(this, page.backgroundColorResId));
        }
        ImageView image = new ImageView(this);
        image.setImageResource(page.imageResId);
        layout.addView(image);
        layout.addView(createText(page.title, 22, page.titleColorResId));
        layout.addView(createText(page.description, 16, page.descriptionColorResId));
        return layout;
    }

    private TextView createText(String text, int sizeSp, int colorResId) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        if (colorResId != 0) {
            view.setTextColor(ContextCompat.getColor(this, colorResId));
        }
        return view;
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createPageView(pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
