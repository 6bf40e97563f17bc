/*
 * Runs identity verification: the user enters a name and ID number, picks a front and a back photo
 * of the ID card from the gallery, and each photo is compressed with Luban and uploaded through
 * OssService. Storage credentials are requested on every resume and before every pick, and each
 * successful credentials response builds a new OssService and initialises its client on a
 * background thread. Request codes 1 and 2 mark the front and back and are passed on to
 * getUploadStatus, so the returned storage path lands in idCard_just or idCard_back. Submitting
 * sends both paths with the name and ID number through UserModel.UserIDCARD.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.UserIDBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.io.File;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class User_rz_sfzActivity extends Base_newActivity implements HttpCallback {
    private ImageView zm_img;
    private ImageView fm_img;
    private ImageView zm_sc_img;
    private ImageView fm_sc_img;
    private TextView next;
    private EditText id_card_input;
    private EditText name_input;
    private String name;
    private String id_card;
    /**
     * Read from the "user" preferences in initData, with 0 when the key is absent.
     */
    private int is_aut;
    private ImageView back;
    /**
     * File path resolved from the picked image's Uri; both sides share it and each pick overwrites
     * it.
     */
    private String realPathFromUri;//路径
    /**
     * Null until a credentials response with code 1 arrives, and replaced on each such response;
     * the compression callbacks check it for null before uploading.
     */
    private OssService ossService1;
    /**
     * Storage paths set by successful uploads; while either is null, submitting stops with a
     * toast.
     */
    private String idCard_just;
    private String idCard_back;
    /**
     * Shown when upload progress is first reported and hidden again when an upload succeeds.
     */
    private RelativeLayout progres_layout;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_sfz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        zm_img = findView(R.id.zm_img);
        progres_layout = findView(R.id.progres_layout);
        zm_sc_img = findView(R.id.zm_sc_img);
        fm_img = findView(R.id.fm_img);
        fm_sc_img = findView(R.id.fm_sc_img);
        next = findView(R.id.next);
        id_card_input = findView(R.id.id_card_input);
        name_input = findView(R.id.name_input);
        back = findView(R.id.back);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the gallery picker, so ossService1 is
        // rebuilt with fresh credentials each time.
        super.onResume();
        //获取阿里云存储信息
        UserModel.UserALY(this);
    }

    @Override
    public void initListener() {
        zm_img.setOnClickListener(this);
        fm_img.setOnClickListener(this);
        next.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //是否已认证
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        is_aut = sp.getInt("is_aut", 0);
    }

    @Override
    public void onClick(View view, int pos) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zm_img:
                // Credentials are requested again before the picker opens, giving the upload that
                // follows a recent OssService instance.
                UserModel.UserALY(this);
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 marks the front side; onActivityResult routes on this value.
                startActivityForResult(intent1, 1);
                break;
            case R.id.fm_img:
                UserModel.UserALY(this);
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
                break;
            case R.id.next:
                name = name_input.getText().toString();
                id_card = id_card_input.getText().toString();
                // Checks run in a fixed order (name, ID number format, front photo, back photo),
                // and the first failure shows its toast and returns before any request is sent.
                if (isNull(name)) {
                    toast("姓名不能为空");
                    return;
                }
                if (!isIDCard(id_card)) {
                    toast("请输入正确的身份证号");
                    return;
                }
                if (isNull(idCard_just)) {
                    toast("请上传身份证正面");
                    return;
                }
                if (isNull(idCard_back)) {
                    toast("请上传身份证反面");
                    return;
                }
                UserModel.UserIDCARD(idCard_just, idCard_back, name, id_card, this);
                // The loading dialog is dismissed either in onHttpSuccess for the verification
                // response or in onHttpError.
                showLoding("小田努力认证中");
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message message) {
        // Both the credentials and the verification responses arrive here and are told apart by
        // message.what.
        if (message.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) message.obj;
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean.CredentialsBean credentials = alyBean.getData().getCredentials();
                // Each call builds a new instance from the returned credentials, replacing any
                // earlier one along with its callbacks.
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 opens the login screen and closes this one; the server message is still
                // shown as a toast for 555 and for every other failing code.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        if (message.what == UserModel.mUseralyID) {
            // Dismissed before the code is checked, so the dialog closes on both success and
            // rejection.
            dissLoding();
            UserIDBean userIDBean = (UserIDBean) message.obj;
            if (userIDBean.getCode() == 1) {
                toast("认证成功");
                AtoB(User_rz_passActivity.class);
                finish();
            } else {
                toast(userIDBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {
        // Every failed request ends here, including a credentials fetch that showed no loading
        // dialog.
        dissLoding();
        toast(message.toString());
        Log.e("**", "onHttpError: " + message.toString());
    }


    //上传图片，异步上传
    private void getUploadStatus(final int code) {
        //设置进度条状态回调
        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            // Any progress report, whatever its value, only makes the progress overlay visible.
            @Override
            public void onProgressCallback(double progress) {
                // The visibility change is posted with runOnUiThread so it runs on the UI thread
                // whichever thread reports progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progres_layout.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

        // getUploadStatus attaches these callbacks to the current ossService1; code decides which
        // field receives the returned storage path.
        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean isSuccess, String luj) {
                if (isSuccess) {
                    // Code 1 stores the path as the front side; any other value stores it as the
                    // back.
                    if (code == 1) {
                        idCard_just = luj;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progres_layout.setVisibility(View.GONE);
                                // Hides zm_sc_img together with the overlay once the front upload
                                // succeeds.
                                zm_sc_img.setVisibility(View.GONE);
                            }
                        });

                    } else {
                        idCard_back = luj;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progres_layout.setVisibility(View.GONE);
                                fm_sc_img.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // A failed upload leaves the stored path unchanged, so an earlier successful
                    // upload for that side is still used at submit.
                    toast("上传失败");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a pick with null data is skipped, and nothing is uploaded for
        // it.
        switch (requestCode) {
            case 1:
                //选择相册身份证正面
                if (data != null) {
                    Uri selectedImage = data.getData();
                    zm_img.setImageURI(selectedImage);
                    // Luban loads from a file path, so the content Uri is resolved to a real path
                    // first.
                    realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    Luban.with(this)
                            .load(realPathFromUri)                                   //传人要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getExternalCacheDir().getAbsolutePath())                        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    String pic_path = file.getAbsolutePath();
                                    // The last path segment is used as the file name: a path
                                    // ending in "abc.jpg" gives the key "Android/Id_card/<random
                                    // UUID>_abc.jpg", and the UUID keeps repeated uploads of the
                                    // same file name apart.
                                    String[] split = pic_path.split("/");
                                    // If credentials have not arrived yet, the compressed file is
                                    // not uploaded and the user has to pick the photo again.
                                    if (ossService1 == null) {
                                        toast("上传失败");
                                        return;
                                    }
                                    ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], file.getAbsolutePath());
                                    // Code 1 makes the upload callback store the path in
                                    // idCard_just.
                                    getUploadStatus(1);
                                }

                                // Compression errors are ignored, so no toast is shown and the
                                // side keeps its previous path.
                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();
                }
                break;
            case 2:
                //选择相册身份证反面
                if (data != null) {
                    Uri selectedImage = data.getData();
                    fm_img.setImageURI(selectedImage);
                    // Same flow as the front side, using fm_img and later code 2.
                    realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    Luban.with(this)
                            .load(realPathFromUri)                                   //传人要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getExternalCacheDir().getAbsolutePath())                        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    String pic_path = file.getAbsolutePath();
                                    String[] split = pic_path.split("/");
                                    if (ossService1 == null) {
                                        toast("上传失败");
                                        return;
                                    }
                                    ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], file.getAbsolutePath());
                                    // Code 2 makes the upload callback store the path in
                                    // idCard_back.
                                    getUploadStatus(2);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                }
                            }).launch();
                }
                break;

            default:
                break;
        }
    }
}
