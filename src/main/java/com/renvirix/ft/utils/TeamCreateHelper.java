/*
 * Both public entry points go through create, which names the team after the current user and up
 * to three members, shows a blocking progress dialog and asks the team service to create it. On
 * the reply it dismisses the dialog, toasts the outcome, tells the optional callback and, unless
 * told to go back, opens the new team's chat.
 */
package com.renvirix.ft.utils;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * 建群：讨论组（只有成员可见）和高级群（别人可按群号搜到并加入），以成员昵称命名
 */
public class TeamCreateHelper {

    /**
     * 创建讨论组；isNeedBack 为 true 时不打开群聊，callback（可为 null）得到建好的群
     */
    public static void createNormalTeam(Context context, List<String> memberAccounts, boolean isNeedBack,
                                        RequestCallback<Team> callback) {
        create(context, TeamTypeEnum.Normal, memberAccounts, isNeedBack, callback);
    }

    /**
     * 创建高级群，建好后打开群聊
     */
    public static void createAdvancedTeam(Context context, List<String> memberAccounts) {
        create(context, TeamTypeEnum.Advanced, memberAccounts, false, null);
    }

    private static void create(final Context context, final TeamTypeEnum type, List<String> memberAccounts,
                               final boolean isNeedBack, final RequestCallback<Team> callback) {
        // Starts with the current user's display name and appends the first three members' names
        // with 、: with members A, B, C, D the name is me、A、B、C.
        StringBuilder name = new StringBuilder(UserInfoHelper.getUserDisplayName(NimUIKit.getAccount()));
        if (memberAccounts != null) {
            for (int i = 0; i < memberAccounts.size() && i < 3; i++) {
                name.append("、").append(UserInfoHelper.getUserDisplayName(memberAccounts.get(i)));
            }
        }
        // Not cancellable; dismissed first thing in the reply, on success and failure alike.
        DialogMaker.showProgressDialog(context, "正在创建...", false);
        NIMClient.getService(TeamService.class).createTeam(name.toString(), type, memberAccounts)
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                        // On failure the toast shows the numeric code, the callback gets onFailed
                        // with it, and no chat is opened.
                        if (code != ResponseCode.RES_SUCCESS) {
                            ToastHelper.showToast(context, "创建失败：" + code);
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                            return;
                        }
                        // Only the advanced type's toast includes the new team's id.
                        ToastHelper.showToast(context, type == TeamTypeEnum.Advanced
                                ? "创建成功，群号：" + team.getId() : "创建成功");
                        if (callback != null) {
                            callback.onSuccess(team);
                        }
                        // createAdvancedTeam always passes false, so it always opens the chat.
                        if (!isNeedBack) {
                            NimUIKit.startTeamSession(context, team.getId());
                        }
                    }
                });
    }
}
