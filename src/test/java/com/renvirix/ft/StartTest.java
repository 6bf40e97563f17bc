/*
 * Walks the app's start under Robolectric. start() answers the splash's permission request,
 * follows the intent the splash hands off and builds MainActivity from it, and the tests read the
 * texts the main screen shows. AccountTest and ChatTest also call start(), so its asserts guard
 * their setup too.
 */
package com.renvirix.ft;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the splash asks for its permissions, the user grants them, and after the
 * splash the main screen shows its tabs. Run alone, it is the start command: it prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before the class's tests; startServer picks a free port only when ft.server is
     * unset, so later classes in the same JVM keep that address.
     */
    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** Starts the app as a user would and returns the main screen. */
    public static MainActivity start() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Robolectric records a permission request but never answers it, so the test grants
        // exactly the asked permissions and replays the callback with one PERMISSION_GRANTED for
        // each of them.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Moves the main looper's clock three seconds, so anything the splash posted with a delay
        // of up to that runs before isFinishing is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Started activities are only recorded, so the main screen is built from the splash's own
        // intent, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screen.settle();
        return main;
    }

    @Test
    public void splashHandsOverToTheMainScreenWithItsTabs() {
        List<String> texts = Screen.texts(start());
        System.out.println("The screen shows: " + texts);
        // The four labels are the bottom tab texts; containsAll ignores their order and any other
        // text on screen.
        assertTrue(texts.containsAll(Arrays.asList("首页", "商城", "消息", "我的")));
    }

    @Test
    public void theShopAndUserTabsShowTheirScreens() {
        MainActivity main = start();
        // Each click is followed by settle, so the shown tab's requests have answered before its
        // texts are read.
        main.findViewById(R.id.act_main_shop_rb).performClick();
        Screen.settle();
        assertTrue(Screen.texts(main).contains("分类"));
        main.findViewById(R.id.act_main_user_rb).performClick();
        Screen.settle();
        assertTrue(Screen.texts(main).contains("登录"));
    }
}
