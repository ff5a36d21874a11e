/*
 * Downloads the file named by the intent extra "url" through the system DownloadManager and, once
 * that download finishes, copies it into a folder at the root of shared external storage.
 * beginDownload enqueues the request and stores the download id and the source and destination
 * files in fields. The broadcast receiver calls copy only when a completion broadcast carries that
 * stored id. The receiver is registered in onCreate before the download starts and unregistered in
 * onDestroy.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.videoenabledwebview.VideoEnabledWebChromeClient;
import app.BrireRix.BrireRix.videoenabledwebview.VideoEnabledWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class ShowFileActivity extends BaseActivity {
    private ImageView ivBackButton;
    Context mContext;
    ProgressBar progressBar;
    private View view;
    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Id returned by enqueue; the receiver checks it to ignore completions of other downloads.
     */
    private long downloadID;
    private File source;
    private File finalPath;
    public String url = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preview_files);
        mContext = this;
        initView();
        try {
            // A missing extra throws inside the try, so url stays the empty string.
            url = getIntent().getExtras().getString("url");
        }catch (Exception e){}


        // From API 26 the overload taking flags is used, with RECEIVER_EXPORTED so the system's
        // download broadcast can reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
        }else{

            registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
       // The receiver is registered first, so the completion broadcast cannot arrive while nothing
       // is listening.
       beginDownload(url);

        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onDownloadComplete);
    }

    private void beginDownload(String mUrl){
        /*
        Create a DownloadManager.Request with all the information necessary to start the download
         */
        File file=new File(mUrl);
        // The last path segment of the URL becomes the file name, e.g. a path ending in
        // /docs/report.pdf gives report.pdf, used for the title, the download target and the copy.
        String fileNmae = file.getName();
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(mUrl))
                .setTitle(fileNmae)// Title of the Download Notification
                .setDescription("Sample File")// Description of the Download Notification
                .setDestinationInExternalFilesDir(mContext, "/File", fileNmae)// Uri of the destination file
                .setVisibleInDownloadsUi(true);
        if (Build.VERSION.SDK_INT >= 19)
        {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        }
        DownloadManager manager=(DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // enqueue returns at once; the download runs in the system service and its completion
        // comes later as a broadcast.
        downloadID=Objects.requireNonNull(manager).enqueue(request);
        //copy the file into local storage once its download completes

        source = new File(mContext.getExternalFilesDir("/File"), fileNmae);
        File destination =  new File( Environment.getExternalStorageDirectory() + File.separator+ "LifeStampR");
        // Creates the destination folder and any parents so FileOutputStream in copy can create
        // the file inside it.
        destination.mkdirs();
        String destinationPath =Environment.getExternalStorageDirectory().getAbsolutePath()+"/LifeStampR/"+fileNmae;
        finalPath = new File(destinationPath);
    }
/**
     * Creates a BroadcastReceiver for the DownloadManager
 */
    private BroadcastReceiver onDownloadComplete=new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
//Fetching the download id received with the broadcast
            long id=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
//Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                Toast.makeText(ShowFileActivity.this, "Download Completed", Toast.LENGTH_SHORT).show();
                try {
                    copy(source, finalPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


};

    public void copy(File src, File dst) throws IOException {
        try (FileInputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Writes only the byte count actually read; the loop ends when read returns -1 at
                // end of file.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                // Shown only when the whole copy finished; an exception is printed and the user
                // sees no message.
                Toast.makeText(mContext, "File Saved Successfully", Toast.LENGTH_SHORT).show();
            }
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    private void initView() {
        ivBackButton = findViewById(R.id.ivBackButton);
        view = findViewById(R.id.view);
    }
}
