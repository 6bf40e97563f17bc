/*
 * Stand-in for Team of the NetEase IM SDK, which no registry serves: a team as the in-memory IM server (ImServer) keeps it:
 * its id, name, type, creator and members.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class Team {
    private final String id;
    private final String name;
    private final TeamTypeEnum type;
    private final String creator;
    private final List<String> members = new ArrayList<>();

    public Team(String id, String name, TeamTypeEnum type, String creator) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public String getCreator() {
        return creator;
    }

    public int getMemberCount() {
        return members.size();
    }

    public boolean isMember(String account) {
        return members.contains(account);
    }

    /** Adds a member; the IM server calls this. */
    public void add(String account) {
        if (!members.contains(account)) {
            members.add(account);
        }
    }
}
