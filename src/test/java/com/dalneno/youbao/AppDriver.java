package com.dalneno.youbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import replacement.server.ReplacementServer;

/**
 * Test helper that plays the host: starts the replacement server, starts the app's activities as
 * Android would (each started intent in turn), and runs the main looper, its clock and the app's
 * worker threads.
 */
public class AppDriver {

    public final ReplacementServer server;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() throws Exception {
        server = ReplacementServer.start(0);
        server.useAsProxy();
    }

    public void stop() {
        // Lets posted work finish (ButterKnife re-enables clicks through a main-looper post).
        ShadowLooper.idleMainLooper();
        for (ActivityController<? extends Activity> c : started) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        server.stop();
    }

    /** Starts the manifest's launcher activity with the launcher intent. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return (T) c.get();
    }

    /** Starts the app from its launcher and then the screen that the splash hands on to, once it asks for one. */
    public Activity launchMain() throws Exception {
        launch();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Starts the next activity the app asked for, or returns null. */
    public Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** Runs the looper, its clock (in steps) and lets worker threads answer, for ms of app time. */
    public void run(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 100) {
            Thread.sleep(15);
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs until the condition holds: at most 20 s of app time, then up to 10 s more for slow worker threads, the clock held. */
    public boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return true;
            run(50);
        }
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(15);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** The texts shown in a view tree. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
