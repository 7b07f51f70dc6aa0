/*
 * Main-thread step after a newer-page fetch. Null or empty results show an already-newest message;
 * otherwise the results are inserted at the front of the list and it is shown.
 */
package com.dalneno.feed.mvp;

import java.util.List;

class LoadNewerResultTask implements Runnable {

    final LoadNewerTask task;

    final List results;

    LoadNewerResultTask(LoadNewerTask task, List results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public void run() {
        if (this.results == null || this.results.size() <= 0) {
            task.pager.view.showMessage("已是最新的数据了");
        } else {
            task.pager.items.addAll(0, results);
            task.pager.view.showItems(task.pager.items);
        }
    }
}
