/*
 * Stand-in for SystemMessageStatus of the NetEase IM SDK, which no registry serves: a notice not yet answered (init), agreed to
 * (passed) or refused (declined).
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only three statuses here; the SDK's enum has more, such as ignored and expired.
 */
public enum SystemMessageStatus {
    init, passed, declined
}
