/*
 * Calls the statistics loaders and screen make on the statistics view: refresh state, the
 * expandable list with its emptiness flag, the no-service screen, and opening the events of a
 * chosen item.
 */
package com.zenrorio.smarthome.statistic.events.view;

import android.widget.BaseExpandableListAdapter;

import androidx.fragment.app.FragmentActivity;

public interface IStatisticsView {

    FragmentActivity getActivity();

    void showRefreshing(boolean isRefreshing);

    void showNoStatisticsServiceScreen(boolean serviceIsAvailable, String message);

    void initAdapterData();

    void showEventList(BaseExpandableListAdapter adapter, boolean isEmpty);

    void showEventsBySelectedItem(Integer objectId, String title, String text, boolean isDevice);
}
