/*
 * Second step of creating or editing an office listing for sale or for rent. It collects the
 * title, description, contact, phone, address and workstation count, then sends them to RoomModel
 * along with values the first step left in static fields of Fb_office_csActivity (sale) or
 * Fb_office_czActivity (rent). The "type" intent extra picks which of the two is read: a value
 * ending in "cs" means sale, anything else means rent. When that class's mtype is non-empty the
 * screen is in edit mode, so the inputs are pre-filled from its statics and the submit goes
 * through SellOffice1 with its mhouse_id instead of SellOffice. The result comes back through the
 * HttpCallback methods, which close the loading dialog and finish the screen on success.
 */
package com.renvirix.ft.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;

/**
 * The activity passes itself as the HttpCallback, so RoomModel reports the publish result straight
 * back to onHttpSuccess or onHttpError of this same instance.
 */
public class Fb_office_cz2Activity extends Base_newActivity implements HttpCallback {


    /**
     * The raw "type" intent extra, where only the suffix matters: ending in "cs" selects the sale
     * source class and any other value the rent one. It is dereferenced without a null check in
     * initView and on submit, so the extra has to be present.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    /**
     * Inputs for the fields this step owns. All of them except info must be non-empty before a
     * submit goes out.
     */
    private EditText title,info,contact,contact_phone,address,workstation;
    private ImageView back;
    /**
     * Sent as is in the request, always as the string "1" or "0". It starts at "1" and is flipped
     * by taps on is_gx_no.
     */
    private String is_share="1";//是否可以共享
    /**
     * is_gx_no is the share toggle, whose left icon mirrors is_share; a tap on next runs
     * validation and then the submit.
     */
    private TextView is_gx_no,next;

    /**
     * Binds the views, sets the heading and, in edit mode, fills the inputs. It reads type, so
     * initData must already have assigned it before this runs.
     */
    @Override
    public void initView() {
        title = (EditText) findView(R.id.title);
        back= (ImageView) findView(R.id.back);
        info= (EditText) findView(R.id.info);
        contact= (EditText) findView(R.id.contact);
        contact_phone= (EditText) findView(R.id.contact_phone);
        address= (EditText) findView(R.id.address);
        workstation= (EditText) findView(R.id.workstation);
        is_gx_no= (TextView) findView(R.id.is_gx_no);
        next= (TextView) findView(R.id.next);
        type_tv = (TextView) findViewById(R.id.type_tv);
        // Uses the same suffix test as the submit branch, so the heading shown matches the class
        // the request will later read from.
        if (type.endsWith("cs")){
            type_tv.setText("写字楼出售");
            // A non-empty mtype on the first-step class marks edit mode, and the stored values are
            // copied into the inputs so the existing listing can be changed. In create mode the
            // inputs keep whatever the layout gives them.
            if (!isNull(Fb_office_csActivity.mtype)){
                //编辑
                title.setText(Fb_office_csActivity.title);
                info.setText(Fb_office_csActivity.info);
                contact.setText(Fb_office_csActivity.contact);
                contact_phone.setText(Fb_office_csActivity.contact_phone);
                address.setText(Fb_office_csActivity.address);
                workstation.setText(Fb_office_csActivity.workstation);

            }
        }else {
            type_tv.setText("写字楼出租");
            // Rent counterpart of the pre-fill above, reading the statics of Fb_office_czActivity
            // instead.
            if (!isNull(Fb_office_czActivity.mtype)){
                //编辑
                title.setText(Fb_office_czActivity.title);
                info.setText(Fb_office_czActivity.info);
                contact.setText(Fb_office_czActivity.contact);
                contact_phone.setText(Fb_office_czActivity.contact_phone);
                address.setText(Fb_office_czActivity.address);
                workstation.setText(Fb_office_czActivity.workstation);

            }
        }


    }
    /**
     * Heading that tells the user whether a sale or a rent listing is being published.
     */
    private TextView type_tv;

