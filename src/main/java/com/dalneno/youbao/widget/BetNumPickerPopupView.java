/*
 * Shows a popup where the user picks a count for a commodity and then either adds it to a list or
 * buys it directly, depending on the mode given at construction. The constructor inflates and
 * binds the layout, so setPickData can then derive a CartItem from the Commodity, show its
 * remaining count, enable only the preset buttons that remainder can cover and bind etNum to the
 * NumberPicker. showAt dims the host window, and the dismiss listener restores it. Clicks route
 * through onClick to the NumberPicker, the EventCenter and the BetNumPickerItemListener; release
 * unregisters the NumberPicker.
 */
package com.dalneno.youbao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.event.EventCenter;
import com.dalneno.youbao.R;
import com.dalneno.youbao.activity.GoodsDetailActivity;
import com.dalneno.youbao.model.CartItem;
import com.dalneno.youbao.model.Commodity;
import com.dalneno.youbao.push2.NumberPicker;

/**
 * 选购号码popupwindow
 */
public class BetNumPickerPopupView {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Host window whose alpha is dimmed while the popup shows.
     */
    private Window window;
    /**
     * Created once in initPopup; every show and dismiss call goes through it.
     */
    private PopupWindow popupWindow;
    @Bind(R.id.btn_bet_numpicker_colse) ImageView btnBetNumpickerColse;// 关闭按钮
    @Bind(R.id.btn_minus) ImageView ivMinus;// 减
    @Bind(R.id.et_num) EditText etNum;// 输入框
    @Bind(R.id.btn_add) ImageView ivAdd; // 加
    @Bind(R.id.btn_addOrders_numpicker_order) TextView btnAddordersNumpickerOrder;// 加入清单
    @Bind(R.id.btn_oneyuan_numpicker_order) TextView btnOneyuanNumpickerOrder;// 1元购买
    @Bind(R.id.tv_remainder_num) TextView tvRemainderNum;// 剩余次数
    @Bind(R.id.btn_i_need_all) TextView btnIneedall;// 全部购买
    @Bind(R.id.btn_duobao_5yuan) TextView btnDuobao5yuan;// 5元
    @Bind(R.id.btn_duobao_20yuan) TextView btnDuobao20yuan;// 20元
    @Bind(R.id.btn_duobao_50yuan) TextView btnDuobao50yuan;// 50元
    @Bind(R.id.btn_duobao_100yuan) TextView btnDuobao100yuan;// 100元
    /**
     * Receives the picked CartItem with code 1 or 0 when an order button is clicked. It may stay
     * null, in which case the order buttons only broadcast, refresh and dismiss.
     */
    private BetNumPickerItemListener listener;
    /**
     * Derived from pickInfo in refreshRemainder and null until that first succeeds; this is the
     * object onItemPicked receives.
     */
    private CartItem betInfo;
    /**
     * Chooses which order button setPickData shows; the values are described in the constructor's
     * javadoc.
     */
    private int mode;
    private InputMethodManager inputMethodManager;
    /**
     * Created and given the activity class name in the constructor, bound to etNum in setPickData
     * and unregistered in release.
     */
    private NumberPicker statsTracker;
    private Commodity pickInfo;

    /**
     * @param context
     * @param window
     * @param mode    0 1元购   1 加入清单
     */
    public BetNumPickerPopupView(Context context, Window window, int mode) {
        // initPopup runs last because it needs layoutInflater. Once it returns, every bound view
        // field is set.
        this.context = context;
        this.window = window;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        layoutInflater = LayoutInflater.from(context);
        this.mode = mode;
        statsTracker = new NumberPicker();
        statsTracker.setIdAndListen(GoodsDetailActivity.class.getName());
        initPopup();
    }

