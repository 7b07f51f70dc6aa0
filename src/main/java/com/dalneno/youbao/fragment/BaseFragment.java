/*
 * Base fragment whose swipe check returns false unless a subclass overrides it.
 */
package com.dalneno.youbao.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public boolean isSwipeEnabled(){
        return false;
    }
}
