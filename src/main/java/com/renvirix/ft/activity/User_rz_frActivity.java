/*
 * Drives a verification form: the user picks a province and city from a bundled region list, picks
 * region, company and store on other screens, uploads two images to object storage, then submits
 * everything. Region data is parsed from an asset in initData. It feeds three list adapters, and
 * the province and city lists are shown one after the other in a single bottom sheet. Each image
 * tap both requests temporary storage credentials and opens the gallery. The credential reply
 * builds ossService1, which onActivityResult then uses to upload, and its callbacks store the
 * resulting URLs. Choices made on other screens arrive through onNewIntent, and the next button
 * checks each label for the placeholder before submitting.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.AddressAdapter;
import com.renvirix.ft.adapter.AddresscityAdapter;
import com.renvirix.ft.adapter.AddressxianAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.CityBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.DensityUtil;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class User_rz_frActivity extends Base_newActivity implements HttpCallback {

    private OssService ossService1;
    private String realPathFromUri;
    private ImageView back;
    private TextView shengandshi;
    private AddressAdapter addressAdapter;
    private RecyclerView string_ryv;
    private View bottom_fb_layout;
    private TextView ts_tv;
    /**
     * Parsed region tree of provinces, their cities and those cities' counties, where each county
     * carries a selection flag; it stays null if the asset can't be read.
     */
    private CityBean cityBean;
    /**
     * Index of the chosen province in cityBean; together with cityPosition it locates the county
     * list that the county listener walks.
     */
    private int sheng_xb;
    private String sheng_name;
    private String sheng_code;
    private AddresscityAdapter addresscityAdapter;
    private AddressxianAdapter addressxianAdapter;
    private String city;
    /**
     * Static, so the chosen city code belongs to the class rather than to one screen instance and
     * outlives this activity.
     */
    public static String city_code;
    private TextView qu_tv;
    private String xian;
    private String xian_code;
    /**
     * Scratch list of flagged county names. It is refilled from the flags on each county tap and
     * cleared only once it reaches three entries.
     */
    private ArrayList<String> strings;
    private int cityPosition;
    private TextView company_tv;
    private TextView md_tv;
    /**
     * URL returned by a successful upload of the first image (request code 1); null until that
     * upload succeeds.
     */
    private String idCard_just;
    /**
     * URL of the store image upload (request code 2), set the same way as idCard_just.
     */
    private String mdurl;
    private RelativeLayout progres_layout;
    private ImageView gzp_img;
    private ImageView md_img;
    private TextView next;
    /**
     * Static like city_code, so the picked company id is held at class level.
     */
    public static String company_id;
    private String outlets_id;
    private String work_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent so later getIntent calls see it instead of the launch intent.
        setIntent(intent);
        String action = intent.getAction();
        if (!isNull(action)) {
            // Each selection screen reports back with its own action suffix. The matching label
            // shows the returned name, and the id is kept for submitAgent.
            if (action.endsWith("addcompany")) {
                company_tv.setText(intent.getStringExtra("company_name"));
                company_id = intent.getStringExtra("company_id");
            } else if (action.endsWith("addoutlets")) {
                md_tv.setText(intent.getStringExtra("outlets_name"));
                outlets_id = intent.getStringExtra("outlets_id");
            } else if (action.endsWith("addwork")) {
                qu_tv.setText(intent.getStringExtra("work_name"));
                work_code = intent.getStringExtra("work_code");
                Log.e("***", "onNewIntent: "+work_code );

            }

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_fr;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        shengandshi = findView(R.id.shengandshi);
        // Reads cityBean, so initData must already have parsed the asset; a null cityBean fails
        // here.
        addressAdapter = new AddressAdapter(R.layout.address_city_item, cityBean.getDates());
        // One inflated sheet view is reused for both provinces and cities; only its title and
        // adapter change.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        ts_tv.setText("请选择省");
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        qu_tv = findView(R.id.qu_tv);
        company_tv = findView(R.id.company_tv);
        // The county and city adapters start with the first province's data; the city adapter is
        // refilled through setNewData once a province is picked.
        addressxianAdapter = new AddressxianAdapter(R.layout.address_city_item, cityBean.getDates().get(0).getSub().get(0).getSub());
        addresscityAdapter = new AddresscityAdapter(R.layout.address_city_item, cityBean.getDates().get(0).getSub());
        md_tv = findView(R.id.md_tv);
        gzp_img = findView(R.id.gzp_img);
        progres_layout = findView(R.id.progres_layout);
        md_img = findView(R.id.md_img);
        next = findView(R.id.next);
    }

    @Override
    public void initData() {
        strings = new ArrayList<>();
        try {
            // Reads circles.json from assets into a string and maps it onto CityBean; on
            // IOException only the stack trace is printed.
            String s = DensityUtil.JsonToString(getAssets().open("circles.json"));
            cityBean = App.mGson.fromJson(s, CityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        shengandshi.setOnClickListener(this);
        qu_tv.setOnClickListener(this);
        company_tv.setOnClickListener(this);
        md_tv.setOnClickListener(this);
        gzp_img.setOnClickListener(this);
        md_img.setOnClickListener(this);
        next.setOnClickListener(this);
        // A province tap remembers its index, name and code, loads that province's cities into the
        // city adapter and swaps it into the still-open sheet.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean.DatesBean item = (CityBean.DatesBean) adapter.getItem(position);
                sheng_xb = position;
                sheng_name = item.getName();
                sheng_code = item.getCode();
                addresscityAdapter.setNewData(cityBean.getDates().get(sheng_xb).getSub());
                ts_tv.setText("请选择市");
                string_ryv.setAdapter(addresscityAdapter);

            }
        });

        // A city tap finishes the two-level pick. The label becomes "Province,City", the region
        // label falls back to the placeholder because it depended on the old city, and the sheet
        // closes.
        addresscityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cityPosition = position;
                CityBean.DatesBean.SubBeanXX item = (CityBean.DatesBean.SubBeanXX) adapter.getItem(position);
                city = item.getName();
                city_code = item.getCode();
                shengandshi.setText(sheng_name + "," + city);
                qu_tv.setText("请选择");
                dismissBottom();

            }
        });
        // Walks the counties of the chosen province and city and collects the names of those whose
        // flag is set.
        addressxianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < cityBean.getDates().get(sheng_xb).getSub().get(cityPosition).getSub().size(); i++) {
                    boolean isxz = cityBean.getDates().get(sheng_xb).getSub().get(cityPosition).getSub().get(i).isIsxz();
                    if (isxz) {
                        strings.add(cityBean.getDates().get(sheng_xb).getSub().get(cityPosition).getSub().get(i).getName());
                    }
                }
                // With three flagged counties A, B and C, the label reads "A,B,C" and the sheet
                // closes. Below three, the tapped county's flag is toggled and the list redrawn,
                // and the company label resets.
                if (strings.size() >= 3) {
                    qu_tv.setText(TextUtils.join(",", strings));
                    dismissBottom();
                    strings.clear();
                } else {
                    CityBean.DatesBean.SubBeanXX.SubBeanX subBeanX = (CityBean.DatesBean.SubBeanXX.SubBeanX) adapter.getItem(position);
                    xian = subBeanX.getName();
                    xian_code = subBeanX.getCode();
                    subBeanX.setIsxz(!subBeanX.isIsxz());
                    addressxianAdapter.notifyDataSetChanged();
                    company_tv.setText("请选择");
                }


            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the first image picker (gzp_img); any other code is treated as the
        // store image (md_img). Both upload under the same object prefix, named by a random
        // prefix and the file name taken from the local path.
        if (data != null && ossService1 == null) {
            toast("上传失败");
            return;
        }
        if (requestCode == 1) {
            //获取图片的路径：
            if (data != null) {
                Uri path = data.getData();

                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                Log.e("*****", path.getPath() + realPathFromUri);
                // The file name is the last path segment, so "/sdcard/DCIM/a.jpg" gives the object
                // key "Android/Id_card/<random uuid>_a.jpg".
                String[] split = realPathFromUri.split("/");
                Log.e("*", "onActivityResult: " + split[split.length - 1]);
                // ossService1 is only assigned after the credential response arrives in
                // onHttpSuccess. Until then, the check above ends this method early.
                ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], realPathFromUri);
                // Registers callbacks for code 1, so a successful upload fills idCard_just and
                // previews the picked image in gzp_img.
                getUploadStatus(1, data.getData());
            }

        } else {
            if (data != null) {
                Uri path = data.getData();

                realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                Log.e("*****", path.getPath() + realPathFromUri);
                String[] split = realPathFromUri.split("/");
                Log.e("*", "onActivityResult: " + split[split.length - 1]);
                // Same upload as the first branch; only the callback code 2 differs, routing the
                // URL to mdurl and the preview to md_img.
                ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], realPathFromUri);
                getUploadStatus(2, data.getData());

            }
        }

    }

    /**
     * Sets progress and completion callbacks on ossService1. Code 1 sends the URL and preview to
     * the first image, and any other code sends them to the store image.
     */
    private void getUploadStatus(int code, Uri data) {

        // 设置异步回调处理结果
        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                Log.e("**", "正在上传 " + progress);
                // Progress may be reported off the main thread, so the view change is posted
                // through runOnUiThread.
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
                        idCard_just = url;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the local picked image from its content URI, not the
                                // uploaded copy.
                                gzp_img.setImageURI(data);
                                progres_layout.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        mdurl = url;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                md_img.setImageURI(data);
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

    @Override
    public void onClick(View v, int whichButton) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Reopening the province sheet clears region, company and store, since each depends on
            // the earlier choice, and starts the sheet on the province list.
            case R.id.shengandshi:
                qu_tv.setText("请选择");
                company_tv.setText("请选择");
                md_tv.setText("请选择");
                ts_tv.setText("请选择省");
                string_ryv.setAdapter(addressAdapter);
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.qu_tv:
                // A label still ending with the placeholder means that step is unfinished; after a
                // city pick the label reads "province,city" and passes.
                if (shengandshi.getText().toString().endsWith("请选择")) {
                    toast("请选择省");
                    return;
                }
                AtoB(AddWork_regionActivity.class);

                break;
            case R.id.company_tv:
                // The store label is reset before the checks run, so it is cleared even when a
                // check then stops the click.
                md_tv.setText("请选择");
                if (shengandshi.getText().toString().endsWith("请选择")) {
                    toast("请选择省");
                    return;
                }
                if (qu_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择区");
                    return;
                }
                AtoB(SeachGSActivity.class);

                break;
            case R.id.gzp_img:
                // Asks the server for upload credentials while the gallery opens; the reply builds
                // ossService1 in onHttpSuccess. Request code 1 marks this pick as the first image.
                UserModel.UserALY(this);
                //打开手机中的相册

                Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); //"image/*"指定为图片类型
                startActivityForResult(innerIntent, 1);
                break;
            case R.id.md_img:
                UserModel.UserALY(this);
                Intent innerIntent1 = new Intent(Intent.ACTION_PICK, null);
                innerIntent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); //"image/*"指定为图片类型
                // Request code 2 sends the result to the store-image branch of onActivityResult.
                startActivityForResult(innerIntent1, 2);
                break;
            case R.id.md_tv:
                if (shengandshi.getText().toString().endsWith("请选择")) {
                    toast("请选择省");
                    return;
                }
                if (qu_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择区");
                    return;
                }
                if (company_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择公司");
                    return;
                }
                AtoB(SearchMDActivity.class);
                break;
            case R.id.next:
                // The checks run in selection order, so the toast names the earliest missing step.
                if (shengandshi.getText().toString().endsWith("请选择")) {
                    toast("请选择省");
                    return;
                }
                if (qu_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择区");
                    return;
                }
                if (company_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择公司");
                    return;
                }
                if (md_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择门店");
                    return;
                }
                // The loading dialog is closed when the submitAgent reply reaches onHttpSuccess or
                // onHttpError.
                showLoding("认证中");
                UserModel.submitAgent(company_id, outlets_id, idCard_just, mdurl, sheng_code, city_code, work_code, this);
                break;
        }
    }


    @Override
    public void onHttpSuccess(Message msg) {
        // Replies are told apart by msg.what. A submitAgent code of 1 closes the screen, and any
        // other code keeps it open for a retry; the server message is shown either way.
        if (msg.what == UserModel.submitAgent) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                dissLoding();
                toast(addCateBean.getMsg());
                finish();
            } else {
                dissLoding();
                toast(addCateBean.getMsg());
            }
        }
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean.CredentialsBean credentials = alyBean.getData().getCredentials();
                String accessKeyId = credentials.getAccessKeyId();
                String accessKeySecret = credentials.getAccessKeySecret();
                String uploadUrl = credentials.getUploadUrl();
                String bucket = credentials.getBucket();
                String securityToken = credentials.getSecurityToken();
                // Builds the storage service from the temporary credentials, then initialises its
                // client on a new worker thread rather than the main thread.
                ossService1 = new OssService(getApplicationContext(), accessKeyId, accessKeySecret, uploadUrl, bucket, securityToken);

                //开启一个线程，在线程中去初始化client

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();

            } else {
                // A code of 555 also opens the login screen and closes this one; the server
                // message is shown for every non-1 code.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {
        // Only submitAgent shows a loading dialog, so only its error closes one; the network toast
        // is shown for every failed call.
        if (msg.what == UserModel.submitAgent) {
            dissLoding();
        }
        toast("网络异常");
    }
}
