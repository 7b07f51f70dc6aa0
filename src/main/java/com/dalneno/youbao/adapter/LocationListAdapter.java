/*
 * Drop-down list of location Options built on DropDownListAdapter. Its initial data is a blank
 * Option with an empty label and a null id. getTitle shows the label of getData() when that is an
 * Option, else an empty string. refresh and loadMore update the base state and notify observers,
 * then call handleLoadFailure. That method starts a LocationListLoader on TaskExecutor's cached
 * executor whenever the base version returns false.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalneno.commonlib.util.TaskExecutor;
import com.dalneno.youbao.R;
import com.dalneno.youbao.model.Option;

import java.util.Map;

public class LocationListAdapter extends DropDownListAdapter {

    Handler handler = new Handler();

    private Option location;

    /**
     * Set together by setCodes and logged each time a loader is started.
     */
    String code;
    String subCode;
    int mode;

    @Override
    protected Object createInitialData() {
        return getLocationItem();
    }

    public LocationListAdapter(Context context, int mode) {
        super(context);
        // This Option is what createInitialData and getLocationItem return.
        location = new Option();
        location.label = "";
        location.id = null;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LocationListAdapter$ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when there is no view to recycle; a reused row still
            // carries its holder as the tag.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_location, parent, false);
            holder = new LocationListAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LocationListAdapter$ViewHolder) view.getTag();
        }
        Object obj = getItem(position);
        if (obj instanceof Option) {
            Option data = (Option) obj;
            holder.tvLocationName.setText(data.label);
        }
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Observers see the state left by super.refresh before the next load is started.
        notifyDataSetChanged();


        handleLoadFailure(null, null);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        notifyDataSetChanged();

        handleLoadFailure(null, null);
    }

    @Override
    protected boolean handleLoadFailure(Map params, DataListener listener) {
        // When the base version returns false, the codes are logged and a LocationListLoader is
        // started; true is returned in both cases.
        if (!super.handleLoadFailure(params, listener)) {
            Log.i("", "code : " + code + " : subcode : " + subCode);
            TaskExecutor.executeCached(new LocationListLoader(this));
        }
        return true;
    }

    public void setCodes(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
    }

    @Override
    public void detach() {
        super.detach();
        // Drops pending handler work before the items are cleared.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        clearItems();
    }

    @Override
    public CharSequence getTitle() {
        Object data = getData();
        return data instanceof Option ? ((Option) data).label : "";
    }

    protected Option getLocationItem(){
        return location;
    }
}
