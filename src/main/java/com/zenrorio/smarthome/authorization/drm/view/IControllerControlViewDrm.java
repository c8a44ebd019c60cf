/*
 * The methods a controller control model calls to show or hide the data, domain and remote
 * sections and to set the controller and domain names.
 */
package com.zenrorio.smarthome.authorization.drm.view;

import com.jalbenia.authorization.drm.view.ISmhAuthDrmView;

public interface IControllerControlViewDrm extends ISmhAuthDrmView {

    void showData(boolean flag);

    void setControllerName(String name);

    void showDomainContainer(boolean flag);

    void enableDomain(boolean flag);

    void setDomainName(String name);

    void showRemoteContainer(boolean flag);
}
