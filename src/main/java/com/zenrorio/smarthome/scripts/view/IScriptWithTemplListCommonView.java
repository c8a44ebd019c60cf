/*
 * Shared contract for screens that list script items: the presenter replaces the items, redraws
 * them in full or with a start position, and reports an empty load.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;

import java.util.List;

public interface IScriptWithTemplListCommonView extends ISmhView {

    void setAdapterData(List<IScriptListItem> scripts);

    void updateAdapter();

    void updateAdapter(int positionStart);

    void updateListOnLoadFinished(boolean listIsEmpty);

}
