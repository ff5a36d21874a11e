// Stand-in for the PickiT file-path library: turns picked Uris into local file paths. A file Uri
// gives its own path; a content Uri is copied into the app's cache directory under its display
// name. Works synchronously: every callback has been called when a method returns.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickiT {

    private static final String DRIVE_AUTHORITY = "com.google.android.apps.docs.storage";

    private final Context context;
    private final PickiTCallbacks callbacks;

    public PickiT(Context context, PickiTCallbacks callbacks, Activity activity) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /**
     * The sdk argument is ignored here, as is the Activity given to the constructor.
     */
    public void getPath(Uri uri, int sdk) {
        if (uri == null) {
            callbacks.PickiTonCompleteListener(null, false, false, false, "No Uri picked");
            return;
        }
        if ("file".equals(uri.getScheme())) {
            callbacks.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        boolean drive = DRIVE_AUTHORITY.equals(uri.getAuthority());
        callbacks.PickiTonUriReturned();
        callbacks.PickiTonStartListener();
        try {
            String path = copy(uri, true);
            // Every content Uri is copied, so any one not from Drive is reported as an unknown
            // provider; the library resolves the real path of local providers directly and copies
            // only when it cannot.
            callbacks.PickiTonCompleteListener(path, drive, !drive, true, "");
        } catch (IOException | RuntimeException e) {
            callbacks.PickiTonCompleteListener(null, drive, !drive, false, String.valueOf(e.getMessage()));
        }
    }

    /** Paths of the items that could be resolved; wasSuccessful only when all of them were. */
    public void getMultiplePaths(ClipData clipData) {
        ArrayList<String> paths = new ArrayList<>();
        String reason = "";
        callbacks.PickiTonStartListener();
        for (int i = 0; i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            try {
                paths.add("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri, false));
            } catch (IOException | RuntimeException e) {
                reason = String.valueOf(e.getMessage());
            }
        }
        callbacks.PickiTonMultipleCompleteListener(paths, paths.size() == clipData.getItemCount(), reason);
    }

    private String copy(Uri uri, boolean reportProgress) throws IOException {
        String name = null;
        long size = -1;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameColumn >= 0) {
                    name = cursor.getString(nameColumn);
                }
                if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) {
                    size = cursor.getLong(sizeColumn);
                }
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "picked_file";
        }
        File dir = new File(context.getCacheDir(), "pickit");
        dir.mkdirs();
        File target = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long copied = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    if (reportProgress && size > 0) {
                        callbacks.PickiTonProgressUpdate((int) (copied * 100 / size));
                    }
                }
            }
        }
        return target.getAbsolutePath();
    }
}
