package com.zenrorio.smarthome.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.badge.BadgeDrawable;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.dashboard.model.DashboardModelNew;
import com.zenrorio.smarthome.dashboard.util.DashboardConstants;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.databinding.FrDashboardBinding;
import com.zenrorio.smarthome.device.list.view.FragmentDeviceList;
import com.zenrorio.smarthome.modes.view.FragmentModeList;
import com.zenrorio.smarthome.scripts.view.FrScriptListNew;
import com.zenrorio.smarthome.statistic.spendings.main.FragmentSpendingMain;
import com.zenrorio.smarthome.utils.IConnection;
import com.zenrorio.smarthome.views.SmhFragment;

/**
 * Dashboard: the bottom navigation (devices, scripts, modes, statistics, profile) and the container of the
 * selected tab. The tab is put into the dashboard's own manager (the activity's), as the tabs'
 * DashboardHelper.isDashboardFragment(getParentFragmentManager()) expects, and stays there under the screens opened
 * over the dashboard until the dashboard itself goes. The last tab is remembered; the profile
 * tab carries a badge with the count of items to see.
 */
public class FrDashboard extends SmhFragment implements IDashboard, IDashboardView {

    /**
     * This is the tag of the single tab in the parent manager. replace() keeps only one fragment
     * in the container, and onDestroy, onBackPressed and the connection forwarding all find the
     * tab by this tag.
     */
    private static final String TAG_DASHBOARD_TAB = "TAG_DASHBOARD_TAB";

    private FrDashboardBinding binding;
    private DashboardModelNew model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is built and reads its arguments once per fragment, before any view exists,
        // and it outlives view recreation.
        model = new DashboardModelNew(this);
        model.readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrDashboardBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, so the profile badge is refreshed each time the dashboard
        // comes back.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading stops before the binding is dropped. Any badge update that still arrives finds
        // binding null and returns.
        model.stopLoading();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // the tab stays under the screens opened over the dashboard (its data with it) and goes with the dashboard
        Fragment tab = getParentFragmentManager().findFragmentByTag(TAG_DASHBOARD_TAB);
        // A transaction on a destroyed manager throws, so removal is skipped when the activity's
        // manager has already gone. commitAllowingStateLoss is used because this can run after
        // state is saved.
        if (tab != null && !getParentFragmentManager().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(tab).commitAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    protected void initialiseToolbar() {
        // every tab sets up the toolbar for itself
    }

    @Override
    protected void initialiseUI() {
        // inflateMenu appends items, so the menu is cleared first to keep each item from appearing
        // twice.
        binding.bnDashboardPanel.getMenu().clear();
        binding.bnDashboardPanel.inflateMenu(R.menu.dashboard_navigation);
        binding.bnDashboardPanel.setOnItemSelectedListener(item -> {
            // Always returns true, so the tapped item is shown as selected.
            showTab(DashboardUtils.getTabIndexById(item.getItemId()));
            return true;
        });
        // This must come after the listener is set. Selecting the saved tab goes through the
        // listener, which shows the tab even when the item is already selected.
        binding.bnDashboardPanel.setSelectedItemId(DashboardUtils.getTabIdByIndex(DashboardUtils.getDashboardLastTab()));
    }

    private void showTab(int tabIndex) {
        // The index is saved before the transaction, so a reopened dashboard restores this tab.
        DashboardUtils.saveDashboardLastTab(tabIndex);
        // the tabs sit beside the dashboard in its manager: their menus show where the dashboard is the screen
        getParentFragmentManager().beginTransaction()
                .replace(R.id.flDashboardContainer, createTab(tabIndex), TAG_DASHBOARD_TAB)
                .commitAllowingStateLoss();
    }

    /**
     * An unknown index falls back to the device list.
     */
    private Fragment createTab(int tabIndex) {
        switch (tabIndex) {
            case DashboardConstants.DASHBOARD_TAB_SCRIPT_LIST:
                return new FrScriptListNew();
            case DashboardConstants.DASHBOARD_TAB_MODE_LIST:
                return new FragmentModeList();
            case DashboardConstants.DASHBOARD_TAB_STATISTICS:
                return new FragmentSpendingMain();
            case DashboardConstants.DASHBOARD_TAB_PROFILE:
                return new FrProfile();
            default:
                return new FragmentDeviceList();
        }
    }

    @Nullable
    private IConnection getCurrentTabConnection() {
        // getParentFragmentManager throws when the fragment is not attached, so a detached
        // dashboard forwards nothing.
        Fragment tab = isAdded() ? getParentFragmentManager().findFragmentByTag(TAG_DASHBOARD_TAB) : null;
        return tab instanceof IConnection ? (IConnection) tab : null;
    }

    @Override
    public void onServiceConnected() {
        // Events are dropped when the current tab does not implement IConnection.
        IConnection tab = getCurrentTabConnection();
        if (tab != null) {
            tab.onServiceConnected();
        }
    }

    @Override
    public void onConnectionError() {
        IConnection tab = getCurrentTabConnection();
        if (tab != null) {
            tab.onConnectionError();
        }
    }

    @Override
    public void updateProfileBadge(int badgeCount) {
        // binding is null after onDestroyView. A count of zero or less removes the badge instead
        // of showing 0.
        if (binding == null) return;
        if (badgeCount > 0) {
            BadgeDrawable badge = binding.bnDashboardPanel.getOrCreateBadge(R.id.action_dashboard_profile);
            badge.setNumber(badgeCount);
            badge.setVisible(true);
        } else {
            binding.bnDashboardPanel.removeBadge(R.id.action_dashboard_profile);
        }
    }

    @Override
    public boolean onBackPressed() {
        // On another tab, back returns to home. At home, the tab handles back if it implements
        // IBackPress, otherwise the activity finishes. Every branch returns false.
        if (binding != null && binding.bnDashboardPanel.getSelectedItemId() != R.id.action_dashboard_home) {
            binding.bnDashboardPanel.setSelectedItemId(R.id.action_dashboard_home);
        } else if (getParentFragmentManager().findFragmentByTag(TAG_DASHBOARD_TAB) instanceof IBackPress) {
            // the device list leaves its edit mode, else closes the app
            ((IBackPress) getParentFragmentManager().findFragmentByTag(TAG_DASHBOARD_TAB)).onBackPressed();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return false;
    }
}
