/*
 * Shows a popup that offers eight floor-area ranges in a four-column grid, placed 110dp down from
 * the top of the anchor view's window. The constructor fills the range labels once. Each show()
 * inflates a fresh layout, binds the labels through GridAdapter and displays a new PopupWindow.
 */
package com.renvirix.ft.widget;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.GridAdapter;
import com.renvirix.ft.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPopupWindow {
    private FragmentActivity context;
    private List<String> list = new ArrayList<>();
    /**
     * Used only as the anchor passed to showAtLocation, which places the popup in that view's
     * window.
     */
    private final View parent_layout;


    public MyPopupWindow(FragmentActivity context, View parent_layout) {
        this.context = context;
        this.parent_layout = parent_layout;
        initdata();
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_screen, null);
        RecyclerView rlvMj = (RecyclerView) view.findViewById(R.id.rlv_mj);
        // Four columns lay the eight labels out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlvMj.setLayoutManager(layoutManager);
        // The list is filled once by initdata, which the constructor calls.
        GridAdapter gridAdapter = new GridAdapter(list);
        rlvMj.setAdapter(gridAdapter);
        initPop(view);
    }


    private void initdata() {
        list.add("50㎡以下");
        list.add("50-70㎡");
        list.add("70-90㎡");
        list.add("90-110㎡");
        list.add("110-130㎡");
        list.add("130-150㎡");
        list.add("150-200㎡");
        list.add("200㎡以上");
    }

    private void initPop(View view) {
        // The popup spans the full width at content height, and the true flag makes it focusable.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.AnimDown);
        // With NO_GRAVITY the offsets count from the window's top-left corner, so the popup sits
        // at x 0 and 110dp down, converted to pixels by DensityUtil.
        popupWindow.showAtLocation(parent_layout,Gravity.NO_GRAVITY,0, DensityUtil.dpConvertpx(context,110));


    }


}
