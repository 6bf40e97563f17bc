package com.renvirix.ft.utils;

import android.content.Context;

import com.renvirix.ft.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The logged-in user's token, an asset's text and dp conversion.
 */
public class DensityUtil {

    /** The token LoginActivity saved in the "user" preferences; "" when nobody is logged in. */
    public static String getToken() {
        return App.mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
    }

    /** The stream's whole text (UTF-8); the stream is closed. */
    public static String JsonToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static int dpConvertpx(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel, e.g. 3 dp at density 1.5: 4.5 +
        // 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
