/*
 * Shows a three-tab ranking screen whose list holds three identical entries built from one fixed
 * image address, with no network request. initView binds the list to those entries and shows a
 * loading overlay. Each tab click recolors the tab labels, shows only that tab's background view,
 * and may show the overlay again. The overlay is a layout made visible and then hidden half a
 * second later by a posted task, and lodingbs limits how many tab clicks still bring it back.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.NewHouseRamkingAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.NewHouseRamkingBean;

import java.util.ArrayList;

public class NewHouseRankingActivity extends Base_newActivity {
    private RecyclerView ramking_ryv;
    private ImageView back;
    private TextView tab_tv1;
    private TextView tab_tv2;
    private TextView tab_tv3;
    private TextView tab_bg1;
    private TextView tab_bg2;
    private TextView tab_bg3;
    private ImageView loding_bg;
    private LinearLayout loding_layout;
    /**
     * Counts clicks on the second and third tabs; once it reaches 2, no tab shows the loading
     * overlay again. The first tab checks it but never raises it.
     */
    private int lodingbs=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_house_ranking  ;
    }

    @Override
    public void initView() {
        ramking_ryv = (RecyclerView) findView(R.id.ramking_ryv);
        ramking_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives newHouseRamkingBeans, the list that initData creates and fills.
        NewHouseRamkingAdapter newHouseRamkingAdapter=new NewHouseRamkingAdapter(R.layout.new_house_ramking_item,newHouseRamkingBeans);
        ramking_ryv.setAdapter(newHouseRamkingAdapter);
        back = (ImageView) findView(R.id.back);
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);

        loding_bg = (ImageView) findView(R.id.loding_bg);
        // Glide plays the loading drawable inside the overlay, which setHind then shows for half a
        // second.
        Glide.with(this).load(R.drawable.loading).into(loding_bg);
        loding_layout = (LinearLayout) findView(R.id.loding_layout);
        setHind();
    }

    @Override
    public void initData() {
        newHouseRamkingBeans=new ArrayList<>();
        // Builds exactly three entries that all point at the same image address, so the list shows
        // three alike rows.
        for(int i=0;i<3;i++){
            NewHouseRamkingBean newHouseRamkingBean=new NewHouseRamkingBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1567137611&di=3d6e96548fc91f073299aea8f10ae958&imgtype=jpg&er=1&src=http%3A%2F%2Fimg.zx123.cn%2FResources%2Fzx123cn%2Fuploadfile%2F2015%2F0807%2F56e904168606300acba4b9d9b10a9122.jpg");
            newHouseRamkingBeans.add( newHouseRamkingBean);
        }

    }

private ArrayList<NewHouseRamkingBean> newHouseRamkingBeans;
    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
    }

    /**
     * Makes the loading layout visible now and posts a task on a new Handler that sets it to GONE
     * after 500 ms; calling it again while a hide is pending just posts a second hide.
     */
    private void setHind() {
        loding_layout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = 5)
            @Override
            public void run() {
                loding_layout.setVisibility(View.GONE);
            }
        },500);

    }

    @Override
    public void onClick(View v, int i) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tab_tv1:
                setTvcoro(tab_tv1,tab_tv2,tab_tv3);
                setTvBgshow(tab_bg1,tab_bg2 ,tab_bg3);
                // The first tab shows the overlay only while lodingbs is below 2 and leaves the
                // count unchanged.
                if(lodingbs<2) {
                    setHind();
                }
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2,tab_tv1,tab_tv3);
                setTvBgshow(tab_bg2,tab_bg1 ,tab_bg3);
                // Example: a first click on tab 2 sees lodingbs 0, shows the overlay and raises
                // the count to 1; a click on tab 3 then sees 1, shows it and raises the count to
                // 2; any tab clicked after that skips the overlay.
                if(lodingbs<2) {
                    setHind();
                }
                lodingbs++;
                break;

            case R.id.tab_tv3:
                setTvcoro(tab_tv3,tab_tv2,tab_tv1);
                setTvBgshow(tab_bg3,tab_bg2 ,tab_bg1);
                if(lodingbs<2) {
                    setHind();
                }
                lodingbs++;
                break;
        }
    }

    /**
     * Colors the first TextView orange as the selected tab and the other two dark grey; callers
     * pass the clicked tab first.
     */
    private void setTvcoro(TextView tabcoro,TextView tabnocoro1,TextView tabnocoro2) {
        setTextColor(tabcoro, Color.parseColor("#FA6400"));
        setTextColor(tabnocoro1, Color.parseColor("#191919"));
        setTextColor(tabnocoro2, Color.parseColor("#191919"));
    }
    /**
     * Shows the first view and sets the other two to GONE, so exactly one tab background is
     * visible after each click.
     */
    private void setTvBgshow(TextView bg1,TextView bg2,TextView bg3) {
        bg1.setVisibility(View.VISIBLE);
        bg2.setVisibility(View.GONE);
        bg3.setVisibility(View.GONE);
    }
}
