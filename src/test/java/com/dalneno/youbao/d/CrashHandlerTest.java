package com.dalneno.youbao.d;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalneno.commonlib.net.UrlConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashHandlerWritesItsLog() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The application installed it; a crash's log is saved before the dialog shows.
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        String name = handler.saveCrashLog(new IllegalStateException("boom-4"));
        assertTrue(name.startsWith("crash-"));
        String log = new String(Files.readAllBytes(new File(UrlConfig.crashDir + name).toPath()));
        assertTrue(log.contains("boom-4"));
        assertTrue(log.contains("MODEL="));
    }
}
