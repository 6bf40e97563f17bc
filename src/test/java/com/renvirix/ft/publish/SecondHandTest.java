/*
 * Robolectric tests for the second-hand home form, which takes everything on one screen and
 * submits with sure_fb. The form is reached through Forms.secondHandForm, filled with
 * fillSecondHand, and checked in the first tab of my listings and in the server's record. One test
 * publishes with two photos and compares the stored images byte for byte. Another edits a
 * published home from my listings, and the last walks the form's refusals in the order the form
 * checks them.
 */
package com.renvirix.ft.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbtwoRoomActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.bean.room.Myfb_twoRoomBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.renvirix.ft.publish.Forms.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing and editing a second-hand home, from the user tab's publishing menu and my listings. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandTest {

    /**
     * Runs once before any test of the class; every test reaches this server through the screens
     * and Screen.post.
     */
    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /**
     * JUnit runs this after every test, passing or failing, so each test starts from the same
     * city.
     */
    @After
    public void restoreCity() {
        Forms.restoreCity();
    }

    @Test
    public void publishesASecondHandHomeWithItsPhotosThatMyListingsShow() throws Exception {
        Screen.loggedIn("13900140001");
        MainActivity main = userTab();
        ActivityController<FbtwoRoomActivity> controller = secondHandForm(main);
        FbtwoRoomActivity form = controller.get();
        fillSecondHand(controller, "东华小区 南北三房", "380");
        // pickPhoto returns the bytes of the image it picked, kept to compare with what the server
        // stored; each upload toasts "上传成功".
        byte[] first = pickPhoto(form, R.id.add_img, 8);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A second photo is picked after the first, and the stored list keeps them in that order.
        byte[] second = pickPhoto(form, R.id.add_img, 9);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        tapIn(form.findViewById(R.id.house_qt_ryv), "近地铁");
        // fillSecondHand ticks no feature; "近地铁" is the one ticked here so that the feature check
        // passes.
        tap(form, R.id.sure_fb);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        User_fbActivity mine = myListings(main, R.id.tab_tv1);
        // The listing row shows orientation, floor over total and area in one text, all taken from
        // what fillSecondHand entered.
        assertTrue(Screen.texts(mine).containsAll(Arrays.asList("东华小区 南北三房", "东华小区", "南北 | 5/18层 | 98m²", "380", "近地铁")));
        int id = ((Myfb_twoRoomBean.DataBeanX.DataBean) rows(mine.findViewById(R.id.fb_ryv)).get(0)).getId();
        // getHouseInfo with type 1 returns the home's record; its imgs hold the stored image
        // paths.
        JsonArray imgs = Screen.post("getHouseInfo", "type", "1", "house_id", "" + id).getAsJsonObject("data").getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        // stored fetches the bytes behind a stored path, so each upload must match the picked
        // image exactly.
        assertArrayEquals(first, stored(imgs.get(0).getAsString()));
        assertArrayEquals(second, stored(imgs.get(1).getAsString()));
    }

    @Test
    public void editingFromMyListingsShowsWhatWasPublishedAndKeepsWhatIsChanged() throws Exception {
        Screen.loggedIn("13900140004");
        MainActivity main = userTab();
        // Forms.publishSecondHand publishes a full home with the given title and total price,
        // including the "近地铁" feature that the listing shows later.
        publishSecondHand(main, "东华小区 精装三房", "380");
        User_fbActivity mine = myListings(main, R.id.tab_tv1);
        tapIn(mine.findViewById(R.id.fb_ryv), "编辑");
        FbtwoRoomActivity form = next(mine, FbtwoRoomActivity.class).get();
        // Every field that was picked at publish comes back in its text view.
        assertEquals(Arrays.asList("东华小区", "东城区 王府井", "3室2厅1卫", "满五年", "精装", "是", "18-5", "是", "南北", "普通住宅", "70年", "板楼"),
                Arrays.asList(text(form, R.id.xq_name), text(form, R.id.address_tv), text(form, R.id.hx_tv), text(form, R.id.year_tv),
                        text(form, R.id.zx_tv), text(form, R.id.only_tv), text(form, R.id.lc_tv), text(form, R.id.dt_tv), text(form, R.id.cx_tv),
                        text(form, R.id.purpose_tv), text(form, R.id.property_years_tv), text(form, R.id.house_type_tv)));
        assertEquals("东华小区 精装三房", text(form, R.id.title));
        // Only the total price changes; the rest of the form is submitted as it was filled from
        // the record.
        type(form, R.id.total_price, "360");
        tap(form, R.id.sure_fb);
        // An edit toasts "修改成功" where a new publish toasts "发布成功".
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        mine = myListings(main, R.id.tab_tv1);
        // My listings is opened afresh; one row means the edit changed the home in place.
        assertEquals(1, rows(mine.findViewById(R.id.fb_ryv)).size());
        assertTrue(Screen.texts(mine).containsAll(Arrays.asList("东华小区 精装三房", "360", "近地铁")));
    }

    @Test
    public void theFormRefusesWhatIsMissingWithItsOwnMessages() throws Exception {
        Screen.loggedIn("13900140005");
        MainActivity main = userTab();
        ActivityController<FbtwoRoomActivity> controller = secondHandForm(main);
        FbtwoRoomActivity form = controller.get();
        // On an empty form the address is the first field checked.
        tap(form, R.id.sure_fb);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // The floor pick is checked as it is made, not on submit: this pair is refused right away
        // with its message.
        pick(form, R.id.lc_layout, "6", "7");
        assertEquals("当前楼层大于总楼层", ShadowToast.getTextOfLatestToast());
        fillSecondHand(controller, "东华小区 两房", "260");
        // A phone number that is too short is refused after every other field is filled.
        type(form, R.id.contact_phone, "1390014");
        tap(form, R.id.sure_fb);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.contact_phone, "13900140005");
        tap(form, R.id.sure_fb);
        assertEquals("房源特色不能为空", ShadowToast.getTextOfLatestToast());
        RecyclerView features = form.findViewById(R.id.house_qt_ryv);
        // Four features are one more than the limit of three.
        for (String feature : new String[]{"满五唯一", "近地铁", "学区房", "随时看房"}) {
            tapIn(features, feature);
        }
        tap(form, R.id.sure_fb);
        assertEquals("房源特色只能选三种", ShadowToast.getTextOfLatestToast());
        // Tapping a ticked feature again unticks it, leaving three.
        tapIn(features, "学区房");
        tap(form, R.id.sure_fb);
        // No photo is picked in this test, so the picture check is the last one reached.
        assertEquals("请选择样式图", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        User_fbActivity mine = myListings(main, R.id.tab_tv1);
        // null_layout is visible when the second-hand tab of my listings has no row for this user.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.null_layout).getVisibility());
    }
}
