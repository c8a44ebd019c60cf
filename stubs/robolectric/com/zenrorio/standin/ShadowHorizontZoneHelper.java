// Part of the cloud stand-in: with the setting -Dstandin.cloud=local the cloud host that
// com.jalbenia.authorization.horizont.utils.ZoneHelper picks is the local CloudStandin; without it, the code's own host.
package com.zenrorio.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(className = ShadowHorizontZoneHelper.CLASS)
public class ShadowHorizontZoneHelper {
    static final String CLASS = "com.jalbenia.authorization.horizont.utils.ZoneHelper$Companion";

    @RealObject
    private Object companion;

    @Implementation
    protected String getCloudIp() throws Exception {
        return ShadowDrmZoneHelper.cloudIsLocal() ? CloudStandin.address() : Shadow.directlyOn(companion, CLASS, "getCloudIp");
    }
}
