/*
 * The methods a controller info model calls to show or hide the data, IP, software, control and
 * delete parts, and to set the name, IP, serial and version text.
 */
package com.zenrorio.smarthome.authorization.drm.view;

import com.jalbenia.authorization.drm.view.ISmhAuthDrmView;

public interface IControllerInfoViewDrm extends ISmhAuthDrmView {

    void showData(boolean flag);

    void showIpBlock(boolean flag);

    void showSwBlock(boolean flag);

    void showControlBlock(boolean flag);

    void showDeleteButton(boolean flag);

    void setControllerName(String name);

    void setControllerIP(String ip);

    void setControllerSerial(String serial);

    void setSoftwareVersion(String version);


}
