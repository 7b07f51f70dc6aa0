/*
 * Row data for the crash list: the title shown by CrashInfoAdapter and the file name passed to the
 * detail screen.
 */
package com.dalneno.youbao.activity;

class CrashInfoItem {
  final CrashInfoActivity owner;

  CrashInfoItem(CrashInfoActivity owner) {
    this.owner = owner;
  }

  public String title;

  public String fileName;
}
