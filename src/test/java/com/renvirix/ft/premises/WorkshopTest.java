/*
 * Publishes workshops and warehouses through the server, then checks the workshop list under
 * Robolectric: its paging, keyword search, and kind, price and area filters. It then opens a
 * workshop's detail and collects it under a second account. All listings carry a T10 prefix, so
 * the tests can find their own rows by title. The first city is opened at the start of each test
 * and restored after it.
 */
package com.renvirix.ft.premises;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ShopsXQActivity;
import com.renvirix.ft.activity.WorkHouseListActivity;
import com.renvirix.ft.activity.WorkShopsDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The workshop and warehouse listings with their filters, and a workshop's detail with its collect button. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void cityBack() {
        Premises.restoreCity();
    }

    @Test
    public void theListShowsWorkshopsToLetAPageAtATimeAndNarrowsByKindPriceAndArea() {
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        // Eleven lettings are one more than the first page holds, so the second page has to be
        // fetched before every title is seen.
        for (int i = 1; i <= 11; i++) {
            Premises.publish("SellWorkShops", "publish_type", "2", "type", "1", "title", "T10厂房" + i, "house_area", "800", "price", "8");
        }
        // The only listing for sale, used to tell the to-let and for-sale views apart.
        Premises.publish("SellWorkShops", "publish_type", "1", "type", "2", "title", "T10仓库出售", "house_area", "1500", "price", "200");
        main.findViewById(R.id.tvWorkHouse).performClick();
        WorkHouseListActivity workshops = Premises.open(main, WorkHouseListActivity.class);
        RecyclerView list = workshops.findViewById(R.id.rcl_query);
        List<String> titles = Premises.column(list, R.id.room_name);
        assertEquals(10, titles.size());
        // The newest listing comes first, so the last one published leads the list.
        assertEquals("T10厂房11", titles.get(0));
        // Having scrolled through to the last row, the list asks for the next page.
        Screen.settle();
        titles = Premises.column(list, R.id.room_name);
        // After settle the list holds more than ten rows, including the first listing published.
        assertTrue(titles.size() > 10);
        assertTrue(titles.contains("T10厂房1"));
        assertFalse(titles.contains("T10仓库出售"));
        Premises.search((EditText) workshops.findViewById(R.id.etKeyWord), "T10厂房1");
        // Matching is by substring, so 厂房1 also finds 10 and 11 but no other number, newest first.
        assertEquals(Arrays.asList("T10厂房11", "T10厂房10", "T10厂房1"), Premises.column(list, R.id.room_name));
        // Widening the keyword to the shared prefix lets the later filters work over every row
        // this test made.
        Premises.search((EditText) workshops.findViewById(R.id.etKeyWord), "T10");

        workshops.findViewById(R.id.rl_model).performClick();
        Premises.popup().findViewById(R.id.tvSale).performClick();
        Screen.settle();
        // tvSale switches to listings for sale, and the warehouse comes first.
        assertEquals("T10仓库出售", Premises.column(list, R.id.room_name).get(0));

        workshops.findViewById(R.id.rl_price).performClick();
        // The price band applies on tap, with no confirm button. The warehouse at 200 is dropped
        // by the below-50 band and shown by the 100-300 band.
        Premises.tap((RecyclerView) Premises.popup().findViewById(R.id.price_ryv), "50万以下");
        assertFalse(Premises.column(list, R.id.room_name).contains("T10仓库出售"));
        workshops.findViewById(R.id.rl_price).performClick();
        Premises.tap((RecyclerView) Premises.popup().findViewById(R.id.price_ryv), "100-300万");
        assertTrue(Premises.column(list, R.id.room_name).contains("T10仓库出售"));

        workshops.findViewById(R.id.rl_screening).performClick();
        View screen = Premises.popup();
        // The area filter needs sx_sure and a settle, and its 500 m² ceiling drops the 1500 m²
        // warehouse.
        Premises.tap((RecyclerView) screen.findViewById(R.id.rlv_mj), "500㎡以下");
        screen.findViewById(R.id.sx_sure).performClick();
        Screen.settle();
        assertFalse(Premises.column(list, R.id.room_name).contains("T10仓库出售"));
    }

    @Test
    public void aWorkshopsDetailShowsItAndCollectsItIntoTheShopCollection() {
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        Premises.publish("SellWorkShops", "publish_type", "2", "type", "2", "title", "T10冷库出租", "house_area", "600", "price", "12",
                "info", "带冷链设备");
        main.findViewById(R.id.tvWorkHouse).performClick();
        WorkHouseListActivity workshops = Premises.open(main, WorkHouseListActivity.class);
        Premises.tap((RecyclerView) workshops.findViewById(R.id.rcl_query), "T10冷库出租");
        WorkShopsDetailActivity detail = Premises.open(workshops, WorkShopsDetailActivity.class);
        // 12万 shows the price of 12. 200元/m² follows as 120000 yuan over 600 m².
        assertTrue(Screen.texts(detail).containsAll(Arrays.asList("T10冷库出租", "12万", "600", "200元/m²", "带冷链设备")));

        // A second account collects, so the type 5 list read below belongs to it alone.
        Screen.loggedIn("13900100004");
        detail.findViewById(R.id.collection).performClick();
        Screen.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The shop collection holds it, and opens it in the shop detail, as the collection screen does.
        JsonObject held = Screen.post("CollectionGetDataList", "type", "5").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("T10冷库出租", held.get("title").getAsString());
        // Opens the collected id in ShopsXQActivity directly, and that screen must show the
        // collected state for the same account.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopsXQActivity.class).putExtra("house_id", held.get("id").getAsString());
        ShopsXQActivity shown = Robolectric.buildActivity(ShopsXQActivity.class, open).setup().get();
        Screen.settle();
        assertTrue(Screen.texts(shown).containsAll(Arrays.asList("T10冷库出租", "已收藏")));
    }
}
