// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid; not served from Maven Central):
// the members the app calls. Without the Firebase servers the instance id and push token are made here,
// once per process, and the token task is already complete.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /**
     * New each process; Firebase keeps the instance id across launches.
     */
    private final String id = UUID.randomUUID().toString();
    private final String token = "local:" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
