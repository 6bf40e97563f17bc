/*
 * Closes each given Closeable in turn. An IOException from one is printed and does not stop the
 * rest from being closed.
 */
package com.renvirix.ft.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly; null entries are skipped.
 */
public class CloseUtils {

    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
