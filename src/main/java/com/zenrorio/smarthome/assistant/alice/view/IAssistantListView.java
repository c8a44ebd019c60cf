/*
 * View contract for an assistant list: the caller supplies the items, asks for adapter refreshes,
 * reports whether loading succeeded and toggles progress.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.common.ui.ISmhView;

import java.util.List;

public interface IAssistantListView extends ISmhView {

    void setAdapterData(List<IVoiceAssistant> data);

    void updateAdapter();

    void updateListOnLoadFinished(boolean isSuccess);

    void showProgress(boolean visibility);

}
