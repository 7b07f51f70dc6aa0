/*
 * Dialog button handler that dismisses the dialog whichever button was pressed, and holds a
 * ThemeTicketFragment reference.
 */
package com.dalneno.youbao.fragment;

import android.content.DialogInterface;

class ThemeTicketDismissClickListener
  implements DialogInterface.OnClickListener
{
  ThemeTicketDismissClickListener(ThemeTicketFragment themeTicketFragment)
  {
          fragment = themeTicketFragment;
  }

  final ThemeTicketFragment fragment;

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
