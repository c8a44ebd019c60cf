// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid; not served from Maven Central).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
