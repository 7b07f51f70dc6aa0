package com.dalneno.commonlib.analytics;

import android.content.Context;
import android.util.Log;

import com.dalneno.commonlib.util.AppUtil;

/**
 * Stand-in for the app's analytics client. Its reporting server is an outside service, so the
 * events are only logged; the other event names the code calls hand on to
 * {@link #onEvent(Context, int, String)}.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static boolean started;

    public static void init(Context context) {
        Log.d(TAG, "init, channel " + getChannel(context));
    }

    public static void start(Context context) {
        started = true;
    }

    /** The channel is the manifest's "channel" meta-data. */
    public static String getChannel(Context context) {
        return AppUtil.getMetaDataString(context, "channel");
    }

    public static void onEvent(Context context, int eventId, String label) {
        String event = eventId + (label == null || label.length() == 0 ? "" : ":" + label);
        Log.d(TAG, (started ? "event " : "event before start ") + event);
    }

    public static void onEvent(Context context, int eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEventWithLabel(Context context, int eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void logEvent(Context context, int eventId) {
        onEvent(context, eventId, null);
    }

    public static void logEvent(Context context, int eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void recordEvent(Context context, int eventId) {
        onEvent(context, eventId, null);
    }

    public static void recordEvent(Context context, int eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void submitEvent(Context context, int eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void track(Context context, int eventId, String label) {
        onEvent(context, eventId, label);
    }
}
