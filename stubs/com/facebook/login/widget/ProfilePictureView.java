// Stand-in for the Facebook SDK's profile-picture view; the app only borrows its log tag.
package com.facebook.login.widget;

public class ProfilePictureView {

    public static final String TAG = ProfilePictureView.class.getSimpleName();
}
