package com.dalneno.youbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): plays the host. Starts the replacement server as the JVM's proxy,
 * then the manifest's launcher activity, runs the main looper and its clock, starts each activity
 * a screen asks for in turn and taps through the guide pages as a new user. Prints each screen's
 * activity and texts and writes a PNG of its window under target/screens/. Run on demand only:
 * {@code mvn -B test -Dtest=StartApp} (the name is outside surefire's default test names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        AppDriver host = new AppDriver();
        try {
            System.out.println("replacement server on 127.0.0.1:" + host.server.getPort());
            Activity screen = host.launch();
            while (screen != null) {
                host.run(3000);
                show(screen);
                boolean guide = screen.getClass().getSimpleName().equals("GuidesActivity");
                for (int i = 0; i < 50 && !asked() && !screen.isFinishing(); i++) {
                    if (guide) {
                        tap(screen);
                        host.run(1000);
                        if (!asked()) show(screen);
                    } else {
                        host.run(100);
                    }
                }
                screen = host.next();
            }
        } finally {
            host.stop();
        }
    }

    private static boolean asked() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** A tap in the middle of the window, as a finger would give it. */
    private static void tap(Activity a) {
        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName() + "\n" + AppDriver.texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png);
    }
}
