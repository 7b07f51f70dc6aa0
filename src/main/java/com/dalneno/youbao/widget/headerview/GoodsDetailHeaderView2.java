/*
 * Builds four list headers (banner pager, menu grid, marquee switcher and tab bar) and attaches
 * them to the given grid in that order. The banner advances every 8 seconds: AutoScrollHandler
 * calls back scrollToNextBanner, while TouchPauseListener pauses rotation during drags through the
 * shared userScrolling flag. AdapterChangeObserver hides the page dots when there is only one
 * page. Tab and sort clicks update the selection state and report an index from 0 to 4 to the
 * SelectionListener. release unregisters the observer and clears pending scroll messages.
 */
package com.dalneno.youbao.widget.headerview;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.widget.NotScrollGridView;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.adapter.BannerPagerAdapter2;
import com.dalneno.youbao.adapter.DuobaoMenuAdapter;
import com.dalneno.youbao.model.Media;
import com.viewpagerindicator.CirclePageIndicator;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailHeaderView2 extends BaseHeaderView implements
		android.view.View.OnClickListener {

	/**
	 * Throws IllegalArgumentException when listView is null, because the headers must be added to
	 * it. All views are inflated and wired here in the constructor.
	 */
	public GoodsDetailHeaderView2(Context context,GridViewWithHeaderAndFooter listView) {
		super(context);
		this.listView = listView;
		initViews();
	}
	
	/**
	 * Set by TouchPauseListener while the banner is dragged; AutoScrollHandler skips advancing
	 * while it is true.
	 */
	boolean userScrolling = false;
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * constructs this header.
	 */
	Handler autoScrollHandler = new AutoScrollHandler(this);
	private DataSetObserver adapterObserver = new AdapterChangeObserver(this);
	private List pendingItems = new ArrayList();

	
	private GridViewWithHeaderAndFooter listView;
	private View bannerView;
	private View menuView;
	private View marqueeView;
	private View tabsView;
	
	ViewPager bannerPager;
	CirclePageIndicator pageIndicator;
	RelativeLayout bannerContainer;
	
	NotScrollGridView menuGrid;
	LinearLayout menuContainer;
	
	public TextSwitcher marqueeSwitcher;
	public LinearLayout marqueeContainer;
	
	TextView tabAll;
	View tabAllIndicator;
	TextView tabSecond;
	View tabSecondIndicator;
	TextView tabThird;
	View tabThirdIndicator;
	TextView tabSort;
	ImageView sortArrow;
	LinearLayout sortContainer;
	View sortIndicator;
	LinearLayout tabContainer;
	
	private DuobaoMenuAdapter menuAdapter;
	/**
	 * Package-visible so AdapterChangeObserver and scrollToNextBanner can read its count.
	 */
	BannerPagerAdapter2 bannerAdapter;

	/**
	 * The direction the next sort click applies: true makes that click report 3 with the ascending
	 * arrow, false makes it report 4.
	 */
	private boolean sortAscending = true;
	/**
	 * The values are 0, 1 and 2 for the three plain tabs, 3 for sort ascending and 4 for sort
	 * descending.
	 */
	private int selectedTab = 0;
	
	/**
	 * May be null; each notification checks it before calling.
	 */
	private SelectionListener selectionListener;
	
	/**
	 * Reloads banner and menu data and restarts the 8-second auto-scroll countdown. Clearing
	 * userScrolling stops a stale drag flag from keeping rotation paused.
	 */
	public void refresh(){
		bannerAdapter.refresh();
		
		resetMenuAdapter();
		
		userScrolling = false;
		// Removing the message before sending keeps a single pending tick; otherwise each refresh
		// would add another chain and rotation would speed up.
		autoScrollHandler.removeMessages(0);
		autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
	}
	
	private void initViews(){
		if(listView == null){
			throw new IllegalArgumentException("mainheaderview need the adapterView");
		}
		
		// Inflated with a null parent, so the inflater does not apply the root layouts' own layout
		// params.
		bannerView = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_duobao_banner, null);
		menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_duobao_menu,null);
		marqueeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_duobao_marquee,null);
		tabsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_duobao_tabs,null);
		
		// The order of these calls fixes the on-screen order of the headers. The third argument
		// makes each header selectable.
		listView.addHeaderView(bannerView, null, true);
		listView.addHeaderView(menuView, null, true);
		listView.addHeaderView(marqueeView, null, true);
		listView.addHeaderView(tabsView, null, true);
		
		
		bannerPager = (ViewPager) bannerView.findViewById(R.id.vp_duobao_banner);
		pageIndicator = (CirclePageIndicator) bannerView.findViewById(R.id.pi_banner_indicator);
		bannerContainer = (RelativeLayout) bannerView.findViewById(R.id.rl_duobao_banner);
		
		menuGrid = (NotScrollGridView) menuView.findViewById(R.id.gv_duobao_menu);
		menuContainer = (LinearLayout) menuView.findViewById(R.id.ll_duobao_menu_container);
		
		marqueeSwitcher = (TextSwitcher) marqueeView.findViewById(R.id.tswitcher_duobao_marquee);
		marqueeContainer = (LinearLayout) marqueeView.findViewById(R.id.ll_duobao_marquee);
		
		tabAll = (TextView) tabsView.findViewById(R.id.tv_duobao_tab_all);
		tabAllIndicator = tabsView.findViewById(R.id.v_duobao_tab_all_indicator);
		tabSecond = (TextView) tabsView.findViewById(R.id.tv_duobao_tab_second);
		tabSecondIndicator = tabsView.findViewById(R.id.v_duobao_tab_second_indicator);
		tabThird = (TextView) tabsView.findViewById(R.id.tv_duobao_tab_third);
		tabThirdIndicator = tabsView.findViewById(R.id.v_duobao_tab_third_indicator);
		tabSort = (TextView) tabsView.findViewById(R.id.tv_duobao_tab_sort);
		sortArrow = (ImageView) tabsView.findViewById(R.id.iv_duobao_sort_arrow);
		sortContainer = (LinearLayout) tabsView.findViewById(R.id.ll_duobao_tab_sort);
		sortIndicator = tabsView.findViewById(R.id.v_duobao_tab_sort_indicator);
		tabContainer = (LinearLayout) tabsView.findViewById(R.id.ll_duobao_tabs_container);
		
		bannerAdapter = new BannerPagerAdapter2(getContext());
		// Registered before setAdapter so dot visibility follows every later data change; release
		// unregisters it.
		bannerAdapter.registerDataSetObserver(adapterObserver);
		bannerPager.setAdapter(bannerAdapter);
		
		menuAdapter = new DuobaoMenuAdapter(getContext());
		menuGrid.setAdapter(menuAdapter);
		
		// Bound only after the pager has its adapter, because CirclePageIndicator requires an
		// adapter when it is attached.
		pageIndicator.setViewPager(bannerPager);
		
		// First auto-scroll tick, 8000 ms after construction.
		autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
		bannerPager.setOnTouchListener(new TouchPauseListener(this));
		
		marqueeSwitcher.setFactory(new MarqueeViewFactory(this));
		Animation in = AnimationUtils.loadAnimation(getContext(),
				R.anim.push_up_in);
		Animation out = AnimationUtils.loadAnimation(getContext(),
				R.anim.push_up_out);
		marqueeSwitcher.setInAnimation(in);
		marqueeSwitcher.setOutAnimation(out);
		
		tabAll.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		sortContainer.setOnClickListener(this);
		marqueeSwitcher.setOnClickListener(this);
		
		// The initial state matches a click on the first tab, but no analytics event is logged.
		sortAscending = true;
		sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_price));
		tabAll.setSelected(true);
		tabThird.setSelected(false);
		tabSort.setSelected(false);
		tabSecond.setSelected(false);
		selectedTab = 0;
		if(selectionListener != null){
			selectionListener.onTabSelected(selectedTab);
		}
	}

	@Override
	public void onClick(View v) {
		// Each plain tab resets the sort direction to ascending and selects index 0, 1 or 2. The
		// sort container toggles between 3 and 4. Every tab path notifies the listener and logs
		// the same analytics event id.
		switch(v.getId()){
		case R.id.tv_duobao_tab_all:
			sortAscending = true;
			sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_price));
			tabAll.setSelected(true);
			tabThird.setSelected(false);
			tabSort.setSelected(false);
			tabSecond.setSelected(false);
			selectedTab = 0;
			if(selectionListener != null){
				selectionListener.onTabSelected(selectedTab);
			}
			Analytics.logEvent(getContext(), 10000204,"");
			break;
		case R.id.tv_duobao_tab_second:
			sortAscending = true;
			sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_price));
			tabAll.setSelected(false);
			tabThird.setSelected(false);
			tabSort.setSelected(false);
			tabSecond.setSelected(true);
			selectedTab = 1;
			if(selectionListener != null){
				selectionListener.onTabSelected(selectedTab);
			}
			Analytics.logEvent(getContext(), 10000204,"");
			break;
		case R.id.tv_duobao_tab_third:
			sortAscending = true;
			sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_price));
			tabAll.setSelected(false);
			tabThird.setSelected(true);
			tabSort.setSelected(false);
			tabSecond.setSelected(false);
			selectedTab = 2;
			if(selectionListener != null){
				selectionListener.onTabSelected(selectedTab);
			}
			Analytics.logEvent(getContext(), 10000204,"");
			break;
		// Example: on the first sort click the arrow shows ascending and 3 is reported, then
		// sortAscending flips to false. A second click reports 4, and a third reports 3 again.
		// Clicking a plain tab in between resets the direction, so the next sort click reports 3.
		case R.id.ll_duobao_tab_sort:
			tabAll.setSelected(false);
			tabThird.setSelected(false);
			tabSort.setSelected(true);
			tabSecond.setSelected(false);
			if(sortAscending){
				sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_ascending));
				selectedTab = 3;
			}else{
				sortArrow.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sort_duobao_descending));
				selectedTab = 4;
			}
			sortAscending = !sortAscending;
			if(selectionListener != null){
				selectionListener.onTabSelected(selectedTab);
			}
			Analytics.logEvent(getContext(), 10000204,"");
			break;
		case R.id.tswitcher_duobao_marquee:
			// Only a Media tag opens the goods detail, passing its id as period_id; any other tag,
			// or none, is ignored.
			if(v.getTag() instanceof Media){
				Media item = (Media) v.getTag();
				Intent intent = new Intent();
				intent.setClass(getContext(),GoodsDetailActivity.class);
				intent.putExtra("period_id", item.id);
				AppUtil.startActivity(getContext(), intent);
			}
			break;
		}
	}
	
	/**
	 * Advances one page and wraps with modulo: with 4 pages and the current page at 3, next is 4 %
	 * 4 = 0. With no pages it skips the move but still schedules the next tick, so the loop keeps
	 * running.
	 */
	final void scrollToNextBanner() {
		int size = bannerAdapter.getCount();
		if (size > 0) {
			int next = bannerPager.getCurrentItem() + 1;
			bannerPager.setCurrentItem(next % size, true);
		}
		autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
	}
	
	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}
	
	private void resetMenuAdapter(){
		menuAdapter.refresh(null);
	}
	
	/**
	 * Unregisters the count observer and removes every pending message and callback, since a null
	 * token matches all of them. This stops the auto-scroll loop.
	 */
	@Override
	public void release() {
		super.release();
		if (bannerAdapter != null) {
			bannerAdapter.unregisterDataSetObserver(adapterObserver);
		}
		autoScrollHandler.removeCallbacksAndMessages(null);
	}
}
