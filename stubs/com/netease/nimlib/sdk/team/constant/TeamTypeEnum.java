/*
 * Stand-in for TeamTypeEnum of the NetEase IM SDK, which no registry serves: a discussion group (Normal), which only its
 * members know of, or a team (Advanced), which others can find by its id and join.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
