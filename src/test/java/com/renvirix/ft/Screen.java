package com.renvirix.ft;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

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
            AppServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets pending requests answer and their callbacks run on the main thread. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown TextViews of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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
