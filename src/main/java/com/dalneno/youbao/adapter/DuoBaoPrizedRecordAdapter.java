/*
 * Lists paged prize records for one goods id. getView inflates or reuses a row and fills it from a
 * Commodity: category flag, goods name and image, needed and participating counts, period,
 * coloured lucky number, prize time and order status. The state area is shown only when
 * UserPrefs.isCurrentUser accepts the stored goodsId. Loading and paging come from
 * AbstractPagedAdapter; if the base class leaves a load failure unhandled, a DuoBaoPrizedLoadTask
 * runs on the cached executor. detach clears items, unbinds and drops pending handler messages.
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
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.prefs.UserPrefs;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.OrderStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.Map;

/**
 * 夺宝中奖列表适配器
 */
public class DuoBaoPrizedRecordAdapter extends AbstractPagedAdapter {

    private LayoutInflater inflater;

    String goodsId;

    @Override
    public void reload() {
        // The list is notified after the base reload, so visible rows are redrawn from whatever
        // items reload leaves.
        super.reload();
        notifyDataSetChanged();
    }

    @Override
    public void disableAutoLoad() {

    }

    @Override
    public void enableAutoLoad() {

    }

    @Override
    public void detach() {
        // Items are cleared after the base detach; removeCallbacksAndMessages(null) empties the
        // handler of every pending callback and message.
        super.detach();
        clearItems();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

    Handler handler = new Handler();

    public DuoBaoPrizedRecordAdapter(Context context, String goodsId) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.goodsId = goodsId;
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
        DuoBaoPrizedRecordAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_duobao_prized_listview, parent, false);
            holder = new DuoBaoPrizedRecordAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DuoBaoPrizedRecordAdapter$ViewHolder) convertView.getTag();
        }

        // The check takes the adapter's goodsId and runs for every row, so all rows show or hide
        // the state area together.
        if (UserPrefs.isCurrentUser(getContext(), this.goodsId)) {
            holder.layoutDuobaoWinningrecordState.setVisibility(View.VISIBLE);
        } else {
            holder.layoutDuobaoWinningrecordState.setVisibility(View.GONE);
        }

        // 值加载
        Object object = getItem(position);
        // Rows whose item is not a Commodity are returned unchanged, keeping what a recycled view
        // last showed.
        if (object instanceof Commodity) {
            Commodity duoBaoPrized = ((Commodity) object);
            // 加载图片
            String imageUrl = null;
            if (duoBaoPrized != null) {
                if (duoBaoPrized.product != null) {
                    // The flag is shown only when quantity is exactly 10 and hidden otherwise;
                    // when product is null the flag and goods name keep their recycled values.
                    if (duoBaoPrized.product.quantity == 10) {
                        holder.ivGoodsCateFlag.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivGoodsCateFlag.setVisibility(View.GONE);
                    }
                    if (duoBaoPrized.product.brand != null) {
                        imageUrl = duoBaoPrized.product.brand;
                        holder.ivWinningrecordGoodsicon.setTag(imageUrl);
                    }
                    // The icon's tag always ends up as imageUrl, which stays null when product or
                    // brand is null.
                    holder.ivWinningrecordGoodsicon.setTag(imageUrl);
                    holder.tvWinningrecordGoodsname.setText(duoBaoPrized.product.title);
                }
                // price gets 人次 appended, so a price of 100 shows as 100人次.
                holder.tvWinningrecordNeededall.setText(duoBaoPrized.price + "人次");
                holder.tvWinningrecordPeriod.setText("" + duoBaoPrized.id);
                holder.tvWinningrecordLuckynum.setText(HtmlUtil.colorText(duoBaoPrized.title, "#FE573D"));
                // startTime is taken as epoch milliseconds and cut to minutes, unlike the detail
                // list, which keeps milliseconds.
                String dateHourAndmins = DateFormatUtil.format("yyyy-MM-dd HH:mm", new Date(duoBaoPrized.startTime));
                holder.tvWinningrecordPrizetime.setText(dateHourAndmins);

                // Concatenating with an empty string turns a null status name into the text null.
                holder.tvDuobaoWinningrecordState.setText("" + OrderStatus.getStatusName(duoBaoPrized.type));
            }

            // This text is filled only when media is present. Without media, the row's text is
            // cleared.
            if (duoBaoPrized != null && duoBaoPrized.media != null) {
                holder.tvWinningrecordParticipate.setText(duoBaoPrized.media.mediaType + "人次");
            } else {
                holder.tvWinningrecordParticipate.setText("");
            }

            // The image is loaded even when imageUrl is null, using the placeholder options from
            // ImageOptions.
            ImageLoader.getInstance().displayImage(imageUrl, holder.ivWinningrecordGoodsicon, ImageOptions.getPlaceholderOptions());
        }
        return convertView;
    }

    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        // The load task runs only when the base class leaves the failure unhandled; true is
        // returned in both cases.
        if (!super.handleLoadFailure(params, listener)) {
            TaskExecutor.executeCached(new DuoBaoPrizedLoadTask(this, params, listener));
        }
        return true;
    }

}
