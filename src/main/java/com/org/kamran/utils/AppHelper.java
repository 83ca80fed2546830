package com.org.kamran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

/**
 * App-wide helpers: window insets, the app's preferences, delayed UI work and the zero-padding of
 * the values that the commands carry.
 */
public class AppHelper {

    private static final String PREFS = "app_settings";

    /**
     * Makes the commands that String.format builds carry Latin digits whatever the phone's
     * language, since the panel reads only those.
     */
    public static void initialize() {
        Locale.setDefault(Locale.Category.FORMAT, Locale.US);
    }

    /** Pads the view by the system bars, so its content stays clear of them. */
    public static void setInset(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Runs the task on the main thread after delay ms. */
    public static void setDelay(long delay, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    /** Closes the main screen. */
    public static void doFinish(Activity activity) {
        activity.finish();
    }

    /** Left-pads s with zeros to width characters. */
    public static String addZero(String s, int width) {
        StringBuilder builder = new StringBuilder(s);
        while (builder.length() < width) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /** Pads s to two digits. */
    public static String setZero(String s) {
        return addZero(s, 2);
    }

    /** The value of a string of binary digits. */
    public static int stringBinaryToDecimal(String binary) {
        return (int) Long.parseLong(binary, 2);
    }
}
