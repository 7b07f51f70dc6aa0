/*
 * Spinner-style adapter that shows the label of each Option in its own locations list. It uses
 * item_location rows for both the closed view and the drop-down view. It passes resource 0 to
 * ArrayAdapter and overrides getCount and getItem, so ArrayAdapter's own item storage plays no
 * part here.
 */
package com.dalneno.youbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.dalneno.youbao.R;

import com.dalneno.youbao.model.Option;

import java.util.List;

public class LocationAdapter extends ArrayAdapter {
    private List<Object> locations;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getLocation(position);
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    public Option getLocation(int position) {
        // An entry that is not an Option throws ClassCastException here, before getDropDownView's
        // instanceof test is reached.
        return (Option) locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both views share one layout and one binding path.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        LocationAdapter$ViewHolder holder;
        // A null convertView gets a fresh row with its holder stored as the tag. A recycled row
        // hands back that holder, so the view lookup is not repeated.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_location, parent, false);
            holder = new LocationAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LocationAdapter$ViewHolder) view.getTag();
        }
        Object obj = getLocation(position);
        if (obj instanceof Option) {
            Option data = (Option) obj;
            holder.tvLocationName.setText(data.label);
        }
        return view;
    }

    public LocationAdapter(Context context, List<Object> locations) {
        super(context, 0);
        this.locations = locations;
        this.inflater = LayoutInflater.from(context);
    }
}
