/*
 * Part of the stand-in for the app's server: questions and answers about homes (房产问答).
 * Answers answersallList (the questions, newest first, each with its latest answer), answerInfo
 * (a question with its answers, newest first, a page at a time) and questionsput (type 1 asks a
 * question, type 2 answers question pid).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Replies.map;
import static server.Replies.whole;

class Questions {

    static class Question {
        final int aloneid;
        final String nickname;
        final String headimgurl;
        final String content;
        final String addtime;
        /** Each answer as the app reads it (nickname, headimgurl, content, addtime), oldest first. */
        final List<Map<String, Object>> answers = new ArrayList<>();

        Question(int aloneid, String nickname, String headimgurl, String content, String addtime) {
            this.aloneid = aloneid;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
            this.content = content;
            this.addtime = addtime;
        }
    }

    /** Oldest first. */
    private static final List<Question> all = new ArrayList<>();

    static {
        ask("陈先生", "", "首套房贷款利率现在是多少？", "2026-05-02 09:12")
                .answers.add(answer("王顾问", "", "以贷款合同签订时银行执行的利率为准，可用房贷计算器先估算月供。", "2026-05-02 10:30"));
        ask("赵女士", "", "二手房过户需要交哪些税？", "2026-05-06 14:40")
                .answers.add(answer("刘顾问", "", "一般有契税、增值税和个人所得税，满五唯一的住房可免个税。", "2026-05-06 16:02"));
        ask("孙先生", "", "新房交房时要检查哪些地方？", "2026-05-09 20:18");
    }

    private static Question ask(String nickname, String headimgurl, String content, String time) {
        Question question = new Question(all.size() + 1, nickname, headimgurl, content, time);
        all.add(question);
        return question;
    }

    private static Map<String, Object> answer(String nickname, String headimgurl, String content, String time) {
        return map("nickname", nickname, "headimgurl", headimgurl, "content", content, "addtime", time);
    }

    static void register() {
        AppServer.on("answersallList", Questions::answersallList);
        AppServer.on("answerInfo", Questions::answerInfo);
        AppServer.on("questionsput", Questions::questionsput);
    }

    private static synchronized Object answersallList(AppServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question q : all) {
            rows.add(0, map("aloneid", q.aloneid, "content", q.content, "nickname", q.nickname, "headimgurl", q.headimgurl,
                    "data", q.answers.isEmpty() ? null : q.answers.get(q.answers.size() - 1)));
        }
        return AppServer.ok("获取成功", Replies.page(rows, request));
    }

    private static Question question(String aloneid) {
        int id = whole(aloneid, 0);
        return id >= 1 && id <= all.size() ? all.get(id - 1) : null;
    }

    private static synchronized Object answerInfo(AppServer.Request request) {
        Question q = question(request.p("aloneid"));
        if (q == null) {
            return AppServer.fail("问题不存在");
        }
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> answer : q.answers) {
            answers.add(0, answer);
        }
        Map<String, Object> data = Replies.page(answers, request);
        data.putAll(map("aloneid", String.valueOf(q.aloneid), "content", q.content, "addtime", q.addtime, "nickname", q.nickname));
        return AppServer.ok("获取成功", data);
    }

    private static synchronized Object questionsput(AppServer.Request request) {
        Accounts.User user = Accounts.current(request);
        if (user == null) {
            return Accounts.loginFirst();
        }
        String content = request.p("content").trim();
        if (content.isEmpty()) {
            return AppServer.fail("内容不能为空");
        }
        String time = Replies.time(System.currentTimeMillis());
        if (request.p("type").equals("1")) {
            ask(user.nickname, user.headimgurl, content, time);
            return AppServer.ok("提问成功", null);
        }
        Question q = question(request.p("pid"));
        if (!request.p("type").equals("2") || q == null) {
            return AppServer.fail("问题不存在");
        }
        q.answers.add(answer(user.nickname, user.headimgurl, content, time));
        return AppServer.ok("回答成功", null);
    }
}
