/*
 * Backs a RecyclerView of push notification settings, with one row type per item id: a master push
 * switch, a receiver-state notify row with its own switch and duration, and a two-line device name
 * row. The list is read by position, so index 0 must hold the switch's SettingsPushListItemState
 * and index 1 the SettingsPushListItemNotify. The adapter keeps hasPermissions and isPushEnabled,
 * and every row uses them to decide whether it is active. Each toggle or duration change updates
 * the local item first and sends a request through SettingsMobileRegistration. A null response
 * rolls the change back and redraws every row.
 */
package com.zenrorio.smarthome.settings.notify.sms.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.pickers.FragmentDialogDurationPicker;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemNotify;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemState;
import com.zenrorio.smarthome.settings.notify.push.dto.SettingsPushListItemTwoLineText;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.view.ISettingsPushView;
import com.zenrorio.smarthome.settings.notify.sms.dto.SettingsPushListItem;

import java.util.List;

public class SettingsPushAdapter extends RecyclerView.Adapter<SettingsPushAdapter.ViewHolder> {
    private String TAG = "Test";
    /**
     * Screen that supplies the context, fragment manager and router used by the click handlers.
     */
    private ISettingsPushView view;
    private List<SettingsPushListItem> itemList;
    /**
     * Together with isPushEnabled, decides through isItemEnabled whether the rows other than the
     * master switch are active.
     */
    private boolean hasPermissions;
    /**
     * Starts as the constructor argument. It is then overwritten whenever the switch row binds or
     * is toggled, so the other rows follow the switch's latest state.
     */
    private boolean isPushEnabled;

    public SettingsPushAdapter(ISettingsPushView view, List<SettingsPushListItem> itemList, boolean hasPermissions, boolean isPush) {
        this.view = view;
        this.itemList = itemList;
        this.hasPermissions = hasPermissions;
        this.isPushEnabled = isPush;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindType(position, itemList.get(position));
    }

    /**
     * Read at bind time and again inside click listeners, so a listener sees the current fields
     * even if its row has not been rebound.
     */
    private boolean isItemEnabled() {
        return hasPermissions && isPushEnabled;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item id doubles as the view type, so it must be one of the three resource ids
        // handled in onCreateViewHolder.
        return itemList.get(position).getId();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder viewHolder = null;
        if (viewType == R.id.settings_phone_push_switch) {
            View convertView = inflater.inflate(R.layout.settings_push_list_item, viewGroup, false);
            viewHolder = new ViewHolderSwitch(convertView);
        } else if (viewType == R.id.settings_phone_push_receiver_state_notify) {
            View convertView = inflater.inflate(R.layout.receiver_state_notify_item, viewGroup, false);
            viewHolder = new ViewHolderReceiverStateNotify(convertView);
        } else if (viewType == R.id.settings_phone_push_device_name) {
            View convertView = inflater.inflate(R.layout.two_line_list_item, viewGroup, false);
            viewHolder = new ViewHolderTwoLineText(convertView);
        }

        return viewHolder;
    }

    public class ViewHolderTwoLineText extends ViewHolder {
        private final View itemView;
        private final TextView titleText;
        private final TextView text;

        public ViewHolderTwoLineText(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleText = itemView.findViewById(R.id.tvTwoLineTitle);
            this.text = itemView.findViewById(R.id.tvTwoLineText);
        }

        @Override
        public void bindType(int position, SettingsPushListItem item) {

            titleText.setText(item.getTitle());
            text.setText(((SettingsPushListItemTwoLineText) item).getText());
            // The guard is checked when the tap happens, not when the row binds, so later changes
            // to the flags apply without a rebind.
            itemView.setOnClickListener(v -> {
                if (isItemEnabled()) {
                    ViewHolderTwoLineText.this.click();
                }

            });
            if (isItemEnabled()) {
                int primaryColor = ContextCompat.getColor(Application.getContext(), R.color.primaryTextDarkTextColor);
                int secondaryColor = ContextCompat.getColor(Application.getContext(), R.color.secondaryDarkTextColor);
                titleText.setTextColor(primaryColor);
                text.setTextColor(secondaryColor);
                itemView.setClickable(true);
                itemView.setFocusable(true);
            } else {
                int color = ContextCompat.getColor(Application.getContext(), R.color.colorTextEmptyScenario);
                titleText.setTextColor(color);
                text.setTextColor(color);
                itemView.setClickable(false);
                itemView.setFocusable(false);
            }
        }

        public void click() {
            // Navigates to the device name settings screen through the router held by the view.
            view.getiSmhRouterActivity().getiSettingsNotifyRouter().viewSettingsPushName();
        }
    }


    public class ViewHolderSwitch extends ViewHolder {
        private final View itemView;
        private final TextView titleText;
        private final SwitchCompat pushSwitch;

