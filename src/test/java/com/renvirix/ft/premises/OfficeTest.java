/*
 * Publishes offices through the server, then drives the office screens under Robolectric and
 * checks which titles each list, search, sort and filter shows. officesWithMine posts two offices
 * to let and one for sale. Each test passes its own title prefix, so it can pick out its rows
 * among everything else on the server. The detail test also collects an office under a second
 * account. It then opens a detail for an id that loads nothing. The city is restored after each
 * test.
 */
package com.renvirix.ft.premises;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.OfficeActivity;
import com.renvirix.ft.activity.OfficeXQActivity;
import com.renvirix.ft.activity.Office_sxActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The office listings, the office list with its filters, and an office's detail with its collect button. */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @After
    public void cityBack() {
        Premises.restoreCity();
    }

    /** Publishes two offices to let and one for sale, their titles starting with tag, and opens the office list. */
    private static OfficeActivity officesWithMine(String tag) {
        // Logs in after choosing the city and before publishing, so the three offices below are
        // posted under that account in that city.
        MainActivity main = Premises.startInFirstCity();
        Screen.loggedIn("13900100001");
        // publish_type 2 marks the offices to let; the main list shows only these, while the
        // single type 1 office is left out.
        Premises.publish("SellOffice", "publish_type", "2", "title", tag + "甲级整层", "officeLevel", "1", "is_division", "1",
                "house_area", "400", "price", "20000", "utilization_rate", "70", "workstation", "60");
        Premises.publish("SellOffice", "publish_type", "2", "title", tag + "乙级小间", "officeLevel", "2", "is_division", "0",
                "house_area", "150", "price", "3000");
        Premises.publish("SellOffice", "publish_type", "1", "title", tag + "写字楼出售", "officeLevel", "1", "house_area", "300", "price", "900");
        main.findViewById(R.id.tvOffice).performClick();
        return Premises.open(main, OfficeActivity.class);
    }

    @Test
    public void theOfficeListNarrowsByKeywordKindFilterAndOrder() {
        String tag = "T10甲";
        OfficeActivity offices = officesWithMine(tag);
        List<String> titles = Premises.column((RecyclerView) offices.findViewById(R.id.shops_rvy), R.id.room_name);
        assertTrue(titles.containsAll(Arrays.asList(tag + "甲级整层", tag + "乙级小间")));
        assertFalse(titles.contains(tag + "写字楼出售"));

        offices.findViewById(R.id.look_gd).performClick();
        Office_sxActivity filtered = Premises.open(offices, Office_sxActivity.class);
        RecyclerView list = filtered.findViewById(R.id.xq_ryv);
        // Narrowing by the prefix leaves just this test's two lettings. The default order puts the
        // 150 m² office at 3000 ahead of the 400 m² one at 20000.
        Premises.search((EditText) filtered.findViewById(R.id.etKeyWord), tag);
        assertEquals(Arrays.asList(tag + "乙级小间", tag + "甲级整层"), Premises.column(list, R.id.room_name));

        filtered.findViewById(R.id.query_sort).performClick();
        // dx_tv puts the 20000 office first and low_tv puts the 3000 one first, so each sort is
        // checked against a known order.
        Premises.popup().findViewById(R.id.dx_tv).performClick();
        Screen.settle();
        assertEquals(Arrays.asList(tag + "甲级整层", tag + "乙级小间"), Premises.column(list, R.id.room_name));
        filtered.findViewById(R.id.query_sort).performClick();
        Premises.popup().findViewById(R.id.low_tv).performClick();
        Screen.settle();
        assertEquals(Arrays.asList(tag + "乙级小间", tag + "甲级整层"), Premises.column(list, R.id.room_name));

        filtered.findViewById(R.id.query_screening).performClick();
        View screen = Premises.popup();
        // The 甲级 grade keeps only the officeLevel 1 letting; sx_sure applies it, and settle waits
        // for the reload.
        Premises.tap((RecyclerView) screen.findViewById(R.id.rlv_lx), "甲级");
        screen.findViewById(R.id.sx_sure).performClick();
        Screen.settle();
        assertEquals(Arrays.asList(tag + "甲级整层"), Premises.column(list, R.id.room_name));

        filtered.findViewById(R.id.query_model).performClick();
        View kinds = Premises.popup();
        // Switching the kind to 出售 leaves just the office for sale.
        Premises.tap((RecyclerView) kinds.findViewById(R.id.price_ryv), "出售");
        kinds.findViewById(R.id.price_sure).performClick();
        Screen.settle();
        assertEquals(Arrays.asList(tag + "写字楼出售"), Premises.column(list, R.id.room_name));
    }

    @Test
    public void anOfficesDetailShowsItAndCollectsIt() {
        String tag = "T10乙";
        OfficeActivity offices = officesWithMine(tag);
        Premises.tap((RecyclerView) offices.findViewById(R.id.shops_rvy), tag + "甲级整层");
        OfficeXQActivity detail = Premises.open(offices, OfficeXQActivity.class);
        // 50 is the price 20000 divided by the area 400. 可分割 follows is_division 1, and 70% and
        // 60个 follow utilization_rate and workstation.
        assertTrue(Screen.texts(detail).containsAll(Arrays.asList(tag + "甲级整层", "20000", "400", "50", "可分割", "70%", "60个", "收藏")));

        // Collects under a different account. The type 6 list is then read for that account, and
        // its first row must be this office.
        Screen.loggedIn("13900100003");
        TextView collect = detail.findViewById(R.id.sc_tv);
        collect.performClick();
        Screen.settle();
        assertEquals("已收藏", collect.getText().toString());
        JsonArray held = Screen.post("CollectionGetDataList", "type", "6").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(tag + "甲级整层", held.get(0).getAsJsonObject().get("title").getAsString());

        // a detail that could not be loaded shares nothing
        OfficeXQActivity missing = Robolectric.buildActivity(OfficeXQActivity.class, new Intent().putExtra("house_id", "0")).setup().get();
        Screen.settle();
        missing.findViewById(R.id.fx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_fx).performClick();
        assertFalse(missing.isFinishing());
    }
}
