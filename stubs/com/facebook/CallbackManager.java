// Stand-in for the Facebook SDK: routes an activity result to the Facebook call that started the
// activity. The app passes its onActivityResult on to onActivityResult here.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    /** What a Facebook call does with the result of the activity it started. */
    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    private int requestCode;
    private ResultHandler handler;

    /** Used by LoginManager.registerCallback: the results of requestCode go to handler. */
    public void registerCallback(int requestCode, ResultHandler handler) {
        this.requestCode = requestCode;
        this.handler = handler;
    }

    /** Returns false when the result is not one of a Facebook call. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || requestCode != this.requestCode) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
