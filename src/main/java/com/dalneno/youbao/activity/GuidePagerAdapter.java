/*
 * Pages through a fixed set of full-screen guide images: tapping an image advances one page,
 * tapping it on the last page clears the first-install flag, opens DuoBaoActivity and finishes the
 * host, and a text view overlaid on the last page opens an introduction page in CommonWebActivity.
 * Pages are built on demand and kept in a position-keyed cache so destroyItem can remove the right
 * view.
 */
package com.dalneno.youbao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.youbao.R;
import com.dalneno.youbao.prefs.ConfigPreferences;
import com.dalneno.youbao.push2.NotificationHelper;

class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener {
  private Activity activity;
  private int[] imageResIds;
  private ViewPager viewPager;
  /**
   * Maps a page position to the root view added for it; an entry is overwritten when that position
   * is instantiated again.
   */
  private SparseArray viewCache = new SparseArray();

  public GuidePagerAdapter(Activity activity, int[] imageResIds, ViewPager viewPager) {
    this.activity = activity;
    this.imageResIds = imageResIds;
    this.viewPager = viewPager;
  }

  @Override
  public int getCount() {
    return this.imageResIds.length;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(container.getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // The position tag is what onClick reads to choose between advancing and leaving the guide.
    imageView.setTag(Integer.valueOf(position));
    imageView.setImageResource(this.imageResIds[position]);
    imageView.setOnClickListener(this);
    Object itemView;
    if(position == this.getCount() - 1) {
      // last page gets an extra text link in the bottom right corner
      RelativeLayout layout = new RelativeLayout(container.getContext());
      layout.setBackgroundResource(R.color.bg_guide_page);
      // Sizes of -1 by -1 are MATCH_PARENT in both directions, so the image fills the whole
      // layout.
      layout.addView(imageView, -1, -1);
      TextView linkView = new TextView(container.getContext());
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
      // Rules 12 and 11 are RelativeLayout's align-parent-bottom and align-parent-right, which pin
      // the link in place.
      params.addRule(12);
      params.addRule(11);
      params.setMargins(0, 0, ScreenUtil.dpToPx(container.getContext(), 6.0F), ScreenUtil.dpToPx(container.getContext(), 6.0F));
      int padding = ScreenUtil.dpToPx(container.getContext(), 8.0F);
      linkView.setPadding(padding, padding, padding, padding);
      linkView.setText("");
      linkView.setTextColor(Color.parseColor("#FFFFFF"));
      linkView.setTextSize(14.0F);
      linkView.setOnClickListener(this);
      layout.addView(linkView, params);
      this.viewCache.put(position, layout);
      itemView = layout;
      container.addView(layout, -1, -1);
    } else {
      this.viewCache.put(position, imageView);
      itemView = imageView;
      container.addView(imageView, -1, -1);
    }

    return itemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the cached view for the position rather than the passed object; both are the same
    // view when instantiateItem built it.
    container.removeView((View)this.viewCache.get(position));
  }

  @Override
  public int getItemPosition(Object object) {
    // -2 is POSITION_NONE, so after notifyDataSetChanged the pager drops and rebuilds every page.
    return -2;
  }

  @Override
  public void onClick(View view) {
    Integer position;
    // The TextView check runs first; on these pages only the last page's link is a TextView.
    if(view instanceof TextView) {
      Intent webIntent = new Intent(this.activity, CommonWebActivity.class);
      webIntent.putExtra("url", "http://app.example/common/introduce");
      AppUtil.startActivity(this.activity, webIntent);
    } else if(view instanceof ImageView) {
      Object tag = view.getTag();
      if(tag instanceof Integer) {
        position = (Integer)tag;
        // E.g. with 3 images, taps on pages 0 and 1 move to pages 1 and 2, while a tap on page 2
        // leaves the guide.
        if(position.intValue() < this.getCount() - 1) {
          this.viewPager.setCurrentItem(position.intValue() + 1, true);
        } else {
          ConfigPreferences.getInstance().setFirstInstall(false);
          Intent mainIntent = new Intent();
          mainIntent.setClass(this.activity, DuoBaoActivity.class);
          NotificationHelper.startActivity(this.activity, mainIntent);
          this.activity.finish();
        }
      }
    }

  }
}
