/*
 * Stand-in for TeamHelper of the NetEase IM UIKit, which no registry serves: what the contact selector offers when a team is made.
 */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.contact.selector.ContactSelectActivity;

import java.util.ArrayList;

public class TeamHelper {

    /** The members already in are not offered again; the team's capacity limits the rest. */
    public static ContactSelectActivity.Option getCreateContactSelectOption(ArrayList<String> memberAccounts,
                                                                           int teamCapacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.alreadySelectedAccounts = memberAccounts;
        option.maxSelectNum = teamCapacity - (memberAccounts == null ? 0 : memberAccounts.size());
        return option;
    }
}
