/*
 * Stand-in for GenderEnum of the NetEase IM SDK, which no registry serves: a profile's gender and the value it is stored as.
 */
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN(0), MALE(1), FEMALE(2);

    private final int value;

    GenderEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
