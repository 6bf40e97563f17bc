/*
 * Stand-in for NIMClient of the NetEase IM SDK, which no registry serves: hands out the services, which all work on the
 * in-memory IM server of this stand-in (ImServer), so they keep no state of their own.
 */
package com.netease.nimlib.sdk;

public class NIMClient {

    public static <T> T getService(Class<T> service) {
        try {
            return service.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no such service: " + service.getName(), e);
        }
    }
}
