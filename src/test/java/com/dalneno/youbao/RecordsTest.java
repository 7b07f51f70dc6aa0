package com.dalneno.youbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalneno.youbao.activity.DuoBaoRecordActivity;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.vellano.account.login.AccountManager;
import com.vellano.account.login.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.server.Accounts;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private AppDriver app;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        ConfigPreferences.getInstance().setFirstInstall(false);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private Activity start(long uid) throws Exception {
        UserInfo user = new UserInfo();
        user.id = uid;
        user.session = Accounts.sessionFor(uid);
        user.nickName = "u" + uid;
        AccountManager.getInstance().onLoginSuccess(ctx, user);
        app.launch();
        app.run(3000);
        return app.next();
    }

    /** The rows of the first list view shown in the activity, each as its shown texts. */
    static java.util.List<String> rows(android.view.View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        android.widget.AbsListView lv = find(root, android.widget.AbsListView.class);
        android.widget.ListAdapter ad = lv.getAdapter();
        if (ad instanceof android.widget.HeaderViewListAdapter) ad = ((android.widget.HeaderViewListAdapter) ad).getWrappedAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            android.view.View v = ad.getView(i, null, lv);
            if (v != null) out.add(String.join("|", AppDriver.texts(v)));
        }
        return out;
    }

    static <T> T find(android.view.View v, Class<T> c) {
        if (c.isInstance(v) && v.isShown()) return c.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }

    void dump(Activity a) throws Exception {
        app.run(2000);
        System.out.println("SCREEN " + a.getClass().getSimpleName() + " " + AppDriver.texts(a.getWindow().getDecorView()));
        if (a instanceof android.support.v4.app.FragmentActivity)
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " " + f.getArguments());
            if (f.getView() != null && find(f.getView(), android.widget.AbsListView.class) != null)
            for (String row : rows(f.getView())) System.out.println("ROW " + row);
        }
        if (find(a.getWindow().getDecorView(), android.widget.AbsListView.class) != null)
        for (String row : rows(a.getWindow().getDecorView())) System.out.println("AROW " + row);
    }

    @Test
    public void explore() throws Exception {
        Activity main = start(2);
        dump(app.start(new Intent(main, DuoBaoRecordActivity.class).putExtra("INDEX", 0)));
        dump(app.start(new Intent(main, com.dalneno.youbao.activity.DuoBaoDetailActivity.class).putExtra("key_periodid", 1005L).putExtra("key_prizednum", "10000001").putExtra("key_totalbid", 4).putExtra("key_userid", "2").putExtra("key_goodsname", "电风扇")));
        dump(app.start(new Intent(main, com.dalneno.youbao.activity.PreReleasedActivity.class).putExtra("key_periodid", 1000006L).putExtra("key_goodsid", 105L)));
        dump(app.start(new Intent(main, com.dalneno.youbao.activity.PersonalCenterActivity.class).putExtra("key_userid", "2")));
        dump(app.start(new Intent(main, com.dalneno.youbao.activity.PersonalCenterSettingActivity.class)));
        Activity b = start(1);
        dump(app.start(new Intent(b, com.dalneno.youbao.activity.RechargeRecordActivity.class)));
    }
}
