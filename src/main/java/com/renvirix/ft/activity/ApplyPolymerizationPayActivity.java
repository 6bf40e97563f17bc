/*
 * Collects merchant document images, uploads each one to OSS object storage, then submits the
 * stored object keys in one application request. OSS credentials come from UserModel.UserALY, and
 * each successful mUseraly reply builds a new ossService1. Every upload needs that object, so a
 * pick made before the first reply is dropped in onActivityResult. Each image view opens the
 * gallery with its own request code from 1 to 7; onActivityResult starts the upload, and
 * getUploadStatus stores the returned key and shows the image. The next button checks the keys and
 * calls applyPapers, and a success opens ApplySuccessPayActivity, whose RESULT_OK closes this
 * screen too.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.SimpleBean;
import com.renvirix.ft.bean.UserIDBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.util.UUID;

public class ApplyPolymerizationPayActivity extends Base_newActivity implements HttpCallback {

    private ImageView zm_img, fm_img,ivBusimg,ivHandbusimg,ivInshopimg,ivOutshopimg,ivPermitimg,back;
    private OssService ossService1;
    private TextView next;
    private CheckBox cbPos;
    private String realPathFromUri;
    /**
     * Object keys reported by the upload callback, one per image slot. Each stays "" until an
     * upload for that slot succeeds, and that empty value is what isNull tests before submitting.
     * permitimg is not among the checked fields, so an application can be sent with it empty.
     */
    private String idCard_just = "", idCard_back = "",busimg="",handbusimg="",inshopimg="", outshopimg = "",permitimg="";
    /**
     * Checkbox state captured at submit time and sent to applyPapers as the string "1" or "0".
     */
    private int ispos=0;
    /**
     * Request code for ApplySuccessPayActivity. It lies outside the gallery codes 1 to 7, so
     * onActivityResult can tell the two apart, and the guard there lets this code through even
     * when ossService1 is null.
     */
    public static final int REQUESTCODE = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_apply_polymerization_pay;
    }

    @Override
    public void initView() {
        zm_img = findView(R.id.zm_img);
        fm_img = findView(R.id.fm_img);
        ivBusimg = findView(R.id.ivBusimg);
        ivHandbusimg = findView(R.id.ivHandbusimg);
        ivInshopimg = findView(R.id.ivInshopimg);
        ivOutshopimg = findView(R.id.ivOutshopimg);
        ivPermitimg = findView(R.id.ivPermitimg);
        next = findView(R.id.next);
        cbPos = findView(R.id.cbPos);
        back = findView(R.id.back);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        zm_img.setOnClickListener(this);
        fm_img.setOnClickListener(this);
        ivBusimg.setOnClickListener(this);
        ivHandbusimg.setOnClickListener(this);
        ivInshopimg.setOnClickListener(this);
        ivOutshopimg.setOnClickListener(this);
        ivPermitimg.setOnClickListener(this);
        next.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Credentials are requested as soon as the screen loads, so ossService1 is normally built
        // before the user picks the first image.
        UserModel.UserALY(this);
    }

    @Override
    public void onClick(View v, int id) {
        Intent intent;
        switch (v.getId()) {
            case R.id.zm_img:
                // Every slot asks for credentials again before it opens the picker, so when that
                // reply arrives ossService1 is replaced with one built from the newest
                // credentials. The request code given to startActivityForResult (1 here, up to 7
                // for the other slots) later chooses the field and the view in getUploadStatus.
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.fm_img:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
                break;
            case R.id.ivBusimg:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 3);
                break;
            case R.id.ivHandbusimg:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 4);
                break;
            case R.id.ivInshopimg:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 5);
                break;
            case R.id.ivOutshopimg:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 6);
                break;
            case R.id.ivPermitimg:
                UserModel.UserALY(this);
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 7);
                break;
            case R.id.next:
                // Checks run in a fixed order and only the first missing image is reported, so
                // each tap names one slot; the business licence is checked before the ID card
                // sides even though the fields are declared the other way round.
                if (isNull(busimg)) {
                    toast("请上传营业执照");
                } else if (isNull(idCard_just)) {
                    toast("请上传身份证正面");
                } else if (isNull(idCard_back)) {
                    toast("请上传身份证反面");
                } else if (isNull(handbusimg)) {
                    toast("请上传法人手持营业执照");
                } else if (isNull(inshopimg)) {
                    toast("请上传内景照片");
                } else if (isNull(outshopimg)) {
                    toast("请上传外景照片");
                } else {
                    if(cbPos.isChecked()){
                        ispos=1;
                    }else {
                        ispos=0;
                    }
                    // The loading dialog stays up until the applyPapers reply in onHttpSuccess or
                    // onHttpError hides it.
                    showLoding("小田努力认证中");
                    // The arguments follow applyPapers' parameter order, with busimg first, and
                    // not the order of the field declarations; keep them in step if either side
                    // changes.
                    UserModel.applyPapers(busimg,idCard_just, idCard_back, handbusimg,inshopimg,outshopimg, permitimg,ispos+"", this);
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Credentials reply. Code 1 builds a fresh OssService from the returned key id, secret,
        // upload URL, bucket and security token, and drops the reference to any earlier one.
        if (msg.what == UserModel.mUseraly) {
            AlyBean mBeanall = (AlyBean) msg.obj;
            if (mBeanall.getCode() == 1) {
                AlyBean.DataBean.CredentialsBean ddAll = mBeanall.getData().getCredentials();
                ossService1 = new OssService(getApplicationContext(),
                        ddAll.getAccessKeyId(),
                        ddAll.getAccessKeySecret(),
                        ddAll.getUploadUrl(),
                        ddAll.getBucket(),
                        ddAll.getSecurityToken());

                // Client initialisation runs on a newly started thread rather than the UI thread,
                // so this handler returns at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //初始化oss
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 sends the user to LoginActivity and closes this screen. The server
                // message is still toasted in that case, and for any other code that is not 1.
                if (mBeanall.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this,
                        mBeanall.getMsg(),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
        // Submission reply. The dialog is hidden whatever the code. On success the confirmation
        // screen is started for a result under REQUESTCODE, so its RESULT_OK can close this screen
        // as well.
        if (msg.what == UserModel.applyPapers) {
            dissLoding();
            SimpleBean mBean = (SimpleBean) msg.obj;
            if (mBean.getCode() == 1) {
                startActivityForResult(new Intent(ApplyPolymerizationPayActivity.this,ApplySuccessPayActivity.class),REQUESTCODE);
            }else {
                toast(mBean.getMsg());
            }
        }
        // mUseralyID reply: success shows a toast, opens User_rz_passActivity and closes this
        // screen; any other code shows the server message.
        if (msg.what == UserModel.mUseralyID) {
            dissLoding();
            UserIDBean mBean = (UserIDBean) msg.obj;
            if (mBean.getCode() == 1) {
                toast("认证成功");
                AtoB(User_rz_passActivity.class);
                finish();
            }else {
                toast(mBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Hides the loading dialog so a failed request does not leave it on screen, then shows and
        // logs the message's string form.
        dissLoding();
        toast(msg.toString());
        Log.e("**", "onHttpError: " + msg.toString());
    }

    /**
     * @param code 1 zm_img
     *             2 fm_img
     *             3 busimg(营业执照)
     *             4 handbusimg(手持营业执照)
     *             5 inshopimg(内景照片)
     *             6 outshopimg(外景照片)
     *             7 permitimg
     */
    private void getUploadStatus(final int code, final Uri uri) {
        // Progress reports are accepted and ignored; the dialog shown before the upload is the
        // only feedback.
        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

            }

        });
        // The code and uri are captured so that the result lands in the slot of this pick. dizi is
        // the stored object key and goes straight into the field, while the image and the dialog
        // dismissal are posted with runOnUiThread because they touch views.
        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean isSuccess, String dizi) {
                if (isSuccess) {
                    if (code == 1) {
                        idCard_just = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                zm_img.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    } else if (code == 2) {
                        idCard_back = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fm_img.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    }else if (code == 3) {
                        busimg = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivBusimg.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    } else if (code == 4) {
                        handbusimg = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivHandbusimg.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    } else if (code == 5) {
                        inshopimg = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivInshopimg.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    } else if (code == 6) {
                        outshopimg = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivOutshopimg.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    } else if (code == 7) {
                        permitimg = dizi;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivPermitimg.setImageURI(uri);
                                dissLoding();
                            }
                        });
                    }

                } else {
                    toast("上传失败");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissLoding();//隐藏等待框
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without ossService1 no upload can start, so gallery results are dropped, with a failure
        // toast only when an image was actually returned. REQUESTCODE still passes because it does
        // not use ossService1.
        if (requestCode != REQUESTCODE && ossService1 == null) {
            if (data != null) {
                toast("上传失败");
            }
            return;
        }
        if (requestCode == 1) {
            // A cancelled pick returns null data, so nothing is uploaded and no dialog is shown;
            // this holds for every slot.
            if (data != null) {
                // The content Uri is resolved to a file path, and its last "/" segment becomes
                // part of the object key. For /storage/emulated/0/DCIM/a.jpg the key is
                // Android/Id_card/<random UUID>_a.jpg, so picking the same file twice gives two
                // distinct keys.
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(1, data.getData());
            }
        } else if (requestCode == 2) {
            // Codes 2 to 7 repeat the code 1 steps with the same Id_card key prefix. Only the code
            // passed to getUploadStatus differs, and it chooses the field and the view.
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(2, data.getData());
            }
        } else if (requestCode == 3) {
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(3, data.getData());
            }
        } else if (requestCode == 4) {
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(4, data.getData());
            }
        } else if (requestCode == 5) {
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(5, data.getData());
            }
        } else if (requestCode == 6) {
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(6, data.getData());
            }
        } else if (requestCode == 7) {
            if (data != null) {
                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                String[] split = realPathFromUri.split("/");
                //获取到图片文件，OSS上传
                showLoding("图片上传中...");
                ossService1.beginupload(getApplicationContext(),
                        "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1],
                        realPathFromUri);
                getUploadStatus(7, data.getData());
            }
        }else if(requestCode == REQUESTCODE){
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
