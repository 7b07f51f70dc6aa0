/*
 * Dialog button listener that calls AddressEditActivity.deleteAddress. The which argument is never
 * checked, so any button it is attached to triggers the delete.
 */
package com.dalneno.youbao.activity;

import android.content.DialogInterface;

class AddressDialogClickListener implements DialogInterface.OnClickListener {
  final AddressEditActivity activity;

  AddressDialogClickListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog,int which){
        activity.deleteAddress();
        }
}
