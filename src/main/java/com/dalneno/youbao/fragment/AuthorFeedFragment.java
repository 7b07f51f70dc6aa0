/*
 * Shows one author's feed in a pull-to-refresh list and acts as the view side of a FeedPager
 * presenter. newInstance stores the author id in the arguments. onCreateView binds the views,
 * reads that id and starts the first refresh. Later, the pull and retry listeners call the
 * presenter with the same id. The presenter reports back through showLoading, showEmpty, showItems
 * and showMessage, and each of these also ends any running pull-to-refresh animation.
 */
package com.dalneno.youbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.feed.adapter.FeedAdapter;
import com.dalneno.feed.mvp.FeedListView;
import com.dalneno.feed.mvp.FeedPager;
import com.dalneno.youbao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class AuthorFeedFragment extends BaseFragment implements FeedListView {

    LinearLayout layoutContent;

    LinearLayout layoutLoading;

    PullToRefreshListView listView;

    FeedAdapter adapter;

    FeedPager presenter;

    View viewError;

    TextView tvNoRecord;

    Button btnRetry;

    TextView tvHint;

    ImageView ivEmpty;

    /**
     * Argument key under which newInstance stores the author id and onCreateView reads it back.
     */
    public static final String PARAM_AUTHOR_UID = "AUTHOR_UID";

    /**
     * Author whose feed is loaded; it stays 0 when the fragment was created without arguments.
     */
    long authorUid;

    public static AuthorFeedFragment newInstance(long authorUid) {
        AuthorFeedFragment frg = new AuthorFeedFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_AUTHOR_UID, authorUid);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void showLoading() {
        this.viewError.setVisibility(View.GONE);
        this.layoutLoading.setVisibility(View.VISIBLE);
        this.listView.onRefreshComplete();
    }

    @Override
    public void showEmpty() {
        // The error view doubles as the empty view, showing the no-record text and the empty icon
        // set in onCreateView.
        this.viewError.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the loading layout's space in its parent.
        this.layoutLoading.setVisibility(View.INVISIBLE);
        this.listView.onRefreshComplete();
    }

    @Override
    public void showMessage(String message) {
        this.listView.onRefreshComplete();
        AppUtil.showToast(this.getActivity(), message);
    }

    @Override
    public void showLoadingOlder() {
    }

    @Override
    public void showLoadingNewer() {
    }

    @Override
    public void showItems(List feeds) {
        this.viewError.setVisibility(View.GONE);
        this.layoutLoading.setVisibility(View.INVISIBLE);
        this.listView.onRefreshComplete();
        // Replaces the adapter's items with the presenter's list, then notifyDataSetChanged
        // redraws the rows.
        adapter.setItems(feeds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_author_feed, null);
        // The presenter must exist before setupListeners runs, because setupListeners calls
        // refresh on it.
        this.presenter = new FeedPager(this);
        this.listView = (PullToRefreshListView) view
                .findViewById(R.id.lv_feeds);
        this.tvHint = (TextView) view.findViewById(R.id.tv_hint);
        this.btnRetry = (Button) view.findViewById(R.id.btn_retry);
        this.layoutContent = (LinearLayout) view
                .findViewById(R.id.layout_content);
        this.layoutLoading = (LinearLayout) view
                .findViewById(R.id.layout_loading);
        this.viewError = view.findViewById(R.id.view_error);
        this.tvNoRecord = (TextView) view.findViewById(R.id.tv_no_record);
        tvNoRecord.setText("您还没有晒单记录哦");
        this.adapter = new FeedAdapter(getContext(), inflater);
        this.ivEmpty = (ImageView) view.findViewById(R.id.iv_error_icon);
        this.ivEmpty.setImageResource(R.drawable.ic_saidan_empty);

        // The id must be read before setupListeners, because the first refresh sends it.
        Bundle args = this.getArguments();
        if (args != null) {
            authorUid = args.getLong(PARAM_AUTHOR_UID);
        }

        view.findViewById(R.id.btn_gotoduobao).setOnClickListener(new AuthorFeedClickListener(this));

        this.setupListeners();

        return view;
    }

    private void setupListeners() {

        this.listView.setAdapter(adapter);
        this.listView.setOnRefreshListener(new AuthorFeedRefreshListener(this));

        // Starts the first load as soon as the view is created; the refresh and retry listeners
        // pass -1L in the same way.
        this.presenter.refresh(-1L, this.authorUid);

        this.btnRetry.setOnClickListener(new AuthorFeedRetryListener(this));
    }
}
