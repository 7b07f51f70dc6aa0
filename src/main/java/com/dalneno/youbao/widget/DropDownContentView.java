/*
 * Root layout of the spinner popup that reports touches landing outside all of its children. After
 * each layout pass it records the on-screen rectangle of every child that has a visible part. On
 * each ACTION_DOWN it checks the raw touch point against those rectangles, and the event still
 * goes on to normal dispatch afterwards.
 */
package com.dalneno.youbao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.youbao.push2.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DropDownContentView extends RelativeLayout{

    private List rects = new ArrayList();

    private OnTouchOutsideListener touchOutsideListener;

    public DropDownContentView(Context context) {
        super(context);
    }

    public DropDownContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchOutsideListener(OnTouchOutsideListener touchOutsideListener){
        this.touchOutsideListener = touchOutsideListener;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        rects.clear();
        for (int i = 0, N = getChildCount(); i < N; i++) {
            View child = getChildAt(i);
            Rect rect = new Rect();
            if (child.getGlobalVisibleRect(rect)){
                // Both edges are shifted down by the status bar height; for example, a child at
                // global top 100 with a 24 px bar is stored with top 124.
                rect.bottom += ScreenUtil.getStatusBarHeight(getContext());
                rect.top += ScreenUtil.getStatusBarHeight(getContext());
                LogUtil.debug("DropDownContentView", "onLayout: " + rect);
                rects.add(rect);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                boolean isOutside = isOutsideAllRects(x, y);
                if (isOutside && null != touchOutsideListener){
                    touchOutsideListener.onTouchOutside(ev);
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOutsideAllRects(int x, int y){
        // Starts as true and stays true only while no rectangle contains the point, so when no
        // rectangles are recorded every touch counts as outside.
        boolean result = true;
        for (int i = 0, size = rects.size(); i < size; i++) {
            Rect rect = (Rect) rects.get(i);
            result = result && !rect.contains(x, y);
        }
        return result;
    }
}
