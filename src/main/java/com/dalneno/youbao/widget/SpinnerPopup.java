/*
 * Full-window, focusable popup with an optional prompt row and a list backed by a
 * DropDownListAdapter, which holds the selection and supplies the display title. A list tap
 * selects the item in the adapter, notifies the selection listener and dismisses the popup.
 * Adapter data changes reach dataListener through an AdapterChangeObserver, and a touch outside
 * the content's children also dismisses the popup.
 */
package com.dalneno.youbao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalneno.youbao.R;
import com.dalneno.youbao.adapter.DropDownListAdapter;
import com.dalneno.youbao.adapter.Refreshable;

class SpinnerPopup implements AdapterView.OnItemClickListener {

    private TextView promptView;
    private LinearLayout promptContainer;
    private ListView listView;
    PopupWindow popupWindow;

    private DropDownListAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    Refreshable dataListener;

    private Context context;

    public SpinnerPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        DropDownContentView contentView = (DropDownContentView) LayoutInflater.from(context).inflate(R.layout.lm_common_spinner_popup, null);
        promptView = (TextView) contentView.findViewById(R.id.textview_prompt);
        promptContainer = (LinearLayout) contentView.findViewById(R.id.prompt_container);
        listView = (ListView) contentView.findViewById(R.id.listview);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // A non-null background is set because older Android releases need one before outside
        // touches and the back key will dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.button_menu_animation);
        listView.setOnItemClickListener(this);
        contentView.setOnTouchOutsideListener(new PopupOutsideTouchDismisser(this));
    }

    public void setPrompt(CharSequence prompt) {
        promptView.setText(prompt);
        // Only a null prompt hides the prompt row; any other text shows it.
        if (prompt == null) {
            promptContainer.setVisibility(View.GONE);
        } else {
            promptContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setAdapter(DropDownListAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Only an adapter that reports fewer than one view type is rejected.
            if (adapter.getViewTypeCount() < 1) {
                throw new IllegalArgumentException("Spinner adapter view type count must be 1");
            }
            listView.setAdapter(adapter);
            // Puts the list at the first row when there are items; otherwise the selection is -1.
            int selection = adapter.getCount() > 0 ? 0 : -1;
            listView.setSelection(selection);
            // Each call registers a new observer on the given adapter, so setting the same adapter
            // twice gives two refreshes per change.
            adapter.registerDataSetObserver(new AdapterChangeObserver(this));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void showAt(View anchorView, int gravity, int x, int y) {
        popupWindow.showAtLocation(anchorView, gravity, x, y);
    }

    public Object getSelectedItem() {
        return adapter.getData();
    }

    /**
     * Lets the adapter select the item matching data and returns its title, or the default text
     * when there is no adapter; no listener is called.
     */
    public CharSequence selectItem(Object data) {
        CharSequence display = null;
        if (null != adapter) {
            adapter.setData(data);
            display = adapter.getTitle();
        } else {
            display = "请选择";
        }
        return display;
    }

    /**
     * Same as selectItem but by list position; neither the selection listener nor dataListener is
     * called.
     */
    public CharSequence selectPosition(int position) {
        CharSequence display = null;
        if (null != adapter) {
            adapter.selectItem(position);
            display = adapter.getTitle();
        } else {
            display = "请选择";
        }
        return display;
    }

    public CharSequence getDisplayText() {
        return null == adapter ? "请选择" : adapter.getTitle();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks with no parent or with a position outside 0 to count-1. For a valid tap
        // the adapter is updated before the listener runs, so the listener reads the new title;
        // then the popup closes.
        if (null != parent && position >= 0 && position < parent.getCount()) {
            adapter.selectItem(position);
            if (null != onItemSelectedListener){
                onItemSelectedListener.onItemSelected(position);
            }
            popupWindow.dismiss();
        }
    }

    public void setOnDataChangedListener(Refreshable dataListener) {
        this.dataListener = dataListener;
    }
}
