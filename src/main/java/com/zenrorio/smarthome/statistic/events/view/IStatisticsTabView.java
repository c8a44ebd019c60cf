/*
 * Methods the tab's model calls on its fragment: reading arguments and the connection service,
 * toggling progress, handing over rows, redrawing, and reporting whether the loaded list is empty.
 */
package com.zenrorio.smarthome.statistic.events.view;

import android.os.Bundle;

import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.events.dto.IEventListItem;

import java.util.List;

public interface IStatisticsTabView {

    Bundle getArguments();

    ConnectionService getConnectionService();

    void showProgress(boolean isShow);

    void setAdapterData(List<IEventListItem> dataList);

    void updateAdapter();

    void updateListOnLoadFinished(boolean isEmpty);
}
