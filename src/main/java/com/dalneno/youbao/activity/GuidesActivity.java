/*
 * Shows a first-run guide by binding a ViewPager and filling it with a pager adapter over two
 * guide images. Leaving through back marks first install as done and opens DuoBaoActivity.
 */
package com.dalneno.youbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.prefs.ConfigPreferences;

public class GuidesActivity extends AppCompatActivity{

    @Bind(R.id.viewpager_guide)
    ViewPager viewpagerGuide;

    /**
     *准备引导页资源
     */
    private int[] imageResIds = new int[]{

            R.drawable.guide_page1, R.drawable.guide_page2,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);
        ButterKnife.bind(this);


        // The adapter gets the image ids and the pager itself, so it can work with the pager it
        // feeds.
        viewpagerGuide.setAdapter(new GuidePagerAdapter(this, imageResIds, viewpagerGuide));
    }

    /**
     * The flag is cleared and DuoBaoActivity started before super finishes this screen, so the
     * guide does not show on the next launch.
     */
    @Override
    public void onBackPressed() {

        ConfigPreferences.getInstance().setFirstInstall(false);
        AppUtil.startActivity(this, new Intent(this, DuoBaoActivity.class));

        super.onBackPressed();
    }
}
