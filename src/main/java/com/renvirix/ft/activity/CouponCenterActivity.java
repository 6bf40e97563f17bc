/*
 * Lists coupons that can be claimed and lets the user claim them one at a time. initData requests
 * the list through UserModel.couponList, and onHttpSuccess fills couponList or shows the empty
 * view. Tapping an unclaimed row saves its position and price in currentPosition and money, then
 * calls UserModel.receiveCoupon. A successful claim marks that row claimed, shows a dialog with
 * the price and starts a two-second timer; when it ends the dialog closes, MyCouponActivity opens
 * and this screen finishes. Both replies arrive through the same onHttpSuccess and are told apart
 * by msg.what.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.CouponBean;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private RecyclerView mRecyclerView;
    private TextView tvMyCoupon;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Backing list for the adapter; the list reply appends to it and the claim reply updates one
     * entry in place by index.
     */
    private List<CouponBean.DataBean> couponList = new ArrayList<>();
    private AlertDialog mDialog;
    private TextView tvEmpty;
    private int page = 1;
    /**
     * Index of the row whose claim request is in flight; set on tap and read when the claim reply
     * arrives.
     */
    private int currentPosition = 0;
    private TimeDownTimer mTimeDownTimer;
    /**
     * Price of the coupon being claimed, passed to showDialog on success.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        tvMyCoupon = (TextView) findViewById(R.id.tvMyCoupon);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerViewAdapter<CouponBean.DataBean>(this, R.layout.item_coupon, couponList) {

            @Override
            protected void convert(ViewHolder holder, final CouponBean.DataBean couponBean, final int position) {
                holder.setText(R.id.tvInvite, couponBean.getTitle());
                holder.setText(R.id.tvShare, couponBean.getDescribe());
                holder.setText(R.id.tvPrice, couponBean.getPrice());
                TextView ivInvite = (TextView) holder.getView(R.id.tvInviteNow);
                // Status 1 means already claimed, so the row gets the claimed label and background
                // and no click listener is attached in this branch.
                if (couponBean.getReceive_status() == 1) {
                    ivInvite.setText("已领取");
                    ivInvite.setBackgroundResource(R.drawable.bg_coupon_used);
                } else {
                    ivInvite.setText("立即领取");
                    ivInvite.setBackgroundResource(R.drawable.bg_coupon);
                    ivInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Position and price are saved before the request because the success
                            // branch reads them, not the reply; for example, tapping row 3 saves 3
                            // and that row's price, and on success couponList index 3 is marked
                            // claimed.
                            currentPosition = position;
                            money = couponBean.getPrice();
                            // The id goes out as a string, and the reply comes back to
                            // onHttpSuccess with msg.what equal to UserModel.receiveCoupon.
                            UserModel.receiveCoupon(couponBean.getId() + "", CouponCenterActivity.this);
                        }
                    });
                }

            }

        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvMyCoupon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        UserModel.couponList(this);
    }

    @Override
    public void onClick(View v, int layoutId) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvMyCoupon:
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.couponList) {
            CouponBean couponBean = (CouponBean) msg.obj;
            if (couponBean.getCode() == 1) {
                // A null or empty data list hides the RecyclerView and shows tvEmpty instead of an
                // empty list.
                if (couponBean.getData() == null || couponBean.getData().size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // New entries are appended after whatever the list already holds.
                    couponList.addAll(couponBean.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than 1 shows the server's message as a toast and leaves the list
                // unchanged.
                toast(couponBean.getMsg());
            }
        }

        if (msg.what == UserModel.receiveCoupon) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                // Setting status 1 and refreshing redraws the row as claimed without requesting
                // the list again.
                couponList.get(currentPosition).setReceive_status(1);
                adapter.notifyDataSetChanged();
                showDialog(money);
                // Runs for 2000 ms with ticks every 1000 ms; only onFinish does work, so the
                // dialog stays up for about two seconds.
                mTimeDownTimer = new TimeDownTimer(2000, 1000);
                mTimeDownTimer.start();
            } else {
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message errorMsg) {

    }

    private class TimeDownTimer extends CountDownTimer {

        private TimeDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // mDialog was set by showDialog, which runs just before the timer is started.
            mDialog.dismiss();
            Intent intent = new Intent(CouponCenterActivity.this, MyCouponActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reuses one dialog across calls: the first call builds, shows and locks it, and later calls
     * only show it again; every call then sets the custom layout and writes the price into
     * tvMoney.
     */
    public void showDialog(String money) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this).create();
            // show() runs before the window content is replaced so the custom layout set below is
            // not overwritten when the AlertDialog creates its own content.
            mDialog.show();
            // Neither back nor an outside touch can close it, so only the timer dismisses it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        } else {
            mDialog.show();
        }
        Window window = mDialog.getWindow();
        if (window != null) {
            // A ColorDrawable with no color is transparent, so only the dialog layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
            // 设置弹窗内容
            window.setContentView(R.layout.dialog_coupon);
            TextView tvMoney = (TextView) window.findViewById(R.id.tvMoney);
            tvMoney.setText(money);
        }
    }
}
