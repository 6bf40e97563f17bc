/*
 * Drives the three shop publishing forms (to let, for sale, for transfer) against a server started
 * once for the class. Each test opens the publishing menu under its own phone number, picks a
 * kind, and fills both pages of the form through fillFirstPage and fillSecondPage. It then submits
 * and checks either the record read back with Forms.newest("4") or the public list the shop lands
 * in. The transfer test also reopens its shop for editing and checks that the fields and the photo
 * survive. The last test walks the refusal messages in the order the forms raise them.
 */
package com.renvirix.ft.premises;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.Fb_ShopsActivity;
import com.renvirix.ft.activity.Fb_shop_cs2Activity;
import com.renvirix.ft.activity.Fb_shop_csActivity;
import com.renvirix.ft.activity.Fb_shop_cz2Activity;
import com.renvirix.ft.activity.Fb_shop_czActivity;
import com.renvirix.ft.activity.Fb_shop_syzr2Activity;
import com.renvirix.ft.activity.Fb_shop_syzrActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.Renting_ZZActivity;
import com.renvirix.ft.activity.ShopsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a shop to let, for sale or for transfer from the user tab's 发布 entry, and editing one from "my listings". */
@RunWith(RobolectricTestRunner.class)
public class PublishShopTest {

    @BeforeClass
    public static void server() {
        // Started once, before any activity is built, because every form submits to it and every
        // list screen reads from it.
        Screen.startServer();
    }

    @After
    public void takeDownAndCityBack() {
        // Runs after every test, passed or failed, on the same "4" that the tests hand to
        // Forms.newest.
        Forms.takeDown("4");
        Premises.restoreCity();
    }

    /** Fills the first page that the shop forms share. */
    private static void fillFirstPage(Activity form, String title) {
        // Both pages are filled with the same fixed values in every test, so the edit test can
        // expect them back: the district and area picked here return as "思明区 中山路" on the form and
        // as business_name "中山路" on the record.
        Forms.choose(form, R.id.address_layout, "思明区", "中山路");
        Forms.type(form, R.id.title, title);
        Forms.choose(form, R.id.shops_type_layout, "零售");
        Forms.choose(form, R.id.lc_layout, "5", "多层", "2", "3");
        Forms.type(form, R.id.house_area, "60");
        Forms.type(form, R.id.wide, "6");
        Forms.type(form, R.id.high, "4");
        Forms.type(form, R.id.depth, "10");
        Forms.choose(form, R.id.operation_type_layout, "百货超市");
        Forms.choose(form, R.id.operation_state_layout, "营业中");
        Forms.type(form, R.id.price, "8000");
        Forms.type(form, R.id.contact, "陈先生");
        Forms.type(form, R.id.contact_phone, "13900130001");
    }

    /** Fills the second page that the shop forms share. */
    private static void fillSecondPage(Activity form) {
        // Covers the fields that the second pages of all three kinds share, but no tenancy field;
        // each test types those for its own kind (start and rent-free terms to let, surplus term
        // for transfer, none for sale).
        Forms.tick(form, R.id.shop_pt, "上水");
        Forms.tick(form, R.id.shop_rq, "白领");
        Forms.type(form, R.id.shop_address, "中山路1号");
        Forms.choose(form, R.id.linjie_state_layout, "临街");
        Forms.type(form, R.id.property_price, "5");
        Forms.type(form, R.id.water_price, "3");
        Forms.type(form, R.id.electric_price, "1");
    }

    @Test
    public void aShopToLetIsPublishedWithItsPhotoAndListed() throws Exception {
        // Each test uses its own phone number; passing null opens the menu as a visitor, as the
        // last test does.
        FbActivity menu = Forms.menu("13900130001");
        Fb_ShopsActivity kinds = Forms.open(menu, R.id.shop_tv, Fb_ShopsActivity.class);
        Fb_shop_czActivity form = Forms.open(kinds, R.id.shop_cz_layout, Fb_shop_czActivity.class);
        fillFirstPage(form, "T13出租铺");
        // Only the to-let and transfer forms are given a pay type on the first page; the for-sale
        // test skips it.
        Forms.choose(form, R.id.pay_type_layout, "季付");
        // The picked bytes are kept so the stored picture can be compared with them after
        // publishing.
        byte[] photo = Forms.pickPhoto(form, "13001");
        Fb_shop_cz2Activity second = Forms.open(form, R.id.next, Fb_shop_cz2Activity.class);
        fillSecondPage(second);
        Forms.type(second, R.id.start_tenancy, "12");
        Forms.type(second, R.id.exempt_tenancy, "2");
        // Forms.next returns the message the form answers with, as the refusal test asserts; done
        // is given the one expected on success.
        Forms.done(second, "发布成功", Forms.next(second));

        JsonObject mine = Forms.newest("4");
        assertEquals("T13出租铺", mine.get("title").getAsString());
        assertEquals("中山路", mine.get("business_name").getAsString());
        assertEquals("季付", mine.get("pay_type_name").getAsString());
        // The photo must reach the store unchanged: the first URL in imgs is fetched and compared
        // byte for byte with the picked picture.
        assertArrayEquals(photo, Forms.stored(mine.getAsJsonArray("imgs").get(0).getAsString()));
        // A fresh list screen is built directly, and settle lets its first request answer before
        // the rows are searched.
        ShopsActivity shops = Robolectric.buildActivity(ShopsActivity.class).setup().get();
        Screen.settle();
        assertTrue(Forms.lists((RecyclerView) shops.findViewById(R.id.shops_rvy), "T13出租铺"));
    }

