package com.dalneno.youbao.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for DuoBaoActivity whose handleMessage only calls the base class, so messages sent to it
 * trigger no action; posted runnables still run.
 */
class DuoBaoHandler extends Handler{
  final DuoBaoActivity activity;

  DuoBaoHandler(DuoBaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg){
        super.handleMessage(msg);
        }
}
