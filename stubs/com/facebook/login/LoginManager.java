// Stand-in for the Facebook SDK's login: starts the stand-in login screen and turns its result
// into a LoginResult for the registered callback (cancel when the user backed out).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The login screen always asks for the e-mail and name, whatever the permissions. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookLoginActivity.class), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String email = data == null ? null : data.getStringExtra(FacebookLoginActivity.EXTRA_EMAIL);
            if (resultCode != Activity.RESULT_OK || email == null) {
                callback.onCancel();
                return;
            }
            String userId = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), userId);
            callback.onSuccess(new LoginResult(token, email,
                    data.getStringExtra(FacebookLoginActivity.EXTRA_FIRST_NAME),
                    data.getStringExtra(FacebookLoginActivity.EXTRA_LAST_NAME)));
        });
    }

    /** The stand-in keeps no session of its own: the app's own sign-out is all there is to do. */
    public void logOut() {
    }
}
