// Part of the template update server stand-in: with the setting -Dstandin.templates=local the update server that
// scripts.utils.TemplateConstants names is the local TemplateStandin; without it, the code's own host.
package com.zenrorio.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = ShadowTemplateConstants.CLASS)
public class ShadowTemplateConstants {
    static final String CLASS = "com.zenrorio.smarthome.scripts.utils.TemplateConstants";

    @Implementation
    protected static String serverUrl() throws Exception {
        return "local".equals(System.getProperty("standin.templates"))
                ? TemplateStandin.url() : Shadow.directlyOn(Class.forName(CLASS), "serverUrl", new ClassParameter<?>[0]);
    }
}
