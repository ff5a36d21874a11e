// Stand-in for Firebase Cloud Messaging: hands out this install's push registration token. The
// token is made on the device (random) the first time and kept in the app's SharedPreferences
// "fcm", so it stays the same until the app's data is cleared. No push messages arrive.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Real Firebase gets the application from a content provider started with it; this
        // stand-in asks for the application of the running process.
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("fcm", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
