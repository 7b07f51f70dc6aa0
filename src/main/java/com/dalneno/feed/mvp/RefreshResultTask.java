/*
 * Main-thread step of a refresh. Results replace the list's contents in place, so the view keeps
 * receiving the same list; null or empty results only call showEmpty and keep the old items.
 */
package com.dalneno.feed.mvp;

import java.util.List;

class RefreshResultTask implements Runnable {

    final RefreshTask task;

    final List results;

    RefreshResultTask(RefreshTask task, List results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public void run() {
        //刷新
        if (this.results == null || this.results.size() <= 0) {
            task.pager.view.showEmpty();
        } else {
            task.pager.items.clear();
            task.pager.items.addAll(results);
            task.pager.view.showItems(task.pager.items);
        }
    }
}
