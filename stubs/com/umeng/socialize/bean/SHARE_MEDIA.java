// Part of a plain stand-in for the Umeng sign-in and sharing service (no registry serves its SDK):
// the platforms the app names. Own code.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
