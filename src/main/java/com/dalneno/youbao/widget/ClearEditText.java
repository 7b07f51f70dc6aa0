/*
 * An edit text that shows a clear icon at its right edge when it holds text and empties itself
 * when a tap ends on that icon. init takes the icon from the right compound drawable or from a
 * default resource, then registers the view as its own focus and text listener. onFocusChange and
 * onTextChanged then toggle the icon, and onTouchEvent checks where a tap ends.
 */
package com.dalneno.youbao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalneno.youbao.R;

/**
 * 带清空内容的输入框
 * 功能，焦点改变时，判断编辑框是否有文字，决定是否显示右边缘的叉号
 * 输入文字时，判断编辑框是否有文字，决定是否显示右边缘的叉号
 * 点击右边缘叉号，清空文字
 */
public class ClearEditText extends EditText
        implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept even while hidden, because hiding only removes it from the compound drawables.
     */
    private Drawable clearDrawable;// 右侧清空按钮

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取BOUND RIGHT
        clearDrawable = getCompoundDrawables()[2];

        // A right drawable set in XML takes precedence over the default icon.
        if (null == clearDrawable) {
            clearDrawable = this.getResources().getDrawable(R.drawable.clear_edittext_icon);
        }

        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds, not its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        //默认设置隐藏
        setClearIconVisible(false);

        // The view listens to itself; if other code later calls setOnFocusChangeListener, that
        // listener replaces this one.
        setOnFocusChangeListener(this);

        addTextChangedListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The right drawable is non-null only while the icon is visible, so taps are ignored while
        // it is hidden.
        if (getCompoundDrawables()[2] != null) {
            // The hit area spans the icon's width to the left of the right padding. With a width
            // of 600, padding of 20 and a 40 px icon, a release at x between 540 and 580 clears
            // the text.
            if (event.getAction() == MotionEvent.ACTION_UP) //ACTION_UP 手指离开屏幕 代表点击屏幕
            {
                //判断是否点击在清除图标区域内
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches EditText, so normal focus and cursor handling run, also after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always hides the icon; gaining focus shows it only for non-empty text.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are passed through unchanged.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // s holds the updated text, so the icon follows whether the field is empty as the user
        // types or the text is cleared.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
