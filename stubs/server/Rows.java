/*
 * Part of the stand-in for the app's server: what the listing calls share. A listing's view (its
 * fields with what the replies derive from them: place and estate names, position, publisher,
 * prices), rows built from the view by a spec, the list screens' filters, sorting and paging.
 *
 * A row spec names the keys of a reply row: "key" copies the field, "out=field" renames it, and a
 * suffix converts it: ":i" an int, ":d" the whole number as text, ":l" the comma list as a list,
 * ":f" the list's first item, ":o" the option's name, ":n" the options' names (see Options).
 */
package server;

import java.text.SimpleDateFormat;
import java.time.Year;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Listings.Listing;

final class Rows {

    /** The list rows of each kind, as the list, collection and "my listings" screens read them. */
    static final String ESF = "id:i title imgs:f estate_name chaoxiang:o floor total_floor:d mianji total_price avg_price tese:n";
    static final String ZU = "id:i title imgs:f area_name business_name room ting wei mianji price house_liangdian:n";
    static final String SHOP = "id:i title imgs:f business_name shops_type:o price peitao:n publish_type:i";
    static final String OFFICE = "id:i title imgs:f business_name house_type:o price peitao:n publish_type:i";
    static final String QT = "id:i title imgs:f city_name area_name business_name house_area price publish_type:i";
    static final String NEW = "id:i title imgs:f business_name average_price price mianji tese:n";
    static final String ESTATE = "id:i title imgs:f area_name average_price house_year second_num chuzu_num";

