/*
 * Adapter for the recharge amount list, read from PaymentActionActivity.items. Items whose label
 * is "-1" get an editable layout wired to the activity's inputWatcher and a HintFocusListener; all
 * others get a plain title row colored by selection state. Each bind attaches a UnitClickListener,
 * which clears the typed amount and moves the selection to that item.
 */
package com.vellano.account.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.solvelia.account.R;

class PaymentUnitAdapter extends BaseAdapter {
    PaymentUnitAdapter(PaymentActionActivity activity) {
        this.activity = activity;
    }

    final PaymentActionActivity activity;

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    // an item labelled "-1" is shown as an editable entry
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof RechargeItem) {
            if ("-1".equals(((RechargeItem) item).label)) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two matches the types 0 and 1 returned above; the list keeps a recycle pool per type, so
        // an edit row is never handed back to bind a plain item.
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView;
        int type = getItemViewType(i);
        UnitViewHolder holder;
        switch (type) {
            case 0:
                convertView = view;
                // Rows are set up only when inflated; a recycled view already carries its holder
                // and listeners, which is why the watcher and focus listener are added once here
                // and not on every bind.
                if (convertView == null) {
                    convertView = activity.inflater.inflate(R.layout.payment_unit_item, null);
                    holder = new UnitViewHolder(activity);
                    holder.titleView = (TextView) convertView.findViewById(R.id.title);
                    convertView.setTag(holder);
                }
                break;
            case 1:
                convertView = view;
                if (convertView == null) {
                    convertView = activity.inflater.inflate(R.layout.payment_unit_item_edit, null);
                    holder = new UnitViewHolder(activity);
                    // The edit layout reuses the R.id.title id but as an EditText, so this holder
                    // fills only editText and leaves titleView null.
                    holder.editText = (EditText) convertView.findViewById(R.id.title);
                    holder.editText.addTextChangedListener(activity.inputWatcher);
                    holder.editText.setOnFocusChangeListener(new HintFocusListener(this));
                    convertView.setTag(holder);
                }
                break;
            default:
                convertView = view;
        }
        UnitViewHolder unitViewHolder = (UnitViewHolder) convertView.getTag();
        RechargeItem item = (RechargeItem) activity.items.get(i);
        convertView.setOnClickListener(new UnitClickListener(this, item));
        // A selected item's row is disabled, which stops it reacting to further taps until another
        // item is chosen.
        if (item.selected) {
            convertView.setEnabled(false);
        } else {
            convertView.setEnabled(true);
        }

        // Only type 0 rows get text and color; the edit row's content is left to what the user
        // types.
        switch (type) {
            case 0:
                // Selected rows use the theme_tone_main color and unselected ones txt_title.
                unitViewHolder.titleView.setText(item.label);
                if (item.selected) {
                    convertView.setEnabled(false);
                    unitViewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.theme_tone_main));
                } else {
                    convertView.setEnabled(true);
                    unitViewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.txt_title));
                }
                break;
        }
        return convertView;
    }
}
