/*
 * Stand-in for Firebase's instance id client (com.google.firebase:firebase-iid), which needs a
 * configured FirebaseApp and Google's token servers; neither can be had here. It answers as a client
 * that cannot reach them: instanceId's task fails and the token is null, so the app's own fallback
 * token is the one it sends.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    public String getToken() {
        return null;
    }
}
