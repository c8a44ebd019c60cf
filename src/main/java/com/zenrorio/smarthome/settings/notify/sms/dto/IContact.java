/*
 * Read-only view of a stored SMS phone number for recipient pickers; ContactDataWrapper.ContactDTO
 * builds it from database rows.
 */
package com.zenrorio.smarthome.settings.notify.sms.dto;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;
import com.zenrorio.smarthome.settings.notify.common.dto.IScenarioNotifyRecipient;

public interface IContact extends IScenarioNotifyRecipient, IId, IName {
    @Override
    Integer getId();

    @Override
    String getName();

    String getNumber();

    Integer getStatus();
}
