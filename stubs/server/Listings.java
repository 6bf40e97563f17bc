/*
 * Part of the stand-in for the app's server: the listings that users publish and browse (homes for
 * sale and for rent, shops, offices, workshops, other premises), each kept with the fields it was
 * published with.
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Listings {

    /** One listing: its kind, its id (unique over all kinds), its publisher and its fields. */
    static class Listing {
        final int id;
        final String kind;
        final int owner;
        final Map<String, String> fields = new ConcurrentHashMap<>();

        Listing(int id, String kind, int owner) {
            this.id = id;
            this.kind = kind;
            this.owner = owner;
        }
    }

    static final Map<Integer, Listing> all = new ConcurrentHashMap<>();
}
