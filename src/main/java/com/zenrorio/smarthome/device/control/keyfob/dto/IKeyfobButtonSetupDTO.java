/*
 * Extends the button binding contract with the bound object's display name and Parcelable support.
 */
package com.zenrorio.smarthome.device.control.keyfob.dto;

import android.os.Parcelable;

public interface IKeyfobButtonSetupDTO  extends IKeyfobButtonDTO, Parcelable {

    String getObjectName();

    void setObjectName(String sObjectName);

}
