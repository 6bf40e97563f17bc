/*
 * Collects a company name, a credit code and an uploaded licence image, then registers the company
 * and opens User_rz_frActivity with the new id and name. Tapping the image requests upload
 * credentials and opens the gallery at the same time. The credentials reply builds an OssService
 * and initialises its client on a background thread, and the picked image is uploaded only if that
 * service exists by then. The upload callback stores the returned URL in idCard_just, which the
 * submit step requires. Replies from UserModel come back through onHttpSuccess and are told apart
 * by msg.what.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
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
import com.renvirix.ft.bean.user.AddCompanyBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.util.UUID;

/**
 * 添加公司
 */

public class AddCompanyActivity extends Base_newActivity implements HttpCallback {
    private EditText input_company, input_xydm;
    private ImageView back, in_zj;
    /**
     * URL of the uploaded licence image. It stays empty until an upload succeeds, and submission
     * is refused while it is empty.
     */
    private String idCard_just = "";
    private TextView next;
    /**
     * Built from the credentials reply and null until that reply succeeds.
     */
    private OssService ossService1;
    private RelativeLayout progres_layout;
    private String realPathFromUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }


    @Override
    public void initView() {
        input_company = findView(R.id.input_company);
        input_xydm = findView(R.id.input_xydm);
        back = findView(R.id.back);
        in_zj = findView(R.id.in_zj);
        progres_layout = findView(R.id.progres_layout);
        next = findView(R.id.next);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        in_zj.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_company;
    }

    @Override
    public void onClick(View v, int os) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.in_zj:
                // The credential request and the gallery pick run in parallel. If an image comes
                // back before the reply, onActivityResult finds ossService1 null and shows the
                // failure toast.
                UserModel.UserALY(this);
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 routes the picked image to the upload branch in onActivityResult.
                startActivityForResult(intent, 1);

                break;

            case R.id.next:
                String company_name = input_company.getText().toString();
                String xydm = input_xydm.getText().toString();
                if (isNull(company_name)) {
                    toast("公司名称不能为空");
                    return;
                }
                if (isNull(xydm)) {
                    toast("信用代码不能为空");
                    return;
                }
                if (isNull(idCard_just)) {
                    toast("请上传营业执照");
                    return;
                }

                // The loading overlay is closed in onHttpSuccess or onHttpError. The city code is
                // read from a static field of User_rz_frActivity.
                showLoding("添加中...");
                UserModel.addcompany(User_rz_frActivity.city_code, company_name, xydm, idCard_just, this);


                break;

            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message result) {
        if (result.what == UserModel.addcompany) {
            AddCompanyBean bean = (AddCompanyBean) result.obj;
            // On code 1 the new company id and name are sent to User_rz_frActivity in an intent
            // with action "addcompany". This activity is not finished.
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                dissLoding();
                AddCompanyBean.DataBean data = bean.getData();
                String company_id = data.getCompany_id();
                String company_name = data.getCompany_name();
                Intent intent = new Intent(this, User_rz_frActivity.class);
                intent.putExtra("company_id", company_id);
                intent.putExtra("company_name", company_name);
                intent.setAction("addcompany");
                startActivity(intent);
            } else {
                toast(bean.getMsg());
                dissLoding();
            }
        }

        if (result.what == UserModel.mUseraly) {
            AlyBean bean = (AlyBean) result.obj;
            if (bean.getCode() == 1) {
                AlyBean.DataBean data = bean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                // Builds the upload service from the temporary credentials in the reply.
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                        credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());

                // initOSSClient runs on a new thread rather than the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 opens LoginActivity and closes this screen. The server message is shown
                // either way.
                if (bean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onHttpError(Message msg) {
        dissLoding();
        toast("网络异常");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // data is null when the pick is cancelled, and then nothing is uploaded.
                if (data != null) {
                    Uri uri = data.getData();
                     realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(AddCompanyActivity.this, data.getData());
                    Log.e("*****", "" + uri.getPath() + realPathFromUri);
                    // The object key uses a random prefix and the last path segment. For example,
                    // "/sdcard/DCIM/a.jpg" is uploaded as "Android/Id_card/<uuid>_a.jpg".
                    String[] split = realPathFromUri.split("/");
                    Log.e("*", "onActivityResult: " + split[split.length - 1]);
                    if (ossService1 == null) {
                        toast("上传失败");
                        return;
                    }
                    ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], realPathFromUri);
                    // Registers the progress and result callbacks for this upload, passing 1 so
                    // that the URL is stored as the licence image.
                    getUploadStatus(1, data.getData());

                }

                break;

            default:
                break;
        }
    }

    /**
     * The callbacks post their view changes through runOnUiThread. code selects where the URL is
     * stored, and only 1 is handled.
     */
    private void getUploadStatus(final int code, final Uri uri) {
        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.e("**", "正在上传 " + progress);
                // Each progress report shows the progress overlay, and only a successful upload
                // hides it again.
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
            public void onUplodaCallback(boolean isSuccess, String url) {
                if (isSuccess) {
                    if (code == 1) {
                        // This URL is what addcompany later sends as the licence image.
                        idCard_just = url;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                in_zj.setImageURI(uri);
                                progres_layout.setVisibility(View.GONE);
                            }
                        });
                    }


                } else {
                    toast("上传失败");
                }
            }
        });


    }


}
