/*
 * Checks the crash handler that the application installs as the default uncaught-exception
 * handler. The replacement server is set as HTTP proxy and records every body posted to the report
 * route, and external storage is marked mounted so a log can be written. The test hands the
 * handler an exception and polls the crash directory for a log that names the error and device
 * fields. It then drives the dialog's send button through CrashSendListener and checks that the
 * posted report has the error, its source and the firmware version.
 */
package com.dalneno.youbao.d;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;

import com.dalneno.commonlib.net.UrlConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import replacement.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionWritesItsLogAndSendUploadsIt() throws Exception {
        // The log is written to external storage, which counts only when its state reads as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReplacementServer server = ReplacementServer.start(0);
        server.useAsProxy();
        // The server's thread adds to this list while the test reads it, hence a concurrent list.
        List<String> reports = new CopyOnWriteArrayList<>();
        server.route("reports.example", "/action.ashx/commonaction/4", c -> {
            reports.add(c.body());
            return ReplacementServer.Reply.result(0, "", "");
        });
        try {
            // The application installed it; the crash's log is saved on the handler's own thread.
            CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
            // With no default handler behind it, the call ends with this handler and the error
            // goes no further.
            handler.defaultHandler = null;
            IllegalStateException error = new IllegalStateException("boom-4");
            handler.uncaughtException(Thread.currentThread(), error);
            File log = null;
            // Creating the directory up front means listFiles returns a list rather than null
            // before the handler writes anything.
            new File(UrlConfig.crashDir).mkdirs();
            // Polls up to 100 times at 50 ms, about 5 s, running the main looper each round. A
            // file counts only if its name starts with crash- and it holds both the message and a
            // MODEL= field.
            for (int i = 0; i < 100 && log == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                for (File f : new File(UrlConfig.crashDir).listFiles()) {
                    String text = new String(Files.readAllBytes(f.toPath()));
                    if (f.getName().startsWith("crash-") && text.contains("boom-4") && text.contains("MODEL=")) log = f;
                }
            }
            assertTrue(log != null);
            // The dialog's "send" (Robolectric cannot show a system alert window from that thread).
            // The report is sent before the button goes on to end the process.
            new CrashSendListener(handler, error, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
            // The report must carry the message and the errorsource field as JSON.
            assertTrue(reports.toString(), reports.get(0).contains("boom-4") && reports.get(0).contains("\"errorsource\":\"youbao\""));
            assertTrue(reports.get(0), reports.get(0).contains("FirmwareVersion=" + Build.VERSION.RELEASE));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
