/*
 * Stand-in for SessionCustomization of the NetEase IM UIKit, which no registry serves: what a chat screen offers besides text:
 * its extra actions (buttons), each working in the chat it is shown in.
 */
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

public class SessionCustomization {
    public ArrayList<BaseAction> actions;
}
