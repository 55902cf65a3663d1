/*
 * Stand-in for Firebase's InstanceIdResult (see FirebaseInstanceId here): what a successful
 * instanceId task would hold.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
