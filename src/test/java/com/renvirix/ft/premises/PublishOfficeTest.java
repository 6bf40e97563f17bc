/*
 * Drives the office forms end to end against the server that Screen starts. Each test logs in its
 * own mobile through Forms.menu, goes from the publish menu into the let or sale form, fills the
 * shared first page, picks a photo and publishes from the shared second page. The let test then
 * reopens its listing from "my listings", checks the prefilled fields, changes price and title,
 * and reads the result back through Forms.newest. After each test the logged-in user's office
 * listings are taken down and the home city is put back, so later tests find the lists as seeded.
 */
package com.renvirix.ft.premises;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.Fb_OfficeActivity;
import com.renvirix.ft.activity.Fb_office_cz2Activity;
import com.renvirix.ft.activity.Fb_office_csActivity;
import com.renvirix.ft.activity.Fb_office_czActivity;
import com.renvirix.ft.activity.OfficeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing an office to let or for sale from the user tab's 发布 entry, and editing one from "my listings". */
@RunWith(RobolectricTestRunner.class)
public class PublishOfficeTest {

    @BeforeClass
    public static void server() {
        // Started once per class, before Forms.menu and the other helpers post to it.
        Screen.startServer();
    }

    @After
    public void takeDownAndCityBack() {
        // "3" is the office type in Forms' numbering, and takeDown acts only on the logged-in
        // user's listings.
        Forms.takeDown("3");
        Premises.restoreCity();
    }

    /** Fills what the office forms share on their first page. */
    private static void fillFirstPage(Activity form) {
        // One bottom sheet takes both picks, district then business district, which the edit form
        // later shows as "湖里区 江头".
        Forms.choose(form, R.id.address_layout, "湖里区", "江头");
        // Four picks in the floor sheet; the edit test expects them joined with hyphens as
        // "20-多层-3-5".
        Forms.choose(form, R.id.lc_layout, "20", "多层", "3", "5");
        // These picks supply the three fields named in the refusal "装修/写字楼类型/写字楼性质不能为空"; "纯写字楼" is
        // read back later as house_type_name.
        Forms.choose(form, R.id.zh_layout, "精装", "纯写字楼", "甲级", "办公");
        Forms.type(form, R.id.house_area, "300");
        Forms.type(form, R.id.utilization_rate, "80%");
        Forms.choose(form, R.id.is_layout, "是", "可注册");
        Forms.choose(form, R.id.contain_property_layout, "否");
        Forms.type(form, R.id.price, "20000");
        // tick retries while a reply is still loading the facility grid.
        Forms.tick(form, R.id.office_ptryv, "电梯");
    }

    /** Fills the second page and publishes. */
    private static void publish(Fb_office_cz2Activity second, String title) {
        Forms.type(second, R.id.title, title);
        Forms.type(second, R.id.contact, "林小姐");
        Forms.type(second, R.id.contact_phone, "13900130011");
        Forms.type(second, R.id.address, "江头路1号");
        Forms.type(second, R.id.workstation, "30");
        // next returns the toast, and done also asserts that the second page is finishing.
        Forms.done(second, "发布成功", Forms.next(second));
    }

    @Test
    public void anOfficeToLetIsPublishedListedAndEdited() throws Exception {
        // Each test uses a distinct mobile, so newest and takeDown see only that test's listings.
        FbActivity menu = Forms.menu("13900130011");
        Fb_OfficeActivity kinds = Forms.open(menu, R.id.office_tv, Fb_OfficeActivity.class);
        Fb_office_czActivity form = Forms.open(kinds, R.id.office_cz_layout, Fb_office_czActivity.class);
        fillFirstPage(form);
        Forms.choose(form, R.id.pay_type_layout, "季付");
        // The document part makes the picked content URI distinct per test; pickPhoto asserts the
        // upload toast.
        Forms.pickPhoto(form, "13011");
        Forms.type(form, R.id.start_tenancy, "12");
        Forms.type(form, R.id.exempt_tenancy, "1");
        // open asserts that the started screen is the second page, which shows the first page
        // passed its checks.
        Fb_office_cz2Activity second = Forms.open(form, R.id.next, Fb_office_cz2Activity.class);
        // Let and sale share this page; the heading shows which form it continues.
        assertTrue(Screen.texts(second).contains("写字楼出租"));
        publish(second, "T13写字楼出租");
        OfficeActivity offices = Robolectric.buildActivity(OfficeActivity.class).setup().get();
        Screen.settle();
        assertTrue(Forms.lists((RecyclerView) offices.findViewById(R.id.shops_rvy), "T13写字楼出租"));

        // tab_tv4 is the "my listings" tab where the office appears; edit taps that row's edit
        // button and opens the let form.
        form = Forms.edit(R.id.tab_tv4, "T13写字楼出租", Fb_office_czActivity.class);
        // The district and business district are joined with a space and the floor picks with
        // hyphens.
        assertTrue(Screen.texts(form).containsAll(Arrays.asList("湖里区 江头", "20-多层-3-5", "300", "季付", "20000")));
        Forms.type(form, R.id.price, "21000");
        second = Forms.open(form, R.id.next, Fb_office_cz2Activity.class);
        assertTrue(Screen.texts(second).containsAll(Arrays.asList("T13写字楼出租", "林小姐", "江头路1号", "30")));
        Forms.type(second, R.id.title, "T13写字楼出租改");
        // An edit answers 修改成功 where a new listing answers 发布成功.
        Forms.done(second, "修改成功", Forms.next(second));
        JsonObject mine = Forms.newest("3");
        assertEquals("T13写字楼出租改", mine.get("title").getAsString());
        assertEquals("21000", mine.get("price").getAsString());
        assertEquals("纯写字楼", mine.get("house_type_name").getAsString());
        // A single image shows the edit kept the uploaded photo without picking another.
        assertEquals(1, mine.getAsJsonArray("imgs").size());
    }

