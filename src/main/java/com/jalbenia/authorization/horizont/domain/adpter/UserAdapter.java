/*
 * Shows the members of one domain as list rows, reading the list owned by SettingDomainModel. The
 * first row SettingDomainModel builds is the owner, which shows an owner label and no remove
 * button. Guest rows show their invite expiry and a remove button that asks the model to confirm
 * and delete that member. Expiry text comes from parseExpireDate, which turns the server timestamp
 * into a localized "expires" line or an "unlimited" line.
 */
package com.jalbenia.authorization.horizont.domain.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.domain.dto.DomainGuestDTO;
import com.jalbenia.authorization.horizont.domain.model.SettingDomainModel;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    private SettingDomainModel model;

    public UserAdapter(SettingDomainModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the model's live userList. SettingDomainModel.loadData refills it in place, so
        // positions match after each reload.
        DomainGuestDTO item = getDataList().get(position);

        Context context = holder.tvTitle.getContext();
        holder.tvTitle.setText(item.getAccountName());

        // The owner cannot be removed here. INVISIBLE rather than GONE keeps the button's space,
        // so owner and guest rows keep the same layout width.
        if (item.isOwner()) {
            String owner = context.getString(R.string.authorization_domain_info_user_status_owner);
            holder.tvDescribe.setText(owner);
            holder.ibRemoveUser.setVisibility(View.INVISIBLE);
        } else {
            // Only guest rows reach the date parsing. The owner row is built with an empty expiry
            // string, and that string is never parsed.
            String inviteExpireDate = parseExpireDate(item.getInviteExpireDate(), context);
            holder.tvDescribe.setText(inviteExpireDate);
            holder.ibRemoveUser.setVisibility(View.VISIBLE);
        }

        // The listener is set on every row, including the owner's hidden button, and delegates to
        // SettingDomainModel.delete. That method shows a confirmation dialog before any request is
        // sent.
        holder.ibRemoveUser.setOnClickListener(v -> model.delete(item));
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    public List<DomainGuestDTO> getDataList() {
        return model.getUserList();
    }

    /**
     * Reads the server timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss as UTC. It re-renders the
     * time as dd.MM.yyyy HH:mm:ss in the device's default zone, then places it into the "expires"
     * string resource.
     */
    private String parseExpireDate(String inviteExpireDate, Context context) {
        String status = "";
        DateFormat snFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // Only the parser is pinned to UTC. The output formatter keeps the device zone, so the
        // shown time is shifted to local time.
        snFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date dateSN = snFormat.parse(inviteExpireDate);
            SimpleDateFormat adFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
            // parse reports failure by throwing rather than returning null, so this guard is only
            // a fallback to an empty date in the message.
            String format = dateSN != null ? adFormat.format(dateSN) : "";
            status = String.format(context.getString(R.string.authorization_domain_settings_expires), format);
        } catch (ParseException e) {
            // an unparsable date means the invitation has no expiry
            status = context.getString(R.string.authorization_domain_settings_invitation_unlimited);
        }
        return status;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView tvTitle;
        TextView tvDescribe;
        ImageView ibRemoveUser;

        public ViewHolder(View view) {
            super(view);
            container = view;
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDescribe = view.findViewById(R.id.tvDescribe);
            ibRemoveUser = view.findViewById(R.id.ibRemoveUser);
        }
    }
}
