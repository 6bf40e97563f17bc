/*
 * Drives the shop tab under Robolectric against a server started once for the class. The tests
 * follow the categories to a product's detail, go from the store list to a store that is followed
 * and a product that is collected, run searches, and open the house-bean and commission areas.
 * Most steps tap by visible text and read back the screen texts. Where a result is written to the
 * server, it is then checked there with a direct post.
 */
package com.renvirix.ft.shop;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.activity.LevelClassProductActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.ShopXQActivity;
import com.renvirix.ft.activity.ShopingXqActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop tab: its categories and their products, the shops, search, and the house-bean and commission areas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopBrowseTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    @Test
    public void theCategoriesLeadToTheirProducts() {
        MainActivity main = Shopper.shopTab();
        List<String> shown = Screen.texts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("首页", "服饰", "家居", "数码", "今日分享", "蓝牙耳机")));
        View page = Shopper.tab(main, 2);
        shown = Screen.texts(page);
        // Keeps only the texts from the 床品 label onward, so the category labels above the grid are
        // not counted.
        List<String> grid = shown.subList(shown.indexOf("床品"), shown.size());
        assertTrue(grid.toString(), grid.contains("不粘炒锅") && !grid.contains("纯棉四件套"));
        // Tapping 床品 swaps the grid's products; before the tap the grid showed another category's
        // goods.
        Taps.tap(page, "床品");
        shown = Screen.texts(page);
        grid = shown.subList(shown.indexOf("床品"), shown.size());
        assertTrue(grid.toString(), grid.contains("纯棉四件套") && !grid.contains("不粘炒锅"));

        Taps.tap(main, "分类");
        Activity categories = Taps.opened(main);
        // The top category is picked first and then the sub-category, which is what opens the
        // product list.
        Taps.tap(categories, "服饰");
        Taps.tap(categories, "男装");
        Activity products = Taps.opened(categories);
        assertTrue(products instanceof LevelClassProductActivity);
        shown = Screen.texts(products);
        assertTrue(shown.toString(), shown.contains("纯棉短袖T恤") && !shown.contains("碎花连衣裙"));
        Taps.tap(products, "纯棉短袖T恤");
        Activity product = Taps.opened(products);
        assertTrue(product instanceof ShopingXqActivity);
        shown = Screen.texts(product);
        // The detail shows price, store name and the review counts.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("纯棉短袖T恤", "59.00", "优品服饰旗舰店", "商品评价2", "带图1")));
    }

    @Test
    public void theShopsListLeadsToAShopThatTheUserFollowsAndAProductCollected() {
        Screen.loggedIn("13900190007");
        MainActivity main = Shopper.shopTab();
        Taps.tap(main, "数码");
        Activity digital = Taps.opened(main);
        List<String> shown = Screen.texts(digital);
        // The category screen lists only its own store, not the clothing one.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("手机配件", "耳机", "数码小铺")) && !shown.contains("优品服饰旗舰店"));
        Taps.tap(main, "全部店铺");
        Activity shops = Taps.opened(main);
        shown = Screen.texts(shops);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("优品服饰旗舰店", "安居家居生活馆", "数码小铺")));

        // Opens the store of the first 进店 button shown.
        Taps.tap(shops, "进店");
        Activity shop = Taps.opened(shops);
        assertTrue(shop instanceof ShopXQActivity);
        shown = Screen.texts(shop);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("优品服饰旗舰店", "关注", "0人关注", "纯棉短袖T恤", "碎花连衣裙")));
        // Following turns the label to 已关注 and raises the count from 0 to 1.
        Taps.tap(shop, "关注");
        assertTrue(Screen.texts(shop).containsAll(Arrays.asList("已关注", "1人关注")));
        Taps.tap(shop, "新品");
        shown = Screen.texts(shop);
        // The new-items tab groups products under date headings, newest first, each product below
        // its own heading.
        assertTrue(shown.toString(), shown.indexOf("2024-05-08") >= 0 && shown.indexOf("2024-05-08") < shown.indexOf("碎花连衣裙")
                && shown.indexOf("碎花连衣裙") < shown.indexOf("2024-05-01") && shown.indexOf("2024-05-01") < shown.indexOf("纯棉短袖T恤"));
        Taps.tap(shop, "首页");

        Taps.tap(shop, "纯棉短袖T恤");
        Activity product = Taps.opened(shop);
        // The product page shows the store's follower count, which already includes the follow
        // made above.
        assertTrue(Screen.texts(product).contains("1人关注"));
        // another product is looked at and left before this one is collected
        Taps.tap(shop, "碎花连衣裙");
        Taps.opened(shop);
        Taps.back(product);
        Taps.tap(product, "收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.texts(product).contains("已收藏"));
        // The type 1 collection list's first row must be the product just collected.
        JsonObject collected = Screen.post("CollectionGetDataList", "type", "1", "page", "1");
        assertEquals("纯棉短袖T恤", collected.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        Taps.tap(shop, "已关注");
        assertTrue(Screen.texts(shop).containsAll(Arrays.asList("关注", "0人关注")));
    }

    @Test
    public void searchFindsGoodsAndShopsAndKeepsTheUsersWords() {
        Screen.loggedIn("13900190008");
        MainActivity main = Shopper.shopTab();
        Taps.tap(main, "搜索");
        Activity search = Taps.opened(main);
        EditText word = search.findViewById(R.id.etKeyWord);
        word.setText("耳机");
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search the same way the
        // keyboard's search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = Taps.opened(search);
        List<String> shown = Screen.texts(found);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机") && !shown.contains("快充数据线"));
        Taps.tap(found, "店铺");
        shown = Screen.texts(found);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("数码小铺", "主营：手机配件、耳机")));
        Taps.tap(found, "商品");
        Taps.tap(found, "蓝牙耳机");
        assertTrue(Screen.texts(Taps.opened(found)).contains("299.00"));

        word = found.findViewById(R.id.etKeyWord);
        word.setText("沙发");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle();
        // An empty result shows only the keyword, the two tab labels and the placeholder.
        assertEquals(Arrays.asList("沙发", "商品", "店铺", "暂无数据"), Screen.texts(found));

        Taps.tap(main, "搜索");
        shown = Screen.texts(Taps.opened(main));
        // The search history lists the later keyword ahead of the earlier one.
        assertTrue(shown.toString(), shown.indexOf("沙发") >= 0 && shown.indexOf("沙发") < shown.indexOf("耳机"));
    }

    @Test
    public void theHouseBeanAndCommissionAreasListTheirGoods() {
        MainActivity main = Shopper.shopTab();
        Taps.tap(main, "领房豆");
        Activity beans = Taps.opened(main);
        List<String> shown = Screen.texts(beans);
        // The house-bean area shows each product's usable beans beside its price, and a product
        // outside the area is absent.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("今日推荐", "全部商品", "蓝牙耳机", "可使用20房豆", "¥299.00", "可使用5房豆"))
                && !shown.contains("碎花连衣裙"));
        Taps.tap(beans, "可使用10房豆");
        assertTrue(Screen.texts(Taps.opened(beans)).contains("不粘炒锅"));

        Taps.tap(main, "赚佣金");
        Activity commission = Taps.opened(main);
        shown = Screen.texts(commission);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("热门分享", "全部分享", "不粘炒锅", "蓝牙耳机")) && !shown.contains("快充数据线"));
        Taps.tap(commission, "不粘炒锅");
        // The commission detail states the amount a member earns by sharing.
        assertTrue(Screen.texts(Taps.opened(commission)).contains("活动：会员分享可赚佣金6.00元"));
    }
}