    /**
     * A null pick is ignored and the previous data stays in place. Without product info the popup
     * is dismissed; otherwise the preset buttons and the mode's order button are set up. A mode
     * other than 0 or 1 leaves both order buttons as the layout declares them.
     */
    public void setPickData(Commodity pick) {
        if (pick != null) {
            this.pickInfo = pick;
            if (!refreshRemainder()) {
                //无信息则不显示
                popupWindow.dismiss();
            } else {
                updateButtons();
                // betInfo was just rebuilt by refreshRemainder, so the tracker is bound to the
                // current item.
                statsTracker.bind(etNum, betInfo);
                switch (mode) {
                    case 0:
                        btnAddordersNumpickerOrder.setVisibility(View.GONE);
                        btnOneyuanNumpickerOrder.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        btnAddordersNumpickerOrder.setVisibility(View.VISIBLE);
                        btnOneyuanNumpickerOrder.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Returns true only when pickInfo and its product are present; in that case betInfo is rebuilt
     * via toSummary and its remainCount is shown. Otherwise a toast appears, the count text is
     * cleared and betInfo keeps its previous value.
     */
    private boolean refreshRemainder() {
        if (pickInfo != null && pickInfo.product != null) {
            betInfo = pickInfo.toSummary();
            tvRemainderNum.setText(betInfo.remainCount + "");
            return true;
        } else {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            tvRemainderNum.setText("");
        }
        return false;
    }

    /**
     * Binding must happen before the PopupWindow is built so the annotated fields are filled. The
     * soft input settings let the keyboard open for etNum and resize the content around it.
     */
    private void initPopup() {
        View itemEditPopupView = layoutInflater.inflate(R.layout.dialog_bet_num_picker, null);
        ButterKnife.bind(this, itemEditPopupView);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(itemEditPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.dlg_bet_numpicker_anim);
        //监听关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Enables each preset button only when the remaining count reaches its threshold: 100, 50 and
     * 20, and 10 for the 5 button. For example, a remainCount of 35 enables the 5 and 20 buttons
     * and disables 50 and 100, while 7 disables all four. Does nothing while betInfo is null.
     */
    private void updateButtons() {
        if (betInfo != null) {
            int num = betInfo.remainCount;
            if (num < 100) {
                btnDuobao100yuan.setEnabled(false);
            } else {
                btnDuobao100yuan.setEnabled(true);
            }

            if (num < 50) {
                btnDuobao50yuan.setEnabled(false);
            } else {
                btnDuobao50yuan.setEnabled(true);
            }

            if (num < 20) {
                btnDuobao20yuan.setEnabled(false);
            } else {
                btnDuobao20yuan.setEnabled(true);
            }

            if (num < 10) {
                btnDuobao5yuan.setEnabled(false);
            } else {
                btnDuobao5yuan.setEnabled(true);
            }
        }
    }

    public void setListener(BetNumPickerItemListener listener) {
        this.listener = listener;
    }

    /**
     * The window is dimmed first, so it is already darkened as the popup animates in.
     */
    public void showAt(View parent, int gravity, int x, int y) {
        //显示对话设置背景白色透明度变暗
        setWindowAlpha(0.7f);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The host window's attributes are changed in place and written back; the change takes effect
     * only through setAttributes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    @OnClick({
            R.id.btn_bet_numpicker_colse, R.id.btn_minus, R.id.et_num, R.id.btn_add,
            R.id.btn_addOrders_numpicker_order, R.id.btn_oneyuan_numpicker_order, R.id.btn_i_need_all,
            R.id.btn_duobao_5yuan, R.id.btn_duobao_20yuan, R.id.btn_duobao_50yuan, R.id.btn_duobao_100yuan
    })
    public void onClick(View v) {
        // Each case matches one id listed in the annotation, and et_num clicks do nothing here.
        switch (v.getId()) {
            case R.id.btn_bet_numpicker_colse:
                // The keyboard is hidden before dismissing so it does not stay open after the
                // popup closes.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_minus:
                //-1
            {
                if (statsTracker != null) {
                    statsTracker.decrease();
                }
                // The same event id is logged for minus, add, buy-all and every preset button.
                Analytics.onEvent(context, 10000209, "");
            }
            break;
            case R.id.et_num:
                break;
            case R.id.btn_add:
                //+1
            {
                if (statsTracker != null) {
                    statsTracker.increase();
                }
                Analytics.onEvent(context, 10000209, "");
            }
            break;
            case R.id.btn_addOrders_numpicker_order:
                //加入清单
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (listener != null) {
                    // Code 1 passes betInfo as the add-to-list choice. The cart broadcast, tracker
                    // refresh and dismiss follow whether or not a listener is set.
                    listener.onItemPicked(betInfo, 1);//加入清单
                }
                EventCenter.getInstance().notifyListeners("CART_UPDATE_STATE", null);
                statsTracker.refresh();
                popupWindow.dismiss();
                break;
            case R.id.btn_oneyuan_numpicker_order:
                //1元购
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (listener != null) {
                    // Code 0 marks the direct purchase; the steps after it match the add-to-list
                    // case.
                    listener.onItemPicked(betInfo, 0);//1元购
                }
                EventCenter.getInstance().notifyListeners("CART_UPDATE_STATE", null);
                statsTracker.refresh();
                popupWindow.dismiss();
                break;
            case R.id.btn_i_need_all:
                //全部购买
            {
                if (statsTracker != null) {
                    statsTracker.resetToMultiple();
                }
                Analytics.onEvent(context, 10000209, "");
            }
            break;
            case R.id.btn_duobao_5yuan:
                //5元
                etNum.setText("5");
                Analytics.onEvent(context, 10000209, "");
                break;
            case R.id.btn_duobao_20yuan:
                etNum.setText("20");
                Analytics.onEvent(context, 10000209, "");
                break;
            case R.id.btn_duobao_50yuan:
                etNum.setText("50");
                Analytics.onEvent(context, 10000209, "");
                break;
            case R.id.btn_duobao_100yuan:
                etNum.setText("100");
                Analytics.onEvent(context, 10000209, "");
                break;
        }
    }

    /**
     * Call this once the host is finished with the popup so the NumberPicker stops listening.
     */
    public void release() {
        if (statsTracker != null) statsTracker.unregister();
    }
}