    @Test
    public void aShopForSaleIsPublishedAndListedUnderSale() throws Exception {
        FbActivity menu = Forms.menu("13900130002");
        Fb_ShopsActivity kinds = Forms.open(menu, R.id.shop_tv, Fb_ShopsActivity.class);
        Fb_shop_csActivity form = Forms.open(kinds, R.id.shop_cs_layout, Fb_shop_csActivity.class);
        fillFirstPage(form, "T13出售铺");
        Forms.pickPhoto(form, "13002");
        Fb_shop_cs2Activity second = Forms.open(form, R.id.next, Fb_shop_cs2Activity.class);
        fillSecondPage(second);
        Forms.done(second, "发布成功", Forms.next(second));

        ShopsActivity shops = Robolectric.buildActivity(ShopsActivity.class).setup().get();
        Screen.settle();
        // zu_room switches the list to shops for sale; the default view does not hold this shop,
        // as ShopsTest also checks.
        shops.findViewById(R.id.zu_room).performClick();
        Screen.settle();
        assertTrue(Forms.lists((RecyclerView) shops.findViewById(R.id.shops_rvy), "T13出售铺"));
    }

    @Test
    public void aShopForTransferIsPublishedListedAndEditedKeepingItsPhotos() throws Exception {
        FbActivity menu = Forms.menu("13900130003");
        Fb_ShopsActivity kinds = Forms.open(menu, R.id.shop_tv, Fb_ShopsActivity.class);
        Fb_shop_syzrActivity form = Forms.open(kinds, R.id.syzr_layout, Fb_shop_syzrActivity.class);
        fillFirstPage(form, "T13转让铺");
        Forms.choose(form, R.id.pay_type_layout, "月付");
        Forms.type(form, R.id.transfer_price, "10");
        byte[] photo = Forms.pickPhoto(form, "13003");
        Fb_shop_syzr2Activity second = Forms.open(form, R.id.next, Fb_shop_syzr2Activity.class);
        fillSecondPage(second);
        Forms.type(second, R.id.surplus_tenancy, "24");
        Forms.done(second, "发布成功", Forms.next(second));
        Renting_ZZActivity transfers = Robolectric.buildActivity(Renting_ZZActivity.class,
                new Intent().putExtra("publish_type", "3")).setup().get();
        Screen.settle();
        assertTrue(Forms.lists((RecyclerView) transfers.findViewById(R.id.xq_ryv), "T13转让铺"));

        // Editing it from "my listings": the form comes filled in; a new title and transfer fee, no new photo.
        form = Forms.edit(R.id.tab_tv3, "T13转让铺", Fb_shop_syzrActivity.class);
        // The edit form must come back filled: district and area joined by one space, the type and
        // trade names, and the transfer fee "10" typed before.
        assertTrue(Screen.texts(form).containsAll(Arrays.asList("思明区 中山路", "零售", "百货超市", "10")));
        Forms.type(form, R.id.title, "T13转让铺改");
        Forms.type(form, R.id.transfer_price, "12");
        second = Forms.open(form, R.id.next, Fb_shop_syzr2Activity.class);
        // The second page keeps the street address, the street state and the surplus term of 24.
        assertTrue(Screen.texts(second).containsAll(Arrays.asList("中山路1号", "临街", "24")));
        // An edit answers "修改成功" where a new listing answers "发布成功".
        Forms.done(second, "修改成功", Forms.next(second));
        JsonObject mine = Forms.newest("4");
        assertEquals("T13转让铺改", mine.get("title").getAsString());
        assertEquals("12", mine.get("transfer_price").getAsString());
        // is_share is expected as "1" although no step of this test sets it.
        assertEquals("1", mine.get("is_share").getAsString());
        assertEquals("中山路", mine.get("business_name").getAsString());
        // No photo is picked while editing, so the first image must still be the one picked at
        // publishing.
        assertArrayEquals(photo, Forms.stored(mine.getAsJsonArray("imgs").get(0).getAsString()));
    }

    @Test
    public void theShopFormsSendAVisitorToLogInAndRefuseMissingFields() throws Exception {
        FbActivity menu = Forms.menu(null);
        Fb_ShopsActivity kinds = Forms.open(menu, R.id.shop_tv, Fb_ShopsActivity.class);
        Fb_shop_czActivity form = Forms.open(kinds, R.id.shop_cz_layout, Fb_shop_czActivity.class);
        // Opening a form without a login starts LoginActivity and finishes the form at once.
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());

        Screen.loggedIn("13900130004");
        // The same kinds screen opens the form again once the number is logged in.
        form = Forms.open(kinds, R.id.shop_cz_layout, Fb_shop_czActivity.class);
        // An empty form is refused at the title first.
        assertEquals("房源标题不能为空", Forms.next(form));
        fillFirstPage(form, "T13缺项铺");
        // Only the depth is cleared, so the refusal shows that this one field is checked on its
        // own.
        Forms.type(form, R.id.depth, "");
        assertEquals("进深不能为空", Forms.next(form));
        Forms.type(form, R.id.depth, "10");
        Forms.pickPhoto(form, "13004");
        Fb_shop_cz2Activity second = Forms.open(form, R.id.next, Fb_shop_cz2Activity.class);
        // The second page checks its facilities first, then the start of tenancy, then the
        // rent-free period.
        assertEquals("配套信息不能为空", Forms.next(second));
        fillSecondPage(second);
        assertEquals("起租期不能为空", Forms.next(second));
        Forms.type(second, R.id.start_tenancy, "12");
        Forms.type(second, R.id.exempt_tenancy, "13");
        // A rent-free period of 13 is refused as over the 12-month limit; 12 itself is not tried
        // here.
        assertEquals("免租期最大为12个月", Forms.next(second));
        // A refused submit leaves the page open for correction.
        assertFalse(second.isFinishing());
    }
}
