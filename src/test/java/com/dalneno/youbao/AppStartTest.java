/*
 * Checks under Robolectric that starting the application sets up the shared context, the image
 * loader, the crash handler and a receiver for finished downloads. It then checks that a second
 * onCreate keeps a user who is already signed in.
 */
package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;

import com.dalneno.commonlib.CommonApp;
import com.dalneno.youbao.d.CrashHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
        // The |= keeps the flag true once any registered filter has the download-complete action,
        // so a later receiver without it cannot reset the flag.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            IntentFilter filter = w.getIntentFilter();
            downloads |= filter.hasAction("android.intent.action.DOWNLOAD_COMPLETE");
        }
        assertTrue(downloads);

        UserInfo user = new UserInfo();
        user.id = 7;
        user.session = "s7";
        AccountManager.getInstance().onLoginSuccess(app, user);
        // An anonymous subclass attached to the running application replays startup while user 7
        // is signed in; the login must survive it.
        new DuobaoApplication() {{ attachBaseContext(app); }}.onCreate();
        assertEquals(7, AccountManager.getInstance().getUserId(app));
    }
}
