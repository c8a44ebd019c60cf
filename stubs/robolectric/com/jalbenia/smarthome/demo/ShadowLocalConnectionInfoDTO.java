// Part of the LAN controller stand-in: with the setting -Dstandin.controller=local, the controller's hotspot address
// that the app's Wi-Fi set-up posts to (ModelControllerWifi: 192.168.200.1:60000) is this machine's LanController;
// every other address, and every address without the setting, stays as the code gives it.
package com.jalbenia.smarthome.demo;

import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(LocalConnectionInfoDTO.class)
public class ShadowLocalConnectionInfoDTO {

    @RealObject
    private LocalConnectionInfoDTO real;

    @Implementation
    protected String getBaseUrl() {
        return LanController.on() && LanController.HOTSPOT_ADDRESS.equals(real.getAddress())
                ? "http://127.0.0.1:" + LanController.PORT + "/"
                : Shadow.directlyOn(real, LocalConnectionInfoDTO.class, "getBaseUrl");
    }
}
