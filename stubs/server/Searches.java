/*
 * Part of the stand-in for the app's server: search words, hot (most searched) and each user's
 * own (newest first), by category: 0 shop goods, 1 new houses, 2 second-hand homes, 3 rentals.
 * Answers searchList (category 0) and searchOld (the category its type names). The calls that
 * search (the list calls that take a search word) tell searched() what was searched.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import static server.Replies.map;
import static server.Replies.whole;

class Searches {

    private static final int SHOWN = 9;
    /** How often each word was searched, by category. */
    private static final Map<Integer, Map<String, Integer>> counts = new HashMap<>();
    /** Each user's words, newest first, by category. */
    private static final Map<Integer, Map<Integer, LinkedList<String>>> byUser = new HashMap<>();

    static {
        String[][] seed = {{}, {"人民广场", "陆家嘴", "西单", "国贸"}, {"静安寺", "南京西路", "王府井", "三里屯"},
                {"外滩", "金融街", "东直门", "世纪公园"}};
        for (int category = 0; category < seed.length; category++) {
            Map<String, Integer> words = new LinkedHashMap<>();
            for (int i = 0; i < seed[category].length; i++) {
                words.put(seed[category][i], seed[category].length - i);
            }
            counts.put(category, words);
        }
    }

    static void register() {
        AppServer.on("searchList", request -> words(request, 0, "hotsearch", "usersearch", "search"));
        AppServer.on("searchOld", request -> words(request, whole(request.p("type"), 1), "hot_search", "old_search", "search_name"));
    }

    /** The caller (if logged in) searched the word in the category. */
    static synchronized void searched(AppServer.Request request, int category, String word) {
        word = word.trim();
        Map<String, Integer> words = counts.get(category);
        if (word.isEmpty() || words == null) {
            return;
        }
        words.merge(word, 1, Integer::sum);
        Accounts.User user = Accounts.current(request);
        if (user != null) {
            LinkedList<String> mine = byUser.computeIfAbsent(user.id, k -> new HashMap<>())
                    .computeIfAbsent(category, k -> new LinkedList<>());
            mine.remove(word);
            mine.addFirst(word);
        }
    }

    private static synchronized Object words(AppServer.Request request, int category, String hotKey, String mineKey, String wordKey) {
        Map<String, Integer> words = counts.get(category);
        if (words == null) {
            return AppServer.fail("搜索类型有误");
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(words.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(SHOWN, ranked.size()))) {
            hot.add(map(wordKey, entry.getKey()));
        }
        Accounts.User user = Accounts.current(request);
        List<String> own = user == null ? null : byUser.getOrDefault(user.id, Collections.emptyMap()).get(category);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (String word : own == null ? Collections.<String>emptyList() : own) {
            mine.add(map(wordKey, word));
        }
        return AppServer.ok("获取成功", map(hotKey, hot, mineKey, mine));
    }
}
