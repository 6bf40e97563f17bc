/*
 * Part of the stand-in for the app's server: payments. Each kind of order that can be paid (the
 * is_type of a payment: "1" shop orders, "2" shop-opening orders, "3" wallet top-ups) says what is
 * due and is told when it is paid.
 */
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Payments {

    interface Payable {
        /** What the user owes for the orders named (their ids, comma-joined), or null if none is due. */
        Double due(int userId, String orderIds);

        /** The orders named are paid. */
        void paid(int userId, String orderIds);
    }

    static final Map<String, Payable> kinds = new ConcurrentHashMap<>();
}
