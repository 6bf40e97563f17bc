/*
 * Walks one buyer through choosing a delivery address for an order under Robolectric. It checks
 * the add form's field checks, then adds addresses from the order screen and from the list, where
 * one is marked default and edited. One is then picked for the order. Finally the placed order is
 * read back from the server. A static username on MyAddress2Activity is cleared before each test.
 */
package com.renvirix.ft.shop;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.AddAddressActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.MyAddress2Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Delivery addresses: added on the order screen, added and edited in the list, and picked for an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopAddressTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @Before
    public void freshApp() {
        // Static fields outlive a single test in the same class loader, so a name kept from an
        // earlier run is cleared.
        MyAddress2Activity.username = null;
    }

    @Test
    public void anAddressIsAddedEditedAndPickedForTheOrder() {
        Screen.loggedIn("13900190005");
        MainActivity main = Shopper.shopTab();
        Taps.tap(main, "蓝牙耳机");
        Activity product = Taps.opened(main);
        Taps.tap(product, "立即购买");
        Taps.tapInDialog("确定");
        Activity order = Taps.opened(product);
        Taps.tap(order, "添加地址");
        Activity form = Taps.opened(order);
        // Saving checks one field at a time, phone, then name, then region, and each toast appears
        // only once the field before it is filled.
        Taps.tap(form, "保存");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_phone)).setText("13900190005");
        Taps.tap(form, "保存");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.input_address)).setText("鹭江道8号");
        Taps.tap(form, "保存");
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        Shopper.addAddress(form, "张三");
        Taps.back(order);
        assertTrue(Screen.texts(order).contains("张三"));

        order.findViewById(R.id.address_layout).performClick();
        Activity list = Taps.opened(order);
        list.findViewById(R.id.add).performClick();
        Activity second = Taps.opened(list);
        // Marks this address as default before saving, and the list then shows it above the first
        // address.
        second.findViewById(R.id.is_mr).performClick();
        Shopper.addAddress(second, "钱七");
        Taps.back(list);
        List<String> shown = Screen.texts(list);
        assertTrue(shown.toString(), shown.indexOf("钱七") >= 0 && shown.indexOf("钱七") < shown.indexOf("张三"));

        // The edit form that opens belongs to the default address at the top, as the name check
        // confirms.
        Taps.tap(list, "编辑");
        AddAddressActivity edit = Taps.opened(list);
        assertTrue(Screen.texts(edit).contains("删除地址"));
        assertEquals("钱七", ((EditText) edit.findViewById(R.id.input_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.input_address)).setText("湖滨南路1号");
        Taps.tap(edit, "保存");
        Taps.back(list);
        assertTrue(Screen.texts(list).containsAll(Arrays.asList("钱七", "湖滨南路1号", "张三", "鹭江道8号")));

        // Tapping an address picks it and closes the list, and the order screen then shows the
        // picked address.
        Taps.tap(list, "钱七");
        assertTrue(list.isFinishing());
        Taps.back(order);
        assertTrue(Screen.texts(order).containsAll(Arrays.asList("钱七", "湖滨南路1号")));
        Taps.tap(order, "提交订单");
        // The first order from Shopper.orders("1") is looked up by its aloneid, and its stored
        // name must be the picked address's.
        JsonObject placed = Screen.post("Order_XQ", "orderid", Shopper.orders("1").get(0).getAsJsonObject().get("aloneid").getAsString());
        assertEquals("钱七", placed.getAsJsonObject("data").get("username").getAsString());
    }
}
