package com.dalneno.youbao.fragment;

import android.content.DialogInterface;

class ThemeTicketDismissClickListener
  implements DialogInterface.OnClickListener
{
  ThemeTicketDismissClickListener(ThemeTicketFragment paramThemeTicketFragment)
  {
          fragment = paramThemeTicketFragment;
  }

  final ThemeTicketFragment fragment;

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
