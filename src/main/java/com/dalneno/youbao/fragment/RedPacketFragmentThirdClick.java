/*
 * Forwards a click that ButterKnife's debouncing base accepts, from a view bound by
 * RedPacketFragment$$ViewBinder, to RedPacketFragment.onClick along with that view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketFragmentThirdClick extends DebouncingOnClickListener
{
  final RedPacketFragment fragment;
  final RedPacketFragment$$ViewBinder binder;

  RedPacketFragmentThirdClick(RedPacketFragment$$ViewBinder binder, RedPacketFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.fragment.onClick(view);
  }
}
