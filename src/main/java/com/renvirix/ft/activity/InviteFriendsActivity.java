/*
 * Lists invite offers loaded from the server and lets the user share a chosen offer from a bottom
 * sheet. initView builds the sheet and the adapter, then calls UserModel.shareCoupon with this
 * activity as the HttpCallback; initData separately calls UserModel.UserALY. onHttpSuccess fills
 * three counters and the offer list when the shareCoupon reply arrives. Tapping an offer's invite
 * button stores that offer in shareArr and opens the sheet. Each sheet button then reads shareArr
 * to copy its link or share it to WeChat Moments, QQ or WeChat, and closes the sheet.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.InviteFriendBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends Base_newActivity implements HttpCallback{

    private ImageView back;
    private RecyclerView mRecyclerView;
    /**
     * Inflated once in initView and reused for every offer tap; the sheet's buttons are looked up
     * in this view, not the activity layout, so initListener needs initView to have run first.
     */
    private View bottom_team_yq;

    private LinearLayout wx_fx, qq_fx, pyq_fx, fz_fx;
    private TextView bottom_cx;
    private TextView tvUserNum;
    private TextView tvInviteNum;
    private TextView tvMakeNum;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Passed to the adapter by reference, so onHttpSuccess adds to this same list and only has to
     * notify the adapter.
     */
    private List<InviteFriendBean.DataBean.ShareArrBean> dataBeanList = new ArrayList<>();
    private String webURl;
    //海报
    private SimpleDraweeView ewm;
    private RelativeLayout rlEwm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();



    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        bottom_team_yq = View.inflate(this, R.layout.bottom_team_yq, null);

        ewm = (SimpleDraweeView) bottom_team_yq.findViewById(R.id.ewm);
        rlEwm = (RelativeLayout) bottom_team_yq.findViewById(R.id.rlEwm);
        // The poster area is hidden, so the sheet shows only the share buttons.
        rlEwm.setVisibility(View.GONE);
        wx_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.pyq_fx);
        fz_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.fz_fx);
        bottom_cx = (TextView) bottom_team_yq.findViewById(R.id.bottom_cx);

        tvInviteNum = (TextView) findView(R.id.tvInviteNum);
        tvUserNum = (TextView) findView(R.id.tvUserNum);
        tvMakeNum = (TextView) findView(R.id.tvMakeNum);
        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // convert binds price, title and description for each row, and each row's invite button
        // captures its own final item.
        adapter = new CommonRecyclerViewAdapter<InviteFriendBean.DataBean.ShareArrBean>(this, R.layout.item_invite_friends, dataBeanList) {
            @Override
            protected void convert(ViewHolder holder, final InviteFriendBean.DataBean.ShareArrBean iteam, int i) {
                holder.setText(R.id.tvPrice, iteam.getPrice());
                holder.setText(R.id.tvInvite, iteam.getTitle());
                holder.setText(R.id.tvShare, iteam.getDescribe());
                holder.getView(R.id.tvInviteNow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before the sheet opens so that whichever sheet button is pressed
                        // next acts on the row the user tapped.
                        shareArr = iteam;
                        showBotoomWindow(bottom_team_yq);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(adapter);
        UserModel.shareCoupon(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        fz_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        bottom_cx.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData() {
        UserModel.UserALY(this);
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bottom_cx:
                dismissBottom();
                break;
            case R.id.fz_fx:
                // Copies only the selected offer's share URL to the system clipboard, then toasts
                // and closes the sheet.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareArr.getShare_url());//将内容放入粘贴管理器,在别的地方长按choose的时候就会出现了
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.pyq_fx:
                // The three share branches differ only in the SHARE_MEDIA target; each sends
                // shareArr's URL and a title that places the offer's price between two fixed
                // strings, so a price of 10 puts 10 in the middle.
                ShareUtils.shareWeb(this, shareArr.getShare_url(), "点我领取" + shareArr.getPrice() + "元大红包", "现在加入房田APP，平台资源共享，跨界享收益！", "", R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.qq_fx:
                ShareUtils.shareWeb(this, shareArr.getShare_url(), "点我领取" + shareArr.getPrice() + "元大红包", "现在加入房田APP，平台资源共享，跨界享收益！", "", R.mipmap.ic_logo, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.wx_fx:
                ShareUtils.shareWeb(this, shareArr.getShare_url(), "点我领取" + shareArr.getPrice() + "元大红包", "现在加入房田APP，平台资源共享，跨界享收益！", "", R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
        }
    }

    //声明一个分享实例
    private InviteFriendBean.DataBean.ShareArrBean shareArr;

    @Override
    public void onHttpSuccess(Message msg) {
        // Only replies tagged UserModel.shareCoupon are handled here. A code of 1 fills the
        // screen; any other code shows the server's message.
        if (msg.what == UserModel.shareCoupon) {
            InviteFriendBean share = (InviteFriendBean) msg.obj;
            if (share.getCode() == 1) {
                tvInviteNum.setText(share.getData().getShare_count() + "人");
                tvUserNum.setText(share.getData().getUse_count() + "人");
                tvMakeNum.setText(share.getData().getProfit_count() + "元");
                // Appends the returned offers to the list the adapter holds and refreshes the
                // whole list.
                dataBeanList.addAll(share.getData().getShare_arr());
                adapter.notifyDataSetChanged();
            } else {
                toast(share.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Hides the loading indicator, then shows the message's text in a toast and logs it.
        dissLoding();
        toast(msg.toString());
        Log.e("**", "onHttpError: " + msg.toString());
    }

}
