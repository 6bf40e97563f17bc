/*
 * Part of the stand-in for the app's server: what the new-house, appointment, valuation, loan,
 * question, demand and search calls share: pages of a list, the reply maps, times, pictures, and
 * reading the published listings (Listings.all).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Replies {

    private static final int PAGE_SIZE = 10;

    /** The page that the "page" field asks for (1 when it is missing), in the app's paging shape. */
    static Map<String, Object> page(List<?> items, AppServer.Request request) {
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.max(1, whole(request.p("page"), 1));
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return map("current_page", page, "last_page", last,
                "data", new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
    }

    /** A JSON object of the keys and values given in turn. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static int whole(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The time as the app shows and sends it ("yyyy-MM-dd HH:mm"). */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis);
    }

    /** A picture's address in the server's picture store. */
    static String pic(String name) {
        return AppServer.base() + "oss/ft/" + name;
    }

    /** The published listing of that kind with that id, or null. */
    static Listings.Listing listing(String kind, int id) {
        Listings.Listing listing = Listings.all.get(id);
        return listing != null && listing.kind.equals(kind) ? listing : null;
    }

    static String field(Listings.Listing listing, String key) {
        String value = listing == null ? null : listing.fields.get(key);
        return value == null ? "" : value;
    }

    /** A comma-joined field as a list. */
    static List<String> list(Listings.Listing listing, String key) {
        String value = field(listing, key);
        return value.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(value.split(","));
    }

    /** The first picture of a comma-joined picture field, or "". */
    static String firstPic(Listings.Listing listing) {
        List<String> imgs = list(listing, "imgs");
        return imgs.isEmpty() ? "" : imgs.get(0);
    }

    /**
     * The name of an option (of the listing kind's tables, see Options) or place (area, business)
     * that a listing keeps by its id.
     */
    static String named(String kind, String field, String value) {
        return field.equals("area") || field.equals("business") ? Places.name(value) : Options.name(kind, field, value);
    }
}
