// Stand-in for the native library smh-demo-native-lib: DemoNativeModel's native start()/stop() run DemoController.
package com.jalbenia.smarthome.demo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DemoNativeModel.class)
public class ShadowDemoNativeModel {

    @Implementation
    protected int start() {
        return DemoController.start();
    }

    @Implementation
    protected void stop() {
        DemoController.stop();
    }
}