    @Test
    public void anOfficeForSaleIsPublishedAndListedUnderSale() throws Exception {
        FbActivity menu = Forms.menu("13900130012");
        Fb_OfficeActivity kinds = Forms.open(menu, R.id.office_tv, Fb_OfficeActivity.class);
        Fb_office_csActivity form = Forms.open(kinds, R.id.office_cs_layout, Fb_office_csActivity.class);
        fillFirstPage(form);
        Forms.pickPhoto(form, "13012");
        Fb_office_cz2Activity second = Forms.open(form, R.id.next, Fb_office_cz2Activity.class);
        assertTrue(Screen.texts(second).contains("写字楼出售"));
        publish(second, "T13写字楼出售");
        OfficeActivity offices = Robolectric.buildActivity(OfficeActivity.class).setup().get();
        Screen.settle();
        RecyclerView list = offices.findViewById(R.id.shops_rvy);
        // The sale listing is absent from the list as first shown and appears only after tapping
        // zu_room.
        assertFalse(Forms.lists(list, "T13写字楼出售"));
        offices.findViewById(R.id.zu_room).performClick();
        Screen.settle();
        assertTrue(Forms.lists(list, "T13写字楼出售"));

        // A new form offers the top floor of a one-storey building and doesn't take the last listing's photo.
        form = Forms.open(kinds, R.id.office_cs_layout, Fb_office_csActivity.class);
        fillFirstPage(form);
        Forms.choose(form, R.id.lc_layout, "1", "多层", "1", "1");
        // The photo refusal shows that every earlier check passed, including "1-多层-1-1", and that
        // the new form did not carry over the last photo.
        assertEquals("请选择房源图片", Forms.next(form));
    }

    @Test
    public void theOfficeFormsRefuseMissingFields() throws Exception {
        FbActivity menu = Forms.menu("13900130013");
        Fb_OfficeActivity kinds = Forms.open(menu, R.id.office_tv, Fb_OfficeActivity.class);
        Fb_office_czActivity form = Forms.open(kinds, R.id.office_cz_layout, Fb_office_czActivity.class);
        // An untouched form is refused on its address first.
        assertEquals("地址不能为空", Forms.next(form));
        Forms.choose(form, R.id.address_layout, "湖里区", "江头");
        Forms.choose(form, R.id.lc_layout, "20", "独栋");
        // The next refusal is about the renovation fields, not the floor, so two floor picks are
        // accepted here.
        assertEquals("装修/写字楼类型/写字楼性质不能为空", Forms.next(form));
        fillFirstPage(form);
        // fillFirstPage leaves out the payment term, which only the let form asks for.
        assertEquals("付款方式不能为空", Forms.next(form));
        Forms.choose(form, R.id.pay_type_layout, "月付");
        Forms.pickPhoto(form, "13013");
        // With payment term and photo given, the start of the lease is checked next.
        assertEquals("请选择起租期", Forms.next(form));
        Forms.type(form, R.id.start_tenancy, "6");
        Forms.type(form, R.id.exempt_tenancy, "0");
        Fb_office_cz2Activity second = Forms.open(form, R.id.next, Fb_office_cz2Activity.class);
        // The second page checks its title first.
        assertEquals("标题不能为空", Forms.next(second));
        Forms.type(second, R.id.title, "T13缺项写字楼");
        Forms.type(second, R.id.contact, "林小姐");
        Forms.type(second, R.id.contact_phone, "13900130013");
        Forms.type(second, R.id.address, "江头路3号");
        // The workstation count is left empty here, so the page refuses it even with the other
        // fields filled.
        assertEquals("容纳工位不能为空", Forms.next(second));
        assertFalse(second.isFinishing());
    }
}
