/*
 * Shows the devices of a selected room as a three-column grid, with a pull-to-refresh, a
 * placeholder for an empty list, a room background image and a toolbar that switches between a
 * room-picker title and an edit-mode selection counter. The fragment mostly forwards its
 * lifecycle, menu, back-press and service-connection events to a DeviceListModel, which is created
 * with this fragment as its IDeviceListView. The IDeviceListView methods then apply list, toolbar
 * and background changes to the views. The order matters: onCreate reads arguments, onCreateView
 * binds views and attaches the adapter, and onViewCreated loads the data. After a stop, the next
 * onStart resubscribes to updates.
 */
package com.zenrorio.smarthome.device.list.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.dashboard.util.DashboardHelper;
import com.zenrorio.smarthome.device.list.adapter.DeviceAdapter;
import com.zenrorio.smarthome.device.list.adapter.GroupDevDiffUtil;
import com.zenrorio.smarthome.device.list.adapter.RoomMenuAdapter;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.model.DeviceListModel;
import com.zenrorio.smarthome.device.list.model.ViewModelRoomList;
import com.zenrorio.smarthome.room.model.RoomImageHelper;
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper;
import com.zenrorio.smarthome.utils.IConnection;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.image.RoomPhotoUtils;
import com.zenrorio.smarthome.utils.onboarding.FragmentWithOnboarding;
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class FragmentDeviceList extends FragmentWithOnboarding implements IDeviceListView, IConnection {

    private String TAG = "Test";

    private SwipeRefreshLayout srlDeviceList;
    private RecyclerView rwDeviceList;
    private DeviceAdapter deviceAdapter;
    /**
     * Set in onStop and checked in onStart, so updates are resubscribed only after a stop.
     * onCreateView resets it, so the first start of a new view does not call subscribeUpdates;
     * that view is filled by loadData in onViewCreated.
     */
    private boolean startFromBackground = false;


    private View vEmptyList;
    private View vEmptyListImage;
    private Button actionButton;
    private ImageView ivRoomBackground;
    private View ivRoomBackgroundGradient;

    private ViewModelRoomList vmRoomList;
    /**
     * Built together with the fragment instance and given this fragment, so the model outlives
     * view recreation just as the fragment object does.
     */
    private DeviceListModel model = new DeviceListModel(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, because onCreate precedes onCreateView, so the arguments
        // are ready before initialiseUI and loadData use the model.
        model.readArguments();
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);

        setSpannableText(view);

        srlDeviceList = view.findViewById(R.id.srlDeviceList);
        rwDeviceList = view.findViewById(R.id.rwDeviceList);
        vEmptyList = view.findViewById(R.id.inDeviceListEmptyPlaceholder);
        vEmptyListImage = view.findViewById(R.id.ivDeviceListEmptyImage);

        ivRoomBackground = view.findViewById(R.id.ivDeviceListRoomBackground);
        ivRoomBackgroundGradient = view.findViewById(R.id.ivDeviceListRoomBackgroundGradient);

        actionButton = view.findViewById(R.id.btnBottomActionButton);

        startFromBackground = false;

        initialiseToolbar();
        initialiseUI();
        initialiseList();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.loadData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is inflated only when this fragment is the dashboard fragment. Otherwise
        // clear() removes every item, and onPrepareOptionsMenu then finds none of the ids, which
        // is why it null-checks each item.
        if (DashboardHelper.isDashboardFragment(getParentFragmentManager())) {
            inflater.inflate(R.menu.fragment_device_list, menu);
            setMenu(menu);
        } else {
            menu.clear();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search_device);
        MenuItem groupItem = menu.findItem(R.id.action_group_devices);
        MenuItem deleteItem = menu.findItem(R.id.action_delete_device);
        MenuItem moveItem = menu.findItem(R.id.action_move_device);

        if (searchItem != null) {
            searchItem.setVisible(!model.isEditMode());
        }

        if (groupItem != null) {
            // Grouping needs edit mode and at least two selected entries: with 1 selected the item
            // is hidden, with 2 it shows. Being enabled is decided separately by canGroup, so the
            // item can be visible but disabled.
            boolean groupVisible = model.isEditMode() && model.getSelectedGroupDevSize() > 1;
            groupItem.setVisible(groupVisible);
            UIHelper.changeMenuItemEnableState(groupItem, model.canGroup());
            // The onboarding hint for the group icon is requested on every menu preparation in
            // which the item is both visible and usable.
            if (groupVisible && model.canGroup()) {
                new OnBoardingViewManager(getActivity(), this).showDialogIconGroupDevice(getContext());
            }
        }

        if (deleteItem != null) {
            // Delete and move need only one selected entry, unlike grouping.
            deleteItem.setVisible(model.isEditMode() && model.getSelectedGroupDevSize() > 0);
        }

        if (moveItem != null) {
            moveItem.setVisible(model.isEditMode() && model.getSelectedGroupDevSize() > 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search_device) {
            model.showAddDevice();
            return true;
        } else if (item.getItemId() == R.id.action_group_devices) {
            model.groupDevices();
            return true;
        } else if (item.getItemId() == R.id.action_delete_device) {
            model.deleteDevice();
            return true;
        } else if (item.getItemId() == R.id.action_move_device) {
            model.showMenuChangeRoom();
            return true;
        }
        // Unknown item ids return false, so default menu handling can still process them.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (startFromBackground) {
            startFromBackground = false;
            // Subscriptions stopped in onStop are restored only on a return from the background,
            // as tracked by startFromBackground.
            model.subscribeUpdates();
        }
    }

    @Override
    public void onStop() {
        startFromBackground = true;
        model.stopSubscriptions();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initialiseList() {
        // The adapter is created once per fragment instance and reused when the view is recreated.
        // Only the layout manager is rebuilt for the new RecyclerView.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(model);
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // The grid has 3 columns and the adapter decides each row's width: an item returning 3
        // fills a whole row, while three items returning 1 share one row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return deviceAdapter.getSpanSize(position);
            }
        });

        rwDeviceList.setLayoutManager(manager);
        rwDeviceList.setAdapter(deviceAdapter);
    }

    @Override
    public void waitForServiceConnection() {
        model.setWaitingForConnectionService(true);
    }

    @Override
    public void onServiceConnected() {
        model.setWaitingForConnectionService(false);
    }

    @Override
    public void onConnectionError() {
        model.setWaitingForConnectionService(false);
        // On a connection error the waiting flag is cleared and the empty placeholder is shown
        // instead of the list.
        updateListOnLoadFinished(true);
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode, back leaves edit mode instead of leaving the screen; otherwise it finishes
        // the host activity. Both paths return false.
        if (model.isEditMode()) {
            model.resetEditMode(true);
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return false;
    }


    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        // Without a toolbar host the fragment keeps its views but skips all toolbar setup.
        if (iToolbar == null) {
            return;
        }
        iToolbar.showToolBarTitle(false);
        iToolbar.setToolBarBrandedColor();
        iToolbar.toolBarSpinnerVisible(false);

        iToolbar.visibleToolBar();

        // Tapping the title opens the room selection bottom sheet; setToolbar(false) attaches the
        // same listener again.
        iToolbar.setToolBarTitleClickListener(view -> showRoomMenu());
    }


    @Override
    protected void initialiseUI() {
        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity and survives this fragment's view recreation. loadData is still called every
        // time the view is built.
        vmRoomList = new ViewModelProvider(requireActivity()).get(ViewModelRoomList.class);
        vmRoomList.loadData();

        srlDeviceList.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());

        // A pull refresh calls loadData(true), while the first load in onViewCreated uses the
        // no-argument form.
        srlDeviceList.setOnRefreshListener(() -> model.loadData(true));

        actionButton.setText(R.string.authorization_controllers_empty_button_text);
        actionButton.setOnClickListener((view) -> {
            // The empty-list button opens the new device search with an empty argument bundle.
            getIWizardRouter().getiDeviceControlRouter().viewSearchDevicesNew(new Bundle());
        });
    }


    /**  @see com.zenrorio.smarthome.device.list.view.IDeviceListView **/

    @Override
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            // Makes the system call onPrepareOptionsMenu again, so item visibility follows the
            // current edit mode and selection count.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void showProgress(boolean showProgress) {
        // The model may report progress before the view exists or after it is gone, so a missing
        // layout is ignored.
        if (srlDeviceList != null) {
            srlDeviceList.setRefreshing(showProgress);
        }
    }

    @Override
    public void showSaveProgress(boolean inProgress) {
        IWizardRouter iWizardRouter = getIWizardRouter();
        if (iWizardRouter != null) {
            iWizardRouter.showProgress(inProgress);
        }
    }

    @Override
    public void setAdapterData(List<IGroupDevListItem> dataList) {
        if (deviceAdapter != null) {
            deviceAdapter.setDataList(dataList);
        }
    }

    @Override
    public void updateAdapter() {
        if (deviceAdapter != null) {
            // A full rebind with no item animations, used when the model changes items already in
            // the adapter's list.
            deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapter(List<IGroupDevListItem> dataList) {
        if (deviceAdapter != null) {
            // The diff must be computed against the old list before it is replaced, and
            // setDataList must run before dispatch so that the notified positions bind the new
            // items. For example, old [A, B] and new [A, C, B] give one insertion at position 1 if
            // the diff callback treats A and B as the same items.
            GroupDevDiffUtil diffUtil = new GroupDevDiffUtil(deviceAdapter.getDataList(), dataList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtil);
            deviceAdapter.setDataList(dataList);
            diffResult.dispatchUpdatesTo(deviceAdapter);
        }
    }

    @Override
    public void updateAdapter(int position) {
        if (deviceAdapter != null) {
            // Rebinds one row, for example when a single entry's selection state changes.
            deviceAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean isListEmpty) {
        Log.v(TAG, "updateListOnLoadFinished - " + isListEmpty);
        // Shows exactly one of the list and the placeholder. Both views must already be bound, so
        // this is valid only after onCreateView.
        if (isListEmpty) {
            rwDeviceList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            rwDeviceList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolbarSelectedCount(int count) {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            // The selected count is formatted into the counter string resource, for example 3
            // selected entries.
            iToolbar.setToolBarTitleText(String.format(getString(R.string.fragment_device_list_selected_counter), count));
        }
    }

    @Override
    public void setToolbar(boolean isEditMode) {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar == null) {
            return;
        }

        // Edit mode uses dark fixed toolbar and status-bar colours and turns the back arrow into a
        // close icon. Normal mode restores the branded colours and the room-name spinner title,
        // and reattaches the room menu listener.
        if (isEditMode) {
            ToolBarHelper.setStatusBarColor(getActivity(), "#2E2E2E");
            iToolbar.showToolBarTitle(true);
            iToolbar.setToolBarColor("#373A36");
            iToolbar.toolBarSpinnerVisible(false);
            iToolbar.showBackArrow();
            iToolbar.setBackArrowDrawableResource(R.drawable.ic_close_white);

            iToolbar.visibleToolBar();
        } else {
            ToolBarHelper.setStatusBarBrandedColor(getActivity());
            iToolbar.showToolBarTitle(false);
            iToolbar.setToolBarBrandedColor();
            iToolbar.toolBarSpinnerVisible(false);
            iToolbar.showToolBarTitleSpinner(true);
            iToolbar.viewVisibleBackButton(false);

            iToolbar.visibleToolBar();

            iToolbar.setToolBarTitleClickListener(view -> showRoomMenu());
        }
    }

    @Override
    public void setSelectedRoomName(String name) {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            iToolbar.showToolBarTitleSpinner(true);
            iToolbar.setToolBarTitleSpinnerText(name);
        }
    }

    @Override
    public void setRoomBackground(String domainBackgroundResource, boolean includeGradient) {
        // Returns when the background view has not been bound. Before layout, getWidth and
        // getHeight return 0, and those sizes are passed on as the requested picture size.
        if (ivRoomBackground == null) {
            return;
        }
        // The empty-list image is hidden for any known background; only the fallback branch shows
        // it again.
        vEmptyListImage.setVisibility(View.INVISIBLE);
        RequestCreator requestCreator;
        int width = ivRoomBackground.getWidth();
        int height = ivRoomBackground.getHeight();

        // 1 - photo, 2 - gradient, 3 - default image, 4 - demo image
        int backgroundType = RoomImageHelper.getBackgroundType(domainBackgroundResource);
        if (backgroundType == 1) {
            requestCreator = RoomPhotoUtils.setPicture(domainBackgroundResource, width, height);
            onPhotoLoadResult(requestCreator);

        } else if (backgroundType == 2) {
            Drawable drawable = RoomImageHelper.getBackgroundGradient(domainBackgroundResource, getContext());
            ivRoomBackground.setImageDrawable(drawable);
            // Gradients are drawn at full opacity. Photos reach half opacity only once Picasso
            // reports success.
            setBackgroundAlpha(false);
            // The overlay gradient is forced off for gradient and unrecognised backgrounds, so the
            // caller's includeGradient applies only to photo, default and demo images.
            includeGradient = false;

        } else if (backgroundType == 3) {
            int defaultImageName = RoomImageHelper.parseBackgroundDefaultImageResource(domainBackgroundResource);
            requestCreator = RoomPhotoUtils.setPicture(defaultImageName, width, height);
            onPhotoLoadResult(requestCreator);

        } else if (backgroundType == 4) {
            int imageDemoName = RoomImageHelper.parseBackgroundDemoImageResource(domainBackgroundResource);
            requestCreator = RoomPhotoUtils.setPicture(imageDemoName, width, height);
            onPhotoLoadResult(requestCreator);
        } else {
            ivRoomBackground.setImageDrawable(null);
            setBackgroundAlpha(false);
            vEmptyListImage.setVisibility(View.VISIBLE);
            includeGradient = false;
        }
        showBackgroundPhotoGradient(includeGradient);
    }

    private void onPhotoLoadResult(@Nullable RequestCreator requestCreator) {
        // A null request loads nothing, so the previous image and alpha stay in place.
        if (requestCreator == null) {
            return;
        }
        // Picasso loads asynchronously, so the alpha change happens in the callback. On error the
        // message is always logged, but the user sees a toast only when the cause is an
        // OutOfMemoryError.
        requestCreator.into(ivRoomBackground, new Callback() {
            @Override
            public void onSuccess() {
                setBackgroundAlpha(true);
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "set photo error: " + e);
                if (e.getCause() instanceof OutOfMemoryError)
                    Utils.showErrorToast(R.string.lightcontrol_set_photo_error_oom);
            }
        });
    }

    @Override
    public void enableSwipeRefresh(boolean enable) {
        srlDeviceList.setEnabled(enable);
    }

    @Override
    public void showRoomMenu() {
        // Each call builds a new bottom sheet. Its list adapter gets both the model and the
        // dialog. If the layout has no list view, the sheet is still shown without a list.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View bottomSheetView = getLayoutInflater().inflate(R.layout.controller_list_domain_menu, null);
        RecyclerView rvDomainMenu = bottomSheetView.findViewById(R.id.rvAuthDomainListMenu);
        if (rvDomainMenu != null) {
            RoomMenuAdapter domainMenuAdapter = new RoomMenuAdapter(model, bottomSheetDialog);
            rvDomainMenu.setLayoutManager(new LinearLayoutManager(getContext()));
            rvDomainMenu.setAdapter(domainMenuAdapter);
        }

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    public void setBackgroundAlpha(boolean isPhoto) {
        // Photos are dimmed to half opacity and other backgrounds stay opaque.
        ivRoomBackground.setAlpha(isPhoto ? 0.5f : 1f);
    }

    public void showBackgroundPhotoGradient(boolean buildPhotoBg) {
        // INVISIBLE hides the overlay but keeps its place in the layout.
        ivRoomBackgroundGradient.setVisibility(buildPhotoBg ? View.VISIBLE : View.INVISIBLE);
    }

    private SpannableString createSpannedMessage() {
        String textMessage = "";
        int spanStart = 0;
        int spanFinish = 0;

        // spanStart is the subtitle length, which is the index of the joining space. For a
        // subtitle of 10 characters and an ending of 5, the text is 16 long, spanStart is 10 and
        // spanFinish is 15, so the clickable range runs from index 10 up to but not including 15.
        if (getContext() != null) {
            textMessage = getContext().getString(R.string.fragment_device_list_empty_subtitle);
            spanStart = textMessage.length();

            String endMessage = getContext().getString(R.string.fragment_device_list_empty_subtitle_ending);
            textMessage = textMessage + " " + endMessage;
            spanFinish = textMessage.length() - 1;
        }

        SpannableString span = new SpannableString(textMessage);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Context context = getContext();

                if (context != null) {
                    // Tapping the span opens the shop page in a browser, and only while the
                    // fragment still has a context.
                    LinkHelper.Companion.openBrowserLinkShop(context);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The default link underline is turned off; the span keeps the rest of the link
                // styling.
                ds.setUnderlineText(false);
            }
        };

        // Both ends stay 0 when no context was available, and then the empty text gets no span.
        if (spanStart != 0 || spanFinish != 0) {
            span.setSpan(clickableSpan, spanStart, spanFinish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private void setSpannableText(View oView) {
        TextView textView = oView.findViewById(R.id.tvDeviceListEmptyText);
        textView.setText(createSpannedMessage());
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight stops the tapped range from being coloured.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
