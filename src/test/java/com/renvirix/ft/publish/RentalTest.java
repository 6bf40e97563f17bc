package com.renvirix.ft.publish;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.renvirix.ft.publish.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing whole and shared rentals through the publishing menu. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Fills the first step of a rental form (whole and shared rentals have the same one). */
    static void fillFirstStep(ActivityController<?> controller, String estateType) throws Exception {
        android.app.Activity form = controller.get();
        pickPhoto(form, R.id.add_img, 2);
        pick(form, R.id.address_layout, "湖里区", "五缘湾");
        pickEstate(controller, R.id.xqname_layout, "白鹭苑");
        type(form, R.id.mianji, "60");
        pick(form, R.id.hx_layout, "2", "1", "1");
        pick(form, R.id.zhuangxiu_layout, "简装");
        pick(form, R.id.lc_layout, "10", "3");
        pick(form, R.id.water_type_layout, "民用水");
        pick(form, R.id.electric_type_layout, "民用电");
        pick(form, R.id.is_parking_layout, "否");
        pick(form, R.id.is_gas_layout, "是");
        pick(form, R.id.dt_latyout, "是");
        pick(form, R.id.cx_layout, "南");
        pick(form, R.id.pay_type_layout, "押一付三");
        pick(form, R.id.contain_cost_layout, "水费", "网费", "确定");
        type(form, R.id.title, "白鹭苑 两房出租");
        type(form, R.id.price, "4500");
        type(form, R.id.contact, "王女士");
        type(form, R.id.contact_phone, "13900140002");
    }

    @Test
    public void publishesAWholeRental() throws Exception {
        Screen.loggedIn("13900140002");
        MainActivity main = userTab();
        tap(main, R.id.fbzs_layout);
        FbActivity menu = next(main, FbActivity.class).get();
        tap(menu, R.id.zf_tv);
        Fb_ZFActivity modes = next(menu, Fb_ZFActivity.class).get();
        tap(modes, R.id.zz_layout);
        Fb_ZZ_SfActivity who = next(modes, Fb_ZZ_SfActivity.class).get();
        tapIn(who.findViewById(R.id.sf_ryv), "个人转租");
        tap(who, R.id.next);
        ActivityController<Fb_zz_roomActivity> controller = next(who, Fb_zz_roomActivity.class);
        fillFirstStep(controller, "zz");
        System.out.println(Screen.texts(controller.get()));
        tap(controller.get(), R.id.next);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Fb_zz_room2Activity second = next(controller.get(), Fb_zz_room2Activity.class).get();
        tapIn(second.findViewById(R.id.house_qt_ryv), "近地铁");
        tapIn(second.findViewById(R.id.zz_ptss_ryv), "冰箱");
        tapIn(second.findViewById(R.id.zz_zcyq_ryv), "禁止吸烟");
        type(second, R.id.info, "采光好");
        tap(second, R.id.sure_fb);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
        tap(main, R.id.fb_tv);
        User_fbActivity mine = next(main, User_fbActivity.class).get();
        tap(mine, R.id.tab_tv2);
        System.out.println(Screen.texts(mine));
    }

    @Test
    public void publishesASharedRentalWithItsRooms() throws Exception {
        Screen.loggedIn("13900140003");
        MainActivity main = userTab();
        tap(main, R.id.fbzs_layout);
        FbActivity menu = next(main, FbActivity.class).get();
        tap(menu, R.id.zf_tv);
        Fb_ZFActivity modes = next(menu, Fb_ZFActivity.class).get();
        tap(modes, R.id.hz_layout);
        ActivityController<Fb_hz_roomActivity> controller = next(modes, Fb_hz_roomActivity.class);
        fillFirstStep(controller, "hz");
        tap(controller.get(), R.id.next);
        Fb_hz_room2Activity second = next(controller.get(), Fb_hz_room2Activity.class).get();
        tapIn(second.findViewById(R.id.house_qt_ryv), "近地铁");
        tapIn(second.findViewById(R.id.zz_ptss_ryv), "冰箱");
        tapIn(second.findViewById(R.id.zz_zcyq_ryv), "禁止吸烟");
        tap(second, R.id.sure_fb);
        Fb_hz_room_xxActivity rooms = next(second, Fb_hz_room_xxActivity.class).get();
        android.support.v7.widget.RecyclerView list = rooms.findViewById(R.id.room_ryv);
        android.view.View first = list.getChildAt(0), second2 = list.getChildAt(1);
        ((android.widget.EditText) first.findViewById(R.id.room_name)).setText("主卧");
        ((android.widget.EditText) first.findViewById(R.id.price)).setText("2600");
        first.findViewById(R.id.check_in_status_layout).performClick();
        Screen.settle();
        first = list.getChildAt(0);
        first.findViewById(R.id.rz_xx_layout).performClick();
        Screen.settle();
        tapIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安静");
        tapIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        System.out.println(Screen.texts(rooms));
        tap(rooms, R.id.sure_fb);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) list.getChildAt(1).findViewById(R.id.room_name)).setText("次卧");
        ((android.widget.EditText) list.getChildAt(1).findViewById(R.id.price)).setText("1900");
        tap(rooms, R.id.sure_fb);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + rooms.isFinishing());
        returnResult(rooms, second);
        System.out.println(second.isFinishing());
        returnResult(second, controller.get());
        System.out.println(controller.get().isFinishing());
        tap(main, R.id.fb_tv);
        User_fbActivity mine = next(main, User_fbActivity.class).get();
        tap(mine, R.id.tab_tv2);
        tapIn(mine.findViewById(R.id.fb_ryv), "白鹭苑 两房出租");
        android.app.Activity detail = next(mine, com.renvirix.ft.activity.RentingHZXQActivity.class).get();
        System.out.println(Screen.texts(detail));
    }
}
