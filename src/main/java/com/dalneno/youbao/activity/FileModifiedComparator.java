/*
 * Sorts File objects newest first by last-modified time. compare casts both arguments to File, so
 * anything else passed to it throws ClassCastException.
 */
package com.dalneno.youbao.activity;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator {
  final CrashInfoActivity activity;

  FileModifiedComparator(CrashInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(Object first,Object second){
        return compareFiles((File)first,(File)second);
        }

  // 按修改时间倒序
  public int compareFiles(File first,File second){
            if (first.lastModified() == second.lastModified()) {
                return 0;
            } else if (first.lastModified() > second.lastModified()) {
                // A newer first file returns -1 and so sorts earlier: modified times 200 and 100
                // give -1, putting the 200 file first.
                return -1;
            } else {
                return 1;
            }
        }
}
