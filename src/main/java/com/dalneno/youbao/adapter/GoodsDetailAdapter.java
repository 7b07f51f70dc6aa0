/*
 * Draws participant rows for one goods period. Each FeedItem becomes a coloured nickname with a
 * rounded avatar, then a bracketed line with its link and IP text. A count line follows, ending
 * with the formatted creation time. Paging, refresh and loading come from the parent paged
 * adapter. When the parent does not handle a failure, a detail load task with the same params and
 * listener runs. detach empties the items and cancels pending handler work.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.Map;

public class GoodsDetailAdapter extends AbstractPagedAdapter{
    Handler handler = new Handler();
    /**
     * Field initialisers run after super(context) returns, so getContext here sees whatever the
     * parent constructor stored.
     */
    private LayoutInflater inflater = LayoutInflater.from(getContext());
    long periodId;
    int participantCount;

    public GoodsDetailAdapter(Context context, long periodId) {
        super(context);
        this.periodId = periodId;
    }

    /**
     * Only stores the id; items are not cleared or reloaded here.
     */
    public void setPeriodId(long periodId){
        this.periodId = periodId;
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
        GoodsDetailAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_duobao_goods_details, parent, false);

            viewHolder = new GoodsDetailAdapter$ViewHolder(this, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsDetailAdapter$ViewHolder) convertView.getTag();
        }

        Object obj = getItem(position);
        if(obj != null && obj instanceof FeedItem){
            FeedItem feedItem = (FeedItem)obj;

            // Without an author or user, the name is cleared and the avatar is loaded with a null
            // URI, so a recycled row does not keep the previous participant's name.
            if(feedItem.author != null && feedItem.author.user != null){
                viewHolder.tvParticipateUsernameIp.setText(
                        HtmlUtil.colorText(feedItem.author.user.nickName, "#5a96e6"));
                viewHolder.ivParticipateUserface.setTag(feedItem.author.user.avatarUrl);
                ImageLoader.getInstance().displayImage(feedItem.author.user.avatarUrl, viewHolder.ivParticipateUserface, ImageOptions.getRoundedOptions());
            }else{
                viewHolder.tvParticipateUsernameIp.setText(null);
                ImageLoader.getInstance().displayImage(null, viewHolder.ivParticipateUserface, ImageOptions.getRoundedOptions());
            }
            // A missing link or content becomes an empty string. For example, link A with no
            // content appends "(A IP:)" after the name.
            viewHolder.tvParticipateUsernameIp.append("(" + (StringUtil.isEmpty((CharSequence) feedItem.link) ? "" : feedItem.link) + " IP:" + (StringUtil.isEmpty((CharSequence) feedItem.content)? "" : feedItem.content) + ")");

            // setText resets the line before the appends, so recycled rows do not pile up text.
            // The count, its unit and the time formatted from createTime millis follow.
            viewHolder.tvParticipateNum.setText(HtmlUtil.colorText("参与了", "#000"));
            viewHolder.tvParticipateNum.append(HtmlUtil.colorText(feedItem.commentCount, "#FE573D"));
            viewHolder.tvParticipateNum.append(HtmlUtil.colorText("人次", "#000"));

            viewHolder.tvParticipateNum.append(DateFormatUtil.formatMillis(new Date(feedItem.createTime)));
        }
        return convertView;
    }

    @Override
    public void refresh(PageListener listener) {
        super.refresh(listener);
    }

    @Override
    public void loadMore(PageListener listener) {
        super.loadMore(listener);
    }


    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        if(!super.handleLoadFailure(params, listener)){
            TaskExecutor.executeCached(new GoodsDetailLoadTask(this, params, listener));
        }
        return true;
    }

    public int getParticipantCount(){
        return participantCount;
    }
    @Override
    public void reload() {
        super.reload();
        // The parent reload is followed by notifyDataSetChanged so attached lists redraw at once.
        this.notifyDataSetChanged();
    }

    @Override
    public void detach() {
        super.detach();
        // After the parent detach, the items are emptied and every pending handler callback and
        // message is removed, so none runs after detach.
        clearItems();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void disableAutoLoad() {
        super.disableAutoLoad();
    }

    @Override
    public void enableAutoLoad() {
        super.enableAutoLoad();
    }
}
