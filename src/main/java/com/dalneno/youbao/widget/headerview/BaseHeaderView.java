/*
 * Base for header views. It holds the context given at construction and the root view that a
 * subclass installs with setView. release is an empty hook for subclasses to override.
 */
package com.dalneno.youbao.widget.headerview;

import android.content.Context;
import android.view.View;

/**
 * 所有headerView的基类(普通类型)
 */
public abstract class BaseHeaderView {

    public BaseHeaderView (Context context){
        this.context = context;
    }

    private Context context;
    private View view;

    protected Context getContext(){ return  context;}

    public View getView(){
        return view;
    }

    /**
     * getView returns null until a subclass calls this.
     */
    protected void setView(View view) { this.view = view; }

    public void release() {}
}
