/*
 * Mutable holder for two strings, sGrSign and sGrsnId, with plain getters and setters and no JSON
 * annotations.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

public class GroupSignDao {

    String sGrSign;

    public String getsGrSign() {
        return sGrSign;
    }

    public void setsGrSign(String sGrSign) {
        this.sGrSign = sGrSign;
    }

    public String getsGrsnId() {
        return sGrsnId;
    }

    public void setsGrsnId(String sGrsnId) {
        this.sGrsnId = sGrsnId;
    }

    String sGrsnId;

}
