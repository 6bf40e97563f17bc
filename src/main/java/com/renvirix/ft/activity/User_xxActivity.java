/*
 * Shows the signed-in user's profile header and lets the user replace the avatar. Name, account,
 * location, avatar and sex are read from static fields on UserFragment when the view is built.
 * initData sends two independent requests: one returns upload credentials, which become an
 * OssService whose client is started on a background thread, and one returns follow, fan and like
 * counts. Tapping the avatar opens the image picker, and onActivityResult uploads the chosen file
 * through that OssService. getUploadStatus then attaches callbacks: a successful upload stores the
 * returned URL in busname, updateImg sends it to the server, and the server's reply sets the new
 * avatar.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.UserHeardBean;
import com.renvirix.ft.bean.UserXXBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.util.UUID;

public class User_xxActivity extends Base_newActivity implements HttpCallback {

    private TextView shou_room;
    private TextView zu_room;
    private TextView user_ewm_tv;
    private TextView zl_layout;
    private TextView ft_zh;
    private SimpleDraweeView user_tx;
    private ImageView sex_img;
    private TextView gz_tv;
    private TextView fs_tv;
    private TextView zan_tv;
    private TextView address;
    private ImageView back;
    private TextView name;
    private RelativeLayout progres_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {

        shou_room = (TextView) findView(R.id.shou_room);
        zu_room = (TextView) findView(R.id.zu_room);
        shou_room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shou_room.setTextSize(23);
        user_tx = (SimpleDraweeView) findView(R.id.user_tx);
        // The header uses the values UserFragment's static fields hold at this moment; only the
        // avatar and the three counts are refreshed later, by server replies.
        user_tx.setImageURI(UserFragment.headimgurl);
        user_ewm_tv = (TextView) findView(R.id.user_ewm_tv);
        zl_layout = (TextView) findView(R.id.zl_layout);
        name = (TextView) findView(R.id.name);
        name.setText(UserFragment.nickname);
        ft_zh = (TextView) findView(R.id.ft_zh);
        ft_zh.setText("房田号：" + UserFragment.ft_account);
        progres_layout = (RelativeLayout) findView(R.id.progres_layout);
        sex_img = (ImageView) findView(R.id.sex_img);
        // Only the last character is checked: a value ending in "0", such as "10", shows a toast
        // and leaves the icon unset; one ending in "1" gets sex_nan; anything else, including "2"
        // or "", gets sex_nv.
        if(UserFragment.sex.endsWith("0")){
            toast("暂无性别信息");
        }else if(UserFragment.sex.endsWith("1")){
            sex_img.setBackgroundResource(R.mipmap.sex_nan);
        }else{
            sex_img.setBackgroundResource(R.mipmap.sex_nv);
        }
        gz_tv = (TextView) findView(R.id.gz_tv);
        fs_tv = (TextView) findView(R.id.fs_tv);
        zan_tv = (TextView) findView(R.id.zan_tv);
        address = (TextView) findView(R.id.address);
        address.setText("位置："+UserFragment.now_address);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        shou_room.setOnClickListener(this);
        zu_room.setOnClickListener(this);
        user_ewm_tv.setOnClickListener(this);
        zl_layout.setOnClickListener(this);
        user_tx.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * The reply arrives in onHttpSuccess with what == UserModel.mUser_heardTX, which then shows
     * the returned image URL.
     */
    private void updateImg() {
        //更新个人信息
        UserModel.User_HeardTx(busname, this);
    }

    /**
     * URL of the most recent successful avatar upload, read by updateImg; null until an upload
     * succeeds.
     */
    private String busname;

    @Override
    public void initData() {
        // The replies may arrive in either order; onHttpSuccess tells them apart by msg.what.
        UserModel.UserALY(this);
        UserModel.User_XX(this);
    }

    /**
     * Built only when the credentials reply has code 1, so it stays null if that request failed or
     * has not answered yet.
     */
    private OssService ossService1;

    /**
     * Only code 1, the avatar upload, has a success branch.
     */
    private void getUploadStatus(final int code ,Uri uri) {
        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.e("**", "正在上传 " + progress);
                // Progress is reported from the upload's own thread, so the overlay change is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progres_layout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean success, String url) {
                if (success) {
                    // On success the URL is kept, and the overlay is hidden and the server update
                    // sent on the UI thread, so updateImg always reads the URL just stored.
                    if (code == 1) {
                        busname = url;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progres_layout.setVisibility(View.GONE);
                                updateImg();
                            }
                        });
                    }
                } else {
                    toast("上传失败");
                }
            }
        });


    }

    private String realPathFromUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the avatar picker started in onClick; data is null when the
        // picker returns no Intent, as on cancel.
        if (requestCode == 1 && data != null) {
            Uri uri = data.getData();
            realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
            Log.e("*****", uri.getPath() + realPathFromUri);
            // The object key is a random prefix and the file name, the last path segment. For
            // example, "/sdcard/DCIM/a.jpg" becomes "Android/BusImg/<uuid>_a.jpg".
            String[] split1 = realPathFromUri.split("/");
            Log.e("*", "onActivityResult: " + split1[split1.length - 1]);
            // Without a client from the credentials reply the upload is refused with a failure
            // toast and no callbacks are set.
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            ossService1.beginupload(getApplicationContext(), "Android/BusImg/" + UUID.randomUUID().toString() + "_" + split1[split1.length - 1], realPathFromUri);
            getUploadStatus(1,data.getData());

        }

    }


    @Override
    public void onHttpSuccess(Message msg) {

        // Credentials reply: the key id, secret, upload URL, bucket and security token all come
        // from the server response.
        if (msg.what == UserModel.mUseraly) {
            AlyBean aly = (AlyBean) msg.obj;
            if (aly.getCode() == 1) {
                AlyBean.DataBean.CredentialsBean credentials = aly.getData().getCredentials();

                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(),
                        credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                // initOSSClient runs on a new thread, keeping that work off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                Toast.makeText(this, aly.getMsg(), Toast.LENGTH_LONG).show();
            }

        }

        if (msg.what == UserModel.mUser_heardTX) {
            UserHeardBean userHeardBean = (UserHeardBean) msg.obj;
            if(userHeardBean.getCode()==1){
                UserHeardBean.DataBean data1 = userHeardBean.getData();
                String headimgurl = data1.getHeadimgurl();
                user_tx.setImageURI(headimgurl);
            }else{
                toast(userHeardBean.getMsg());
            }

        }

        // Counts reply; each int is concatenated with "" because TextView.setText(int) would treat
        // the number as a string resource id, so 12 fans must be passed as "12".
        if (msg.what == UserModel.mUser_XX) {
            UserXXBean userXXBean = (UserXXBean) msg.obj;
            if(userXXBean.getCode()==1){
                UserXXBean.DataBean data1 = userXXBean.getData();
                int fans = data1.getFans();
                int follow = data1.getFollow();
                int help = data1.getHelp();
                gz_tv.setText(""+follow);
                fs_tv.setText(""+fans);
                zan_tv.setText(""+help);

            }else{
                toast(userXXBean.getMsg());
            }
        }
    }
    @Override
    public void onHttpError(Message msg) {

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_xx;
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()) {
            // Both tab cases only restyle the labels and show a loading dialog that the posted
            // runnable dismisses after 500 ms; no request is sent.
            case R.id.shou_room:

                setTextstyle(shou_room, zu_room);
                showLoding("加载中");
                new Handler().postDelayed(new Runnable() {
                    @RequiresApi(api = 5)
                    @Override
                    public void run() {
                        dissLoding();
                    }
                }, 500);
                break;
            case R.id.zu_room:
                setTextstyle(zu_room, shou_room);
                showLoding("加载中");
                new Handler().postDelayed(new Runnable() {
                    @RequiresApi(api = 5)
                    @Override
                    public void run() {
                        dissLoding();
                    }
                }, 500);
                break;
            case R.id.user_ewm_tv:
                AtoB(User_ewmActivity.class);
                break;
            case R.id.zl_layout:
                AtoB(User_zlActivity.class);
                break;
            case R.id.user_tx:
                // Opens an image chooser over external images; request code 1 routes the picked
                // image to onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The selected label becomes bold at 23 sp and the other normal at 13 sp; initView gives
     * shou_room the selected look at start.
     */
    private void setTextstyle(TextView open, TextView close) {
        open.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        close.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        open.setTextSize(23);
        close.setTextSize(13);
    }
}
