/*
 * Slides one view in from a start edge by translationY, and uses its visibility as the
 * shown/hidden state: VISIBLE at translation 0 is shown, and GONE is hidden. show(), hide() and
 * the end of a drag all go through animateTo, which cancels any running animation, animates from
 * the current translation and sends a slide percent to every listener on each frame. A hide sets
 * GONE only when its animation was not cancelled. Touches drag the panel between 0 and its height
 * toward the start edge, and on release it either hides or springs back.
 */
package com.welroza.akramedia.Slideup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

/**
 * Slide-in panel over one View: it slides in from the bottom or top edge (start gravity) by
 * translationY and is GONE when hidden. With gestures on, the panel can be dragged back toward
 * its edge from its touchable area; a drag past a third of its height hides it. Built by
 * SlideUpBuilder.
 */
public class SlideUp implements View.OnTouchListener {

    /**
     * Only the builder's start state uses this; at run time the state is read from the view's
     * visibility.
     */
    public enum State {HIDDEN, SHOWED}

    public interface Listener {
        interface Events {
            /** percent: 0 = fully shown, 100 = fully hidden. */
            void onSlide(float percent);

            void onVisibilityChanged(int visibility);
        }
    }

    /**
     * Length in milliseconds of every animation run by animateTo.
     */
    private static final long DURATION = 300;

    private final View sliderView;
    private final int gravity;
    private final boolean gesturesEnabled;
    private final float touchableAreaPx;
    private final List<Listener.Events> listeners;

    private ValueAnimator animator;
    private boolean dragging;
    /**
     * Raw screen Y of the down event and the translation at that moment; each move adds the
     * finger's travel to the start translation.
     */
    private float dragStartY, dragStartTranslation;

    /**
     * The listeners field holds the builder's own list object, so listeners added to that builder
     * after build() also get events. A HIDDEN start only sets GONE; show() places the view at its
     * hidden offset before animating.
     */
    SlideUp(SlideUpBuilder builder) {
        sliderView = builder.sliderView;
        gravity = builder.startGravity;
        gesturesEnabled = builder.gesturesEnabled;
        touchableAreaPx = builder.touchableAreaPx;
        listeners = builder.listeners;
        if (gesturesEnabled) {
            sliderView.setOnTouchListener(this);
        }
        if (builder.startState == State.HIDDEN) {
            sliderView.setVisibility(View.GONE);
        } else {
            sliderView.setTranslationY(0);
            sliderView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isVisible() {
        return sliderView.getVisibility() == View.VISIBLE;
    }

    /**
     * If the view is already visible, this only animates back to 0, and the cancel in animateTo
     * stops a running hide before it can set GONE. If the view is GONE, it is made visible,
     * listeners are told, and it moves to the hidden offset and animates in.
     */
    public void show() {
        if (!isVisible()) {
            sliderView.setVisibility(View.VISIBLE);
            notifyVisibility(View.VISIBLE);
            if (sliderView.getHeight() == 0) {
                // first show: the height is only known after the next layout pass
                sliderView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sliderView.getViewTreeObserver().removeOnPreDrawListener(this);
                        sliderView.setTranslationY(hiddenTranslation());
                        animateTo(0, false);
                        return true;
                    }
                });
                // Returning here keeps the view from animating with a height of 0, which would
                // give a hidden offset of 0.
                return;
            }
            sliderView.setTranslationY(hiddenTranslation());
        }
        animateTo(0, false);
    }

    /**
     * Listeners hear of GONE only when the animation ends uncancelled.
     */
    public void hide() {
        if (!isVisible()) {
            return;
        }
        animateTo(hiddenTranslation(), true);
    }

    /**
     * The cancel comes first so a running hide animation cannot report GONE a second time.
     */
    public void hideImmediately() {
        cancelAnimation();
        if (!isVisible()) {
            return;
        }
        sliderView.setTranslationY(hiddenTranslation());
        notifySlide(100);
        sliderView.setVisibility(View.GONE);
        notifyVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A height of 0, before layout, refuses the drag at ACTION_DOWN.
        float height = sliderView.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the touchable area is measured from the edge the panel slides in from
                boolean inArea = gravity == Gravity.TOP
                        ? event.getY() >= height - touchableAreaPx
                        : event.getY() <= touchableAreaPx;
                if (!inArea || height == 0) {
                    return false;
                }
                cancelAnimation();
                dragging = true;
                dragStartY = event.getRawY();
                dragStartTranslation = sliderView.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // For example, with BOTTOM, height 600 and a start translation of 0, a finger
                // moving 150px down gives 150, and listeners get 25.
                float translation = dragStartTranslation + event.getRawY() - dragStartY;
                // The clamp keeps the panel between its shown position and its fully hidden
                // offset: from -height to 0 for TOP, from 0 to height otherwise.
                translation = gravity == Gravity.TOP
                        ? Math.max(-height, Math.min(0, translation))
                        : Math.max(0, Math.min(height, translation));
                sliderView.setTranslationY(translation);
                notifySlide(Math.abs(translation) * 100 / height);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // With a height of 600, a release past 200px hides the panel; exactly 200 springs
                // back.
                if (Math.abs(sliderView.getTranslationY()) > height / 3) {
                    hide();
                } else {
                    animateTo(0, false);
                }
                return true;
        }
        return false;
    }

    private float hiddenTranslation() {
        // Reads the current height, so the offset is 0 until layout has measured the view.
        return gravity == Gravity.TOP ? -sliderView.getHeight() : sliderView.getHeight();
    }

    private void animateTo(float target, final boolean hideAtEnd) {
        cancelAnimation();
        // Starting from the current translation lets the animation continue from a drag or a
        // cancelled animation without a jump.
        animator = ValueAnimator.ofFloat(sliderView.getTranslationY(), target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                sliderView.setTranslationY(value);
                float height = sliderView.getHeight();
                // Guards the division while the height is still 0.
                notifySlide(height == 0 ? 0 : Math.abs(value) * 100 / height);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // On Android, cancel() also calls onAnimationEnd, so this flag stops a cancelled hide
            // from setting GONE.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd && !cancelled) {
                    sliderView.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void notifySlide(float percent) {
        for (Listener.Events l : listeners) {
            l.onSlide(percent);
        }
    }

    private void notifyVisibility(int visibility) {
        for (Listener.Events l : listeners) {
            l.onVisibilityChanged(visibility);
        }
    }
}
