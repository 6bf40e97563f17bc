/*
 * On creation it asks UserModel.UserALY for upload credentials and builds ossService1 from the
 * reply. Until that arrives, picking a picture only reports a failed upload. Each of the three
 * pictures opens the gallery with its own request code (1, 2 or 3). onActivityResult previews the
 * picture, installs a callback tied to that code and starts the upload. The callback then stores
 * the returned address in busImg, frontImg or backImg. Submitting checks the three text fields and
 * then the three addresses in that order, reports the first one missing, and only then calls
 * UserModel.UserBus.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.util.UUID;

/**
 * Business licence verification: the unit's name and social credit code, the legal person's name,
 * the kind of business (1 enterprise, 2 individual business) and three pictures (the licence and
 * the legal person's ID card, front and back), each uploaded to the picture store as it is
 * picked; UserModel.UserBus then submits the addresses.
 */
public class User_rz_yyzzActivity extends Base_newActivity implements HttpCallback {
    private ImageView yyzz_img, zm_img, fm_img;
    private EditText unit_name_input, social_input, name_input;
    private RadioGroup type_group;
    private View progres_layout;
    private OssService ossService1;
    /** The uploaded pictures' addresses, by request code: 1 licence, 2 ID front, 3 ID back. */
    private String busImg, frontImg, backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_yyzz;
    }

    @Override
    public void initView() {
        yyzz_img = findView(R.id.yyzz_img);
        zm_img = findView(R.id.zm_img);
        fm_img = findView(R.id.fm_img);
        unit_name_input = findView(R.id.unit_name_input);
        social_input = findView(R.id.social_input);
        name_input = findView(R.id.name_input);
        type_group = findView(R.id.type_group);
        progres_layout = findView(R.id.progres_layout);
    }

    @Override
    public void initData() {
        UserModel.UserALY(this);
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.next).setOnClickListener(this);
        yyzz_img.setOnClickListener(this);
        zm_img.setOnClickListener(this);
        fm_img.setOnClickListener(this);
    }

    /**
     * ACTION_PICK on external images opens the gallery. The requestCode comes back in
     * onActivityResult and decides which picture slot is filled.
     */
    private void pick(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.yyzz_img:
                pick(1);
                break;
            case R.id.zm_img:
                pick(2);
                break;
            case R.id.fm_img:
                pick(3);
                break;
            case R.id.next:
                String unitName = unit_name_input.getText().toString();
                String social = social_input.getText().toString();
                String name = name_input.getText().toString();
                if (isNull(unitName)) {
                    toast("单位名称不能为空");
                } else if (isNull(social)) {
                    toast("统一社会信用代码不能为空");
                } else if (isNull(name)) {
                    toast("法人姓名不能为空");
                } else if (isNull(busImg)) {
                    toast("请上传营业执照");
                } else if (isNull(frontImg)) {
                    toast("请上传法人身份证正面");
                } else if (isNull(backImg)) {
                    toast("请上传法人身份证反面");
                } else {
                    // Any checked id other than type_gt, including none at all, sends "1". For
                    // example, with nothing chosen the type is "1".
                    String type = type_group.getCheckedRadioButtonId() == R.id.type_gt ? "2" : "1";
                    UserModel.UserBus(frontImg, backImg, busImg, name, social, unitName, type, this);
                    showLoding("提交中");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for cancelled picks that carry no data and for request codes outside 1 to
        // 3, so only the three pick codes reach the upload.
        if (data == null || data.getData() == null || requestCode < 1 || requestCode > 3) {
            return;
        }
        String path = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
        // Without credentials or a file path nothing can be uploaded, and the slot keeps any
        // address it already had.
        if (ossService1 == null || path == null) {
            toast("上传失败");
            return;
        }
        (requestCode == 1 ? yyzz_img : requestCode == 2 ? zm_img : fm_img).setImageURI(data.getData());
        // The last path segment is the file name. The object key is "Android/BusImg/", a random
        // UUID, "_" and that name, so pictures with the same name get different keys. Example:
        // /sdcard/DCIM/a.jpg becomes Android/BusImg/<uuid>_a.jpg.
        String[] split = path.split("/");
        // The callback is installed before beginupload starts, so it is in place when the upload
        // reports back.
        upload(requestCode);
        ossService1.beginupload(getApplicationContext(), "Android/BusImg/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], path);
    }

    /**
     * The request code is captured by the callback, so the returned address lands in the slot that
     * was picked. On failure the slot keeps its earlier value, and the progress overlay is hidden
     * in both cases.
     */
    private void upload(final int code) {
        progres_layout.setVisibility(View.VISIBLE);
        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean success, String url) {
                progres_layout.setVisibility(View.GONE);
                if (!success) {
                    toast("上传失败");
                } else if (code == 1) {
                    busImg = url;
                } else if (code == 2) {
                    frontImg = url;
                } else {
                    backImg = url;
                }
            }
        });
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            // Code 1 carries the credentials; the uploader is built from the access key, secret,
            // upload address, bucket and security token in the reply.
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean.CredentialsBean credentials = alyBean.getData().getCredentials();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                        credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
            } else {
                // Reply code 555 opens LoginActivity and closes this screen; every code other than
                // 1 shows the server message.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                toast(alyBean.getMsg());
            }
        }
        // Checked separately from the credentials reply; a given msg.what matches at most one of
        // the two.
        if (msg.what == UserModel.mUser_Bus) {
            dissLoding();
            AddCateBean bean = (AddCateBean) msg.obj;
            toast(bean.getMsg());
            // Only code 1 closes the form; otherwise the typed fields and uploaded addresses stay
            // for another try.
            if (bean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Also runs when the credentials request fails, where dissLoding is called with no dialog
        // open.
        dissLoding();
        toast(msg.obj + "");
    }
}
