/*
 * Shows a ranking of new houses for the current city, switchable between two ranking kinds through
 * the hot and follow tabs. The starting kind comes from the "rankingType" intent extra. Each tab
 * click highlights its label and underline and requests that kind from RoomModel, with this
 * activity as the callback. onHttpSuccess refills rankingList in place and refreshes the adapter,
 * or shows the empty-state text when the reply has no rows or a failure code. Each row shows an
 * image, title, price, address, view count, a follow toggle and a medal for the top three, and
 * tapping a row opens the details screen with the house id.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.NewHouseRankingBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class NewHouseRankingListActivity extends Base_newActivity implements HttpCallback {

    private RecyclerView mRankingRecyclerView;
    private CommonRecyclerViewAdapter mRankingAdapter;
    /**
     * Handed to the adapter at construction; replies clear and refill this same object instead of
     * assigning a new list.
     */
    private List<NewHouseRankingBean.DataBean> rankingList = new ArrayList<>();
    /**
     * Ranking kind read from the intent, 1 when the extra is missing; tab clicks request 1 or 2
     * directly and never update this field.
     */
    private int rankingType;
    private TextView tvHot;
    private TextView tvFollew;
    private View viewFollew;
    private View viewHot;
    private TextView nullRankingLayout;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_newhouse_rankinglist;
    }

    @Override
    public void initView() {
        //返回
         back = (ImageView) findView(R.id.back);
        nullRankingLayout = (TextView) findViewById(R.id.nullRankingLayout);
        mRankingRecyclerView = (RecyclerView) findViewById(R.id.mRankingRecyclerView);
        mRankingRecyclerView.setHasFixedSize(true);
        mRankingRecyclerView.setNestedScrollingEnabled(false);
        mRankingRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRankingAdapter = new CommonRecyclerViewAdapter<NewHouseRankingBean.DataBean>(this, R.layout.new_house_ramking_item, rankingList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseRankingBean.DataBean rankingBean, int position) {

                SimpleDraweeView simpleDraweeView = holder.getView(R.id.new_house_bg);
                // Glide loads the row image from getImgs and center-crops it to fill the view.
                Glide.with(NewHouseRankingListActivity.this).load(rankingBean.getImgs())
                        .centerCrop()
                        .into(simpleDraweeView);

                holder.setText(R.id.tvTitle, rankingBean.getTitle() + "");

                TextView tvPrice = holder.getView(R.id.tvPrice);
                // The price falls back in order: a total price that is not empty or "0" is shown
                // with "万"; otherwise an average price that is not empty or "0" is shown per
                // square metre; otherwise the price is shown as pending. Example: price "0" and
                // average price "18000" give "18000元/㎡".
                if (!TextUtils.isEmpty(rankingBean.getPrice()) && !rankingBean.getPrice().equals("0")) {
                    tvPrice.setText(rankingBean.getPrice() + "万");
                } else if (!TextUtils.isEmpty(rankingBean.getAverage_price()) && !rankingBean.getAverage_price().equals("0")) {
                    tvPrice.setText(rankingBean.getAverage_price() + "元/㎡");
                } else {
                    tvPrice.setText("售价待定");
                }

                holder.setText(R.id.tvAddress, rankingBean.getAddress() + "");
                holder.setText(R.id.tvLookNum, rankingBean.getFollow_num() + "人看过");

                ImageView ivFollew = holder.getView(R.id.ivFollew);

                // is_follow 0 shows the white icon, and any other value shows the yellow one.
                if (rankingBean.getIs_follow() == 0) {//未关注
                    ivFollew.setImageResource(R.mipmap.wite_gz);
                } else {
                    ivFollew.setImageResource(R.mipmap.huang_gz);
                }

                ivFollew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the follow request for this house id with the fixed argument "6";
                        // the reply arrives in onHttpSuccess under RoomModel.mRoom_gz, which only
                        // toasts its message.
                        RoomModel.Room_GZ(rankingBean.getId() + "", "6", NewHouseRankingListActivity.this);
                        // Switches the icon to the opposite of is_follow as bound, without waiting
                        // for the reply; is_follow on the bean itself is left unchanged here.
                        if (rankingBean.getIs_follow() == 1) {
                            ivFollew.setImageResource(R.mipmap.wite_gz);
                        } else {
                            ivFollew.setImageResource(R.mipmap.huang_gz);
                        }
                    }
                });

                ImageView ph_bg = holder.getView(R.id.ph_bg);
                // Only the first three positions get a medal background; later positions clear it,
                // so a recycled row does not keep an old medal.
                if (position == 0) {
                    ph_bg.setBackgroundResource(R.mipmap.ph_1);
                } else if (position == 1) {
                    ph_bg.setBackgroundResource(R.mipmap.ph_2);
                } else if (position == 2) {
                    ph_bg.setBackgroundResource(R.mipmap.ph_3);
                } else {
                    ph_bg.setBackgroundResource(0);
                }
            }

            @Override
            public int getItemCount() {
                return super.getItemCount();
            }
        };

        mRankingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes rankingList directly, and the id goes to
                // ModelDetailsActivity under the "house_id" extra.
                startActivity(new Intent(NewHouseRankingListActivity.this, ModelDetailsActivity.class).putExtra("house_id", rankingList.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRankingRecyclerView.setAdapter(mRankingAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        tvFollew.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The tab views are looked up here rather than in initView; initListener registers clicks
        // on tvHot and tvFollew, so it needs this method to have run first.
        tvHot = (TextView) findViewById(R.id.tvHot);
        tvFollew = (TextView) findViewById(R.id.tvFollew);
        viewFollew = findViewById(R.id.viewFollew);
        viewHot = findViewById(R.id.viewHot);

        rankingType = getIntent().getIntExtra("rankingType", 1);//榜单详情 1=热榜，2=新盘榜

        //切换展示样式
        if (rankingType == 2) {
            viewHot.setVisibility(View.INVISIBLE);
            viewFollew.setVisibility(View.VISIBLE);
            tvFollew.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
            tvHot.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
        } else {
            viewFollew.setVisibility(View.INVISIBLE);
            viewHot.setVisibility(View.VISIBLE);
            tvHot.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
            tvFollew.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
        }

        // Requests the list for the city code held in HouseFragment and the starting kind;
        // UserModel.UserALY is a second request that also uses this activity as its callback.
        RoomModel.rankingList(HouseFragment.cityCode, rankingType + "", this);
        UserModel.UserALY(this);
    }

    @Override
    public void onClick(View v, int i) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvFollew:
                viewFollew.setVisibility(View.VISIBLE);
                viewHot.setVisibility(View.INVISIBLE);
                tvFollew.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                tvHot.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                // Requests kind 2 directly, and the hot tab below requests kind 1; rankingType
                // keeps the value read from the intent.
                RoomModel.rankingList(HouseFragment.cityCode, 2 + "", this);
                break;
            case R.id.tvHot:
                viewHot.setVisibility(View.VISIBLE);
                viewFollew.setVisibility(View.INVISIBLE);
                tvHot.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                tvFollew.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                RoomModel.rankingList(HouseFragment.cityCode, 1 + "", this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.rankingList) {//新房榜单
            NewHouseRankingBean obj = (NewHouseRankingBean) msg.obj;
            if (obj.getCode() == 1) {
                // The list is cleared before the empty check, so an empty reply leaves rankingList
                // empty and returns before notifyDataSetChanged, with the RecyclerView hidden.
                rankingList.clear();
                if (obj.getData() == null || obj.getData().size() == 0) {
                    mRankingRecyclerView.setVisibility(View.GONE);
                    nullRankingLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mRankingRecyclerView.setVisibility(View.VISIBLE);
                    nullRankingLayout.setVisibility(View.GONE);
                }

                rankingList.addAll(obj.getData());
                mRankingAdapter.notifyDataSetChanged();
            } else {
                mRankingRecyclerView.setVisibility(View.GONE);
                nullRankingLayout.setVisibility(View.VISIBLE);
                toast(obj.getMsg());
            }
        }
        // A separate if rather than an else branch, so the follow reply is checked whatever the
        // ranking check found.
        if (msg.what == RoomModel.mRoom_gz) {
            AddCateBean JJR = (AddCateBean) msg.obj;
            toast(JJR.getMsg());
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Calls dissLoding, then shows and logs the message's text.
        dissLoding();
        toast(msg.toString());
        Log.e("**", "onHttpError: " + msg.toString());
    }
}
