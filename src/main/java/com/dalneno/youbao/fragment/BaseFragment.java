package com.dalneno.youbao.fragment;

import android.support.v4.app.o;

public class BaseFragment extends o {

    public boolean isSwipeEnabled(){
        return false;
    }
}
