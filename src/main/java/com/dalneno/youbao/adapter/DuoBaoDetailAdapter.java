/*
 * Lists paged participation records for one period of a goods item, reading its rows from the base
 * paged adapter. getView inflates a row or reuses a recycled one with its cached holder, then
 * writes a FeedItem's participation count in colour and its timestamp as a date line and a
 * millisecond time line. Paging goes to AbstractPagedAdapter; when the base class does not handle
 * a load failure, a DuoBaoDetailLoadTask is run on the cached executor. detach clears the items,
 * unbinds views and drops pending handler messages.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.FeedItem;
import com.dalneno.youbao.push2.HtmlUtil;

import java.util.Date;
import java.util.Map;

/**
 * 夺宝详情参与记录列表适配器
 */
public class DuoBaoDetailAdapter extends AbstractPagedAdapter {

    private LayoutInflater inflater;

    long periodId;
    String goodsId;
    int itemTotal = 0;

    public int getItemTotal() {
        return itemTotal;
    }

    @Override
    public void reload() {

    }

    Handler handler = new Handler();

    public DuoBaoDetailAdapter(Context context, String goodsId, long periodId, String fromPage) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.periodId = periodId;
        this.goodsId = goodsId;
    }

    /**
     * periodId is assigned before refresh, so any load that refresh starts through this adapter
     * sees the new period.
     */
    public void reloadPeriod(long periodId, PageListener listener) {
        this.periodId = periodId;
        refresh(listener);
    }

    @Override
    public void disableAutoLoad() {}

    @Override
    public void enableAutoLoad() {}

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
        DuoBaoDetailAdapter$ViewHolder holder;
        // A null convertView means no recycled row, so one is inflated and its holder is stored as
        // the tag; later calls recover the holder from that tag instead of finding the views
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_duobao_detail_listview, parent, false);
            holder = new DuoBaoDetailAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DuoBaoDetailAdapter$ViewHolder) convertView.getTag();
        }

        // 值加载
        Object object = getItem(position);
        // Items that are not FeedItem leave the row untouched, so a recycled view keeps the texts
        // of its previous item.
        if (object instanceof FeedItem) {
            FeedItem duoBaoDetail = ((FeedItem) object);
            // The count is coloured #FE573D and 人次 is appended as plain text, so a count of 3
            // shows as a coloured 3 followed by 人次.
            holder.tvDuobaoMyparticipate.setText(HtmlUtil.colorText(duoBaoDetail.commentCount, "#FE573D"));
            holder.tvDuobaoMyparticipate.append("人次");

            // readTime is taken as epoch milliseconds; the date goes on the first line and
            // HH:mm:ss.SSS on the second, so the time keeps its milliseconds.
            Date date = new Date(duoBaoDetail.readTime);
            String ymd = DateFormatUtil.format("yyyy-MM-dd", date);
            String hms = DateFormatUtil.format("HH:mm:ss.SSS", date);
            holder.tvDuobaoTime.setText(ymd + "\n" + hms);
            // Putting the record on the button's tag lets code that only holds the button view
            // read which record it belongs to.
            holder.btnDuobaoLookatMycodes.setTag(duoBaoDetail);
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
        // The retry task runs only when the base class reports the failure unhandled; either way
        // true is returned, so callers see the failure as handled.
        if (!super.handleLoadFailure(params, listener)) {
            TaskExecutor.executeCached(new DuoBaoDetailLoadTask(this, params, listener));
        }
        return true;
    }

    @Override
    public void detach() {
        // Items are cleared after the base detach and before the handler is emptied; passing null
        // to removeCallbacksAndMessages removes every pending callback and message.
        super.detach();
        clearItems();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

}
