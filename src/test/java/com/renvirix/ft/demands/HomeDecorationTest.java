/*
 * Reaches the home-decoration screen through the main and owner screens, then reads its product
 * grid after scrolling to the end so every row is bound. The single test checks that the first
 * class's products show beside the hot goods. It then checks that choosing the bath class swaps in
 * that class's products while the hot goods stay.
 */
package com.renvirix.ft.demands;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.Screen;
import com.renvirix.ft.StartTest;
import com.renvirix.ft.activity.HomeDecorationActivity;
import com.renvirix.ft.activity.MainActivity;
import com.renvirix.ft.activity.OwnerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home decoration (家装, from the owner's page): its classes and their products. */
@RunWith(RobolectricTestRunner.class)
public class HomeDecorationTest {

    @BeforeClass
    public static void server() {
        Screen.startServer();
    }

    /** What the screen shows with its product grid scrolled to the end. */
    private static List<String> products(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.mXRecyclerView);
        // Scrolling to the last position makes the RecyclerView bind the lower rows, so
        // Screen.texts also sees products below the fold.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        Screen.settle();
        return Screen.texts(screen);
    }

    @Test
    public void theFirstClassShowsItsProductsAndAnotherClassNarrowsToItsOwn() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.tvOwner).performClick();
        Activity owner = Robolectric.buildActivity(OwnerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        owner.findViewById(R.id.tvHouseHomeDecoration).performClick();
        Activity screen = Robolectric.buildActivity(HomeDecorationActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        Screen.settle();
        List<String> shown = products(screen);
        assertTrue(shown.containsAll(Arrays.asList("灯具", "卫浴")));
        assertEquals("among the hot goods and the first class's", 2, Collections.frequency(shown, "LED吸顶灯"));
        // The shower set belongs to the bath class, so it must be absent until that class is
        // chosen.
        assertFalse(shown.contains("恒温花洒套装"));
        ArrayList<View> bath = new ArrayList<>();
        // The bath label is found by its text, and the click goes to its parent view, the item
        // holding the label.
        screen.getWindow().getDecorView().findViewsWithText(bath, "卫浴", View.FIND_VIEWS_WITH_TEXT);
        ((View) bath.get(0).getParent()).performClick();
        Screen.settle();
        // The grid is re-read after the switch, which again scrolls to the end so the new class's
        // products are bound.
        shown = products(screen);
        assertTrue(shown.contains("恒温花洒套装"));
        assertEquals("only among the hot goods", 1, Collections.frequency(shown, "LED吸顶灯"));
    }
}
