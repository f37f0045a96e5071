/*
 * Gesture callbacks that only write log output: the tool type for each kind of event, and for
 * scrolls the geometry of NewMainActivity's slideViewDown view plus the current touch Y.
 * onSingleTapUp logs nothing. Each boolean callback returns false, so GestureDetector treats the
 * event as unhandled. getTouchType and getButtonsPressed build the text added to each message.
 */
package com.welroza.akramedia.Utility;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welroza.akramedia.NewMainActivity;

/**
 * Custom class that extends GestureDetector.SimpleOnGestureListener to log information about
 * the gesture detected.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final String TAG = "GestureListener";

    private final static int SWIPE_MIN_DISTANCE = 120;
    private final static int SWIPE_MAX_OFF_PATH = 250;
    private final static int SWIPE_THRESHOLD_VELOCITY = 200;


    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        Log.e("GestureListener", "Long Press" + getTouchType(event));

    }

    /**
     * Reads the static NewMainActivity.slideViewDown directly, so a null view throws a
     * NullPointerException on the first scroll.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.e("getHeight", String.valueOf(NewMainActivity.slideViewDown.getHeight()));
        Log.e("getY", String.valueOf(NewMainActivity.slideViewDown.getY()));
        Log.e("getPivotY", String.valueOf(NewMainActivity.slideViewDown.getPivotY()));
        Log.e("getScrollY", String.valueOf(NewMainActivity.slideViewDown.getScrollY()));

        Log.e("e2.getY(", String.valueOf(e2.getY()));

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        // Only e1's tool type and the horizontal velocity are logged; e2 and velocityY are not
        // read.
        Log.e("GestureListener", "Fling" + getTouchType(e1));
        Log.e("GestureListener", "Fling" + String.valueOf(velocityX));

        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        Log.e("GestureListener", "Show Press" + getTouchType(event));

    }

    @Override
    public boolean onDown(MotionEvent event) {
        Log.e("GestureListener", "Down" + getTouchType(event));

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Log.e("GestureListener", "Double tap" + getTouchType(event));

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        Log.e("GestureListener", "Event within double tap" + getTouchType(event));

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Log.e("GestureListener", "Single tap confirmed" + getTouchType(event));

        return false;
    }

    /**
     * Describes only pointer 0's tool. The text starts with a space so it reads as a suffix, as in
     * "Down (finger)". A stylus also adds its pressure and, on API 21 and above, its buttons.
     */
    private static String getTouchType(MotionEvent event) {
        String typeString = "";
        // At least one touch tool type should detected.
        int toolType = event.getToolType(0);
        switch (toolType) {
            case MotionEvent.TOOL_TYPE_FINGER:
                typeString += " " + "(finger)";
                break;
            case MotionEvent.TOOL_TYPE_MOUSE:
                typeString += " " + "(mouse)";
                break;
            case MotionEvent.TOOL_TYPE_STYLUS:
                typeString += " (stylus, pressure: " + event.getPressure();
                // isButtonPressed needs API 21, so this check guards getButtonsPressed, which is
                // marked TargetApi.
                if (Build.VERSION.SDK_INT >= 21) {
                    typeString += ", buttons pressed: " + getButtonsPressed(event);
                }
                typeString += ")";
                break;
            case MotionEvent.TOOL_TYPE_ERASER:
                typeString += " " + "(eraser)";
                break;
            // TOOL_TYPE_UNKNOWN and any tool type not listed above get the same text.
            case MotionEvent.TOOL_TYPE_UNKNOWN:
            default:
                typeString += " " + "(unknown tool)";
        }
        return typeString;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getButtonsPressed(MotionEvent event) {
        String buttonPressed = "";

        if (event.isButtonPressed(MotionEvent.BUTTON_PRIMARY)) {
            buttonPressed += " primary";
        }
        if (event.isButtonPressed(MotionEvent.BUTTON_SECONDARY)) {
            buttonPressed += " secondary";
        }
        if (event.isButtonPressed(MotionEvent.BUTTON_TERTIARY)) {
            buttonPressed += " tertiary";
        }
        if (event.isButtonPressed(MotionEvent.BUTTON_BACK)) {
            buttonPressed += " back";
        }
        if (event.isButtonPressed(MotionEvent.BUTTON_FORWARD)) {
            buttonPressed += " forward";
        }
        if (buttonPressed.equals("")) {
            buttonPressed = "none";
        }
        return buttonPressed;
    }

}
