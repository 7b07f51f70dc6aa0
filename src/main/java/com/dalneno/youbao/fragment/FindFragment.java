/*
 * Shows a page whose single bound container opens the feed screen when tapped. The layout is
 * inflated and bound in onCreateView. rlOnClick builds an explicit intent for FeedActivity and
 * hands it to NotificationHelper to start, instead of starting it directly.
 */
package com.dalneno.youbao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.feed.activity.FeedActivity;
import com.dalneno.youbao.R;
import com.dalneno.youbao.push2.NotificationHelper;

public class FindFragment extends BaseFragment {
    @Bind(R.id.rl_feed)
    RelativeLayout rlFeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View view = inflate.inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean isSwipeEnabled() {
        // Keeps the base class's swipe behaviour unchanged.
        return super.isSwipeEnabled();
    }

    @OnClick(R.id.rl_feed)
    public void rlOnClick() {
        Intent intent = new Intent();
        intent.setClass(getContext(), FeedActivity.class);
        NotificationHelper.startActivity(getContext(), intent);
    }
}
