/*
 * Stand-in for ResponseCode of the NetEase IM SDK, which no registry serves: the codes a call ends with (others: ImServer).
 */
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EXCEPTION = 1000;
}
