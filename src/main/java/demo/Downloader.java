/*
 * downloadAPK builds a DownloadManager request from a URL and a name and enqueues it. It returns
 * at once, and the system carries out the transfer.
 */
package demo;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an apk with Android's DownloadManager into the public Downloads folder, with a
 * notification when it is done.
 */
public class Downloader {
    private final Activity mActivity;

    public Downloader(Activity activity) {
        mActivity = activity;
    }

    public void downloadAPK(String url, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(apkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // apkName is both the notification title and the file name in Downloads; Uri.parse does
        // not validate the URL.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