    /**
     * Registers the activity as the listener for the three clickable views; their taps are handled
     * in the onClick switch below.
     */
    @Override
    public void initListener() {
        back.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    /**
     * Only reads the "type" extra, which initView and the submit branch both depend on.
     */
    @Override
    public void initData() {
    type = getIntent().getStringExtra("type");

    }

    /**
     * Handles back, the share toggle and submit. Submit validates the input, starts one of eight
     * request variants and then shows a loading dialog until a callback closes it.
     */
    @Override
    public void onClick(View v, int type1) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.is_gx_no:
                // Worked example: is_share starts as "1", so the first tap sets "0" and shows
                // region_no, and a second tap restores "1" and region_yes. The icon is set as the
                // left drawable at its intrinsic size, and the other three sides are cleared.
                if (is_share.endsWith("1")){
                    is_share = "0";
                    Drawable drawable=getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else {
                    is_share = "1";
                    Drawable drawable=getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
            case R.id.next:
                // The checks run in screen order and stop at the first empty field, so each tap
                // shows at most one toast and sends nothing. info is not checked and may be left
                // empty.
                if(isNull(title.getText().toString())){
                    toast("标题不能为空");
                    return;
                }
                if(isNull(contact.getText().toString())){
                    toast("联系人不能为空");
                    return;
                }
                if(isNull(contact_phone.getText().toString())){
                    toast("联系电话不能为空");
                    return;
                }
                if(isNull(address.getText().toString())){
                    toast("写字楼地址不能为空");
                    return;
                }
                if(isNull(workstation.getText().toString())){
                    toast("容纳工位不能为空");
                    return;
                }

                // Each branch has four variants. Whether officeLevelName is empty decides the
                // grade argument, and whether mtype is empty decides between creating through
                // SellOffice and updating through SellOffice1 with mhouse_id. Sale sends "1" and
                // leaves lease mode, start tenancy and free tenancy empty.
                if (type.endsWith("cs")){
                   // With no office level chosen, the grade goes out as an empty string rather
                   // than a code.
                   if (isNull(Fb_office_csActivity.officeLevelName)){//办公楼级别为空
                       if (isNull(Fb_office_csActivity.mtype)){
                           // Values joined with "" are turned into strings, so a null static field
                           // is sent as the text "null". The yes/no labels become flags:
                           // is_divisionName ending in 是 gives "1", is_registerName equal to 可注册
                           // gives "1", and contain_property_tv text ending in 是 gives "1"; any
                           // other text gives "0".
                           RoomModel.SellOffice("1"//1出售，2出租
                                   ,""+HouseFragment.cityCode
                                   ,""+Fb_office_csActivity.area_code
                                   ,""+Fb_office_csActivity.business_code
                                   ,""+title.getText().toString()
                                   ,""+Fb_office_csActivity.officeTypeBeanId
                                   ,Fb_office_csActivity.floor_type
                                   ,Fb_office_csActivity.mHouse_area
                                   ,""+Fb_office_csActivity.floor
                                   ,""+Fb_office_csActivity.lc_num
                                   ,""+Fb_office_csActivity.floor_to
                                   ,""//楼盘等级
                                   ,""+Fb_office_csActivity.houseNatureBeanId
                                   ,""+Fb_office_csActivity.zhuangxiuBeanId
                                   ,is_share
                                   ,contact.getText().toString()
                                   ,contact_phone.getText().toString()
                                   ,Fb_office_csActivity.mUtilization_rate
                                   ,Fb_office_csActivity.is_divisionName.endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.is_registerName.equals("可注册")?"1":"0"
                                   ,workstation.getText().toString()
                                   ,Fb_office_csActivity.mPeitao
                                   ,""//租赁方式
                                   ,Fb_office_csActivity.mPrice
                                   ,address.getText().toString()
                                   ,Fb_office_csActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.imgs_s
                                   ,info.getText().toString()
                                   ,""//起租期
                                   ,""//免租期
                                   ,this);

                       }else {
                           // Update path: the same arguments as the create call above, preceded by
                           // the id of the listing being edited.
                           RoomModel.SellOffice1(Fb_office_csActivity.mhouse_id,"1"//1出售，2出租
                                   ,""+HouseFragment.cityCode
                                   ,""+Fb_office_csActivity.area_code
                                   ,""+Fb_office_csActivity.business_code
                                   ,""+title.getText().toString()
                                   ,""+Fb_office_csActivity.officeTypeBeanId
                                   ,Fb_office_csActivity.floor_type
                                   ,Fb_office_csActivity.mHouse_area
                                   ,""+Fb_office_csActivity.floor
                                   ,""+Fb_office_csActivity.lc_num
                                   ,""+Fb_office_csActivity.floor_to
                                   ,""//楼盘等级
                                   ,""+Fb_office_csActivity.houseNatureBeanId
                                   ,""+Fb_office_csActivity.zhuangxiuBeanId
                                   ,is_share
                                   ,contact.getText().toString()
                                   ,contact_phone.getText().toString()
                                   ,Fb_office_csActivity.mUtilization_rate
                                   ,Fb_office_csActivity.is_divisionName.endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.is_registerName.equals("可注册")?"1":"0"
                                   ,workstation.getText().toString()
                                   ,Fb_office_csActivity.mPeitao
                                   ,""//租赁方式
                                   ,Fb_office_csActivity.mPrice
                                   ,address.getText().toString()
                                   ,Fb_office_csActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.imgs_s
                                   ,info.getText().toString()
                                   ,""//起租期
                                   ,""//免租期
                                   ,this);

                       }

                   }else {//办公楼级别不为空
                       // Here the grade is mapped from the level name: ending in 甲级 gives "1" and
                       // ending in 乙级 gives "2". Any other name falls back to "3", so a name
                       // ending in 丙级 or an unexpected label both send "3".
                       if (isNull(Fb_office_csActivity.mtype)){
                           // Create call that differs from the one in the empty-level branch only
                           // in the mapped grade argument.
                           RoomModel.SellOffice("1"//1出售，2出租
                                   ,""+HouseFragment.cityCode
                                   ,""+Fb_office_csActivity.area_code
                                   ,""+Fb_office_csActivity.business_code
                                   ,""+title.getText().toString()
                                   ,""+Fb_office_csActivity.officeTypeBeanId
                                   ,Fb_office_csActivity.floor_type
                                   ,Fb_office_csActivity.mHouse_area
                                   ,""+Fb_office_csActivity.floor
                                   ,""+Fb_office_csActivity.lc_num
                                   ,""+Fb_office_csActivity.floor_to
                                   ,(Fb_office_csActivity.officeLevelName.endsWith("甲级")?"1":(Fb_office_csActivity.officeLevelName.endsWith("乙级")?"2":"3"))//楼盘等级
                                   ,""+Fb_office_csActivity.houseNatureBeanId
                                   ,""+Fb_office_csActivity.zhuangxiuBeanId
                                   ,is_share
                                   ,contact.getText().toString()
                                   ,contact_phone.getText().toString()
                                   ,Fb_office_csActivity.mUtilization_rate
                                   ,Fb_office_csActivity.is_divisionName.endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.is_registerName.equals("可注册")?"1":"0"
                                   ,workstation.getText().toString()
                                   ,Fb_office_csActivity.mPeitao
                                   ,""//租赁方式
                                   ,Fb_office_csActivity.mPrice
                                   ,address.getText().toString()
                                   ,Fb_office_csActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.imgs_s
                                   ,info.getText().toString()
                                   ,""//起租期
                                   ,""//免租期
                                   ,this);

                       }else {
                           // Update variant carrying both the mapped grade and mhouse_id.
                           RoomModel.SellOffice1(Fb_office_csActivity.mhouse_id,"1"//1出售，2出租
                                   ,""+HouseFragment.cityCode
                                   ,""+Fb_office_csActivity.area_code
                                   ,""+Fb_office_csActivity.business_code
                                   ,""+title.getText().toString()
                                   ,""+Fb_office_csActivity.officeTypeBeanId
                                   ,Fb_office_csActivity.floor_type
                                   ,Fb_office_csActivity.mHouse_area
                                   ,""+Fb_office_csActivity.floor
                                   ,""+Fb_office_csActivity.lc_num
                                   ,""+Fb_office_csActivity.floor_to
                                   ,(Fb_office_csActivity.officeLevelName.endsWith("甲级")?"1":(Fb_office_csActivity.officeLevelName.endsWith("乙级")?"2":"3"))//楼盘等级
                                   ,""+Fb_office_csActivity.houseNatureBeanId
                                   ,""+Fb_office_csActivity.zhuangxiuBeanId
                                   ,is_share
                                   ,contact.getText().toString()
                                   ,contact_phone.getText().toString()
                                   ,Fb_office_csActivity.mUtilization_rate
                                   ,Fb_office_csActivity.is_divisionName.endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.is_registerName.equals("可注册")?"1":"0"
                                   ,workstation.getText().toString()
                                   ,Fb_office_csActivity.mPeitao
                                   ,""//租赁方式
                                   ,Fb_office_csActivity.mPrice
                                   ,address.getText().toString()
                                   ,Fb_office_csActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                   ,Fb_office_csActivity.imgs_s
                                   ,info.getText().toString()
                                   ,""//起租期
                                   ,""//免租期
                                   ,this);

                       }
                    }

                }else {

                    // The rent branch mirrors the sale branch, but it reads Fb_office_czActivity
                    // and sends "2" as the first argument.
                    if (isNull(Fb_office_czActivity.officeLevelName)){//办公楼级别为空
                        if (isNull(Fb_office_czActivity.mtype)){
                            // Unlike the sale call, this fills the lease-mode argument with
                            // payTypeBeanId and the last two with mStart_tenancy and
                            // mExempt_tenancy. Each is joined with "", so each goes out as a
                            // string.
                            RoomModel.SellOffice("2"//1出售，2出租
                                    ,""+HouseFragment.cityCode
                                    ,""+Fb_office_czActivity.area_code
                                    ,""+Fb_office_czActivity.business_code
                                    ,""+title.getText().toString()
                                    ,""+Fb_office_czActivity.officeTypeBeanId
                                    ,Fb_office_czActivity.floor_type
                                    ,Fb_office_czActivity.mHouse_area
                                    ,""+Fb_office_czActivity.floor
                                    ,""+Fb_office_czActivity.lc_num
                                    ,""+Fb_office_czActivity.floor_to
                                    ,""//楼盘等级
                                    ,""+Fb_office_czActivity.houseNatureBeanId
                                    ,""+Fb_office_czActivity.zhuangxiuBeanId
                                    ,is_share
                                    ,contact.getText().toString()
                                    ,contact_phone.getText().toString()
                                    ,Fb_office_czActivity.mUtilization_rate
                                    ,Fb_office_czActivity.is_divisionName.endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.is_registerName.equals("可注册")?"1":"0"
                                    ,workstation.getText().toString()
                                    ,Fb_office_czActivity.mPeitao
                                    ,""+Fb_office_czActivity.payTypeBeanId//租赁方式
                                    ,Fb_office_czActivity.mPrice
                                    ,address.getText().toString()
                                    ,Fb_office_czActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.imgs_s
                                    ,info.getText().toString()
                                    ,""+Fb_office_czActivity.mStart_tenancy//起租期
                                    ,""+Fb_office_czActivity.mExempt_tenancy//免租期
                                    ,this);

                        }else {
                            // Rent update keyed by mhouse_id, with an empty grade because no level
                            // was chosen.
                            RoomModel.SellOffice1(Fb_office_czActivity.mhouse_id,"2"//1出售，2出租
                                    ,""+HouseFragment.cityCode
                                    ,""+Fb_office_czActivity.area_code
                                    ,""+Fb_office_czActivity.business_code
                                    ,""+title.getText().toString()
                                    ,""+Fb_office_czActivity.officeTypeBeanId
                                    ,Fb_office_czActivity.floor_type
                                    ,Fb_office_czActivity.mHouse_area
                                    ,""+Fb_office_czActivity.floor
                                    ,""+Fb_office_czActivity.lc_num
                                    ,""+Fb_office_czActivity.floor_to
                                    ,""//楼盘等级
                                    ,""+Fb_office_czActivity.houseNatureBeanId
                                    ,""+Fb_office_czActivity.zhuangxiuBeanId
                                    ,is_share
                                    ,contact.getText().toString()
                                    ,contact_phone.getText().toString()
                                    ,Fb_office_czActivity.mUtilization_rate
                                    ,Fb_office_czActivity.is_divisionName.endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.is_registerName.equals("可注册")?"1":"0"
                                    ,workstation.getText().toString()
                                    ,Fb_office_czActivity.mPeitao
                                    ,""+Fb_office_czActivity.payTypeBeanId//租赁方式
                                    ,Fb_office_czActivity.mPrice
                                    ,address.getText().toString()
                                    ,Fb_office_czActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.imgs_s
                                    ,info.getText().toString()
                                    ,""+Fb_office_czActivity.mStart_tenancy//起租期
                                    ,""+Fb_office_czActivity.mExempt_tenancy//免租期
                                    ,this);

                        }

                    }else {//办公楼级别不为空
                        // Uses the same level-to-grade mapping as the sale branch: 甲级 gives "1",
                        // 乙级 gives "2", and anything else gives "3".
                        if (isNull(Fb_office_czActivity.mtype)){
                            // Rent create call whose only difference from the empty-level one is
                            // the mapped grade.
                            RoomModel.SellOffice("2"//1出售，2出租
                                    ,""+HouseFragment.cityCode
                                    ,""+Fb_office_czActivity.area_code
                                    ,""+Fb_office_czActivity.business_code
                                    ,""+title.getText().toString()
                                    ,""+Fb_office_czActivity.officeTypeBeanId
                                    ,Fb_office_czActivity.floor_type
                                    ,Fb_office_czActivity.mHouse_area
                                    ,""+Fb_office_czActivity.floor
                                    ,""+Fb_office_czActivity.lc_num
                                    ,""+Fb_office_czActivity.floor_to
                                    ,(Fb_office_czActivity.officeLevelName.endsWith("甲级")?"1":(Fb_office_czActivity.officeLevelName.endsWith("乙级")?"2":"3"))//楼盘等级
                                    ,""+Fb_office_czActivity.houseNatureBeanId
                                    ,""+Fb_office_czActivity.zhuangxiuBeanId
                                    ,is_share
                                    ,contact.getText().toString()
                                    ,contact_phone.getText().toString()
                                    ,Fb_office_czActivity.mUtilization_rate
                                    ,Fb_office_czActivity.is_divisionName.endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.is_registerName.equals("可注册")?"1":"0"
                                    ,workstation.getText().toString()
                                    ,Fb_office_czActivity.mPeitao
                                    ,""+Fb_office_czActivity.payTypeBeanId//租赁方式
                                    ,Fb_office_czActivity.mPrice
                                    ,address.getText().toString()
                                    ,Fb_office_czActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.imgs_s
                                    ,info.getText().toString()
                                    ,""+Fb_office_czActivity.mStart_tenancy//起租期
                                    ,""+Fb_office_czActivity.mExempt_tenancy//免租期
                                    ,this);

                        }else {
                            // Rent update carrying both the mapped grade and mhouse_id.
                            RoomModel.SellOffice1(Fb_office_czActivity.mhouse_id,"2"//1出售，2出租
                                    ,""+HouseFragment.cityCode
                                    ,""+Fb_office_czActivity.area_code
                                    ,""+Fb_office_czActivity.business_code
                                    ,""+title.getText().toString()
                                    ,""+Fb_office_czActivity.officeTypeBeanId
                                    ,Fb_office_czActivity.floor_type
                                    ,Fb_office_czActivity.mHouse_area
                                    ,""+Fb_office_czActivity.floor
                                    ,""+Fb_office_czActivity.lc_num
                                    ,""+Fb_office_czActivity.floor_to
                                    ,(Fb_office_czActivity.officeLevelName.endsWith("甲级")?"1":(Fb_office_czActivity.officeLevelName.endsWith("乙级")?"2":"3"))//楼盘等级
                                    ,""+Fb_office_czActivity.houseNatureBeanId
                                    ,""+Fb_office_czActivity.zhuangxiuBeanId
                                    ,is_share
                                    ,contact.getText().toString()
                                    ,contact_phone.getText().toString()
                                    ,Fb_office_czActivity.mUtilization_rate
                                    ,Fb_office_czActivity.is_divisionName.endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.is_registerName.equals("可注册")?"1":"0"
                                    ,workstation.getText().toString()
                                    ,Fb_office_czActivity.mPeitao
                                    ,""+Fb_office_czActivity.payTypeBeanId//租赁方式
                                    ,Fb_office_czActivity.mPrice
                                    ,address.getText().toString()
                                    ,Fb_office_czActivity.contain_property_tv.getText().toString().endsWith("是")?"1":"0"
                                    ,Fb_office_czActivity.imgs_s
                                    ,info.getText().toString()
                                    ,""+Fb_office_czActivity.mStart_tenancy//起租期
                                    ,""+Fb_office_czActivity.mExempt_tenancy//免租期
                                    ,this);

                        }
                    }
                }
                // Reached only once validation has passed and a request has been started; the
                // callbacks below are what close this dialog.
                showLoding("发布中");
                break;

        }
    }

    /**
     * Only replies whose what equals RoomModel.SellOffice are handled; a reply with any other what
     * value is ignored here.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.SellOffice) {
            AddCateBean bean=(AddCateBean)msg.obj;
            // A code of 1 shows the server message, closes the dialog and finishes the screen. Any
            // other code shows the message but keeps the screen and its inputs, so the user can
            // correct them and tap next again.
            if (bean.getCode()==1){
                toast(bean.getMsg());
                dissLoding();
                finish();
            }else {
                toast(bean.getMsg());
                dissLoding();
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only closes the dialog. No message is shown, and the screen stays open so the submit can
        // be repeated.
        dissLoding();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_office_cz2;
    }

}
