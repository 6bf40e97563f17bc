/*
 * Queues a single apk download through the system DownloadManager. A one-shot receiver then waits
 * for that download's completion broadcast. It opens the package installer on the saved file, or
 * toasts a failure when there is no file.
 */
package com.renvirix.ft.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.renvirix.ft.R;

/**
 * The app's update: the new apk is downloaded through the system's DownloadManager, and the
 * installer opens when it is done.
 */
public class AppUtils {

    public static void downloadApk(Context context, String apkUrl) {
        // The application context is used throughout, so the receiver and the toasts do not hold
        // the calling activity, which may be gone when the download ends.
        final Context app = context.getApplicationContext();
        DownloadManager.Request request;
        try {
            // The Request constructor throws for a URI that is not http or https. That case is
            // caught and toasted instead of crashing.
            request = new DownloadManager.Request(Uri.parse(apkUrl));
        } catch (RuntimeException e) {
            Toast.makeText(app, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        request.setTitle(app.getString(R.string.app_name));
        request.setDescription("正在下载新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // The file is saved as Downloads/ft.apk inside the app's own external files directory.
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "ft.apk");
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        Toast.makeText(app, "开始下载新版本", Toast.LENGTH_SHORT).show();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is sent for every finished download, so only the id
                // returned by enqueue is acted on.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // The receiver unregisters itself on its own download's broadcast, so it handles
                // exactly one completion.
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                // getUriForDownloadedFile returns null when the download did not succeed.
                if (apk == null) {
                    Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is required to start an activity from a non-activity context. The read
                // grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
