/*
 * Part of the stand-in for the app's server: the users' delivery addresses (added, edited, made
 * the default, deleted), which the shop's orders are sent to. The default comes first in the list.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.ShopCatalogue.m;
import static server.ShopCatalogue.num;

class ShopAddresses {

    static class Address {
        final int id = ShopCatalogue.ids.incrementAndGet();
        String username, phone, detailed;
        int province, city, area, isDefault;
    }

    private static final Map<Integer, List<Address>> byUser = new HashMap<>();

    /** The user's address of that id, or null. */
    static Address find(int user, String id) {
        return of(user).stream().filter(a -> a.id == num(id)).findFirst().orElse(null);
    }

    static void register() {
        ShopCatalogue.on("User_add_address", r -> {
            Accounts.User user = Accounts.current(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            boolean edit = "2".equals(r.p("info"));
            Address a = edit ? find(user.id, r.p("id")) : new Address();
            if (a == null) {
                return AppServer.fail("地址不存在");
            }
            if (r.p("username").trim().isEmpty() || r.p("phone").trim().isEmpty() || r.p("address").trim().isEmpty()) {
                return AppServer.fail("请填写完整的收货信息");
            }
            a.username = r.p("username");
            a.phone = r.p("phone");
            a.detailed = r.p("address");
            a.province = num(r.p("province"));
            a.city = num(r.p("city"));
            a.area = num(r.p("area"));
            boolean isDefault = "1".equals(r.p("is_default"));
            if (isDefault) {
                of(user.id).forEach(other -> other.isDefault = 0);
            }
            a.isDefault = isDefault ? 1 : 0;
            if (!edit) {
                of(user.id).add(a);
            }
            return AppServer.ok(edit ? "修改成功" : "添加成功", null);
        });
        ShopCatalogue.on("User_address_list", r -> {
            Accounts.User user = Accounts.current(r);
            return user == null ? Accounts.loginFirst() : AppServer.ok("获取成功", of(user.id).stream()
                    .sorted(Comparator.comparingInt((Address a) -> a.isDefault).reversed())
                    .map(a -> m("aloneid", a.id, "username", a.username, "phone", a.phone, "province", a.province, "city", a.city,
                            "area", a.area, "address", a.detailed, "detailed", a.detailed, "is_default", a.isDefault))
                    .collect(Collectors.toList()));
        });
        ShopCatalogue.on("userAddressDel", r -> {
            Accounts.User user = Accounts.current(r);
            if (user == null) {
                return Accounts.loginFirst();
            }
            Address a = find(user.id, r.p("aloneid"));
            if (a == null) {
                return AppServer.fail("地址不存在");
            }
            of(user.id).remove(a);
            return AppServer.ok("删除成功", null);
        });
    }

    private static List<Address> of(int user) {
        return byUser.computeIfAbsent(user, u -> new ArrayList<>());
    }
}
