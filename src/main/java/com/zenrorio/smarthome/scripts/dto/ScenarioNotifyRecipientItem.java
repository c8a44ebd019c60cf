/*
 * Wraps a notification recipient with a selection flag so that a list can tick recipients on and
 * off without changing the recipient itself. Its id is always the id of the wrapped recipient, so
 * lists keyed by IId match items by recipient.
 */
package com.zenrorio.smarthome.scripts.dto;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;

public class ScenarioNotifyRecipientItem implements IId {

    private IScenarioNotifyRecipient scenarioNotifyRecipient;
    /**
     * Plain UI state; nothing here ties it to the recipient or persists it.
     */
    private boolean select;

    public ScenarioNotifyRecipientItem(IScenarioNotifyRecipient scenarioNotifyRecipient, boolean select) {
        this.scenarioNotifyRecipient = scenarioNotifyRecipient;
        this.select = select;
    }

    /**
     * New items start unselected.
     */
    public ScenarioNotifyRecipientItem(IScenarioNotifyRecipient scenarioNotifyRecipient) {
        this(scenarioNotifyRecipient, false);
    }

    public IScenarioNotifyRecipient getItem() {
        return scenarioNotifyRecipient;
    }

    public void setItem(IScenarioNotifyRecipient scenarioNotifyRecipient) {
        this.scenarioNotifyRecipient = scenarioNotifyRecipient;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public Integer getId() {
        // Delegates to the wrapped recipient, so the recipient must be set before the item is used
        // as an IId.
        return scenarioNotifyRecipient.getItemId();
    }

}
