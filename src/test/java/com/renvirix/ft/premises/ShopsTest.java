/*
 * Drives the shop screens reached from the home screen's shop entry, against a server started once
 * for the class. Each test publishes its shops straight to the server with Premises.publish under
 * a logged-in number. It then opens the screens by clicking through MainActivity and reads the
 * rows back with Premises.column. publish_type decides where a shop lands: "2" on the default
 * list, "1" after the zu_room switch, and "3" on the list that btn_jxlj opens.
 */
package com.renvirix.ft.premises;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.Renting_ZZActivity;
import com.renvirix.ft.activity.ShopsActivity;
import com.renvirix.ft.activity.ShopsXQActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop listings, a shop's detail with its collect button, and the shop list of one kind with its filters. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void cityBack() {
        Premises.restoreCity();
    }

    @Test
    public void theShopListShowsTheCitysShopsToLetAndForSaleAPageAtATime() {
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        // Eleven to-let shops, one more than the ten rows of the first page, so the first page can
        // be checked as full and the pull-up as loading the rest.
        for (int i = 1; i <= 11; i++) {
            Premises.publish("SellShop", "publish_type", "2", "title", "T10出租铺" + i, "shops_type", "1", "house_area", "50", "price", "9000");
        }
        // The single for-sale shop is given price 300, which the list later shows with the unit 万,
        // while to-let prices show 元/月.
        Premises.publish("SellShop", "publish_type", "1", "title", "T10出售铺", "shops_type", "2", "house_area", "80", "price", "300");
        main.findViewById(R.id.tvShops).performClick();
        ShopsActivity shops = Premises.open(main, ShopsActivity.class);
        RecyclerView list = shops.findViewById(R.id.shops_rvy);

        List<String> titles = Premises.column(list, R.id.room_name);
        assertEquals(10, titles.size());
        // Newest first: shop 11, published last, leads the page, and shop 1, published first, only
        // appears after pulling up.
        assertEquals("T10出租铺11", titles.get(0));
        assertTrue(Premises.column(list, R.id.ms_tv).contains("元/月"));

        Premises.pullUp(shops.findViewById(R.id.refreshView));
        titles = Premises.column(list, R.id.room_name);
        assertTrue(titles.size() > 10);
        assertTrue(titles.contains("T10出租铺1"));
        // The for-sale shop never appears on the to-let list, even after the second page loads.
        assertFalse(titles.contains("T10出售铺"));

        shops.findViewById(R.id.zu_room).performClick();
        Screen.settle();
        assertEquals("T10出售铺", Premises.column(list, R.id.room_name).get(0));
        // After the switch the for-sale shop is first, its price unit now 万.
        assertEquals("万", Premises.column(list, R.id.ms_tv).get(0));
    }

    @Test
    public void aShopsDetailShowsItAndCollectsItForALoggedInUserOnly() {
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        // The detail later has to show price 500 as "500万", shops_type "1" with linjie_state "1"
        // as "餐饮-临街", and the info text.
        Premises.publish("SellShop", "publish_type", "1", "title", "T10详情铺", "shops_type", "1", "house_area", "100",
                "price", "500", "linjie_state", "1", "info", "临街旺铺");
        // The visitor has not logged in yet.
        main.getSharedPreferences("user", 0).edit().clear().commit();
        main.findViewById(R.id.tvShops).performClick();
        ShopsActivity shops = Premises.open(main, ShopsActivity.class);
        // The shop is for sale, so the list is switched before it is tapped.
        shops.findViewById(R.id.zu_room).performClick();
        Screen.settle();
        Premises.tap((RecyclerView) shops.findViewById(R.id.shops_rvy), "T10详情铺");
        ShopsXQActivity detail = Premises.open(shops, ShopsXQActivity.class);
        List<String> texts = Screen.texts(detail);
        assertTrue(texts.containsAll(Arrays.asList("T10详情铺", "500万", "5", "餐饮-临街", "临街旺铺", "收藏")));

        TextView collect = detail.findViewById(R.id.collection);
        collect.performClick();
        // A visitor's click only toasts and starts LoginActivity; nothing is collected.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Logging in on the same open detail screen is enough for the next click to collect.
        Screen.loggedIn("13900100002");
        collect.performClick();
        Screen.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", collect.getText().toString());
        // The server's collection list with type "5" must hold the shop just collected, first.
        JsonArray held = Screen.post("CollectionGetDataList", "type", "5").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("T10详情铺", held.get(0).getAsJsonObject().get("title").getAsString());

        // A second click on the same button uncollects: the label returns to 收藏 and the server
        // list is empty.
        collect.performClick();
        Screen.settle();
        assertEquals("收藏", collect.getText().toString());
        assertEquals(0, Screen.post("CollectionGetDataList", "type", "5").getAsJsonObject("data").getAsJsonArray("data").size());
    }

    @Test
    public void theListOfOneKindNarrowsByFilterKeywordAndOrder() {
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        // Two transfer shops of different types whose prices (5 and 3) and areas (40 and 60)
        // differ, so each sort and the type filter give a known order.
        Premises.publish("SellShop", "publish_type", "3", "title", "T10转让餐饮店", "shops_type", "1", "operation_state", "1", "house_area", "40", "price", "5");
        Premises.publish("SellShop", "publish_type", "3", "title", "T10转让零售店", "shops_type", "2", "operation_state", "2", "house_area", "60", "price", "3");
        main.findViewById(R.id.tvShops).performClick();
        ShopsActivity shops = Premises.open(main, ShopsActivity.class);
        shops.findViewById(R.id.btn_jxlj).performClick();
        Renting_ZZActivity kind = Premises.open(shops, Renting_ZZActivity.class);
        RecyclerView list = kind.findViewById(R.id.xq_ryv);
        assertTrue(Premises.column(list, R.id.room_name).containsAll(Arrays.asList("T10转让零售店", "T10转让餐饮店")));

        // The keyword narrows the list to this test's two shops before sorting, so shops of other
        // tests cannot enter the order.
        Premises.search((EditText) kind.findViewById(R.id.etKeyWord), "T10转让");
        kind.findViewById(R.id.query_sort).performClick();
        Premises.popup().findViewById(R.id.low_tv).performClick();
        Screen.settle();
        // low_tv puts the 零售 shop first and high_tv reverses the order.
        assertEquals(Arrays.asList("T10转让零售店", "T10转让餐饮店"), Premises.column(list, R.id.room_name));
        kind.findViewById(R.id.query_sort).performClick();
        Premises.popup().findViewById(R.id.high_tv).performClick();
        Screen.settle();
        assertEquals(Arrays.asList("T10转让餐饮店", "T10转让零售店"), Premises.column(list, R.id.room_name));

        kind.findViewById(R.id.query_screening).performClick();
        View screen = Premises.popup();
        Premises.tap((RecyclerView) screen.findViewById(R.id.rlv_lx), "零售");
        screen.findViewById(R.id.sx_sure).performClick();
        Screen.settle();
        // Picking 零售 and confirming leaves only the shop published with shops_type "2".
        assertEquals(Arrays.asList("T10转让零售店"), Premises.column(list, R.id.room_name));

        Premises.search((EditText) kind.findViewById(R.id.etKeyWord), "T10无此店");
        // A keyword that matches no shop hides the list and shows the empty layout in its place.
        assertEquals(View.VISIBLE, kind.findViewById(R.id.null_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
