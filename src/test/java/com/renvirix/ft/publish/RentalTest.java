/*
 * Robolectric tests that drive the rental publishing screens against a server started once for the
 * class. Each test goes from the user tab through the publishing menu to the whole-rental or
 * shared-rental form, then checks my listings and the record the server stored. The private
 * helpers chain screen to screen: modes reaches the rental mode choice, and wholeRentalForm adds
 * the identity step. fillFirstStep and fillSecondStep fill the two steps that both rental kinds
 * share, and publishWholeRental strings them together. Each test logs in with its own phone number
 * before opening the user tab, and the city is put back after every test.
 */
package com.renvirix.ft.publish;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.Fb_ZFActivity;
import com.renvirix.ft.activity.Fb_ZZ_SfActivity;
import com.renvirix.ft.activity.Fb_hz_room2Activity;
import com.renvirix.ft.activity.Fb_hz_roomActivity;
import com.renvirix.ft.activity.Fb_hz_room_xxActivity;
import com.renvirix.ft.activity.Fb_zz_room2Activity;
import com.renvirix.ft.activity.Fb_zz_roomActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.bean.room.Myfb_zuRoomBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.renvirix.ft.publish.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing and editing whole and shared rentals, from the publishing menu and my listings. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    /**
     * Runs once before any test of the class; every test then reaches this server through the
     * screens and through Screen.post.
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

    /** The rental modes screen of the publishing menu. */
    private static Fb_ZFActivity modes(MainActivity main) {
        // The rental entry sits in the publishing menu; next returns the controller of the screen
        // that the tap started, and get gives its activity.
        FbActivity menu = menu(main);
        tap(menu, R.id.zf_tv);
        return next(menu, Fb_ZFActivity.class).get();
    }

    /** The whole rental form, through the identity step. */
    private static ActivityController<Fb_zz_roomActivity> wholeRentalForm(MainActivity main) {
        // A whole rental adds an identity step that a shared rental skips; the shared test taps
        // hz_layout and lands straight on its form.
        Fb_ZFActivity modes = modes(main);
        tap(modes, R.id.zz_layout);
        Fb_ZZ_SfActivity who = next(modes, Fb_ZZ_SfActivity.class).get();
        // The identity is chosen by the text of its row in the list, and next then moves on to the
        // form.
        tapIn(who.findViewById(R.id.sf_ryv), "个人转租");
        tap(who, R.id.next);
        // Returns the controller rather than the activity, because fillFirstStep hands it to
        // pickEstate.
        return next(who, Fb_zz_roomActivity.class);
    }

    /** Fills the first step of a rental form (whole and shared rentals ask the same). */
    private static void fillFirstStep(ActivityController<? extends Activity> controller, String title) throws Exception {
        Activity form = controller.get();
        // pickPhoto picks an image for the add button; its returned bytes are not needed here.
        pickPhoto(form, R.id.add_img, 8);
        // pick takes the layout to tap and the values to choose in order, here district then area.
        // The pair shows back as "西城区·西单" in my listings and as "西城区 西单" on the edit form.
        pick(form, R.id.address_layout, "西城区", "西单");
        // Unlike the other picks, the estate pick takes the controller.
        pickEstate(controller, R.id.xqname_layout, "东华小区");
        type(form, R.id.mianji, "60");
        // Rooms, halls and baths in that order: 2, 1, 1 shows as "2室1厅1卫" on the listing row and
        // on the edit form.
        pick(form, R.id.hx_layout, "2", "1", "1");
        pick(form, R.id.zhuangxiu_layout, "简装");
        // These two values show back on the edit form as "10-3".
        pick(form, R.id.lc_layout, "10", "3");
        pick(form, R.id.water_type_layout, "民用水");
        pick(form, R.id.electric_type_layout, "商用电");
        pick(form, R.id.is_parking_layout, "否");
        pick(form, R.id.is_gas_layout, "是");
        pick(form, R.id.dt_latyout, "是");
        pick(form, R.id.cx_layout, "南");
        pick(form, R.id.pay_type_layout, "押一付三");
        // A multi-choice pick: both costs are ticked and "确定" confirms them.
        pick(form, R.id.contain_cost_layout, "水费", "网费", "确定");
        // The title may be empty; the validation test passes "" so that the title check is the one
        // that fails.
        type(form, R.id.title, title);
        type(form, R.id.price, "4500");
        type(form, R.id.contact, "王女士");
        type(form, R.id.contact_phone, "13900140002");
    }

    /** Ticks a feature, a facility and a requirement on the second step. */
    private static void fillSecondStep(Activity second) {
        // One tick in each of the three lists is enough for the second step's three checks:
        // feature, facility and requirement.
        tapIn(second.findViewById(R.id.house_qt_ryv), "近地铁");
        tapIn(second.findViewById(R.id.zz_ptss_ryv), "冰箱");
        tapIn(second.findViewById(R.id.zz_zcyq_ryv), "禁止吸烟");
    }

    /**
     * Publishes a whole rental through both steps. The publish has gone through when the second
     * step is finishing.
     */
    private static void publishWholeRental(MainActivity main, String title) throws Exception {
        ActivityController<Fb_zz_roomActivity> controller = wholeRentalForm(main);
        fillFirstStep(controller, title);
        tap(controller.get(), R.id.next);
        Fb_zz_room2Activity second = next(controller.get(), Fb_zz_room2Activity.class).get();
        fillSecondStep(second);
        // This description is read back from the second step in the editing test.
        type(second, R.id.info, "采光好");
        tap(second, R.id.sure_fb);
        assertTrue(second.isFinishing());
    }

    @Test
    public void publishesAWholeRentalThroughTheIdentityStep() throws Exception {
        Screen.loggedIn("13900140002");
        MainActivity main = userTab();
        publishWholeRental(main, "东华小区 整租两房");
        // tab_tv2 opens the rentals tab of my listings; the second-hand tests use tab_tv1.
        User_fbActivity mine = myListings(main, R.id.tab_tv2);
        // The row joins the shapes and the area: rooms 2, 1, 1 and area 60 render as
        // "2室1厅1卫|60m²".
        assertTrue(Screen.texts(mine).containsAll(Arrays.asList("东华小区 整租两房", "西城区·西单", "2室1厅1卫|60m²", "4500", "近地铁")));
        // rows gives the list's data beans; a whole rental is stored with rental_type 1, a shared
        // one with 2.
        assertEquals(1, ((Myfb_zuRoomBean.DataBeanX.DataBean) rows(mine.findViewById(R.id.fb_ryv)).get(0)).getRental_type());
    }

    @Test
    public void editingAWholeRentalShowsWhatWasPublishedAndKeepsIt() throws Exception {
        Screen.loggedIn("13900140006");
        MainActivity main = userTab();
        publishWholeRental(main, "东华小区 整租一房");
        User_fbActivity mine = myListings(main, R.id.tab_tv2);
        // Tapping the row's "编辑" reopens the first step filled from the stored listing.
        tapIn(mine.findViewById(R.id.fb_ryv), "编辑");
        Fb_zz_roomActivity form = next(mine, Fb_zz_roomActivity.class).get();
        // Every pick of fillFirstStep comes back in its text view except the decoration, which is
        // not among these.
        assertEquals(Arrays.asList("西城区 西单", "东华小区", "2室1厅1卫", "10-3", "南", "否", "是", "商用电", "民用水", "是", "押一付三"),
                Arrays.asList(text(form, R.id.address_tv), text(form, R.id.xq_name), text(form, R.id.hx_tv), text(form, R.id.lc_tv),
                        text(form, R.id.cx_tv), text(form, R.id.is_parking_tv), text(form, R.id.is_gas_tv), text(form, R.id.electric_type_tv),
                        text(form, R.id.water_type_tv), text(form, R.id.dt_tv), text(form, R.id.pay_type_tv)));
        type(form, R.id.title, "东华小区 整租一房 近地铁");
        tap(form, R.id.next);
        // The decoration picked at publish does not come back, so next is refused until one is
        // picked again.
        assertEquals("装修不能为空", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.zhuangxiu_layout, "精装");
        tap(form, R.id.next);
        Fb_zz_room2Activity second = next(form, Fb_zz_room2Activity.class).get();
        // The second step is filled with the description given at publish.
        assertEquals("采光好", text(second, R.id.info));
        tap(second, R.id.sure_fb);
        assertTrue(second.isFinishing());

        // My listings is opened afresh; one row means the edit changed the listing in place rather
        // than adding one.
        mine = myListings(main, R.id.tab_tv2);
        assertEquals(1, rows(mine.findViewById(R.id.fb_ryv)).size());
        assertTrue(Screen.texts(mine).containsAll(Arrays.asList("东华小区 整租一房 近地铁", "近地铁")));
        tapIn(mine.findViewById(R.id.fb_ryv), "编辑");
        form = next(mine, Fb_zz_roomActivity.class).get();
        // A second edit still shows the payment picked at publish, so saving the edit kept it.
        assertEquals("押一付三", text(form, R.id.pay_type_tv));
    }

    @Test
    public void publishesASharedRentalWithItsRooms() throws Exception {
        Screen.loggedIn("13900140003");
        MainActivity main = userTab();
        Fb_ZFActivity modes = modes(main);
        tap(modes, R.id.hz_layout);
        // Shared rentals have no identity step; the form opens straight from the modes screen.
        ActivityController<Fb_hz_roomActivity> controller = next(modes, Fb_hz_roomActivity.class);
        fillFirstStep(controller, "东华小区 合租三间");
        // Raises the room count to 3, which sets how many rows the rooms screen lists.
        pick(controller.get(), R.id.hx_layout, "3", "1", "1");
        tap(controller.get(), R.id.next);
        Fb_hz_room2Activity second = next(controller.get(), Fb_hz_room2Activity.class).get();
        fillSecondStep(second);
        // On a shared rental this button opens the rooms screen instead of finishing the step.
        tap(second, R.id.sure_fb);
        Fb_hz_room_xxActivity rooms = next(second, Fb_hz_room_xxActivity.class).get();
        RecyclerView list = rooms.findViewById(R.id.room_ryv);
        // One row per room: 3 rooms give 3 rows.
        assertEquals(3, list.getChildCount());
        room(list, 0, "朝南主卧", "3100");
        // Tapping the status row on the first room stores its check_in_status as "1"; the
        // untouched second room stores "0".
        list.getChildAt(0).findViewById(R.id.check_in_status_layout).performClick();
        list.getChildAt(0).findViewById(R.id.rz_xx_layout).performClick();
        // The choice list has no id of its own, so NO_ID is passed; "确定" confirms both picks.
        pick(rooms, View.NO_ID, "安静", "爱干净", "确定");
        tap(rooms, R.id.sure_fb);
        // Rows two and three are still empty, and the name check fails before any rent check.
        assertEquals("房间名称不能为空", ShadowToast.getTextOfLatestToast());
        // The second room has a name but no rent, so the next submit is refused with the rent
        // message.
        room(list, 1, "朝北次卧", "");
        room(list, 2, "小书房", "1800");
        tap(rooms, R.id.sure_fb);
        assertEquals("房间租金不能为空", ShadowToast.getTextOfLatestToast());
        room(list, 1, "朝北次卧", "2400");
        tap(rooms, R.id.sure_fb);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // returnResult hands each screen's result back to the screen that started it: rooms to the
        // second step, then the second step to the first. The first step is finishing only after
        // both hand-offs.
        returnResult(rooms, second);
        returnResult(second, controller.get());
        assertTrue(controller.get().isFinishing());

        User_fbActivity mine = myListings(main, R.id.tab_tv2);
        Myfb_zuRoomBean.DataBeanX.DataBean row = (Myfb_zuRoomBean.DataBeanX.DataBean) rows(mine.findViewById(R.id.fb_ryv)).get(0);
        assertEquals("东华小区 合租三间", row.getTitle());
        assertEquals(2, row.getRental_type());
        // rentalDetail returns the rooms under rental_info in the order of the rows.
        JsonArray stored = Screen.post("rentalDetail", "house_id", "" + row.getId()).getAsJsonObject("data").getAsJsonArray("rental_info");
        assertEquals(3, stored.size());
        JsonObject first = stored.get(0).getAsJsonObject(), other = stored.get(1).getAsJsonObject(), third = stored.get(2).getAsJsonObject();
        // check_info joins the two picked words with a comma: "安静" and "爱干净" give "安静,爱干净".
        assertEquals(Arrays.asList("朝南主卧", "3100", "1", "安静,爱干净", "朝北次卧", "2400", "0", "小书房", "1800"), Arrays.asList(first.get("room_name").getAsString(),
                first.get("price").getAsString(), first.get("check_in_status").getAsString(), first.get("check_info").getAsString(),
                other.get("room_name").getAsString(), other.get("price").getAsString(), other.get("check_in_status").getAsString(),
                third.get("room_name").getAsString(), third.get("price").getAsString()));
    }

    /** Types a room's name and rent in its row. */
    private static void room(RecyclerView list, int index, String name, String rent) {
        ((EditText) list.getChildAt(index).findViewById(R.id.room_name)).setText(name);
        ((EditText) list.getChildAt(index).findViewById(R.id.price)).setText(rent);
    }

    @Test
    public void theRentalStepsRefuseWhatIsMissingWithTheirOwnMessages() throws Exception {
        Screen.loggedIn("13900140007");
        MainActivity main = userTab();
        ActivityController<Fb_zz_roomActivity> controller = wholeRentalForm(main);
        Fb_zz_roomActivity form = controller.get();
        // On an empty form the address is the first field checked.
        tap(form, R.id.next);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // Every other first-step field is filled, so the empty title is the one refused.
        fillFirstStep(controller, "");
        tap(form, R.id.next);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.title, "东华小区 整租");
        tap(form, R.id.next);
        Fb_zz_room2Activity second = next(form, Fb_zz_room2Activity.class).get();
        tap(second, R.id.sure_fb);
        assertEquals("请选择房源特色", ShadowToast.getTextOfLatestToast());
        // Four features are one more than the limit of three.
        for (String feature : new String[]{"拎包入住", "近地铁", "精装修", "随时看房"}) {
            tapIn(second.findViewById(R.id.house_qt_ryv), feature);
        }
        tap(second, R.id.sure_fb);
        assertEquals("房源特色只能选三种", ShadowToast.getTextOfLatestToast());
        // Tapping a ticked feature again unticks it, leaving three.
        tapIn(second.findViewById(R.id.house_qt_ryv), "精装修");
        tap(second, R.id.sure_fb);
        assertEquals("请选择配套信息", ShadowToast.getTextOfLatestToast());
        // A facility is ticked, but no requirement is, so the third check is the one left to fail.
        tapIn(second.findViewById(R.id.zz_ptss_ryv), "空调");
        tap(second, R.id.sure_fb);
        assertEquals("请选择出租要求", ShadowToast.getTextOfLatestToast());
        // Every refusal left the step open and nothing was published.
        assertFalse(second.isFinishing());
        User_fbActivity mine = myListings(main, R.id.tab_tv2);
        // null_layout is visible when the rentals tab of my listings has no row for this user.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.null_layout).getVisibility());
    }
}
