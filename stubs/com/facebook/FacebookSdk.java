// Stand-in for the Facebook SDK: its start-up call. The stand-in talks to no server and keeps no
// session, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
