package com.renvirix.ft.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path behind a picked picture's Uri: a file Uri's own path, a content Uri's file as the
 * provider names it, or, where the provider names no readable file, a copy in the app's cache
 * under the picture's name. Null when the Uri can't be read.
 */
public class RealPathFromUriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String path = column(resolver, uri, MediaStore.MediaColumns.DATA);
        // The DATA column can be missing or name a file this app cannot read, so the path is
        // checked before it is used.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String name = column(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            // This is the last name tried when the provider has no display name. It is used only
            // if the Uri has no path segment either.
            name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment();
        }
        // getName() strips any directories from the name, so the copy always lands directly in the
        // cache directory. A later pick with the same name overwrites it.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Bytes are copied until read returns nothing more.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String column(ContentResolver resolver, Uri uri, String column) {
        // Only the first row of the single requested column is read. A missing index gives null.
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        }
        return null;
    }
}
