/*
 * Shows menu entries as icon-and-name rows and opens the category screen for the tapped entry.
 * getView reuses tagged holders and stores each row's MenuType in its holder. onClick reads the
 * holder back from the clicked row view's tag, logs an analytics event, and starts the category
 * activity with the entry's title, goods type id and type. Loading comes from the paged parent,
 * with a menu load task as the fallback on failure.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.DuobaoCateActivity;
import com.dalneno.youbao.model.MenuType;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class DuobaoMenuAdapter extends AbstractPagedAdapter implements View.OnClickListener{
    Handler handler = new DuobaoMenuHandler(this);
    private DisplayImageOptions imageOptions;

    public DuobaoMenuAdapter(Context context) {
        super(context);
        imageOptions = ImageOptions.getPlaceholderOptions();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DuobaoMenuAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_duobao_menu, parent, false);

            viewHolder = new DuobaoMenuAdapter$ViewHolder(this, convertView);

            // The root view carries both the holder tag and the click listener, so onClick can
            // recover the item from the clicked view itself.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DuobaoMenuAdapter$ViewHolder) convertView.getTag();
        }

        Object obj = getItem(position);
        if(obj instanceof MenuType){
            // The item lives on the holder, not on the view, so a recycled row's clicks follow
            // whichever entry it now shows.
            viewHolder.item = (MenuType)obj;
            ImageLoader.getInstance().displayImage(viewHolder.item.iconUrl, viewHolder.ivMenu, imageOptions);
            viewHolder.tvMenu.setText(viewHolder.item.menuName);
        }
        return convertView;
    }

    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        if(!super.handleLoadFailure(params, listener)){
            // Unlike the other adapters, this fallback task gets only the adapter, not the params
            // or the listener; true is returned either way.
            TaskExecutor.executeCached(new DuobaoMenuLoadTask(this));
        }
        return true;
    }



    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if(tag != null && tag instanceof DuobaoMenuAdapter$ViewHolder){
            DuobaoMenuAdapter$ViewHolder holder = (DuobaoMenuAdapter$ViewHolder)tag;
            // A holder with no item yet ignores the click.
            if(holder.item != null){
                Analytics.onEvent(getContext(), 10000203, holder.item.menuName);
                Intent intent = new Intent();
                intent.setClass(view.getContext(), DuobaoCateActivity.class);
                intent.putExtra("key_title", holder.item.menuName);
                intent.putExtra("key_goodstypeid", holder.item.goodsTypeId);
                intent.putExtra("key_type", holder.item.type);
                AppUtil.startActivity(getContext(), intent);
            }
        }
    }
}
