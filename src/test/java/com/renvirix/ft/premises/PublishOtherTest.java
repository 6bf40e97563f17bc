/*
 * Publishes other premises through the sale, let and transfer forms of the other-premises menu,
 * each a single page that publishes straight from next, unlike the two-page office forms. Each
 * test opens its form as its own mobile through form, fills the shared fields with fill, picks a
 * photo, and checks that the listing shows under the matching kind of the workshop list. The
 * transfer test then edits its listing and checks that the business district and the uploaded
 * photo's bytes survive the edit. After each test the user's type-5 listings are taken down and
 * the home city is put back.
 */
package com.renvirix.ft.premises;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.Fb_qtActivity;
import com.renvirix.ft.activity.Fb_qt_csActivity;
import com.renvirix.ft.activity.Fb_qt_czActivity;
import com.renvirix.ft.activity.Fb_qt_zrActivity;
import com.renvirix.ft.activity.WorkHouseListActivity;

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

/** Publishing other premises (workshops, warehouses...) for sale, to let or for transfer, and editing one from "my listings". */
@RunWith(RobolectricTestRunner.class)
public class PublishOtherTest {

    @BeforeClass
    public static void server() {
        // Started once per class, before any form posts to it.
        Screen.startServer();
    }

    @After
    public void takeDownAndCityBack() {
        // "5" is the other-premises type that newest and takeDown use.
        Forms.takeDown("5");
        Premises.restoreCity();
    }

    /** Opens the form of the other-premises menu's entry, as mobile. */
    private static <T extends Activity> T form(String mobile, int entry, Class<T> type) {
        // menu starts in the first open city and logs mobile in; qt_tv leads to the screen of
        // kinds.
        FbActivity menu = Forms.menu(mobile);
        Fb_qtActivity kinds = Forms.open(menu, R.id.qt_tv, Fb_qtActivity.class);
        return Forms.open(kinds, entry, type);
    }

    /** Fills what the three forms share, but for the photo. */
    private static void fill(Activity form, String title) {
        // District, then business district; the let test reads the business district back as
        // business_name "五缘湾".
        Forms.choose(form, R.id.address_layout, "湖里区", "五缘湾");
        Forms.type(form, R.id.title, title);
        Forms.type(form, R.id.address, "五缘湾1号");
        Forms.type(form, R.id.house_area, "900");
        Forms.type(form, R.id.price, "80");
        Forms.type(form, R.id.contact, "王先生");
        Forms.type(form, R.id.contact_phone, "13900130021");
        // Read back as pay_type_name "年付" in the let test.
        Forms.choose(form, R.id.pay_type_layout, "年付");
        Forms.choose(form, R.id.type_layout, "仓库");
    }

    /** The workshop list with the kind chosen in its kind drop-down (tvSale, tvRent or tvTransfer). */
    private static RecyclerView listed(int kind) {
        // A fresh list screen on each call, so each kind choice starts from a newly loaded list.
        WorkHouseListActivity workshops = Robolectric.buildActivity(WorkHouseListActivity.class).setup().get();
        Screen.settle();
        workshops.findViewById(R.id.rl_model).performClick();
        // popup takes the latest popup window, the one the rl_model tap just opened.
        Premises.popup().findViewById(kind).performClick();
        Screen.settle();
        return workshops.findViewById(R.id.rcl_query);
    }

    @Test
    public void premisesForSaleArePublishedAndListedUnderSale() throws Exception {
        Fb_qt_csActivity form = form("13900130021", R.id.cs_layout, Fb_qt_csActivity.class);
        fill(form, "T13仓库出售");
        Forms.pickPhoto(form, "13021");
        Forms.done(form, "发布成功", Forms.next(form));
        assertTrue(Forms.lists(listed(R.id.tvSale), "T13仓库出售"));
        // Absent under letting, so the kind filter keeps sale and let listings apart.
        assertFalse(Forms.lists(listed(R.id.tvRent), "T13仓库出售"));
    }

    @Test
    public void premisesToLetArePublishedAndListedUnderLetting() throws Exception {
        Fb_qt_czActivity form = form("13900130022", R.id.cz_layout, Fb_qt_czActivity.class);
        fill(form, "T13仓库出租");
        Forms.pickPhoto(form, "13022");
        Forms.done(form, "发布成功", Forms.next(form));
        assertTrue(Forms.lists(listed(R.id.tvRent), "T13仓库出租"));
        // newest reads the listing's server-side names for the form's choices.
        JsonObject mine = Forms.newest("5");
        assertEquals("T13仓库出租", mine.get("title").getAsString());
        assertEquals("年付", mine.get("pay_type_name").getAsString());
        assertEquals("五缘湾", mine.get("business_name").getAsString());
    }

    @Test
    public void premisesForTransferArePublishedListedAndEditedKeepingPhotosAndDistrict() throws Exception {
        Fb_qt_zrActivity form = form("13900130023", R.id.zr_layout, Fb_qt_zrActivity.class);
        fill(form, "T13仓库转让");
        // Only the transfer form has these two fields, and its edit form shows them again.
        Forms.type(form, R.id.transfer_price, "10");
        Forms.type(form, R.id.surplus_tenancy, "3年");
        // The bytes are kept to compare with what the picture store serves after the edit.
        byte[] photo = Forms.pickPhoto(form, "13023");
        Forms.done(form, "发布成功", Forms.next(form));
        assertTrue(Forms.lists(listed(R.id.tvTransfer), "T13仓库转让"));

        // tab_tv5 is the "my listings" tab for other premises.
        form = Forms.edit(R.id.tab_tv5, "T13仓库转让", Fb_qt_zrActivity.class);
        assertTrue(Screen.texts(form).containsAll(Arrays.asList("湖里区 五缘湾", "五缘湾1号", "年付", "仓库", "10", "3年")));
        Forms.type(form, R.id.title, "T13仓库转让改");
        Forms.done(form, "修改成功", Forms.next(form));
        JsonObject mine = Forms.newest("5");
        assertEquals("T13仓库转让改", mine.get("title").getAsString());
        assertEquals("五缘湾", mine.get("business_name").getAsString());
        // stored downloads the first image; equal bytes show the edit kept the original upload.
        assertArrayEquals(photo, Forms.stored(mine.getAsJsonArray("imgs").get(0).getAsString()));
    }

    @Test
    public void theFormsRefuseMissingFields() throws Exception {
        Fb_qt_czActivity form = form("13900130024", R.id.cz_layout, Fb_qt_czActivity.class);
        assertEquals("地址不能为空", Forms.next(form));
        // An empty title leaves the title as the one missing field before the photo.
        fill(form, "");
        assertEquals("标题不能为空", Forms.next(form));
        Forms.type(form, R.id.title, "T13缺项仓库");
        // With the title given, only the photo is missing.
        assertEquals("请选择房源图片", Forms.next(form));
        // A refused form stays open.
        assertFalse(form.isFinishing());
    }
}
