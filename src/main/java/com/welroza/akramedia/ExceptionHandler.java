package com.welroza.akramedia;

import android.app.Activity;
import android.util.Log;

/**
 * The process-wide handler NewMainActivity installs. It logs an uncaught exception with the
 * thread and the screen that installed it, then hands it to the handler that was the default
 * before, so the process ends as it otherwise would.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String screen;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandler(Activity activity) {
        screen = activity.getClass().getSimpleName();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A new one is installed on every onCreate; keep passing on to the original handler.
        previous = current instanceof ExceptionHandler ? ((ExceptionHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "Uncaught exception in thread " + thread.getName() + " of " + screen, throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
