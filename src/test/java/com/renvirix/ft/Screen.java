package com.renvirix.ft;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Accounts;
import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, waiting for replies, and reading a screen. */
public class Screen {

    /** Starts the server stand-in, on a free port of this machine unless "ft.server" is set. */
    public static void startServer() {
        try {
            if (System.getProperty("ft.server") == null) {
                try (ServerSocket socket = new ServerSocket(0)) {
                    System.setProperty("ft.server", "http://localhost:" + socket.getLocalPort() + "/");
                }
            }
            // ft.server is set by now, either from outside or from the free port above.
            AppServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers mobile with the server stand-in (password 123456) unless it is known, logs it in and
     * keeps its token where the app keeps it, as logging in does. Returns the token.
     */
    public static String loggedIn(String mobile) {
        // Type 1 asks for a registration code. The same type is given to Accounts.smsCode below to
        // read back the code that was sent.
        post("Get_code", "mobile", mobile, "type", "1", "att", "", "sign", "test");
        String code = Accounts.smsCode(mobile, "1");
        post("User_register", "mobile", mobile, "password", "123456", "repassword", "123456",
                "code", code == null ? "" : code, "cate_id", "1", "rec_phone", "");
        JsonObject login = post("User_login", "mobile", mobile, "password", "123456");
        String token = login.getAsJsonObject("data").get("token").getAsString();
        // commit() rather than apply() writes the token before returning, so the next post already
        // sends it in its header.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        return token;
    }

    /** A form post to the server stand-in, as the app's models send them; the reply's JSON. */
    public static JsonObject post(String call, String... fieldsAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate field, value. An odd count reads past the array and throws.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            form.add(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(AppServer.base() + call).post(form.build());
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("token", "");
        // Sent on every post, as an empty string when no one is logged in.
        request.addHeader("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets pending requests answer and their callbacks run on the main thread. */
    public static void settle() {
        // Fifty rounds of at least 20 ms, so about a second at least. Replies come back on other
        // threads in real time, and their main-thread callbacks only run when the looper is idled.
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping, so a settle is never cut short.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown TextViews of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under the view (a dialog's window, say), in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // TextViews with empty text add nothing.
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
