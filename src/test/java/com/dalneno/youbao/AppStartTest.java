package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Environment;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.youbao.d.CrashHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateStartsEverything() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DuobaoApplication);
        assertEquals(app, CommonApp.getContext());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        boolean downloads = false;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            IntentFilter filter = w.getIntentFilter();
            downloads |= filter.hasAction("android.intent.action.DOWNLOAD_COMPLETE");
        }
        assertTrue(downloads);

        UserInfo user = new UserInfo();
        user.id = 7;
        user.session = "s7";
        AccountManager.getInstance().onLoginSuccess(app, user);
        new DuobaoApplication() {{ attachBaseContext(app); }}.onCreate();
        assertEquals(7, AccountManager.getInstance().getUserId(app));
    }

    @Test
    public void crashHandlerWritesItsLog() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-4"));
        String log = null;
        for (int i = 0; i < 100 && log == null; i++) {
            Thread.sleep(50);
            File[] files = new File(UrlConfig.crashDir).listFiles();
            if (files != null && files.length > 0 && files[0].length() > 0) {
                log = new String(Files.readAllBytes(files[0].toPath()));
            }
        }
        assertTrue(log, log.contains("boom-4"));
        assertTrue(new File(UrlConfig.crashDir).listFiles()[0].getName().startsWith("crash-"));
    }
}
