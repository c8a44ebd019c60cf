/*
 * View contract for an assistant type list that receives the items and is told when to refresh its
 * adapter.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import com.zenrorio.smarthome.assistant.alice.dto.AssistantTypeItem;
import com.zenrorio.smarthome.common.ui.ISmhView;

import java.util.List;

public interface IAssistantTypeListView extends ISmhView{
    void setAdapterData(List<AssistantTypeItem> data);
    void updateAdapter();
}
