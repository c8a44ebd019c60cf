/*
 * Builds and fills in the profile menu: prepareMenuDataList creates the items keyed by
 * DashboardConstants ids, and the update methods set each item's subtitle and active flag. The
 * check methods decide which entries need attention, and getBadgeCount counts three of them:
 * controller, device updates and notifications. Controller state comes from getProfileController,
 * which loads the auth profile model for the current receiver and wraps the negated verified flag
 * and the stored controller update version in a ProfileController.
 */
package com.zenrorio.smarthome.dashboard.util;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ApplicationHelper;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.dto.ProfileController;
import com.zenrorio.smarthome.dashboard.dto.ProfileDomain;
import com.zenrorio.smarthome.dashboard.dto.ProfileMenuItem;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.updates.device.model.IDeviceUpdateModel;
import com.jalbenia.authorization.utils.AuthProfileModel;
import com.jalbenia.authorization.utils.AuthUtils;
import com.jalbenia.smarthome.core.controller.IAuthProfileModel;

import java.util.HashMap;
import java.util.Map;

public class ProfileMenuHelper {

    /**
     * A null domain shows the default string resource; otherwise the subtitle is the domain name.
     */
    public static void updateDomainMenuItem(ProfileMenuItem item, ProfileDomain profileDomain) {

        String subtitle;

        if (profileDomain != null) {
            subtitle = profileDomain.getDomainName();
        } else {
            subtitle = Application.getContext().getString(R.string.authorization_controllers_menu_item_default);
        }

        item.setSubtitle(subtitle);
    }

    /**
     * Verification outranks an update: when both flags hold, the not-verified text is shown.
     * Callers must pass a non-null controller, because with null both checks are false and the
     * else branch calls getModel on it.
     */
    public static void controllerUpdateMenuItem(ProfileMenuItem item, ProfileController profileController) {

        String subtitle;
        boolean active;

        boolean verifyActive = checkControllerVerifyActive(profileController);
        boolean updateActive = checkControllerUpdateActive(profileController);
        if (verifyActive) {
            subtitle = Application.getContext().getString(R.string.profile_menu_controller_not_verified);
            active = true;
        } else if (updateActive) {
            subtitle = Application.getContext().getString(R.string.profile_menu_controller_has_update);
            active = true;
        } else {
            subtitle = profileController.getModel();
            active =  false;
        }

        item.setSubtitle(subtitle);
        item.setActive(active);
    }

    /**
     * Builds a fresh ProfileController each call, which reloads the auth profile model.
     */
    public static boolean checkControllerActive(Context context) {

        ProfileController profileController = getProfileController(context);

        return checkControllerActive(profileController);
    }

    /**
     * The update half reads the stored update version directly rather than the controller's own
     * flag, so even a null controller counts as active when a version is stored.
     */
    public static boolean checkControllerActive(ProfileController profileController) {
        return checkControllerVerifyActive(profileController) || checkControllerUpdateActive();
    }

    public static boolean checkControllerVerifyActive(ProfileController profileController) {
        return (profileController != null && profileController.isVerifyActive());
    }

    public static boolean checkControllerUpdateActive(ProfileController profileController) {
        return (profileController != null && profileController.isUpdateActive());
    }

    public static boolean checkControllerUpdateActive() {

        String currentUpdateVersion = IModelReceiverAction.getControllerUpdateVersion();

        // Null or an empty string means no controller update is pending.
        return currentUpdateVersion != null && !currentUpdateVersion.isEmpty();
    }

    public static void updateDevUpdateMenuItem(ProfileMenuItem item, int deviceUpdateCount) {

        String subtitle;
        boolean active;

        // Example: a count of 3 gives "3 " plus the suffix text and an active item, while 0 or a
        // negative count gives the empty text and an inactive item.
        if (checkDevUpdateActive(deviceUpdateCount)) {
            subtitle = deviceUpdateCount +
                    " " +
                    Application.getContext().getString(R.string.profile_menu_dev_updates_suffix);
            active = true;
        } else {
            subtitle = Application.getContext().getString(R.string.profile_menu_dev_updates_empty);
            active = false;
        }

        item.setSubtitle(subtitle);
        item.setActive(active);
    }

    public static boolean checkDevUpdateActive() {

        // Uses the stored device update count, so the badge does not depend on any count passed to
        // updateDevUpdateMenuItem.
        return checkDevUpdateActive(IDeviceUpdateModel.getDeviceUpdateCount());
    }

    public static void updateAboutMenuItem(ProfileMenuItem item, Context context){

        String subtitle;
        boolean active;

        // The about item is never active; it only shows the app version name.
        subtitle = ApplicationHelper.getVersionName(context);
        active = false;

        item.setSubtitle(subtitle);
        item.setActive(active);
    }

