/*
 * Hands each click that ButterKnife's debouncing base lets through, from a view bound by
 * ThemeTicketFragment$$ViewBinder, to ThemeTicketFragment.onClick with the view.
 */
package com.dalneno.youbao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThemeTicketFragmentViewClick extends DebouncingOnClickListener
{
  final ThemeTicketFragment fragment;
  final ThemeTicketFragment$$ViewBinder binder;

  ThemeTicketFragmentViewClick(ThemeTicketFragment$$ViewBinder binder, ThemeTicketFragment fragment)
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
