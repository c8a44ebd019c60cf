/*
 * Dashboard view contract: a context and the profile badge count, where zero or less hides the
 * badge.
 */
package com.zenrorio.smarthome.dashboard.view;

import android.content.Context;

public interface IDashboardView {

    Context getContext();

    void updateProfileBadge(int badgeCount);
}
