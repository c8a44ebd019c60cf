/*
 * Contract for the screen that lists modes in a RecyclerView. It also takes service notifications
 * through the inherited list interface. The caller sets or refreshes adapter data, updates a
 * single row by id, and toggles the load and save progress indicators.
 */
package com.zenrorio.smarthome.modes.view;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.controller.service.view.IListWithSmhServiceNotificationView;
import com.zenrorio.smarthome.modes.dto.IModeDTO;

import java.util.List;

public interface IModeListView extends ISmhView, IListWithSmhServiceNotificationView {
    void showProgress(boolean isShow);
    void updateAdapter(Integer id);
    void updateAdapter();
    void setAdapterData(List<IModeDTO> data);
    RecyclerView.Adapter getAdapter();
    void updateListOnLoadFinished(boolean isError);
    /**
     * The position and the empty-after-delete flag let the view adjust the list once the row is
     * removed.
     */
    void showDeleteDialog(int adapterPosition, String title, boolean isEmptyAfterDelete);
    void showSaveProgress(boolean isShow);

}
