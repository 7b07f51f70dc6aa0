/*
 * Feeds a GridView with Commodity rows, each showing one of three states chosen by the item's
 * count: a live countdown for 1, the opened result with winner, participants and lucky number for
 * 2, or an error message for any other value. getView reuses or inflates a row and fills the
 * product part, then bindStatus sets the state. A countdown row gets a NewestOpenCountDown stored
 * in its countdown view's tag, so it can be cancelled when the row is rebound or the adapter
 * detaches. refresh and loadMore both call handleLoadFailure with a null result, and unless the
 * base class handles it, a NewestOpenLoader is queued on TaskExecutor. The shared listTimer's
 * elapsed value feeds every countdown recomputation.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.DateFormatUtil;
import com.dalneno.commonlib.util.StringUtil;
import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.PersonalCenterActivity;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.HtmlUtil;
import com.dalneno.youbao.push2.ImageOptions;
import com.dalneno.youbao.push2.NotificationHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;

public class NewestOpenAdapter extends AbstractPagedAdapter implements View.OnClickListener {

    /**
     * detach clears all its pending callbacks and messages.
     */
    Handler handler = new Handler();
    NewestOpenTimer listTimer;
    /**
     * Chooses the row layout: 1 gives the horizontal layout and 2 the vertical one. Nothing shown
     * here changes it from 2.
     */
    int viewType = 2;
    /**
     * Passed as the tick interval to every row countdown started by bindStatus.
     */
    private long tickInterval = 30;
    /**
     * An image URL in this set is never loaded again; its row shows only the placeholder.
     */
    HashSet loadedImageUrls = new HashSet();
    private LayoutInflater inflater;
    /**
     * Kept so detach can reach the rows currently attached and stop their countdowns.
     */
    GridView gridView;

    /**
     * The three static helpers below give other classes in the package access to the private
     * restartListTimer, bindStatus and loadDetailAsync.
     */
    static void callRestartListTimer(NewestOpenAdapter adapter, long interval, long delay) {
        adapter.restartListTimer(interval, delay);
    }

    static void callBindStatus(NewestOpenAdapter adapter, NewestOpenAdapter$ViewHolder holder, Commodity bid) {
        adapter.bindStatus(holder, bid);
    }

    static void callLoadDetailAsync(NewestOpenAdapter adapter, Commodity item, NewestOpenAdapter$ViewHolder vh) {
        adapter.loadDetailAsync(item, vh);
    }

    public NewestOpenAdapter(Context context, GridView gv) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.gridView = gv;
    }

    @Override
    public int getCount() {
        // Count and items come from the paged base class's own list.
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NewestOpenAdapter$ViewHolder vh;

        if (convertView == null) {

            if (viewType == 1)
                convertView = inflater.inflate(R.layout.adapter_newest_open_horizontal, parent, false);
            else if (viewType == 2)
                convertView = inflater.inflate(R.layout.adapter_newest_open_vertical, parent, false);

            vh = new NewestOpenAdapter$ViewHolder(this, convertView);
            convertView.setTag(vh);

        } else {

            vh = (NewestOpenAdapter$ViewHolder) convertView.getTag();

            if (vh.viewType != viewType) {

                if (viewType == 1)
                    convertView = inflater.inflate(R.layout.adapter_newest_open_horizontal, parent, false);
                else if (viewType == 2)
                    convertView = inflater.inflate(R.layout.adapter_newest_open_vertical, parent, false);

                vh = new NewestOpenAdapter$ViewHolder(this, convertView);
                convertView.setTag(vh);
            }
        }

        // Marks the holder with the layout it now shows, which the reuse check above compares
        // against.
        vh.viewType = viewType;

        Object object = getItem(position);
        // Entries that are not a Commodity return the row untouched, so it keeps whatever it
        // showed before.
        if (object instanceof Commodity) {
            Commodity item = (Commodity) object;
            if (item.product != null) {
                //判断商品的类型，决定是否显示标签
                if (item.product.quantity == 10) {
                    vh.newestOpenCateFlag.setVisibility(View.VISIBLE);
                } else {
                    vh.newestOpenCateFlag.setVisibility(View.GONE);
                }

                if (item.product.brand != null) {
                    String imgUrl = item.product.brand;
                    // The icon is tagged with its URL before loading, and ImageLoadListener gets
                    // this adapter to act on the result.
                    if (loadedImageUrls.contains(imgUrl)) {
                        //已记录的地址只显示默认图
                        ImageLoader.getInstance().displayImage(null, vh.newestOpenGoodsIcon, ImageOptions.getPlaceholderOptions());
                    } else {
                        vh.newestOpenGoodsIcon.setTag(item.product.brand);
                        ImageLoader.getInstance().displayImage(item.product.brand, vh.newestOpenGoodsIcon, ImageOptions.getPlaceholderOptions(), new ImageLoadListener(this));
                    }
                } else {
                    ImageLoader.getInstance().displayImage(null, vh.newestOpenGoodsIcon, ImageOptions.getPlaceholderOptions());
                }

                vh.newestOpenGoodsName.setText(item.product.title);

            } else {
                vh.newestOpenGoodsName.setText(null);
                ImageLoader.getInstance().displayImage(null, vh.newestOpenGoodsIcon, ImageOptions.getPlaceholderOptions());
            }

            // The id is written as text and also tagged on the wait tip, replacing any id a
            // recycled row carried.
            vh.newestOpenPeriodNum.setText(item.id + "");

            vh.newestOpenWaitTip.setTag(Long.valueOf(item.id));

            bindStatus(vh, item);
        }
        return convertView;
    }

    /**
     * Starts a countdown only for rows whose count is 1; other rows and null inputs are ignored.
     * The method is synchronized so two binds cannot interleave the expireTime update and timer
     * start.
     */
    private synchronized void bindCountDown(NewestOpenAdapter$ViewHolder holder, Commodity bid, long interval) {
        if (bid == null || holder == null || holder.newestOpenCountDown == null)
            return;
        if (bid.count != 1)
            return;

        // The test reads the expireTime left from earlier, and only a positive value is recomputed
        // below.
        if (bid.expireTime <= 0) {
            holder.newestOpenWaitTip.setVisibility(View.VISIBLE);
            holder.newestOpenCountDown.setVisibility(View.GONE);
        } else {
            // The remaining time is endTime minus the update time plus the list timer's elapsed
            // time. For example, endTime 100000, updateTime 40000 and elapsed 15000 give 45000.
            bid.expireTime = bid.endTime - (bid.updateTime + listTimer.elapsed);

            holder.newestOpenWaitTip.setVisibility(View.GONE);
            holder.newestOpenCountDown.setVisibility(View.VISIBLE);

            CountDownTimer countDown = new NewestOpenCountDown(this, bid.expireTime, interval, bid, holder);
            // Stored in the tag so cancelCountDown can find and stop this timer later.
            holder.newestOpenCountDown.setTag(countDown);
            countDown.start();
        }
    }

    /**
     * Stops a countdown only if the view's tag holds a CountDownTimer; a null view or any other
     * tag is ignored.
     */
    private void cancelCountDown(TextView tv) {
        if(tv != null) {
            Object tag = tv.getTag();
            if (tag instanceof CountDownTimer) {
                ((CountDownTimer) tag).cancel();
            }
        }
    }

    /**
     * Keeps at most one list timer: any running one is cancelled before a new one with the given
     * interval and delay is started.
     */
    private void restartListTimer(long interval, long delay) {
        if (listTimer != null) {
            listTimer.cancel();
            listTimer = null;
        }
        listTimer = new NewestOpenTimer(this, interval, delay);
        listTimer.start();
    }

    /**
     * Sets the row's state after the product part is filled. It is called from getView and,
     * through callBindStatus, from elsewhere in the package.
     */
    private void bindStatus(NewestOpenAdapter$ViewHolder holder, Commodity bid) {
        if (bid == null || holder == null)
            return;
        // A recycled row may still run the timer of the item it showed before, whatever it shows
        // now, so that timer is stopped first.
        cancelCountDown(holder.newestOpenCountDown);

        switch (bid.count) {
            case 1:
                holder.newestOpenErrorInfoLayout.setVisibility(View.INVISIBLE);
                holder.newestOpenInfoNormalLayout.setVisibility(View.VISIBLE);
                holder.newestOpenCountDownInfoLayout.setVisibility(View.VISIBLE);
                holder.newestOpenHasOpenedDetailLayout.setVisibility(View.INVISIBLE);

                bindCountDown(holder, bid, tickInterval);
                break;

            // The Commodity in the tag is what onClick reads to build the profile intent.
            case 2:
                holder.newestOpenErrorInfoLayout.setVisibility(View.INVISIBLE);
                holder.newestOpenInfoNormalLayout.setVisibility(View.VISIBLE);
                holder.newestOpenCountDownInfoLayout.setVisibility(View.INVISIBLE);
                holder.newestOpenHasOpenedDetailLayout.setVisibility(View.VISIBLE);
                holder.newestOpenHasOpenedDetailLayout.setTag(bid);

                // Both texts are cleared first so a recycled row shows nothing stale when media is
                // null.
                holder.newestOpenObtainer.setText("");
                holder.newestOpenParticipants.setText("");

                if (bid.media != null) {

                    if (bid.media.image != null && bid.media.image.user != null)
                        holder.newestOpenObtainer.setText(bid.media.image.user.nickName == null ? "" : bid.media.image.user.nickName);
                    else
                        holder.newestOpenObtainer.setText("");

                    // The participant count is colored by HtmlUtil, and the "人次" suffix is
                    // appended after it.
                    holder.newestOpenParticipants.setText(HtmlUtil.colorText(bid.media.mediaType, "#FE573D"));
                    holder.newestOpenParticipants.append("人次");
                }
                holder.newestOpenLuckyNum.setText(StringUtil.isEmpty(bid.title) ? "" : bid.title);
                holder.newestOpenTime.setText(DateFormatUtil.formatRelative(new Date(bid.startTime)));
                break;

            // Only the error and normal layouts are switched here. The message falls back to the
            // err_load_failed string when media or its errorMessage is missing.
            default:
                holder.newestOpenErrorInfoLayout.setVisibility(View.VISIBLE);
                holder.newestOpenInfoNormalLayout.setVisibility(View.INVISIBLE);

                if (bid.media != null && !StringUtil.isEmpty(bid.media.errorMessage))
                    holder.newestOpenErrorInfoLayout.setText(bid.media.errorMessage);
                else
                    holder.newestOpenErrorInfoLayout.setText(getContext().getString(R.string.err_load_failed));
                break;
        }
    }

    //加载首页数据
    @Override
    public void refresh(PageListener listener) {
        // startPaging runs before the load so the request starts from the first page.
        startPaging();
        handleLoadFailure(null, new NewestOpenListener(this, listener));
    }

    //加载更多数据
    @Override
    public void loadMore(PageListener listener) {
        // While a load is running, no second one starts; the listener is told at once through
        // onPageSelected(true, 0) and onRefresh.
        if (this.isLoading()) {
            if (listener != null){
                listener.onPageSelected(true, 0);
                listener.onRefresh();
            }
        } else {
            beginLoad();
            handleLoadFailure(null, new NewestOpenDataListener(this, listener));
        }
    }

    @Override
    protected boolean handleLoadFailure(Map result, DataListener listener) {

        if (super.handleLoadFailure(result, listener))
            return true;

        TaskExecutor.executeCached(new NewestOpenLoader(this, listener));
        return true;
    }

    /**
     * Queues a NewestPrizeLoader for one item and its row; a null item or holder does nothing.
     */
    private void loadDetailAsync(Commodity item, NewestOpenAdapter$ViewHolder vh) {
        if (item == null || vh == null)
            return;

        TaskExecutor.executeCached(new NewestPrizeLoader(this, item, vh));
    }

    @Override
    public void reload() {
        super.reload();
        // Redraws the grid after the base class reloads its state.
        notifyDataSetChanged();
    }

    @Override
    public void detach() {
        // Items and bindings are released, then pending handler work, row countdowns and the list
        // timer are dropped.
        super.detach();
        clearItems();
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
        if (gridView != null) {
            // Only rows attached to the grid at this moment are reached; each row's countdown is
            // found through its ViewHolder tag.
            for (int i = 0; i < gridView.getChildCount(); i++) {
                Object rowTag = gridView.getChildAt(i).getTag();
                if (rowTag instanceof NewestOpenAdapter$ViewHolder)
                    cancelCountDown(((NewestOpenAdapter$ViewHolder) rowTag).newestOpenCountDown);
            }
        }
        if (listTimer != null) {
            listTimer.cancel();
            listTimer = null;
        }
    }

    @Override
    public void disableAutoLoad() {
        super.disableAutoLoad();
        // Redraws the rows after auto-load is turned off.
        notifyDataSetChanged();
    }

    @Override
    public void enableAutoLoad() {
        super.enableAutoLoad();
    }

    @Override
    public void onClick(View view) {
        // Only the opened-details id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.newest_open_has_opened_detail_layout: {
                //包含了中奖信息:用户id，用户名，用户头像
                Object tag = view.getTag();
                Intent intent = new Intent();
                intent.setClass(getContext(), PersonalCenterActivity.class);
                // Extras are added only when the tag is a Commodity with media and image; the name
                // and avatar also need the user object.
                if (tag instanceof Commodity) {
                    Commodity bid = (Commodity) tag;
                    if (bid.media != null && bid.media.image != null) {
                        intent.putExtra("key_userid", bid.media.image.userId);

                        if (bid.media.image.user != null) {
                            intent.putExtra("key_username", bid.media.image.user.nickName);
                            intent.putExtra("key_userface", bid.media.image.user.avatarUrl);
                        }
                    }
                }
                // The activity is started even when no extras were added.
                NotificationHelper.startActivity(getContext(), intent);
                break;
            }
        }
    }
}
