/*
 * A call to beginupload or beginuploads starts a background thread that builds the shared HTTP
 * client on first use, sums the files' sizes and hands each file in turn to upload. upload streams
 * the file and reports every chunk through progress, and the thread ends with one call to result.
 * progress and result post to the main looper and read the callback fields only when the post
 * runs, so whichever callback is set at that moment is the one that hears it. Files go one at a
 * time, and the first failure stops the rest.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads pictures to the object store that the server's upload credentials name: each file is
 * PUT to endpoint + bucket + "/" + object name, with the credentials' key and security token as
 * headers. Progress (0 to 100, over all files of a call) and the result reach the callbacks on the
 * main thread; the result is the objects' URLs (comma-joined when there are several) or, on
 * failure, why.
 */
public class OssService {

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }

    public interface UploadCallback {
        void onUplodaCallback(boolean success, String url);
    }

    private final String accessKeyId;
    private final String endpoint;
    private final String bucketName;
    private final String securityToken;
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whatever thread the upload
     * runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily by initOSSClient and then shared by every upload of this instance; upload uses
     * it without checking, so it relies on initOSSClient having run first.
     */
    private OkHttpClient client;
    private ProgressCallback progressCallback;
    private UploadCallback uploadCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint,
                      String bucketName, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.securityToken = securityToken;
    }

    /**
     * Synchronized so that two upload threads starting together build only one client; later calls
     * keep the first one.
     */
    public synchronized void initOSSClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setUploadCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void beginupload(Context context, String objectName, String filePath) {
        beginuploads(context, Collections.singletonList(objectName), Collections.singletonList(filePath));
    }

    /**
     * Uploads the files one after another, on a thread of its own. The forms hand over the names
     * of all their picks so far with the files of the last pick only: the files go with the last
     * names.
     */
    public void beginuploads(Context context, final List<String> objectNames, final List<String> filePaths) {
        // Keeps the last filePaths.size() names: with names a, b, c, d, e and two paths,
        // subList(3, 5) pairs d with the first path and e with the second. With fewer names than
        // paths, all names are kept. Both lists are copied before the thread starts.
        final List<String> names = new ArrayList<>(objectNames.subList(Math.max(0, objectNames.size() - filePaths.size()), objectNames.size()));
        final List<String> paths = new ArrayList<>(filePaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                initOSSClient();
                // The base for one progress figure across the whole call; a missing file counts as
                // 0 here and then fails in upload.
                long total = 0;
                for (String path : paths) {
                    total += new File(path).length();
                }
                // A one-element array so that the request bodies can add to one running byte count
                // shared across all files of the call.
                long[] done = {0};
                StringBuilder urls = new StringBuilder();
                try {
                    for (int i = 0; i < names.size(); i++) {
                        urls.append(i == 0 ? "" : ",").append(upload(names.get(i), new File(paths.get(i)), done, total));
                    }
                    result(true, urls.toString());
                } catch (IOException | RuntimeException e) {
                    // Any failure, including a malformed endpoint, becomes a false result whose
                    // text is the failure prefix plus the exception's message; URLs of files
                    // already sent are not reported.
                    result(false, "上传失败：" + e.getMessage());
                }
            }
        }).start();
    }

    private String upload(String objectName, final File file, final long[] done, final long total) throws IOException {
        if (!file.isFile()) {
            throw new IOException("找不到文件 " + file);
        }
        // addPathSegments splits objectName on slashes, so a/b.jpg becomes two segments after the
        // bucket segment.
        HttpUrl url = HttpUrl.get(endpoint).newBuilder().addPathSegment(bucketName).addPathSegments(objectName).build();
        // Guessed from the file name's extension; names with no known type are sent as
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        final MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    // Reads up to 8192 bytes at a time into the sink's buffer and flushes each
                    // chunk before counting it.
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        done[0] += n;
                        // Percent of all the call's bytes: after a 3000-byte file of a 4000-byte
                        // total, 3000 * 100.0 / 4000 gives 75.0. A total of 0 reports 100 rather
                        // than dividing by zero.
                        progress(total == 0 ? 100 : done[0] * 100.0 / total);
                    }
                }
            }
        };
        Request request = new Request.Builder().url(url).put(body)
                .header("AccessKeyId", accessKeyId)
                .header("SecurityToken", securityToken)
                .build();
        // The response is closed by try-with-resources; a status outside 200 to 299 throws and
        // ends the whole call.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
        return url.toString();
    }

    private void progress(final double progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(progress);
                }
            }
        });
    }

    private void result(final boolean success, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (uploadCallback != null) {
                    uploadCallback.onUplodaCallback(success, text);
                }
            }
        });
    }
}