        public ViewHolderSwitch(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleText = itemView.findViewById(R.id.tvSettingsPushItemTitle);
            this.pushSwitch = itemView.findViewById(R.id.scSettingsPushSwitch);
        }

        @Override
        public void bindType(int position, SettingsPushListItem item) {
            // Binding this row updates the shared isPushEnabled as a side effect, which the other
            // rows read in isItemEnabled.
            isPushEnabled = ((SettingsPushListItemState) item).isState();

            // Unlike the other rows, this one does not depend on isPushEnabled. It needs
            // permissions and an existing registration token, and the result is captured for both
            // listeners below.
            boolean enabled = (hasPermissions && SettingsMobileRegistration.getInstance().tokenExist());

            itemView.setOnClickListener(v -> {
                if (enabled) {
                    pushSwitch.toggle();
                }
            });

            titleText.setText(item.getTitle());
            // Setting checked state fires any attached listener, so it is cleared first. Otherwise
            // binding a recycled row would send a registration request.
            pushSwitch.setOnCheckedChangeListener(null);
            if (enabled) {
                int primaryColor = ContextCompat.getColor(Application.getContext(), R.color.primaryTextDarkTextColor);
                int secondaryColor = ContextCompat.getColor(Application.getContext(), R.color.secondaryDarkTextColor);
                titleText.setTextColor(primaryColor);
                pushSwitch.setChecked(((SettingsPushListItemState) item).isState());
                pushSwitch.setEnabled(true);
                itemView.setClickable(true);
                itemView.setFocusable(true);
            } else {
                int color = ContextCompat.getColor(Application.getContext(), R.color.colorTextEmptyScenario);
                titleText.setTextColor(color);
                // While disabled, the switch shows off whatever the stored state is.
                pushSwitch.setChecked(false);
                pushSwitch.setEnabled(false);
                itemView.setClickable(false);
                itemView.setFocusable(false);
            }
            // Attached only after the state is set, so it reacts to user taps alone. The lambda
            // parameter named view shadows the field inside this listener.
            pushSwitch.setOnCheckedChangeListener((view, isChecked) -> {
                if (enabled) {
                    ViewHolderSwitch.this.click(isChecked);
                }
            });

        }

        public void click(boolean isChecked) {
            isPushEnabled = isChecked;
            // Enabling passes null and disabling passes false as the extra state argument to
            // sendMobileRegistration.
            Boolean submobileState = isChecked ? null : false;
            SettingsPushListItemNotify push = (SettingsPushListItemNotify) itemList.get(1);
            boolean oldPushState = push.isState();

            // Turning push off also clears the notify item's state locally. oldPushState is kept
            // so a failed request can restore it.
            if (!isChecked && push.isState()) {
                push.setState(false);
            }

            // Redraws every row after the switch so they pick up the new isPushEnabled. For
            // example, with 3 items this refreshes positions 1 and 2.
            notifyItemRangeChanged(1, itemList.size() - 1);

            SettingsMobileRegistration.getInstance().sendMobileRegistration(view.getContext(),
                    ConnectionService.getInstance(), isChecked, submobileState, response -> {
                        // A null response counts as failure. Both items and isPushEnabled are set
                        // back to the opposite of isChecked, and a full refresh rebinds the switch
                        // to its restored state.
                        if (response == null) {
                            ((SettingsPushListItemState) itemList.get(0)).setState(!isChecked);
                            push.setState(oldPushState);
                            isPushEnabled = !isChecked;
                            notifyDataSetChanged();
                            Log.w(TAG, "change state onResult: NULL");
                        }
                    });
        }
    }


    public class ViewHolderReceiverStateNotify extends ViewHolder {
        private final View itemView;
        private final TextView titleText;
        private final SwitchCompat notifySwitch;
        private final TextView titleTextTime;
        private final TextView textTime;
        private final TextView message;

        public ViewHolderReceiverStateNotify(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleText = itemView.findViewById(R.id.tvReceiverStateNotifyTitle);
            this.notifySwitch = itemView.findViewById(R.id.swReceiverStateNotify);
            this.titleTextTime = itemView.findViewById(R.id.tvReceiverStateNotifyTimeTitle);
            this.textTime = itemView.findViewById(R.id.tvReceiverStateNotifyTime);
            this.message = itemView.findViewById(R.id.tvReceiverStateNotifyMessage);
        }

