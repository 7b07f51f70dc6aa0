/*
 * Main-thread step after an older-page fetch. A null (failed) or empty result shows an end-of-list
 * message; otherwise the results are appended and the whole list is shown again.
 */
package com.dalneno.feed.mvp;

import java.util.List;

class LoadMoreResultTask implements Runnable {

    final LoadMoreTask task;

    final List results;

    LoadMoreResultTask(LoadMoreTask task, List results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public void run() {
        if (this.results == null || this.results.size() <= 0) {
            task.pager.view.showMessage("已到达列表最后了");
        } else {
            task.pager.items.addAll(results);//向后增加
            task.pager.view.showItems(task.pager.items);
        }
    }
}
