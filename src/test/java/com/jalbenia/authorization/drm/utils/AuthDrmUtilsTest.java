package com.jalbenia.authorization.drm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signed-in DRM account and the cloud host the DRM library is pointed at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthDrmUtilsTest {

    @Test
    public void currentAccountDecidesAuthorization() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh install has no account, so it is not authorised.
        assertFalse(AuthDrmUtils.isAuthorized(context));

        AuthDrmUtils.setCurrentAccount("dre-42", context);
        assertTrue(AuthDrmUtils.isAuthorized(context));
        assertEquals("dre-42", AuthDrmUtils.getCurrentAccount(context));

        AuthDrmUtils.resetCurrentAccount(context);
        assertFalse(AuthDrmUtils.isAuthorized(context));
        // After a reset the account reads as empty, not null.
        assertEquals("", AuthDrmUtils.getCurrentAccount(context));
    }

    @Test
    public void makerFlavourUsesItsOwnHosts() {
        // the tests point the cloud at the local stand-in (-Dstandin.cloud=local); here the code's own hosts count
        String standin = System.clearProperty("standin.cloud");
        try {
            // the maker's own flavour (and an unknown one) is HORIZONTAL
            assertEquals("cloud-demo.maker.example", ZoneHelper.Companion.getCloudIp());
            assertEquals("https://portal.maker.example/", ZoneHelper.Companion.getZoneTestProdVariable());
        } finally {
            // Restored only when it was set, because System.setProperty throws on a null value.
            if (standin != null) {
                System.setProperty("standin.cloud", standin);
            }
        }
    }
}