    public static void updateNotifyMenuItem(ProfileMenuItem item, boolean notifyDeactivated) {

        String subtitle;
        boolean active;

        // A deactivated state shows the disabled text and marks the item active; otherwise the
        // subtitle is cleared.
        if (notifyDeactivated) {
            subtitle = Application.getContext().getString(R.string.profile_menu_notify_disabled);
            active = true;
        } else {
            subtitle = "";
            active = false;
        }

        item.setSubtitle(subtitle);
        item.setActive(active);
    }

    // Flags the notify item when no mobile registration is currently enabled
    public static boolean checkNotifyActive() {
        Integer notifyUuid = IMobileRegistrationModel.readCurEnableMRId();

        // Any stored id counts as enabled, whatever its value; only null raises the flag.
        return notifyUuid == null;
    }

    public static int getBadgeCount(Context context) {

        ProfileController profileController = getProfileController(context);

        return getBadgeCount(profileController);
    }

    /**
     * The result ranges from 0 to 3. Example: an unverified controller, two device updates and an
     * enabled registration give 1 + 1 + 0 = 2.
     */
    public static int getBadgeCount(ProfileController profileController) {
        int badgeCount = 0;

        boolean isControllerActive = checkControllerActive(profileController);
        if (isControllerActive) {
            badgeCount++;
        }

        boolean isDevUpdateActive = checkDevUpdateActive();
        if (isDevUpdateActive) {
            badgeCount++;
        }

        boolean isNotifyActive = checkNotifyActive();
        if (isNotifyActive) {
            badgeCount++;
        }

        return badgeCount;
    }

    public static ProfileController getProfileController(Context context) {

        ControllerModel controllerModel = IModelReceiverAction.getCurrentReceiverModel();
        boolean isAuthorized = isAuthorized();
        boolean isDemo = IModelReceiverAction.isCurrentControllerDemo();

        IAuthProfileModel profileModel = AuthProfileModel.getProfileModel();

        // The model is loaded with the current receiver, authorization and demo state before its
        // verified flag is read below.
        profileModel.loadData(
                controllerModel,
                isAuthorized,
                isDemo,
                context
        );

        // verifyActive is the negation of the verified flag, and updateActive is the same
        // stored-version check used by checkControllerUpdateActive().
        ProfileController profileController = new ProfileController(
                !profileModel.getControllerVerified(),
                checkControllerUpdateActive()
        );
        return profileController;
    }

    public static boolean isDemo() {

        // Reads the demo enable state, a different call from the isCurrentControllerDemo used in
        // getProfileController.
        return IModelReceiverAction.getDemoEnableState();
    }

    public static boolean isAuthorized() {
        return
                AuthUtils.isAuthorized(Application.getContext());
    }

    public static boolean checkDevUpdateActive(int deviceUpdateCount) {

        return deviceUpdateCount > 0;
    }

    /**
     * Demo mode hides the controller item, and hides the domain item too unless the user is
     * authorized; the other five items are always added. Example: demo and not authorized leaves
     * VA, device update, notify, help and about. Titles come from string resources, and subtitles
     * stay empty until the update methods fill them.
     */
    public static Map<Integer, ProfileMenuItem> prepareMenuDataList(boolean isAuthorized, boolean isDemo){
        // A HashMap does not keep insertion order, so callers look items up by id rather than
        // iterating for menu order.
        Map<Integer, ProfileMenuItem> result = new HashMap<>();
        Context context = Application.getContext();

        //Domain
        if (!isDemo || isAuthorized) {
            int id = DashboardConstants.PROFILE_MENU_DOMAIN;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_domain));
            item.setSubtitle("");
            result.put(id, item);
        }

        //Controller
        if (!isDemo) {
            int id = DashboardConstants.PROFILE_MENU_CONTROLLER;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_controller));
            item.setSubtitle("");
            result.put(id, item);
        }

        //Voice Assistant
        {
            int id = DashboardConstants.PROFILE_MENU_VA;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_va));
            item.setSubtitle("");
            result.put(id, item);
        }

        //Dev Update
        {
            int id = DashboardConstants.PROFILE_MENU_DEV_UPDATE;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_dev_update));
            item.setSubtitle("");
            result.put(id, item);
        }

        //Notify
        {
            int id = DashboardConstants.PROFILE_MENU_NOTIFY;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_notify));
            item.setSubtitle("");
            result.put(id, item);
        }

        //Help
        {
            int id = DashboardConstants.PROFILE_MENU_HELP;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_help));
            item.setSubtitle("");
            result.put(id, item);
        }

        //About
        {
            int id = DashboardConstants.PROFILE_MENU_ABOUT;
            ProfileMenuItem item = new ProfileMenuItem();
            item.setId(id);
            item.setTitle(context.getString(R.string.profile_nav_about));
            item.setSubtitle("");
            result.put(id, item);
        }

        return result;
    }
}
