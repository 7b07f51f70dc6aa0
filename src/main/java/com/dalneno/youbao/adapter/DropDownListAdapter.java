/*
 * Keeps one selected value for a drop-down list that pages its items through AbstractPagedAdapter.
 * After every change to the items (appendData, addItem), setData runs again with the current value
 * so that position is looked up again against the new list. Subclasses supply the title and the
 * initial value, and that initial value is also the sole item after refresh or loadMore.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;

import com.dalneno.youbao.push2.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class DropDownListAdapter extends AbstractPagedAdapter {

    /**
     * The current selection; it can hold a value that is not in the list, in which case position
     * is -1.
     */
    private Object data;
    private int position;

    public DropDownListAdapter(Context context) {
        super(context);
        setData(createInitialData());
    }

    /**
     * A null argument is ignored and keeps the previous selection. Otherwise position becomes the
     * first index whose item equals data, e.g. items [A, B, C] with setData(B) gives 1, and it
     * stays -1 if no item matches.
     */
    public void setData(Object data) {
        if (null != data) {
            try {
                Object item;
                this.data = data;
                this.position = -1;
                int index = 0;
                int size = getItemCount();
                boolean found = false;
                List temp = new ArrayList();
                while (index < size) {
                    item = getItemAt(index);
                    // Matching uses data.equals, so subclasses' item types decide what counts as
                    // the same entry.
                    if (data.equals(item)) {
                        this.position = index;
                        this.data = data;
                        found = true;
                        temp.add(getItemAt(index));
                        break;
                    }
                    ++index;
                }
                if (found) {
                    size = temp.size();
                    for (int i = 0; i < size - 1; i++) {
                        getItems().remove(temp.get(i));
                    }
                }
            } catch (Exception e) {
                // Any exception during the scan is printed; data is already stored and position
                // keeps whatever value it had reached.
                e.printStackTrace();
            }
        }
    }

    /**
     * Indexes outside 0 to getCount()-1 are ignored silently.
     */
    public void selectItem(int position) {
        if (position >= 0 && position < getCount()) {
            try {
                setData(getItem(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Object getData() {
        return data;
    }

    /**
     * createInitialData is called twice, so the stored selection and the added item are separate
     * objects that only match if their equals says so.
     */
    public void refresh() {
        LogUtil.debug("DropDownListAdapter", "doRefresh: ");
        clearItems();
        setData(createInitialData());
        addItem(createInitialData());
    }

    /**
     * Unlike refresh, this does not reset the selection; the addItem override reapplies the
     * current data against the one new item.
     */
    public void loadMore() {
        LogUtil.debug("DropDownListAdapter", "doLoadData: ");
        clearItems();
        addItem(createInitialData());
    }

    public abstract CharSequence getTitle();

    protected abstract Object createInitialData();

    @Override
    protected boolean appendData(List dataList, boolean clearFirst) {
        // Duplicates are removed through a LinkedHashSet, which keeps the incoming order.
        List listNoDup = new ArrayList(new LinkedHashSet(dataList));
        boolean result = super.appendData(listNoDup, clearFirst);
        // Appending can shift indexes, so the selection's position is looked up again here.
        setData(data);
        return result;
    }

    @Override
    protected boolean appendData(List dataList) {
        List listNoDup = new ArrayList(new LinkedHashSet(dataList));
        boolean result = super.appendData(listNoDup);
        setData(data);
        return result;
    }

    @Override
    protected boolean addItem(final Object item) {
        // After the item is added, the current selection is resolved again against the grown list.
        boolean b = super.addItem(item);
        setData(data);
        return b;
    }
}
