/*
 * Part of the stand-in for the app's server: the listings that users publish and browse (homes for
 * sale and for rent, shops, offices, workshops and other premises), and those the server itself
 * offers (estates, new houses), each kept with the fields it was published with.
 *
 * Kinds: "esf" second-hand homes, "zu" rentals, "office", "shop", "qt" workshops and other
 * premises, "estate" estates (小区), "new" new houses. The fields are the form fields the app sends
 * (ids of the options that houseCondition answers; area and business are place codes, see Places).
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class Listings {

    /** One listing: its kind, its id (unique over all kinds), its publisher (0: the server) and its fields. */
    static class Listing {
        final int id;
        final String kind;
        final int owner;
        final Map<String, String> fields = new ConcurrentHashMap<>();
        /** Shown in the public lists; the publisher takes it down and puts it up again (shelf). */
        volatile boolean onShelf = true;
        /** When it was published or last edited. */
        volatile long time = System.currentTimeMillis();

        Listing(int id, String kind, int owner) {
            this.id = id;
            this.kind = kind;
            this.owner = owner;
        }

        /** The field's value, "" when it has none. */
        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }
    }

    static final Map<Integer, Listing> all = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    /** A new listing of the kind, stored under a fresh id. */
    static Listing add(String kind, int owner) {
        Listing listing = new Listing(ids.incrementAndGet(), kind, owner);
        all.put(listing.id, listing);
        return listing;
    }
}
