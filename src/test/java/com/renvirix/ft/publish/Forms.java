package com.renvirix.ft.publish;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.FbtwoRoomActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.SearchXQActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.fragment.HouseFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the publishing tests share: opening screens, filling the forms' fields and pickers. */
class Forms {

    /**
     * This is the home city as it was before userTab switched it. It stays null until userTab
     * first runs, and then restoreCity does nothing.
     */
    private static String homeCity;

    /**
     * The main screen with the user tab shown, the third open city chosen on the home tab first
     * (what is published there stays out of the lists that the home tests read).
     */
    static MainActivity userTab() {
        // The city is read before the city dialog below can change it.
        homeCity = HouseFragment.cityCode;
        MainActivity main = StartTest.start();
        main.findViewById(R.id.city_tv).performClick();
        // Item index 2 of the city dialog is the third open city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        main.findViewById(R.id.act_main_user_rb).performClick();
        Screen.settle();
        return main;
    }

    /** Puts the home screen's city back as the test found it. */
    static void restoreCity() {
        if (homeCity != null) {
            HouseFragment.cityCode = homeCity;
        }
    }

    /** The screen that from has started: checks its class and lets its first requests answer. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // fetched only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume. settle then lets the screen's first requests
        // answer.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        Screen.settle();
        return controller;
    }

    /** Hands what finished answers back to the screen that started it for a result. */
    static void returnResult(Activity finished, Activity to) {
        // Only a screen that has finished hands its result back.
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screen.settle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screen.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind the field (View.NO_ID: one already open) and taps its entries in turn. */
    static void pick(Activity form, int field, String... entries) {
        // With View.NO_ID no field is clicked, and the entries go to the dialog already showing.
        if (field != View.NO_ID) {
            form.findViewById(field).performClick();
        }
        for (String entry : entries) {
            // The latest dialog is looked up again for every entry, so an entry that opens a
            // further dialog has its follow-up tapped there. An example is a district followed by
            // its area.
            tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        }
    }

    /** Taps the view that shows text in the tree, or the nearest one around it that takes taps (lists inside are laid out in full first). */
    static void tapIn(View root, String text) {
        View view = find(root, text);
        // Rows may still be loading, so the lookup settles and retries up to five more times
        // before failing.
        for (int i = 0; view == null && i < 5; i++) {
            Screen.settle();
            view = find(root, text);
        }
        assertNotNull("nothing shows " + text, view);
        // A text inside a row often has no click listener of its own, so the tap goes to the
        // nearest ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // This runs what the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // A RecyclerView only creates child views for laid-out rows, so it is laid out before its
        // children are searched.
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out in full, as scrolling through it would. */
    static RecyclerView layOut(RecyclerView list) {
        // The width is an exact 1080 and the height is unspecified, so the list is measured tall
        // enough for every row. Laying it out at that height then binds all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Picks the estate named so in the estate search that the field opens; the search hands it
     * back to the form, which the manifest keeps as the one instance of its task.
     */
    static void pickEstate(ActivityController<? extends Activity> form, int field, String name) throws PackageManager.NameNotFoundException {
        tap(form.get(), field);
        SearchXQActivity search = next(form.get(), SearchXQActivity.class).get();
        type(search, R.id.seach_xq, name);
        Screen.settle();
        tapIn(search.findViewById(R.id.seach_rvy), name);
        Intent back = shadowOf(search).getNextStartedActivity();
        ActivityInfo info = form.get().getPackageManager().getActivityInfo(back.getComponent(), 0);
        // The search returns by starting the form again. Because the form is singleTask, that
        // intent reaches the existing form through newIntent rather than creating a second form.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        form.newIntent(back);
        Screen.settle();
    }

    /** Picks a picture width pixels wide through the form's photo button (the system picker serves it); returns its bytes. */
    static byte[] pickPhoto(Activity form, int button, int width) throws IOException {
        tap(form, button);
        Intent selector = shadowOf(form).getNextStartedActivity();
        ImageSelectorActivity select = Robolectric.buildActivity(ImageSelectorActivity.class, selector).setup().get();
        Intent system = shadowOf(select).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture is always 8 pixels tall. Only its width differs, so pictures of different
        // widths have different bytes.
        ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] bytes = png.toByteArray();
        // The width is part of the uri, so pictures of different widths each get their own uri.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/14" + width);
        // The supplier builds a new stream on every call, so the picture can be read more than
        // once.
        shadowOf(select.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        // The order matters. The system picker answers the selector first, and only then does the
        // selector's result go back to the form.
        shadowOf(select).receiveResult(system, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(form).receiveResult(selector, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Screen.settle();
        return bytes;
    }

    /** What the picture store serves at url. */
    static byte[] stored(String url) throws IOException {
        // try-with-resources closes the response even when the assertion fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /** The publishing menu, opened from the user tab as a user does. */
    static FbActivity menu(MainActivity main) {
        tap(main, R.id.fbzs_layout);
        return next(main, FbActivity.class).get();
    }

    /** My listings, opened from the user tab, showing the tab given (R.id.tab_tv1 ...). */
    static User_fbActivity myListings(MainActivity main, int tab) {
        tap(main, R.id.fb_tv);
        User_fbActivity mine = next(main, User_fbActivity.class).get();
        tap(mine, tab);
        return mine;
    }

    /** The second-hand form from the publishing menu. */
    static ActivityController<FbtwoRoomActivity> secondHandForm(MainActivity main) {
        FbActivity menu = menu(main);
        tap(menu, R.id.esf_tv);
        return next(menu, FbtwoRoomActivity.class);
    }

    /** Fills every field of the second-hand form but its photos and features. */
    static void fillSecondHand(ActivityController<FbtwoRoomActivity> controller, String title, String price) throws Exception {
        FbtwoRoomActivity form = controller.get();
        pick(form, R.id.address_layout, "东城区", "王府井");
        pickEstate(controller, R.id.xqname_layout, "东华小区");
        type(form, R.id.title, title);
        type(form, R.id.total_price, price);
        type(form, R.id.mianji, "98");
        // The rooms, halls and baths pickers show as "3室2厅1卫", the same way "2","1","1" shows
        // "2室1厅1卫" in the rental tests.
        pick(form, R.id.hx_layout, "3", "2", "1");
        pick(form, R.id.houserr_year_layout, "满五年");
        pick(form, R.id.zhuangxiu_layout, "精装");
        pick(form, R.id.isOnly_layout, "是");
        // The two floor entries show as "18-5" in the field.
        pick(form, R.id.lc_layout, "18", "5");
        pick(form, R.id.dt_latyout, "是");
        pick(form, R.id.cx_layout, "南北");
        pick(form, R.id.purpose_layout, "普通住宅");
        pick(form, R.id.property_years_layout, "70年");
        pick(form, R.id.house_type_layout, "板楼");
        type(form, R.id.contact, "李先生");
        type(form, R.id.contact_phone, "13900140001");
    }

    /** Publishes a second-hand home through the publishing menu's form. */
    static void publishSecondHand(MainActivity main, String title, String price) throws Exception {
        ActivityController<FbtwoRoomActivity> controller = secondHandForm(main);
        fillSecondHand(controller, title, price);
        // The picture is 8 pixels wide.
        pickPhoto(controller.get(), R.id.add_img, 8);
        tapIn(controller.get().findViewById(R.id.house_qt_ryv), "近地铁");
        tap(controller.get(), R.id.sure_fb);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** The row data of a list. */
    static List<?> rows(RecyclerView list) {
        // This assumes the list's adapter is a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
