/*
 * Supplies distributor suggestions by name to an auto-complete field. The constructor passes the
 * caller's list to ArrayAdapter and keeps a separate full copy in tempItems. Because ArrayAdapter
 * works on the list it is given, the clear() and add() calls in publishResults change items
 * itself, and getView reads its rows from items. Filtering does a case-insensitive substring match
 * against the full copy. When a suggestion is picked, convertResultToString puts the distributor's
 * name into the field.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.Distributors;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<Distributors> {
    Context context;
    int resource, textViewResourceId;
    List<Distributors> items, tempItems, suggestions;

    public AutoCompleteAdapter(Context context, int textViewResourceId, List<Distributors> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // separate copy so filtering still sees every item after the adapter is cleared
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.dropdown_item, parent, false);
        }
        Distributors obj = items.get(position);
        if (obj != null) {
            TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
            if (lblName != null) {
                lblName.setText(obj.getDisName());
            }
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The chosen suggestion is shown in the text field as its name, not as the object's
            // default string.
            String str = ((Distributors) resultValue).getDisName();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, so publishResults leaves the
            // current entries as they are.
            if (constraint != null) {
                suggestions = new ArrayList<>();
                for (Distributors people : tempItems) {
                    // The match can fall anywhere in the name: "st" matches both "Star
                    // Electricals" and "Best Traders".
                    if (people.getDisName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // The results hold this pass's suggestions list; the next pass starts a new
                // list rather than clearing it.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<Distributors> filterList = (ArrayList<Distributors>) results.values;
            // The adapter's contents are replaced only when at least one name matched; a query
            // with no matches keeps the earlier suggestions on show.
            if (results != null && results.count > 0) {
                clear();
                for (Distributors people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
