/*
 * Draws each SimpleDialogItem as an icon and a title from LayoutItemConnectionTypeBinding, reusing
 * a recycled row when the list passes one in.
 */
package com.zenrorio.smarthome.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.databinding.LayoutItemConnectionTypeBinding;
import com.zenrorio.smarthome.views.SimpleDialogItem;

import java.util.List;

/** Rows of the connection type dialog: icon and name. */
public class ConnectionTypeAdapter extends ArrayAdapter<SimpleDialogItem> {

    public ConnectionTypeAdapter(@NonNull Context context, int resource, @NonNull List<SimpleDialogItem> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled view is bound again rather than inflated; a new row is inflated without being
        // attached to parent, as the list attaches it itself.
        LayoutItemConnectionTypeBinding binding = convertView != null
                ? LayoutItemConnectionTypeBinding.bind(convertView)
                : LayoutItemConnectionTypeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        SimpleDialogItem item = getItem(position);
        // If getItem returns null the row is returned as is, so a recycled row keeps its previous
        // icon and text.
        if (item != null) {
            binding.ivConnectionIcon.setImageResource(item.getIcon());
            binding.tvConnectionTitle.setText(item.getText());
        }
        return binding.getRoot();
    }
}
