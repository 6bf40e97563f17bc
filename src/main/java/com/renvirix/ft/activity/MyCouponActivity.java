/*
 * Shows the user's coupons in a vertical list and routes a tap on an unused coupon to an order
 * screen or to a confirmation dialog. initData sends UserModel.myCouponList, and onHttpSuccess
 * receives the reply, appends the coupons to couponList and refreshes the adapter, or shows
 * tvEmpty instead. Each row's action depends on the coupon's use_status and type and on integer
 * flags read from the "user" SharedPreferences store. initListener relies on back having already
 * been found by initView.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.MyCouponBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    /**
     * Content view for the confirmation dialog; it is inflated once in initView and the same view
     * is passed to mShowDialog each time a row needs the prompt.
     */
    private View dialog_yhk_ts;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter adapter;
    private TextView tvEmpty;
    /**
     * Backing list given to the adapter at construction; onHttpSuccess adds into this same
     * instance and then calls notifyDataSetChanged.
     */
    private List<MyCouponBean.DataBean> couponList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        // Inflated with a null parent, so it is not part of the activity layout and only appears
        // through mShowDialog.
        dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
        TextView conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
        TextView is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        TextView is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
        is_ok.setText("立即认证");
        is_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismissDialog();
            }
        });
        is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去经纪人认证
                Intent intent = new Intent(MyCouponActivity.this, User_rz_frActivity.class);
                startActivity(intent);
                mDismissDialog();
            }
        });
        conent_tv.setText("您已入驻安居经纪人，是否前往认证？");

        back = (ImageView) findViewById(R.id.back);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonRecyclerViewAdapter<MyCouponBean.DataBean>(this, R.layout.item_coupon, couponList) {
            @Override
            protected void convert(ViewHolder holder, final MyCouponBean.DataBean couponBean, int position) {
                holder.setText(R.id.tvInvite, couponBean.getTitle());
                holder.setText(R.id.tvShare, couponBean.getDescribe());
                holder.setText(R.id.tvPrice, couponBean.getPrice());
                TextView tvInviteNow = (TextView) holder.getView(R.id.tvInviteNow);
                tvInviteNow.setBackgroundResource(R.drawable.bg_invite);
                // A use_status of exactly 1 renders the row as used with no click action; any
                // other value, including 0, renders it as usable.
                if (couponBean.getUse_status() == 1) {
                    tvInviteNow.setText("已使用");
                    tvInviteNow.setOnClickListener(null);
                } else {
                    tvInviteNow.setText("去使用");
                    // A listener is attached only for unused coupons. A recycled row that then
                    // shows a used coupon has its listener cleared above.
                    holder.getView(R.id.tvInviteNow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyCouponActivity.this, KD_orderActivity.class);
                            // Type 2 coupons are gated only by is_shop; all other types check
                            // is_agency first and then is_auth_pay. Example: type 1, is_agency 0,
                            // is_auth_pay 1 shows the dialog instead of opening KD_orderActivity.
                            if (couponBean.getType() == 2) {
                                if (SPUtils.newInstance(MyCouponActivity.this, "user").getInt("is_shop", 0) == 1) {
                                    toast("你已经是门店店主了");
                                } else {
                                    // The "xb" extra is 1 on the type-2 path and 0 on the other
                                    // path, and both paths start the same KD_orderActivity intent.
                                    intent.putExtra("xb", 1);
                                    startActivity(intent);
                                }
                            } else {
                                if (SPUtils.newInstance(MyCouponActivity.this, "user").getInt("is_agency", 0) == 1) {
                                    toast("您已经是经纪人了");
                                    // Returning here skips the is_auth_pay check, so an agent
                                    // never sees the dialog.
                                    return;
                                }
                                if (SPUtils.newInstance(MyCouponActivity.this, "user").getInt("is_auth_pay", 0) == 1) {
                                    mShowDialog(dialog_yhk_ts);
                                } else {
                                    intent.putExtra("xb", 0);
                                    startActivity(intent);
                                }

                            }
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
    }

    @Override
    public void initData() {
        // The reply comes back through onHttpSuccess, where msg.what equals
        // UserModel.myCouponList.
        UserModel.myCouponList(this);
    }

    @Override
    public void onClick(View view, int position) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.myCouponList) {
            MyCouponBean couponBean = (MyCouponBean) msg.obj;
            // A code of 1 means success; any other code shows the server's msg as a toast and
            // leaves the list unchanged.
            if (couponBean.getCode() == 1) {
                // A null data list and an empty one are treated the same way and both show the
                // empty state.
                if (couponBean.getData() != null && couponBean.getData().size() != 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // The new coupons are appended, so the list grows by the size of each
                    // successful reply.
                    couponList.addAll(couponBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                toast(couponBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