    private static final int PAGE = 10;
    private static final Pattern NUMBER = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)");

    private Rows() {
    }

    /** The leading number of the text, 0 if it has none. */
    static double num(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        return matcher.find() ? Double.parseDouble(matcher.group(1)) : 0;
    }

    /** The comma list's items, without blanks (and without the "null" that the app may send). */
    static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty() && !item.trim().equals("null")) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** The listing with this id if it is of one of the kinds (space-separated), else null. */
    static Listing listing(String id, String kinds) {
        Listing listing = Listings.all.get((int) num(id));
        return listing != null && (" " + kinds + " ").contains(" " + listing.kind + " ") ? listing : null;
    }

    static Map<String, String> view(Listing l) {
        Map<String, String> v = new HashMap<>(l.fields);
        v.put("id", "" + l.id);
        for (String place : new String[]{"city", "area", "business"}) {
            v.put(place + "_name", Places.name(l.get(place)));
        }
        Listing estate = listing(l.get("estate_id"), "estate");
        Places.Place place = Places.get(l.get("business"));
        place = place != null ? place : Places.get(l.get("area"));
        place = place != null ? place : Places.get(l.get("city"));
        v.put("estate_name", estate == null ? "" : estate.get("title"));
        if (l.get("address").isEmpty()) {
            v.put("address", estate != null ? estate.get("address") : v.get("area_name") + v.get("business_name"));
        }
        if (l.get("latitude").isEmpty()) {
            v.put("latitude", estate != null ? estate.get("latitude") : "" + (place == null ? 0 : place.latitude));
            v.put("longitude", estate != null ? estate.get("longitude") : "" + (place == null ? 0 : place.longitude));
        }
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(l.time));
        v.put("create_time", time);
        v.put("update_time", time);
        Agents.Agent agent = Agents.all.get(l.owner);
        v.put("user_id", l.owner == 0 ? "" : "" + l.owner);
        v.put("ft_account", l.owner == 0 ? "" : Agents.accid(l.owner));
        v.put("user_type", agent == null ? "0" : "2");
        v.put("username", agent == null ? l.get("contact") : agent.name);
        v.put("agency_name", agent == null ? l.get("contact") : agent.agency);
        v.put("headimgurl", agent == null ? "" : agent.head);
        v.put("share_url", AppServer.base() + "share/" + l.id);
        double price = num(l.get(l.kind.equals("esf") ? "total_price" : "price"));
        double area = num(l.get(l.kind.equals("esf") ? "mianji" : "house_area"));
        if (l.kind.equals("esf")) {
            double loan = price * 0.7 * 10000, rate = 0.049 / 12, growth = Math.pow(1 + rate, 360);
            v.put("avg_price", "" + (area > 0 ? Math.round(price * 10000 / area) : 0));
            v.put("down_payments", "" + Math.round(price * 0.3));
            v.put("monthly_supply", "" + Math.round(loan * rate * growth / (growth - 1)));
        } else if (l.kind.equals("zu")) {
            String pay = Options.name(l.kind, "rental_pay", l.get("rental_pay"));
            v.put("yajin", "" + Math.round(price * (pay.startsWith("押") ? "零一二三".indexOf(pay.charAt(1)) : 0)));
        } else if (l.kind.equals("qt")) {
            v.put("rental_price", area > 0 ? Math.round(price * 10000 / area) + "元/m²" : "");
        } else if (l.kind.equals("estate")) {
            v.put("second_num", "" + where("esf", "estate_id", "" + l.id, null).size());
            v.put("chuzu_num", "" + where("zu", "estate_id", "" + l.id, null).size());
            v.put("age", "" + (Year.now().getValue() - (int) num(l.get("house_year"))));
        } else if (l.kind.equals("new")) {
            long months = ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.parse(l.get("open_date").substring(0, 7)));
            v.put("open_time", months < 0 ? "4" : months == 0 ? "1,3" : months == 1 ? "2,3" : months <= 3 ? "3" : "");
        }
        return v;
    }

    /** The row that the spec names (see the top comment). */
    static Map<String, Object> row(Listing l, String spec) {
        Map<String, String> v = view(l);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String token : spec.split(" ")) {
            int eq = token.indexOf('='), colon = token.indexOf(':');
            String field = token.substring(eq + 1, colon < 0 ? token.length() : colon);
            String value = v.getOrDefault(field, "");
            char type = colon < 0 ? 's' : token.charAt(colon + 1);
            List<String> items = list(value);
            row.put(eq < 0 ? field : token.substring(0, eq), type == 'i' ? (Object) (int) num(value)
                    : type == 'd' ? "" + (long) num(value) : type == 'l' ? items
                    : type == 'f' ? (items.isEmpty() ? "" : items.get(0)) : type == 'o' ? Options.name(l.kind, field, value)
                    : type == 'n' ? Options.names(l.kind, field, value) : value);
        }
        return row;
    }

    static List<Map<String, Object>> rows(List<Listing> listings, String spec) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Listing l : listings) {
            rows.add(row(l, spec));
        }
        return rows;
    }

    /** The shown listings of the kind whose field has this value, newest first, but for except. */
    static List<Listing> where(String kind, String field, String value, Listing except) {
        List<Listing> found = new ArrayList<>();
        for (Listing l : Listings.all.values()) {
            if (l.kind.equals(kind) && l.onShelf && l != except && l.get(field).equals(value)) {
                found.add(l);
            }
        }
        sort(found, "", "", "");
        return found;
    }

    /**
     * The shown listings of the kind that pass the filters the request sends, sorted as it asks.
     * Filters: "param" or "param:field"; a param whose option table holds ranges keeps the
     * listings with a number in one of the chosen ranges (unknown ids filter nothing), others
     * keep those whose (comma list) field has one of the ids sent; search_name is a keyword.
     */
    static List<Listing> select(String kind, AppServer.Request r, String filters, String priceField, String areaField) {
        List<Listing> found = new ArrayList<>();
        for (Listing l : Listings.all.values()) {
            if (l.kind.equals(kind) && l.onShelf && matches(l, r, filters)) {
                found.add(l);
            }
        }
        sort(found, r.p("sort"), priceField, areaField);
        return found;
    }

    private static boolean matches(Listing l, AppServer.Request r, String filters) {
        Map<String, String> v = view(l);
        for (String token : filters.split(" ")) {
            int colon = token.indexOf(':');
            String param = colon < 0 ? token : token.substring(0, colon), field = token.substring(colon + 1);
            List<String> wanted = list(r.p(param));
            if (wanted.isEmpty()) {
                continue;
            }
            if (param.equals("search_name")) {
                String text = v.get("title") + v.get("estate_name") + v.get("area_name") + v.get("business_name") + v.get("address");
                if (!text.contains(r.p(param).trim())) {
                    return false;
                }
                continue;
            }
            List<double[]> ranges = Options.ranges(l.kind, param, wanted);
            ranges = ranges != null ? ranges : Options.ranges(l.kind, field, wanted);
            if (ranges == null ? Collections.disjoint(wanted, list(v.getOrDefault(field, ""))) : !ranges.isEmpty() && !inRange(v.getOrDefault(field, ""), ranges)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a number of the value ("120", "89-140", "2,3") lies in one of the ranges. */
    private static boolean inRange(String value, List<double[]> ranges) {
        for (String part : value.split("[,~\\-]")) {
            double x = num(part);
            for (double[] range : ranges) {
                if (!part.trim().isEmpty() && x >= range[0] && x < range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sort 1/2: by price up/down, 3/4: by area up/down, else newest first. */
    static void sort(List<Listing> listings, String sort, String priceField, String areaField) {
        String field = sort.equals("1") || sort.equals("2") ? priceField : areaField;
        Comparator<Listing> order = sort.matches("[1-4]") ? Comparator.comparingDouble(l -> num(l.get(field)))
                : Comparator.comparingLong((Listing l) -> l.time).thenComparingInt(l -> l.id).reversed();
        listings.sort(sort.equals("2") || sort.equals("4") ? order.reversed() : order);
    }

    /** The page of items that the request's "page" asks for (from 1), as the list beans read it. */
    static <T> Map<String, Object> page(List<T> items, AppServer.Request r, Function<T, Object> row) {
        int page = Math.max(1, (int) num(r.p("page")));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++) {
            rows.add(row.apply(items.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("last_page", Math.max(1, (items.size() + PAGE - 1) / PAGE));
        data.put("total", items.size());
        data.put("data", rows);
        return data;
    }
}
