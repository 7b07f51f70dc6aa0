/*
 * TextView that acts as a drop-down: a tap opens a SpinnerPopup centered in the window, then calls
 * the optional spinner-click listener. Its text is taken from the popup's display text at
 * creation, after a list pick, and whenever the adapter reports a data change.
 */
package com.dalneno.youbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalneno.youbao.adapter.DropDownListAdapter;

/**
 * 通用的下拉框
 */
public class CommonSpinner extends TextView implements View.OnClickListener{

    OnItemSelectedListener onItemSelectedListener;
    private OnSpinnerClickListener onSpinnerClickListener;

    SpinnerPopup popup;

    public CommonSpinner(Context context) {
        this(context, null);
    }

    public CommonSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOnClickListener(this);
        popup = new SpinnerPopup(getContext());
        popup.setOnItemSelectedListener(new SpinnerSelectionForwarder(this));
        popup.setOnDataChangedListener(new SpinnerDataForwarder(this));
        // Before any adapter is set, this is the popup's fixed default text.
        setText(popup.getDisplayText());
    }

    public void setAdapter(DropDownListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public void setPromopt(CharSequence prompt){
        popup.setPrompt(prompt);
    }

    public Object getSelectedItem(){
        return popup.getSelectedItem();
    }

    /**
     * Changes only the adapter's selection; the title the popup returns is dropped, so the shown
     * text updates at the next pick or data change.
     */
    public void setSelectedItem(Object item){
        popup.selectItem(item);
    }

    /**
     * Same as setSelectedItem but by list position; this overloads View.setSelected(boolean)
     * rather than overriding it.
     */
    public void setSelected(int position){
        popup.selectPosition(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnSpinnerClickListener(OnSpinnerClickListener onSpinnerClickListener) {
        this.onSpinnerClickListener = onSpinnerClickListener;
    }

    @Override
    public void onClick(View v) {
        popup.showAt(this, Gravity.CENTER, 0, 0);
        if (null != onSpinnerClickListener){
            onSpinnerClickListener.onSpinnerClick();
        }
    }

}
