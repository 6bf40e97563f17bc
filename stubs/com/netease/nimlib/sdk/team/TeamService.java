/*
 * Stand-in for TeamService of the NetEase IM SDK, which no registry serves: makes, finds and joins teams on the in-memory IM
 * server (ImServer).
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamService {

    /** A team of the logged-in account and the given accounts, named name. */
    public InvocationFuture<Team> createTeam(String name, TeamTypeEnum type, List<String> members) {
        return ImServer.createTeam(name, type, members);
    }

    /** Finds a team (Advanced) by its id; discussion groups can't be found. */
    public InvocationFuture<Team> searchTeam(String teamId) {
        return ImServer.searchTeam(teamId);
    }

    /** The logged-in account joins a team that searchTeam finds. */
    public InvocationFuture<Team> applyJoinTeam(String teamId) {
        return ImServer.joinTeam(teamId);
    }

    /** The teams the logged-in account is in. */
    public List<Team> queryTeamListBlock() {
        return ImServer.myTeams();
    }
}
