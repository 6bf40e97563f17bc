/*
 * Opens the screen that matches a tapped banner item. Each method reads the item at index status
 * and compares its numeric type in a chain of else-if branches, starting an activity with any
 * needed extras. Type 6 matches but starts nothing, as do types outside 1 to 14. The two methods
 * hold the same mapping for two different banner bean types, so a change to one mapping has to be
 * copied into the other. No intent flags are added, so the context passed in must be one that can
 * start activities directly, such as an Activity.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.content.Intent;

import com.renvirix.ft.activity.JJRRZActivity;
import com.renvirix.ft.activity.KDZDActivity;
import com.renvirix.ft.activity.NewHouseActivity;
import com.renvirix.ft.activity.OfficeActivity;
import com.renvirix.ft.activity.Renting_ZZActivity;
import com.renvirix.ft.activity.ShopClassActivity;
import com.renvirix.ft.activity.ShopXQActivity;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.activity.ShopsActivity;
import com.renvirix.ft.activity.TowRoomActivity;
import com.renvirix.ft.activity.WebViewActivity;
import com.renvirix.ft.activity.XQFindRoomActivity;
import com.renvirix.ft.bean.Shop_BannerBean;
import com.renvirix.ft.bean.room.Room_BannerBean;

import java.util.List;

/**
 * 功能：跳转到相应的页面
 */
