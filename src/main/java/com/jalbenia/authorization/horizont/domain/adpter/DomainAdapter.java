/*
 * Shows the current account's domains as list rows and routes a tapped row to that domain's
 * settings. Rows read straight from DomainListModel's list, so the adapter holds no copy of its
 * own. Each row shows the domain name and an owner contact, and a tap calls back into the model.
 */
package com.jalbenia.authorization.horizont.domain.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.authorization.horizont.domain.model.DomainListModel;

import java.util.List;

public class DomainAdapter extends RecyclerView.Adapter<DomainAdapter.ViewHolder> {

    private DomainListModel model;

    public DomainAdapter(DomainListModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public DomainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_domain, parent, false);
        return new DomainAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DomainAdapter.ViewHolder holder, int position) {
        // The row reads the model's list at bind time, so it shows whatever
        // DomainListModel.loadData last put there.
        Domain data = getDataList().get(position);
        holder.tvTitle.setText(data.domainName);
        // The owner's phone is preferred and shown with a leading plus, so a stored "123" displays
        // as "+123". The email is used only when the phone string is empty.
        String identify = !data.ownerPhoneNumber.isEmpty() ? "+" + data.ownerPhoneNumber : data.ownerEmailNumber;
        holder.tvIdentify.setText(identify);
        // The click hands this row's Domain to DomainListModel.next, which packs its name and
        // remote id and opens the settings screen.
        holder.container.setOnClickListener(v -> model.next(data));
    }

    @Override
    public int getItemCount() {
        // The count comes from the same shared list, so it stays in step with onBindViewHolder
        // after the model refills the list and calls view.updateList.
        return getDataList().size();
    }

    private List<Domain> getDataList() {
        return model.getDataList();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        private TextView tvTitle;
        private TextView tvIdentify;

        public ViewHolder(View view) {
            super(view);
            container = view;
            tvTitle = view.findViewById(R.id.tvTitle);
            tvIdentify = view.findViewById(R.id.tvIdentify);
        }
    }

}
