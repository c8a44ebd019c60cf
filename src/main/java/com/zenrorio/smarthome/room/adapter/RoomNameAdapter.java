/*
 * Array adapter whose filter ignores the typed text and always returns the whole list, so every
 * item stays on offer.
 */
package com.zenrorio.smarthome.room.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public class RoomNameAdapter <T> extends ArrayAdapter<T> {

    private Filter filter = new RoomNameFilter();
    private List<T> items;

    public RoomNameAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        items = objects;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class RoomNameFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // The constraint is never read: each call returns the same list and size, so typing
            // "kit" still yields every item.
            result.values = items;
            result.count = items.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults result) {
            // Only refreshes the views; the adapter's contents are not replaced with
            // result.values.
            notifyDataSetChanged();
        }
    }
}