public class ShowBannerUtil {
    /**
     * 房源轮播图
     */
    public static void showBanner(Context context, int status, List<Room_BannerBean.DataBean> bannerDatas) {
        // Only a null or empty list is guarded; status must still be a valid index, because each
        // branch calls get(status).
        if (bannerDatas == null||bannerDatas.size()==0) {
            return;
        }
        // Type 1 opens NewHouseActivity with no extras, and types 2, 4 and 5 likewise open their
        // own activities with no extras.
        if (bannerDatas.get(status).getType() == 1) {
            Intent intent = new Intent(context, NewHouseActivity.class);
            context.startActivity(intent);
        }
        //二手房
        else if (bannerDatas.get(status).getType() == 2) {
            Intent intent = new Intent(context, TowRoomActivity.class);
            context.startActivity(intent);
        }
        //租房
        else if (bannerDatas.get(status).getType() == 3) {
            // Types 3 and 10 both open Renting_ZZActivity and differ only in the "publish_type"
            // extra: "1" for type 3, "2" for type 10.
            Intent intent = new Intent(context, Renting_ZZActivity.class);
            intent.putExtra("publish_type", "1");
            context.startActivity(intent);
        }
        //写字楼
        else if (bannerDatas.get(status).getType() == 4) {
            Intent intent = new Intent(context, OfficeActivity.class);
            context.startActivity(intent);
        }
        //商铺
        else if (bannerDatas.get(status).getType() == 5) {
            Intent intent = new Intent(context, ShopsActivity.class);
            context.startActivity(intent);
        }
        //商城中心
        else if (bannerDatas.get(status).getType() == 6) {

        }
        //商城单品
        else if (bannerDatas.get(status).getType() == 7) {
            // A type 7 item whose target id is 0 returns without navigating; any other id is
            // passed as "aloneid".
            if (bannerDatas.get(status).getTarget_id() == 0) return;
            Intent intent = new Intent(context, ShopXQActivity.class);
            intent.putExtra("aloneid", bannerDatas.get(status).getTarget_id());
            context.startActivity(intent);
        }
        //商城分类
        else if (bannerDatas.get(status).getType() == 8) {
            // Type 8 chooses its screen by target id: 0 opens the class list, while a nonzero id
            // such as 42 opens ShopingXqActivity with aloneid 42.
            if (bannerDatas.get(status).getTarget_id() == 0) {
                Intent intent = new Intent(context, ShopClassActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ShopingXqActivity.class);
                intent.putExtra("aloneid", bannerDatas.get(status).getTarget_id());
                context.startActivity(intent);
            }
        }
//9跳转网页
        else if (bannerDatas.get(status).getType() == 9) {
            // Types 9 and 12 behave the same, passing the item's link to WebViewActivity under
            // "bkUrl".
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bkUrl", bannerDatas.get(status).getLink());
            context.startActivity(intent);
        }
//        10出租跳转
        else if (bannerDatas.get(status).getType() == 10) {
            Intent intent = new Intent(context, Renting_ZZActivity.class);
            intent.putExtra("publish_type", "2");
            context.startActivity(intent);
        }
//        11求租跳转
        else if (bannerDatas.get(status).getType() == 11) {
            // Types 11, 13 and 14 open their activities with no extras.
            Intent intent = new Intent(context, XQFindRoomActivity.class);
            context.startActivity(intent);
        }
        //        12同样跳转网页
        else if (bannerDatas.get(status).getType() == 12) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bkUrl", bannerDatas.get(status).getLink());
            context.startActivity(intent);
        }
        //13经济人认证
        else if (bannerDatas.get(status).getType() == 13) {
            Intent intent = new Intent(context, JJRRZActivity.class);
            context.startActivity(intent);
        }
        //14下载找笛
        else if (bannerDatas.get(status).getType() == 14) {
            Intent intent = new Intent(context, KDZDActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 商城
     */
    public static void showShopBanner(Context context, int status, List<Shop_BannerBean.DataBean> bannerDatas) {
        // Same checks as showBanner, applied to shop banner items; status is again an unchecked
        // index.
        if (bannerDatas == null||bannerDatas.size()==0) {
            return;
        }
        // The branches below repeat showBanner's mapping type for type, including the empty type 6
        // branch.
        if (bannerDatas.get(status).getType() == 1) {
            Intent intent = new Intent(context, NewHouseActivity.class);
            context.startActivity(intent);
        }
        //二手房
        else if (bannerDatas.get(status).getType() == 2) {
            Intent intent = new Intent(context, TowRoomActivity.class);
            context.startActivity(intent);
        }
        //租房
        else if (bannerDatas.get(status).getType() == 3) {
            Intent intent = new Intent(context, Renting_ZZActivity.class);
            intent.putExtra("publish_type", "1");
            context.startActivity(intent);
        }
        //写字楼
        else if (bannerDatas.get(status).getType() == 4) {
            Intent intent = new Intent(context, OfficeActivity.class);
            context.startActivity(intent);
        }
        //商铺
        else if (bannerDatas.get(status).getType() == 5) {
            Intent intent = new Intent(context, ShopsActivity.class);
            context.startActivity(intent);
        }
        //商城中心
        else if (bannerDatas.get(status).getType() == 6) {

        }
        //商城单品
        else if (bannerDatas.get(status).getType() == 7) {
            // As in showBanner, a type 7 item with target id 0 leads nowhere.
            if (bannerDatas.get(status).getTarget_id() == 0) return;
            Intent intent = new Intent(context, ShopXQActivity.class);
            intent.putExtra("aloneid", bannerDatas.get(status).getTarget_id());
            context.startActivity(intent);
        }
        //商城分类
        else if (bannerDatas.get(status).getType() == 8) {
            // A target id of 0 opens ShopClassActivity; any other id opens ShopingXqActivity with
            // the id under "aloneid".
            if (bannerDatas.get(status).getTarget_id() == 0) {
                Intent intent = new Intent(context, ShopClassActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ShopingXqActivity.class);
                intent.putExtra("aloneid", bannerDatas.get(status).getTarget_id());
                context.startActivity(intent);
            }
        }
//9跳转网页
        else if (bannerDatas.get(status).getType() == 9) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bkUrl", bannerDatas.get(status).getLink());
            context.startActivity(intent);
        }
//        10出租
        else if (bannerDatas.get(status).getType() == 10) {
            // Type 10 reuses the renting screen with publish_type "2", as opposed to "1" for type
            // 3.
            Intent intent = new Intent(context, Renting_ZZActivity.class);
            intent.putExtra("publish_type", "2");
            context.startActivity(intent);
        }
//        11求租跳转
        else if (bannerDatas.get(status).getType() == 11) {
            Intent intent = new Intent(context, XQFindRoomActivity.class);
            context.startActivity(intent);
        }
        //        12同样跳转网页
        else if (bannerDatas.get(status).getType() == 12) {
            // Same web page handling as type 9: the item's link goes under "bkUrl".
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bkUrl", bannerDatas.get(status).getLink());
            context.startActivity(intent);
        }
        //13经济人认证
        else if (bannerDatas.get(status).getType() == 13) {
            Intent intent = new Intent(context, JJRRZActivity.class);
            context.startActivity(intent);
        }
        //14下载找笛
        else if (bannerDatas.get(status).getType() == 14) {
            Intent intent = new Intent(context, KDZDActivity.class);
            context.startActivity(intent);
        }
    }
}
