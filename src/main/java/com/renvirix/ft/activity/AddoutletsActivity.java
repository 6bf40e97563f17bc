/*
 * Collects a new outlet's name, contact, phone, a three-level region choice, a street address and
 * one uploaded photo, then submits them through UserModel.addoutlets. Tapping the photo view does
 * two things at once: it requests upload credentials with UserModel.UserALY and opens the image
 * picker. onHttpSuccess builds ossService1 from the credentials and starts its client on a
 * background thread, and onActivityResult uploads the picked file with that service. The upload
 * callback stores the returned URL in idCard_just, and submission requires that URL. A successful
 * submit opens User_rz_frActivity with the new outlet's id and name.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.CityBean;
import com.renvirix.ft.bean.user.AddoutletsBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.DensityUtil;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.RealPathFromUriUtils;

import java.io.IOException;
import java.util.UUID;

public class AddoutletsActivity extends Base_newActivity implements HttpCallback {
    private ImageView back,in_zj;
    private TextView shengandshi,next,ts_tv;
    private EditText input_user,input_phone,input_address,input_outlets_name;
    private OssService ossService1;
    private RelativeLayout progres_layout;
    /**
     * URL reported by the upload callback for the outlet photo. It stays null until an upload
     * succeeds, and while it is null submission is refused.
     */
    private String idCard_just;
    private AddresscityAdapter addresscityAdapter;
    private AddressAdapter addressAdapter;
    private AddressxianAdapter addressxianAdapter;
    private CityBean cityBean;
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    /**
     * Names and codes of the chosen entry at each picker level, filled in order by the three
     * adapter listeners. The codes are sent on submit, and the names build the shengandshi label.
     */
    private String city, xian,sheng_name,sheng_code,city_code,xian_code;
    /**
     * Indexes of the chosen top-level entry and city. They are used to walk back into cityBean to
     * find the next level's list.
     */
    private int cityPosition,sheng_xb;
    private String realPathFromUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addoutlets;
    }

    @Override
    public void initView() {
        input_user=findView(R.id.input_user);
        input_phone=findView(R.id.input_phone);
        shengandshi=findView(R.id.shengandshi);
        input_address=findView(R.id.input_address);
        in_zj=findView(R.id.in_zj);
        progres_layout=findView(R.id.progres_layout);
        next=findView(R.id.next);
        back=findView(R.id.back);
        input_outlets_name=findView(R.id.input_outlets_name);
        // Dereferences cityBean, so the assets JSON must already be parsed when this runs. The
        // city and third-level adapters start with the lists under the first entry and its first
        // city; the listeners replace these through setNewData before either adapter is attached
        // to the list.
        addressAdapter = new AddressAdapter(R.layout.address_city_item, cityBean.getDates());
        // One bottom-sheet view is inflated here and reused for every level. Its title ts_tv and
        // the adapter on string_ryv are switched as the user moves through the levels.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        ts_tv.setText("请选择省");
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        addressxianAdapter = new AddressxianAdapter(R.layout.address_city_item, cityBean.getDates().get(0).getSub().get(0).getSub());
        addresscityAdapter = new AddresscityAdapter(R.layout.address_city_item, cityBean.getDates().get(0).getSub());
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        shengandshi.setOnClickListener(this);
        next.setOnClickListener(this);
        in_zj.setOnClickListener(this);

        // First level: records the index, name and code, loads that entry's cities into the second
        // adapter, and swaps it into the same list.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean.DatesBean datesBean = (CityBean.DatesBean) adapter.getItem(position);
                sheng_xb=position;
                sheng_name=datesBean.getName();
                sheng_code=datesBean.getCode();

                addresscityAdapter.setNewData(cityBean.getDates().get(sheng_xb).getSub());
                ts_tv.setText("请选择市");
                string_ryv.setAdapter(addresscityAdapter);
            }
        });
        // Second level: the third-level list is read from cityBean through sheng_xb and
        // cityPosition, not from the clicked item, so both indexes must match the lists currently
        // shown. For example, choosing index 2 and then index 0 loads
        // getDates().get(2).getSub().get(0).getSub().
        addresscityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cityPosition = position;
                CityBean.DatesBean.SubBeanXX subBeanXX = (CityBean.DatesBean.SubBeanXX) adapter.getItem(position);
                city=subBeanXX.getName();
                city_code=subBeanXX.getCode();
                ts_tv.setText("请选择区");
                addressxianAdapter.setNewData(cityBean.getDates().get(sheng_xb).getSub().get(cityPosition).getSub());
                string_ryv.setAdapter(addressxianAdapter);
            }
        });
        // Last level: completes the selection, writes the comma-joined label from the three names,
        // and closes the sheet.
        addressxianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean.DatesBean.SubBeanXX.SubBeanX sub = (CityBean.DatesBean.SubBeanXX.SubBeanX) adapter.getItem(position);
                xian=sub.getName();
                xian_code=sub.getCode();
                shengandshi.setText(sheng_name+","+city+","+xian);
                dismissBottom();
            }
        });
    }

    @Override
    public void initData() {
        try {
            String fromAssets = DensityUtil.JsonToString(getAssets().open("circles.json"));
            cityBean = App.mGson.fromJson(fromAssets, CityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the gallery pick started from the in_zj click. A cancelled pick
        // returns null data and is ignored.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri mImageCaptureUri = data.getData();
            // Resolves the content URI to a file path. The upload reads the file from this path,
            // and the path's last segment names the stored object.
            realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
            Log.e("*****",mImageCaptureUri.getPath()+realPathFromUri);
            // The last path segment (the file name), behind a random prefix, becomes the object
            // name under the Android/Id_card/ prefix, so files with the same name get distinct keys.
            String[] split = realPathFromUri.split("/");
            Log.e("*", "onActivityResult: "+ split[split.length-1]);
            // Needs ossService1 already built from the credentials response; that request is sent
            // just before the picker opens; without it the pick only shows a toast.
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            // Key example: a path ending in photo.jpg becomes Android/Id_card/ followed by a
            // random UUID, an underscore and photo.jpg. The progress and result callbacks are
            // attached right after the upload starts.
            ossService1.beginupload(getApplicationContext(), "Android/Id_card/" + UUID.randomUUID().toString() + "_" + split[split.length - 1], realPathFromUri);
            getUploadStatus(1,data.getData());
        }
    }

    /**
     * 监听进度
     * @param code
     * @param uri
     */
    private void getUploadStatus(final int code,final Uri uri) {
        ossService1.setProgressCallback(new OssService.ProgressCallback() {

            @Override
            public void onProgressCallback(double progress) {
                Log.e("**", "正在上传 " + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every progress tick shows the overlay. Only a successful upload hides it
                        // again.
                        progres_layout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean success,String urls) {
                if (success) {
                    switch (code) {
                        case 1:
                            // This URL is what the submit step sends as the photo field.
                            idCard_just=urls;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    in_zj.setImageURI(uri);
                                    progres_layout.setVisibility(View.GONE);
                                }
                            });
                            break;

                    }
                } else {
                    // After a failure idCard_just keeps its earlier value, so a photo uploaded
                    // successfully before still satisfies the submit check.
                    toast("上传失败");

                }
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.shengandshi:
                // Always restarts the picker at the first level, even if a partial choice was made
                // before.
                ts_tv.setText("请选择省");
                string_ryv.setAdapter(addressAdapter);
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.next:
                String name = input_outlets_name.getText().toString();
                String user = input_user.getText().toString();
                String phone = input_phone.getText().toString();
                String address = input_address.getText().toString();
                // Fields are checked in a fixed order. The first empty one stops submission and
                // shows its own toast.
                if (isNull(name)){
                    toast("店铺名称不能为空");
                    return;
                }
                if (isNull(user)){
                    toast("联系人不能为空");
                    return;
                }
                if (isNull(phone)){
                    toast("联系人手机号不能为空");
                    return;
                }
                if (isNull(address)){
                    toast("详细地址不能为空");
                    return;
                }
                if (isNull(idCard_just)){
                    toast("请上传店铺照片");
                    return;
                }
                showLoding("提交中");
                // company_id is read from a static field of User_rz_frActivity. The region codes
                // are sent as they currently stand. The loading dialog shown above is dismissed in
                // onHttpSuccess or onHttpError.
                UserModel.addoutlets(User_rz_frActivity.company_id,name,user,phone,sheng_code,city_code,xian_code,address,idCard_just,this);

                break;
            case R.id.in_zj:
                // The credentials request and the picker start together. The upload in
                // onActivityResult needs the credentials reply to have arrived first.
                UserModel.UserALY(this);
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Both requests report here, and msg.what tells them apart.
        if (msg.what== UserModel.addoutlets){
            AddoutletsBean bean = (AddoutletsBean) msg.obj;
            // Code 1 means the outlet was created. Its id and name go to User_rz_frActivity with
            // the action set to addoutlets, and this screen is not finished.
            if (bean.getCode()==1){
                AddoutletsBean.DataBean data = bean.getData();
                String outlets_id = data.getOutlets_id();
                String outlets_name = data.getOutlets_name();
                Intent intent1 = new Intent(this, User_rz_frActivity.class);
                intent1.putExtra("outlets_id",""+outlets_id);
                intent1.putExtra("outlets_name",outlets_name);
                intent1.setAction("addoutlets");
                startActivity(intent1);
                dissLoding();

            }else {
                dissLoding();
                toast(bean.getMsg());
            }
        }
        if (msg.what==UserModel.mUseraly){
            AlyBean bean = (AlyBean) msg.obj;
            if (bean.getCode()==1){
                AlyBean.DataBean data = bean.getData();
                final AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                // Each successful credentials reply replaces ossService1 with a new service built
                // from the returned key, secret, URL, bucket and token. Its client is initialised
                // on a newly started thread.
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();

            }else {
                // Code 555 opens LoginActivity and closes this screen. The server message is shown
                // as a toast for every code other than 1.
                if (bean.getCode()==555){

                    AtoB(LoginActivity.class);
                    finish();

                }
                Toast.makeText(this, bean.getMsg(),Toast.LENGTH_LONG).show();

            }


        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any failed request, including the credentials request, hides the loading dialog and
        // shows a network-error toast.
        dissLoding();
        toast("网络异常");
    }
}