        @Override
        public void bindType(int position, SettingsPushListItem item) {

            // As in the switch row, the listener is removed before setChecked so binding does not
            // trigger a request.
            notifySwitch.setOnCheckedChangeListener(null);

            if (isItemEnabled()) {
                notifySwitch.setEnabled(true);
                notifySwitch.setChecked(((SettingsPushListItemNotify) item).isState());
            } else {
                notifySwitch.setChecked(false);
                notifySwitch.setEnabled(false);
            }

            notifySwitch.setOnCheckedChangeListener((button, isChecked) -> {
                // Only permissions are checked here. isPushEnabled is not, because the switch is
                // already disabled when push is off.
                if (hasPermissions) {
                    ViewHolderReceiverStateNotify.this.click(isChecked);
                    // Recolors the row straight away, since changing the state does not trigger a
                    // rebind.
                    updateView(item);
                }
            });

            textTime.setText(TimeStringHelper.getDurationString(((SettingsPushListItemNotify) item).getDuration(), Application.getContext()));
            textTime.setOnClickListener(v -> {
                // The duration picker opens only while notifications for this row are on. The
                // current value it shows comes from index 1.
                if (hasPermissions && ((SettingsPushListItemNotify) item).isState()) {
                    showSoundDurationDialog(((SettingsPushListItemNotify) itemList.get(1)).getDuration(), textTime);
                }
            });


            updateView(item);
        }

        /**
         * Uses grey for everything when the row is inactive. When active but switched off, the
         * title stays in primary color while the time title, time and message turn grey.
         */
        private void updateView(SettingsPushListItem item) {
            int color = ContextCompat.getColor(Application.getContext(), R.color.colorTextEmptyScenario);
            if (isItemEnabled()) {
                int colorTitle = ContextCompat.getColor(Application.getContext(), R.color.primaryTextDarkTextColor);
                int colorMessage = ContextCompat.getColor(Application.getContext(), R.color.secondaryDarkTextColor);
                titleText.setTextColor(colorTitle);
                titleTextTime.setTextColor(colorTitle);
                if (((SettingsPushListItemNotify) item).isState()) {
                    textTime.setTextColor(ContextCompat.getColor(Application.getContext(), R.color.colorPrimary));
                    message.setTextColor(colorMessage);
                } else {
                    // Overrides the primary color set on the time title just above.
                    titleTextTime.setTextColor(color);
                    textTime.setTextColor(color);
                    message.setTextColor(color);
                }

                itemView.setClickable(true);
                itemView.setFocusable(true);
            } else {
                titleText.setTextColor(color);
                titleTextTime.setTextColor(color);
                textTime.setTextColor(color);
                message.setTextColor(color);
                itemView.setClickable(false);
                itemView.setFocusable(false);
            }
        }

        public void click(boolean isChecked) {
            ((SettingsPushListItemNotify) itemList.get(1)).setState(isChecked);

            SettingsMobileRegistration.getInstance().sendMobileRegistrationNotifyState(view.getContext(), ConnectionService.getInstance(), isChecked,
                    response -> {
                        // On failure, restores the opposite state and redraws all rows so the
                        // switch shows the rolled-back value.
                        if (response == null) {
                            ((SettingsPushListItemNotify) itemList.get(1)).setState(!isChecked);
                            notifyDataSetChanged();
                            Log.w(TAG, "change PUSH receiver notify state error");
                        }

                    });
        }

    }


    /**
     * Common base so onBindViewHolder can hand any row its item without knowing the concrete
     * holder type.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, SettingsPushListItem item);
    }

    /**
     * Does not redraw anything by itself. Bound rows keep their look until their next bind, but
     * listeners that read the field see the new value at once.
     */
    public void setHasPermissions(boolean hasPermissions) {
        this.hasPermissions = hasPermissions;
    }

    /**
     * Opens the picker with the current duration passed under the bundle key. The chosen value is
     * applied to the item at index 1 and shown before the request is sent.
     */
    private void showSoundDurationDialog(final int duration, TextView textTime) {
        Bundle args = new Bundle();
        args.putInt("KEY_ID_DURATION_VALUE", duration);
        FragmentDialogDurationPicker soundDurationDialog = new FragmentDialogDurationPicker();
        soundDurationDialog.setArguments(args);
        soundDurationDialog.setiDurationSelected(selectedDuration -> {
            SettingsPushListItemNotify item = ((SettingsPushListItemNotify) itemList.get(1));
            // Kept so the duration can be restored if the server call fails.
            final int oldValue = item.getDuration();
            item.setDuration(selectedDuration);

            // Updates the bound TextView directly, because the item change alone does not rebind
            // the row.
            textTime.setText(TimeStringHelper.getDurationString(selectedDuration, Application.getContext()));

            SettingsMobileRegistration.getInstance().sendMobileRegistrationNotifyDuration(view.getContext(), ConnectionService.getInstance(),
                    selectedDuration, response -> {
                        // On failure, restores the old duration. notifyDataSetChanged then rebinds
                        // the row, which rewrites the time text from the item.
                        if (response == null) {
                            item.setDuration(oldValue);
                            notifyDataSetChanged();
                            Log.w(TAG, "change PUSH receiver notify duration error");
                        }

                    });

        });
        // Shown through the view's fragment manager under the tag "duration".
        soundDurationDialog.show(view.getFragmentManager(), "duration");
    }

}
