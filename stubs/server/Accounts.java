/*
 * Part of the stand-in for the app's server: the accounts. Each user is found by the token that
 * logging in gave out (the "token" header of later calls); a call that needs a user and has none
 * is answered with code 555, which the app takes as "log in first".
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Accounts {

    /** One account; the areas keep what else belongs to a user in their own maps, by id. */
    static class User {
        final int id;
        String mobile;
        String password;
        String token;
        String nickname = "";
        String headimgurl = "";

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    static final Map<Integer, User> users = new ConcurrentHashMap<>();
    static final Map<String, User> byToken = new ConcurrentHashMap<>();

    /** The user whose token the call sends, or null. */
    static User current(AppServer.Request request) {
        return request.token == null ? null : byToken.get(request.token);
    }

    /** The reply to a call that needs a logged-in user and has none. */
    static Map<String, Object> loginFirst() {
        Map<String, Object> reply = AppServer.fail("请先登录");
        reply.put("code", 555);
        return reply;
    }
}
