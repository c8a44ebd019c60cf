package com.zenrorio.smarthome.settings.notify.sms.dto;

import com.google.gson.annotations.SerializedName;

/** Whether a phone number may be deleted: true when no scenario sends to it. */
public class RecipientsScenarioCheckResult {
    /**
     * A missing "result" field leaves false, which reads as not deletable.
     */
    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
