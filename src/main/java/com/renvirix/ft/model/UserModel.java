/*
 * Wraps the app's server calls as static methods that each send one form POST to an endpoint URL
 * taken from Const and hand the parsed reply back through an HttpCallback. Each method builds a
 * PostFormBuilder, adds its form fields and, in every case except apphomenav and User_getCityCode,
 * the Facility, Number and token headers, then starts the request and returns at once. The reply
 * comes back through an anonymous StringCallback. On failure it passes a Message holding the
 * exception text to onHttpError. On success it parses the body with the shared App.mGson into a
 * bean class and passes that to onHttpSuccess. The Message.what code, mostly one of the static int
 * ids declared at the top, is the only thing a shared callback can use to route replies. Four
 * methods (gradeOrdersubmit, getHouseInfo, MyRelease and CollectionGetDataList) pick the bean
 * class from the last character of an argument.
 */
package com.renvirix.ft.model;

import android.os.Message;
import android.util.Log;

import com.renvirix.ft.App;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.ApphomeNavBean;
import com.renvirix.ft.bean.ApplyPurseBean;
import com.renvirix.ft.bean.BandCardBean;
import com.renvirix.ft.bean.BankCardList;
import com.renvirix.ft.bean.CheckupVersionBean;
import com.renvirix.ft.bean.CouponBean;
import com.renvirix.ft.bean.DealingsRecordBean;
import com.renvirix.ft.bean.GetHYOrderBean;
import com.renvirix.ft.bean.GetUserByAccountInfo;
import com.renvirix.ft.bean.IncomeDetailBean;
import com.renvirix.ft.bean.IncomeMonthDetailBean;
import com.renvirix.ft.bean.InviteFriendBean;
import com.renvirix.ft.bean.LatelyTransfeRecordBean;
import com.renvirix.ft.bean.MemberBean;
import com.renvirix.ft.bean.MemberOrderBean;
import com.renvirix.ft.bean.MerchantInfoBean;
import com.renvirix.ft.bean.MessageListBean;
import com.renvirix.ft.bean.MouthBillBean;
import com.renvirix.ft.bean.MyCouponBean;
import com.renvirix.ft.bean.Myfb_QtBean;
import com.renvirix.ft.bean.NoticeCateBean;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.Qb_zdBean;
import com.renvirix.ft.bean.QueryOutletsName;
import com.renvirix.ft.bean.SettlementDetailBean;
import com.renvirix.ft.bean.SimpleBean;
import com.renvirix.ft.bean.TransferAccountsApplyBean;
import com.renvirix.ft.bean.TransferConfirmBean;
import com.renvirix.ft.bean.TransferDetailsBean;
import com.renvirix.ft.bean.UserEwmBean;
import com.renvirix.ft.bean.UserHeardBean;
import com.renvirix.ft.bean.UserHxOrderBean;
import com.renvirix.ft.bean.UserIDBean;
import com.renvirix.ft.bean.UserQBBean;
import com.renvirix.ft.bean.UserTeamBean;
import com.renvirix.ft.bean.UserXQBean;
import com.renvirix.ft.bean.UserXXBean;
import com.renvirix.ft.bean.queryCouponBean;
import com.renvirix.ft.bean.room.GetHouserOfficeBean;
import com.renvirix.ft.bean.room.GetHouserQtBean;
import com.renvirix.ft.bean.room.GetHouset_spBean;
import com.renvirix.ft.bean.room.GetHouset_twoRoomBean;
import com.renvirix.ft.bean.room.GetHouset_zuRoomBean;
import com.renvirix.ft.bean.room.Myfb_officeBean;
import com.renvirix.ft.bean.room.Myfb_spRoomBean;
import com.renvirix.ft.bean.room.Myfb_twoRoomBean;
import com.renvirix.ft.bean.room.Myfb_zuRoomBean;
import com.renvirix.ft.bean.user.AddCompanyBean;
import com.renvirix.ft.bean.user.AddoutletsBean;
import com.renvirix.ft.bean.user.AddressListBean;
import com.renvirix.ft.bean.user.CityCodeBean;
import com.renvirix.ft.bean.user.MobileFTAccountBean;
import com.renvirix.ft.bean.user.MyExtractDataBean;
import com.renvirix.ft.bean.user.MyExtractMoneyBean;
import com.renvirix.ft.bean.user.OrderList;
import com.renvirix.ft.bean.user.OrderXqBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.bean.user.QueryCompanyNameBean;
import com.renvirix.ft.bean.user.Sc_ZuRoomBean;
import com.renvirix.ft.bean.user.Sc_newroomBean;
import com.renvirix.ft.bean.user.Sc_officeBean;
import com.renvirix.ft.bean.user.Sc_spBean;
import com.renvirix.ft.bean.user.Sc_spinBean;
import com.renvirix.ft.bean.user.Sc_twoRoomBean;
import com.renvirix.ft.bean.user.UserOrderAddBean;
import com.renvirix.ft.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UserModel {
    /**
     * Each id in this block is copied into Message.what by the request method that uses it, so one
     * HttpCallback serving several screens or requests can switch on what to learn which reply it
     * holds and what class obj has. The fields are plain static ints without final, so assigning a
     * new value at runtime changes the code every later reply of that request carries. The numbers
     * follow no sequence; for example mUser_getCityCode is 59 while the ids around it are in the
     * 30s and 50s.
     */
    public static int mUser_bandcard = 24;  // 添加银行卡申请
    public static int mUser_Bind_phone_code = 25;  // 绑定手机号验证码
    public static int mUser_Bind_phone = 26;    // 绑定手机号
    public static int mUser_Bill = 27;    // 我的账单
    public static int mUser_Bill_mouth = 28;    // 我的月账单
    public static int mUser_Bus = 29;    // 企业认证

    public static int mUser_Bindcard = 30;  // 绑定银行卡
    public static int mUser_Bandcard_List = 31;// 银行卡列表
    public static int mUser_UnBandcard = 32;//  解绑银行卡
    public static int mUser_hx_order = 33;//  会员订单
    public static int mUser_get_hx_order = 34;//  生成会员订单
    public static int mUser_heardTX = 35;//  更新头像
    public static int mUser_XX = 36;//  个人详情
    public static int mUser_set_XX = 37;//  设置用户信息
    /**
     * Both User_ewm and User_LogOut report under this id, so a handler for it receives a
     * UserEwmBean from the first and an AddCateBean from the second and has to check the class of
     * obj before casting.
     */
    public static int mUser_ewm = 38;//  获取邀请码
    public static int mUser_getCityCode = 59;// 获取城市code
    public static int mUser_team = 40;//  我的团队
    /**
     * Shared by two Pay_ISOK overloads: the four-argument one that posts to
     * Const.gradeApplyBizOrde and the seven-argument one that posts to Const.User_yhk_suer. Both
     * deliver an AddCateBean, so the reply alone does not show which endpoint answered.
     */
    public static int mUser_yhk_suer = 53;//  银行卡支付确认
    public static int address_list = 51;//  收货列表
    public static int address_add = 52;//  添加收货地址
    public static int mUser_OrderXQ = 57;// 订单详情
    public static int mUser_OrderList = 58;// 订单列表
    /**
     * mUserXX (4) is the id of UserXX, which parses a UserXQBean from Const.UserXQ, while mUser_XX
     * (36) belongs to User_XX, which parses a UserXXBean from Const.User_XX; the two names differ
     * only by the underscore.
     */
    public static int mUserXX = 4;// 个人详情
    public static int mUseraly = 5;// 阿里
    public static int mUseralyID = 13;// 绑定身份证
    public static int mUserQBQ = 14;// 我的钱包
    public static int UserOrderAdd = 77;// 会员订单提交
    public static int MyExtractData = 89;// 提现页面/银行卡/余额
    /**
     * Used by MyExtractMoney. cashwithdrawal posts the same money and bnakid fields and parses the
     * same MyExtractMoneyBean but reports under cashwithdrawal (130), so a handler keyed on what
     * has to list both ids to treat the two replies alike.
     */
    public static int MyExtractMoney = 90;// 申请提现
    /**
     * ConfirmExtractMoney and qrjuheConfirmExtractMoney (131) send the same bizOrderNo and code
     * form fields to different Const endpoints and both return an AddCateBean; only these two ids
     * tell their replies apart.
     */
    public static int ConfirmExtractMoney = 91;// 提现订单确认
    public static int apphomenav = 92;//  APP导航
    public static int CollectionGetDataList = 93;//我的收藏
    public static int MyRelease = 94;//我的发布
    public static int shelf = 95;//房源管理-删除
    public static int refresh = 96;//房源管理-刷新
    public static int getHouseInfo = 97;//房源管理-房源信息
    /**
     * Holds 97, the same value as getHouseInfo, so replies from MobileFTAccount and getHouseInfo
     * carry equal what codes and a shared handler can only separate them by the class of obj.
     */
    public static int MobileFTAccount = 97;//手机号获取房田账号
    public static int queryCompanyName = 98;//查询公司名称
    public static int addcompany = 99;//添加公司
    public static int queryOutletsName = 100;//查询门店
    public static int addoutlets = 101;//添加门店
    public static int submitAgent = 102;//经纪人待认证-提交信息
    public static int queryCoupon = 119;//查询优惠券
    public static int gradeExhibition = 120;//会员展示
    public static int gradeOrder = 121;//会员订单
    /**
     * gradeOrdersubmit puts this id only on its error Message; on success it reports
     * PayModule.PAY_APPLY instead, so a handler has to listen for both codes to see every outcome
     * of one purchase.
     */
    public static int gradeOrdersubmit = 122;//会员订单提交


    public static int shareCoupon = 123;//分享返优惠券信息
    public static int applyPapers = 124;//提交证件
    public static int applyPurse = 125;//申请成为钱包用户

    public static int incomedetails = 126;//收益明细表
    public static int monthIncomedetails = 127;//月收益明细表
    public static int settlementDetailed = 128;//账单明细
    public static int merchantinfo = 129;//商户信息

    public static int cashwithdrawal = 130;//提现申请
    public static int qrjuheConfirmExtractMoney = 131;//聚合验证码提交
    public static int queryNoticeCate = 132;//消息通知分类
    public static int queryNoticeList = 133;//消息通知列表
    public static int paySetupPword = 134;//设置支付密码
    public static int verificationPword = 135;//验证旧支付密码
    public static int verificationSmsCode = 136;//验证短信验证码
    public static int latelyTransfeRecord = 137;//最近的转账记录
    public static int dealingsRecord = 138;//交易记录
    public static int transferDetails = 139;//转账详情
    public static int transferAccountsApply = 140;//转账申请
    public static int transferConfir = 141;//转账确定
    public static int couponList = 142;//优惠券列表
    public static int myCouponList = 143;//我的优惠券
    public static int receiveCoupon = 144;//领取优惠券
    public static int userOrderSubmit = 145;//提交订单
    public static int getUserByAccount = 146;//根据房田账号获取用户信息
    public static int orderCartSubtractNum = 147;//购物车减1
    public static int userAddressDel = 148;//收货地址删除
    public static int applyTongLian = 149;//申请通联
    public static int cancelOrder = 150;//取消订单
    /**
     * Most id fields share their name with a static method below. Java keeps fields and methods in
     * separate namespaces, so inside a method a bare name such as checkupVersion without
     * parentheses reads this int field and never calls the method; renaming either one does not
     * affect the other.
     */
    public static int checkupVersion = 151;//检查升级


    //检查版本更新
    public static void checkupVersion(final HttpCallback httpCallback){
        // Builds the form POST for Const.checkupVersion. No form fields are added, only the three
        // headers, so everything the server learns about the caller comes from those headers.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.checkupVersion);
        // The same three headers are set by nearly every method in this class. App.androidId and
        // DensityUtil.getToken() are read at the moment each request is built, so a token stored
        // after login is used from the next call on, while a request already built keeps the value
        // it read.
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        // execute with a callback queues the request and returns immediately, which is why the
        // method returns void; the outcome reaches the caller only later, through httpCallback,
        // from either onError or onResponse.
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure obj holds only the exception's message text, and Throwable.getMessage
                // may return null. The what code is the same one the success path uses, so a
                // handler learns success or failure from which HttpCallback method fires, not from
                // what.
                Message message = new Message();
                message.what = checkupVersion;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                // App.mGson maps the raw JSON text onto CheckupVersionBean. A body that is not
                // valid JSON makes fromJson throw here, after the network exchange itself
                // succeeded, and onHttpSuccess is then not reached for this request.
                CheckupVersionBean checkupVersionBean = App.mGson.fromJson(response,CheckupVersionBean.class);
                Message message = new Message();
                message.what = checkupVersion;
                message.obj = checkupVersionBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //取消订单
    public static void cancelOrder(String orderid,final HttpCallback httpCallback){
        // Asks Const.cancelOrder to cancel one order identified by the single orderid form field,
        // and reports the outcome under cancelOrder (150).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.cancelOrder);
        // Appending an empty string turns a null orderid into the four letters null instead of
        // passing null on, so a missing id still reaches the server as text. The same idiom recurs
        // in many methods below; where it is absent the value is passed to addParams exactly as
        // given.
        okHttpUtils.addParams("orderid", orderid+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = cancelOrder;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                // The reply is read as an AddCateBean, the type shared by many of the action calls
                // in this class, so the handler relies on what to know which action the bean
                // reports on.
                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = cancelOrder;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //申请通联
    public static void applyTongLian(String mobile, final HttpCallback httpCallback) {
        // Sends the mobile number as the only form field to Const.applyTongLian; success and
        // failure both report under UserModel.applyTongLian (149).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.applyTongLian);
        okHttpUtils.addParams("mobile",mobile+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.applyTongLian;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.applyTongLian;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //收货地址删除
    public static void userAddressDel(String aloneId, final HttpCallback httpCallback) {
        // Deletes one saved address. The Java parameter aloneId is sent under the all-lowercase
        // form key aloneid, passed through the string-append idiom so a null becomes the text
        // null.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.userAddressDel);
        okHttpUtils.addParams("aloneid",aloneId+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.userAddressDel;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.userAddressDel;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //购物车减1
    public static void orderCartSubtractNum(String cartid,String num, final HttpCallback httpCallback) {
        // Sends a cart entry id and a num value to Const.orderCartSubtractNum. The method does no
        // arithmetic of its own: whatever num string the caller supplies is forwarded as is, and
        // both values go through the string-append idiom.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.orderCartSubtractNum);
        okHttpUtils.addParams("cartid",cartid+"");
        okHttpUtils.addParams("num",num+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.orderCartSubtractNum;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.orderCartSubtractNum;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //根据房田账号获取用户信息
    public static void getUserByAccount(String ft_account, final HttpCallback httpCallback) {
        // Looks up a user by the ft_account string. num is the constant "1" on every call rather
        // than a parameter, so callers cannot send any other value for it.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.getUserByAccount);
        okHttpUtils.addParams("ft_account",ft_account+"");
        okHttpUtils.addParams("num","1");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.getUserByAccount;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                // The reply class here is GetUserByAccountInfo; it is delivered under
                // getUserByAccount (146).
                GetUserByAccountInfo getUserByAccountInfo = App.mGson.fromJson(response,GetUserByAccountInfo.class);
                Message message = new Message();
                message.what = UserModel.getUserByAccount;
                message.obj = getUserByAccountInfo;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //提交订单
    public static void userOrderSubmit(String aloneId,String coupon_code, final HttpCallback httpCallback) {
        // Submits an order for the item aloneId with the chosen coupon code. num is hard-coded to
        // "1" on every call, unlike UserOrderAdd further down, which lets the caller choose num.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.userOrderSubmit);
        okHttpUtils.addParams("aloneid",aloneId+"");
        // Unlike aloneId, coupon_code is added without the string-append idiom, so the value
        // reaches addParams exactly as the caller passed it, null included.
        okHttpUtils.addParams("coupon_code",coupon_code);
        okHttpUtils.addParams("num","1");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.userOrderSubmit;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                // The reply uses UserOrderAddBean, the same class UserOrderAdd parses, but it
                // arrives under userOrderSubmit (145) rather than UserOrderAdd (77), so handlers
                // keyed on what see them as different replies.
                UserOrderAddBean userOrderAddBean = App.mGson.fromJson(response,UserOrderAddBean.class);
                Message message = new Message();
                message.what = UserModel.userOrderSubmit;
                message.obj = userOrderAddBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //我的优惠券列表
    public static void myCouponList(final HttpCallback httpCallback) {
        // Fetches the user's coupons with no form fields; the only per-user data in the request is
        // the token and device headers.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.myCouponList);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.myCouponList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                MyCouponBean myCouponBean = App.mGson.fromJson(response,MyCouponBean.class);
                Message message = new Message();
                message.what = UserModel.myCouponList;
                message.obj = myCouponBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //领取优惠券
    public static void receiveCoupon(String couponId, final HttpCallback httpCallback) {
        // Claims one coupon. The form key couponId keeps camel case, unlike most keys in this
        // class, and the value is added without the string-append idiom.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.receiveCoupon);
        okHttpUtils.addParams("couponId",couponId);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.receiveCoupon;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.receiveCoupon;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //优惠券列表
    public static void couponList(final HttpCallback httpCallback) {
        // Lists available coupons with no form fields. Its id couponList (142) differs from
        // myCouponList (143), so a screen that loads both through one callback can tell the
        // replies apart.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.couponList);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.couponList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                CouponBean couponBean = App.mGson.fromJson(response,CouponBean.class);
                Message message = new Message();
                message.what = UserModel.couponList;
                message.obj = couponBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //转账确定
    public static void transferConfir(String othersId,String code, final HttpCallback httpCallback) {
        // Confirms a transfer with two fields: others_id and a verification value under the
        // capitalised key Code. Both go through the string-append idiom, so a null code is sent as
        // the text null.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.transferConfir);
        okHttpUtils.addParams("others_id", othersId+"");
        okHttpUtils.addParams("Code", code+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.transferConfir;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                TransferConfirmBean transferConfirmBean = App.mGson.fromJson(response,TransferConfirmBean.class);
                Message message = new Message();
                message.what = UserModel.transferConfir;
                message.obj = transferConfirmBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //转账申请
    public static void transferAccountsApply(String notes,String money,String eraCode,String bankid,String ft_account, final HttpCallback httpCallback) {
        // Starts a transfer carrying money, eraCode, bankid, notes and ft_account. Java picks this
        // overload when the caller passes five strings plus the callback; the four-string overload
        // below posts the same fields minus bankid.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.transferAccountsApply);
        okHttpUtils.addParams("money", money+"");
        okHttpUtils.addParams("eraCode", eraCode+"");
        okHttpUtils.addParams("bankid", bankid+"");
        okHttpUtils.addParams("notes", notes+"");
        okHttpUtils.addParams("ft_account", ft_account+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.transferAccountsApply;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                // Both transferAccountsApply overloads report under the same id (140) with a
                // TransferAccountsApplyBean, so a handler cannot tell from the Message which
                // overload sent the request.
                TransferAccountsApplyBean transferAccountsApplyBean = App.mGson.fromJson(response,TransferAccountsApplyBean.class);
                Message message = new Message();
                message.what = UserModel.transferAccountsApply;
                message.obj = transferAccountsApplyBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * Overload without bankid: same endpoint, same id and same reply class as the five-argument
     * version, with only the bankid field missing from the form.
     */
    public static void transferAccountsApply(String notes,String money,String eraCode,String ft_account, final HttpCallback httpCallback) {
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.transferAccountsApply);
        okHttpUtils.addParams("money", money+"");
        okHttpUtils.addParams("eraCode", eraCode+"");
        okHttpUtils.addParams("ft_account", ft_account+"");
        okHttpUtils.addParams("notes", notes+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.transferAccountsApply;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                TransferAccountsApplyBean transferAccountsApplyBean = App.mGson.fromJson(response,TransferAccountsApplyBean.class);
                Message message = new Message();
                message.what = UserModel.transferAccountsApply;
                message.obj = transferAccountsApplyBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //转账详情
    public static void transferDetails(int aloneId, final HttpCallback httpCallback) {
        // Takes the record id as an int and converts it to decimal text, so 42 is sent as the form
        // value "42"; because the argument is a primitive, a null id cannot occur here.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.transferDetails);
        okHttpUtils.addParams("aloneid", aloneId+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.transferDetails;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                TransferDetailsBean transferDetailsBean = App.mGson.fromJson(response,TransferDetailsBean.class);
                Message message = new Message();
                message.what = UserModel.transferDetails;
                message.obj = transferDetailsBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //交易记录
    public static void dealingsRecord(int page,long date, String ft_account, final HttpCallback httpCallback) {
        // Pages through transaction records. page and date are numbers turned into decimal text,
        // so page 2 with date 123 sends "2" and "123"; the long date is forwarded in whatever unit
        // the caller used, as no conversion happens here.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.dealingsRecord);
        okHttpUtils.addParams("page", page+"");
        okHttpUtils.addParams("date", date+"");
        // ft_account is the only String field in this request and goes through the string-append
        // idiom, so a null account is sent as the text null.
        okHttpUtils.addParams("ft_account", ft_account+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.dealingsRecord;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                DealingsRecordBean dealingsRecordBean = App.mGson.fromJson(response,DealingsRecordBean.class);
                Message message = new Message();
                message.what = UserModel.dealingsRecord;
                message.obj = dealingsRecordBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //最近的转账记录
    public static void latelyTransfeRecord( final HttpCallback httpCallback) {
        // Fetches the recent-transfer list with no form fields; the reply is parsed as
        // LatelyTransfeRecordBean under latelyTransfeRecord (137).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.latelyTransfeRecord);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.latelyTransfeRecord;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                LatelyTransfeRecordBean latelyTransfeRecordBean = App.mGson.fromJson(response,LatelyTransfeRecordBean.class);
                Message message = new Message();
                message.what = UserModel.latelyTransfeRecord;
                message.obj = latelyTransfeRecordBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //验证短信验证码
    public static void verificationSmsCode(String mobile,String code, final HttpCallback httpCallback) {
        // Sends a mobile number and an SMS code as the fields mobile and code. The outcome comes
        // back as an AddCateBean, so whether the code matched has to be read from that bean's
        // fields; onHttpSuccess only means a reply was received and parsed.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.verificationSmsCode);
        okHttpUtils.addParams("mobile", mobile+"");
        okHttpUtils.addParams("code", code+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.verificationSmsCode;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.verificationSmsCode;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //验证旧支付密码
    public static void verificationPword(String ypayword, final HttpCallback httpCallback) {
        // Sends the old payment password in the field ypayword. As with the other outcome calls
        // here, onHttpSuccess only means the exchange worked; whether the password matched is in
        // the AddCateBean.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.verificationPword);
        okHttpUtils.addParams("ypayword", ypayword+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.verificationPword;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.verificationPword;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //设置支付密码
    public static void paySetupPword(String pay_password,String repay_password, final HttpCallback httpCallback) {
        // Sends the new payment password twice, as pay_password and repay_password. This method
        // does not compare them, so any check that they are equal happens in the caller or on the
        // server.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.paySetupPword);
        okHttpUtils.addParams("pay_password", pay_password+"");
        okHttpUtils.addParams("repay_password", repay_password+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.paySetupPword;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.paySetupPword;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //消息通知列表
    public static void queryNoticeList(int notice_cateid,int page, final HttpCallback httpCallback) {
        // Requests one page of notices in one category. Both ints become decimal text, so category
        // 3 and page 1 send notice_cateid=3 and page=1.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.queryNoticeList);
        okHttpUtils.addParams("notice_cateid", notice_cateid+"");
        okHttpUtils.addParams("page", page+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.queryNoticeList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                MessageListBean messageListBean = App.mGson.fromJson(response,MessageListBean.class);
                Message message = new Message();
                message.what = UserModel.queryNoticeList;
                message.obj = messageListBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //消息通知分类
    public static void queryNoticeCate( final HttpCallback httpCallback) {
        // Fetches the notice categories with only the headers and parses the reply as
        // NoticeCateBean under queryNoticeCate (132).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.queryNoticeCate);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.queryNoticeCate;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("**", "通知分类"+response);

                NoticeCateBean noticeCateBean = App.mGson.fromJson(response,NoticeCateBean.class);
                Message message = new Message();
                message.what = UserModel.queryNoticeCate;
                message.obj = noticeCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //提现申请
    public static void cashwithdrawal(String money,String bnakid, final HttpCallback httpCallback) {
        // Requests a withdrawal of money to the card bnakid; the key is spelled bnakid here and in
        // MyExtractMoney alike. Neither value goes through the string-append idiom, so both reach
        // addParams as given.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.cashwithdrawal);
        okHttpUtils.addParams("money", money);
        okHttpUtils.addParams("bnakid", bnakid);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.cashwithdrawal;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "申请提现 "+response);

                // Parsed as MyExtractMoneyBean like MyExtractMoney, but what is cashwithdrawal
                // (130).
                MyExtractMoneyBean myExtractMoneyBean = App.mGson.fromJson(response,MyExtractMoneyBean.class);
                Message message = new Message();
                message.what = UserModel.cashwithdrawal;
                message.obj = myExtractMoneyBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    //商户信息
    public static void merchantinfo(final HttpCallback httpCallback) {
        // Loads merchant information with only the three headers. Unlike most methods above,
        // onResponse logs nothing before parsing the MerchantInfoBean under id 129.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.merchantinfo);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.merchantinfo;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                MerchantInfoBean merchantInfoBean = App.mGson.fromJson(response,MerchantInfoBean.class);
                Message message = new Message();
                message.what = UserModel.merchantinfo;
                message.obj = merchantInfoBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //账单明细
    public static void settlementDetailed(int page, final HttpCallback httpCallback) {
        // Pages through settlement records; the int page becomes its decimal text, so page 1 sends
        // page=1, and each call fetches only the page requested.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.settlementDetailed);
        okHttpUtils.addParams("page", page+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.settlementDetailed;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                SettlementDetailBean settlementDetailBean = App.mGson.fromJson(response,SettlementDetailBean.class);
                Message message = new Message();
                message.what = UserModel.settlementDetailed;
                message.obj = settlementDetailBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }



    //月收益明细
    public static void monthIncomedetails(String monthTime, final HttpCallback httpCallback) {
        // Sends the caller's monthtime string unchanged under the lowercase key monthtime. No date
        // formatting happens here, so the caller must supply the text in the form the endpoint
        // reads.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.monthIncomedetails);
        okHttpUtils.addParams("monthtime", monthTime);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = monthIncomedetails;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                IncomeMonthDetailBean incomeMonthDetailBean = App.mGson.fromJson(response,IncomeMonthDetailBean.class);
                Message message = new Message();
                message.what = monthIncomedetails;
                message.obj = incomeMonthDetailBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //收益明细
    public static void incomedetails(String todayTime,String page, final HttpCallback httpCallback) {
        // Sends todaytime and page as strings supplied by the caller. page is a String here,
        // whereas settlementDetailed and UserBill take an int, so callers of this method format
        // the number themselves.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.incomedetails);
        okHttpUtils.addParams("todaytime", todayTime);
        okHttpUtils.addParams("page", page);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = incomedetails;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                IncomeDetailBean incomeDetailBean = App.mGson.fromJson(response,IncomeDetailBean.class);
                Message message = new Message();
                message.what = incomedetails;
                message.obj = incomeDetailBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //申请成为钱包用户
    public static void applyPurse( final HttpCallback httpCallback) {
        // Applies for a wallet account with no form fields. The reply is an ApplyPurseBean, held
        // in a local named applyPapersBean, and is reported under applyPurse (125).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.applyPurse);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.applyPurse;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                ApplyPurseBean applyPapersBean = App.mGson.fromJson(response,ApplyPurseBean.class);
                Message message = new Message();
                message.what = UserModel.applyPurse;
                message.obj = applyPapersBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //提交证件
    public static void applyPapers(String businessImg, String frontImg, String backImg, String handBusimg4, String inShopImg2, String outshopImg3, String mPermitImg, String isPos, final HttpCallback httpCallback) {
        // Sends eight document fields. Several Java parameter names map onto shorter keys:
        // businessImg becomes busimg, handBusimg4 becomes handbusimg, inShopImg2 becomes
        // inshopimg, outshopImg3 becomes outshopimg and mPermitImg becomes permitimg. isPos is
        // sent as ispos in whatever string form the caller passes. All values reach addParams as
        // given, without the string-append idiom.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.applyPapers);
        okHttpUtils.addParams("busimg", businessImg);
        okHttpUtils.addParams("frontimg", frontImg);
        okHttpUtils.addParams("backimg", backImg);
        okHttpUtils.addParams("handbusimg", handBusimg4);
        okHttpUtils.addParams("inshopimg", inShopImg2);
        okHttpUtils.addParams("outshopimg", outshopImg3);
        okHttpUtils.addParams("permitimg", mPermitImg);
        okHttpUtils.addParams("ispos", isPos);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.applyPapers;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is a SimpleBean; applyPapers is the only method in this class that
                // parses that class.
                SimpleBean simpleBean = App.mGson.fromJson(response, SimpleBean.class);
                Message message = new Message();
                message.what = UserModel.applyPapers;
                message.obj = simpleBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //分享返优惠券信息
    public static void shareCoupon(final HttpCallback httpCallback) {
        // Loads the share-reward coupon data with only the headers; the reply is parsed as
        // InviteFriendBean under shareCoupon (123).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.shareCoupon);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.shareCoupon;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                InviteFriendBean inviteFriendBean = App.mGson.fromJson(response,InviteFriendBean.class);
                Message message = new Message();
                message.what = UserModel.shareCoupon;
                message.obj = inviteFriendBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //银行卡支付确认
    public static void Pay_ISOK(String bizOrderNo, String payid, String code, final HttpCallback httpCallback) {
        // Sends code, payid and bizOrderNo to Const.gradeApplyBizOrde, the same endpoint the
        // overload below calls without a code; the extra code field is the only difference in the
        // request, though the two overloads report under different ids.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.gradeApplyBizOrde);
        okHttpUtils.addParams("code", code);
        okHttpUtils.addParams("payid", payid);
        okHttpUtils.addParams("bizOrderNo", bizOrderNo);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                // Reported under mUser_yhk_suer (53), which the seven-argument Pay_ISOK also uses,
                // so a handler for 53 may receive a reply from either overload.
                message.what = UserModel.mUser_yhk_suer;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "查看银行卡支付状态: "+response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.mUser_yhk_suer;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //查看支付状态
    public static void Pay_ISOK(String bizOrderNo, String payid, final HttpCallback httpCallback) {
        // Queries payment status for bizOrderNo and payid at the same endpoint as the overload
        // above, without a code. Java selects this overload when the caller passes two strings and
        // a callback.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.gradeApplyBizOrde);
        okHttpUtils.addParams("bizOrderNo", bizOrderNo);
        okHttpUtils.addParams("payid", payid);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                // The id here comes from PayModule.PAY_is_OK rather than from a field of this
                // class, on both the error and the success path, and the reply is parsed as
                // PayISOKBean rather than AddCateBean.
                message.what = PayModule.PAY_is_OK;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "查看支付状态: "+response);

                PayISOKBean payISOKBean = App.mGson.fromJson(response,PayISOKBean.class);
                Message message = new Message();
                message.what = PayModule.PAY_is_OK;
                message.obj = payISOKBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //购买会员
    public static void gradeOrdersubmit(String orderid, String payid, String bankid, final HttpCallback httpCallback) {
        // Pays for a membership order with orderid, payid and bankid sent as given. payid also
        // drives how the reply is parsed, and endsWith is called on it inside onResponse, so a
        // null payid throws a NullPointerException there once the reply arrives.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.gradeOrdersubmit);
        okHttpUtils.addParams("orderid", orderid);
        okHttpUtils.addParams("payid", payid);
        okHttpUtils.addParams("bankid", bankid);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                // Only the error path uses gradeOrdersubmit (122); every success branch below
                // reports PayModule.PAY_APPLY, so the two outcomes arrive under different ids.
                message.what = gradeOrdersubmit;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            // Chooses the bean from the last character of payid, tested in the order 4, 1, 6:
            // payid "4" yields Pay_ApplyBean, "1" PayApplyWXBean, "6" PayYHKBean, and any other
            // ending, such as "3", falls to PayYeBean. Because only the final character is tested,
            // "14" is treated like "4" and "21" like "1".
            @Override
            public void onResponse(String response, int id) {
                // 按支付方式解析不同的返回结构
                if (payid.endsWith("4")) {
                    Pay_ApplyBean pay_applyBean = App.mGson.fromJson(response, Pay_ApplyBean.class);
                    Message message = new Message();
                    message.what = PayModule.PAY_APPLY;
                    message.obj = pay_applyBean;
                    httpCallback.onHttpSuccess(message);
                }else if (payid.endsWith("1")) {//微信
                    PayApplyWXBean payApplyWXBean = App.mGson.fromJson(response, PayApplyWXBean.class);
                    Message message = new Message();
                    message.what = PayModule.PAY_APPLY;
                    message.obj = payApplyWXBean;
                    httpCallback.onHttpSuccess(message);
                }else if (payid.endsWith("6")) {//银行卡
                PayYHKBean payYHKBean = App.mGson.fromJson(response, PayYHKBean.class);
                Message message = new Message();
                message.what = PayModule.PAY_APPLY;
                message.obj = payYHKBean;
                httpCallback.onHttpSuccess(message);
                }else{//余额
                    // Fallback branch: any payid not ending in 4, 1 or 6 is read as a PayYeBean.
                    // Gson ignores unknown JSON fields and leaves missing ones at their defaults,
                    // so a body shaped for another payment type still parses here, with those
                    // fields left empty.
                    PayYeBean payYeBean = App.mGson.fromJson(response, PayYeBean.class);
                    Message message = new Message();
                    message.what = PayModule.PAY_APPLY;
                    message.obj = payYeBean;
                    httpCallback.onHttpSuccess(message);
                }

            }
        });
    }


    //会员展示
    public static void gradeExhibition( final HttpCallback httpCallback) {
        // Loads the membership tiers on display, sending only the headers; the reply is a
        // MemberBean under gradeExhibition (120).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.gradeExhibition);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = gradeExhibition;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: "+response);

                MemberBean memberBean = App.mGson.fromJson(response,MemberBean.class);
                Message message = new Message();
                message.what = gradeExhibition;
                message.obj = memberBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    //会员购买订单
    public static void gradeOrder(int gradeid, final HttpCallback httpCallback) {
        // Requests a membership order for one grade. gradeid is an int turned into decimal text,
        // so grade 2 sends gradeid=2; the reply is a MemberOrderBean under gradeOrder (121).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.gradeOrder);
        okHttpUtils.addParams("gradeid", gradeid+"");
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = gradeOrder;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "会员订单: "+response);

                MemberOrderBean memberOrderBean = App.mGson.fromJson(response,MemberOrderBean.class);
                Message message = new Message();
                message.what = gradeOrder;
                message.obj = memberOrderBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 查询优惠券
     *
     * @param aloneid
     */
    public static void queryCoupon(String aloneid, final HttpCallback httpCallback) {
        // Queries coupons, sending aloneid unchanged. The reply class is queryCouponBean, and the
        // code uses that lowercase name as it stands.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.queryCoupon);
        okHttpUtils.addParams("aloneid", aloneid);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.queryCoupon;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "查询优惠券" + response);

                queryCouponBean queryCouponBeans = App.mGson.fromJson(response, queryCouponBean.class);
                Message message = new Message();
                message.what = UserModel.queryCoupon;
                message.obj = queryCouponBeans;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 经纪人待认证-提交信息
     */
    public static void submitAgent(String company_id, String outlets_id, String business_card_img, String outlets_img, String province, String city, String work_region, final HttpCallback httpCallback) {
        // Submits seven agent fields whose form keys match the parameter names. Each chained
        // addParams returns the same builder, so the header calls on the following lines still
        // apply to this one request; city is added before province, which has no effect on the
        // result.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.submitAgent);
        okHttpUtils
                .addParams("company_id", company_id)
                .addParams("outlets_id", outlets_id)
                .addParams("business_card_img", business_card_img)
                .addParams("outlets_img", outlets_img)
                .addParams("city",  city)
                .addParams("province", province)
                .addParams("work_region", work_region);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.submitAgent;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "经纪人认证" + response);

                // The reply is an AddCateBean held in a local named userXQBean; that local name is
                // reused in several methods below and does not reflect the class parsed.
                AddCateBean userXQBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.submitAgent;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 添加门店
     *
     * @param company_id
     * @param outlets_name
     * @param boss_name
     * @param mobile
     * @param province
     * @param city
     * @param area
     * @param address
     * @param outlets_img
     */
    public static void addoutlets(String company_id, String outlets_name, String boss_name, String mobile, String province, String city, String area, String address, String outlets_img, final HttpCallback httpCallback) {
        // Adds a store under company_id with nine form fields whose keys match the parameter
        // names; chaining works because each addParams call returns the same PostFormBuilder.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.addoutlets);
        okHttpUtils.addParams("company_id", company_id)
                .addParams("outlets_name", outlets_name)
                .addParams("boss_name", boss_name)
                .addParams("mobile", mobile)
                .addParams("city", city)
                .addParams("province", province)
                .addParams("area", area)
                .addParams("address", address)
                .addParams("outlets_img", outlets_img);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.addoutlets;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "添加门店" + response);

                // Parsed into AddoutletsBean under addoutlets (101).
                AddoutletsBean userXQBean = App.mGson.fromJson(response, AddoutletsBean.class);
                Message message = new Message();
                message.what = UserModel.addoutlets;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 查询门店名称
     *
     * @param company_id
     * @param outlets_name
     * @param httpCallback
     */
    public static void queryOutletsName(String company_id, String outlets_name, final HttpCallback httpCallback) {
        // Searches stores by company_id and outlets_name, both sent as given; the reply is a
        // QueryOutletsName object under queryOutletsName (100).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.queryOutletsName);
        okHttpUtils.addParams("company_id", company_id)
                .addParams("outlets_name", outlets_name);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.queryOutletsName;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {


                Log.e("**", "查询门店" + response);

                QueryOutletsName userXQBean = App.mGson.fromJson(response, QueryOutletsName.class);
                Message message = new Message();
                message.what = UserModel.queryOutletsName;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 添加公司名称
     *
     * @param city
     * @param company_name
     * @param social
     * @param bus_img
     */
    public static void addcompany(String city, String company_name, String social, String bus_img, final HttpCallback httpCallback) {
        // Sends city, company_name, social and bus_img to register a company; the reply is an
        // AddCompanyBean under addcompany (99).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.addcompany);
        okHttpUtils.addParams("city", city)
                .addParams("company_name", company_name)
                .addParams("social", social)
                .addParams("bus_img", bus_img);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.addcompany;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {


                Log.e("**", "添加公司" + response);

                AddCompanyBean userXQBean = App.mGson.fromJson(response, AddCompanyBean.class);
                Message message = new Message();
                message.what = UserModel.addcompany;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 查询公司名称
     *
     * @param city
     * @param company_name
     * @param httpCallback
     */
    public static void queryCompanyName(String city, String company_name, final HttpCallback httpCallback) {
        // Searches companies by city and company_name, both sent as given, and returns a
        // QueryCompanyNameBean under queryCompanyName (98).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.queryCompanyName);
        okHttpUtils.addParams("city", city)
                .addParams("company_name", company_name);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.queryCompanyName;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "查询公司" + response);

                QueryCompanyNameBean userXQBean = App.mGson.fromJson(response, QueryCompanyNameBean.class);
                Message message = new Message();
                message.what = UserModel.queryCompanyName;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 手机号获取房田账号
     *
     * @param mobile
     * @param httpCallback
     */
    public static void MobileFTAccount(String mobile, final HttpCallback httpCallback) {
        // Looks up an account for a mobile number, the single form field. The what code
        // MobileFTAccount has the value 97, shared with getHouseInfo, so a handler checks that obj
        // is a MobileFTAccountBean before using it.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.MobileFTAccount);
        okHttpUtils.addParams("mobile", mobile);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.MobileFTAccount;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "手机号获取房田账号" + response);

                MobileFTAccountBean userXQBean = App.mGson.fromJson(response, MobileFTAccountBean.class);
                Message message = new Message();
                message.what = UserModel.MobileFTAccount;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 房源信息
     *
     * @param type
     * @param house_id
     * @param httpCallback
     */
    public static void getHouseInfo(String type, String house_id, final HttpCallback httpCallback) {
        // Fetches one listing by house_id and type. The callback reads type after the reply
        // arrives to choose a bean class; the parameter is effectively final, which lets the
        // anonymous class capture it, and it has to be non-null because endsWith is called on it.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.getHouseInfo);
        okHttpUtils.addParams("house_id", house_id)
                .addParams("type", type);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.getHouseInfo;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            // Picks the bean from the last character of type: 1 GetHouset_twoRoomBean, 2
            // GetHouset_zuRoomBean, 3 GetHouserOfficeBean, 4 GetHouset_spBean, 5 GetHouserQtBean.
            // A final character outside 1 to 5, such as 0 or 6, matches no branch, so neither
            // onHttpSuccess nor onHttpError is called and the caller gets no reply for that
            // request. Only the last character counts, so "12" is handled as "2".
            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "我的发布 -编辑" + response);


                if (type.endsWith("1")) {
                    GetHouset_twoRoomBean myfb_twoRoomBean = App.mGson.fromJson(response, GetHouset_twoRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.getHouseInfo;
                    message.obj = myfb_twoRoomBean;
                    httpCallback.onHttpSuccess(message);

                } else if (type.endsWith("2")) {
                    GetHouset_zuRoomBean myfb_zuRoomBean = App.mGson.fromJson(response, GetHouset_zuRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.getHouseInfo;
                    message.obj = myfb_zuRoomBean;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("3")) {
                    GetHouserOfficeBean myfb_officeBean = App.mGson.fromJson(response, GetHouserOfficeBean.class);
                    Message message = new Message();
                    message.what = UserModel.getHouseInfo;
                    message.obj = myfb_officeBean;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("4")) {
                    GetHouset_spBean myfb_spRoomBean = App.mGson.fromJson(response, GetHouset_spBean.class);
                    Message message = new Message();
                    message.what = UserModel.getHouseInfo;
                    message.obj = myfb_spRoomBean;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("5")) {
                    GetHouserQtBean myfb_qtBean = App.mGson.fromJson(response, GetHouserQtBean.class);
                    Message message = new Message();
                    message.what = UserModel.getHouseInfo;
                    message.obj = myfb_qtBean;
                    httpCallback.onHttpSuccess(message);
                }


            }
        });
    }


    /**
     * 我的发布-刷新
     *
     * @param type
     * @param house_id
     * @param httpCallback
     */
    public static void refresh(String type, String house_id, final HttpCallback httpCallback) {
        // Sends house_id and type to Const.refresh; unlike getHouseInfo, the reply is a single
        // AddCateBean whatever the type value is.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.refresh);
        okHttpUtils.addParams("house_id", house_id)
                .addParams("type", type);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.refresh;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "我的发布 -刷新" + response);


                AddCateBean addCateBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.refresh;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);


            }
        });
    }


    /**
     * 房源管理-删除
     *
     * @param type
     * @param house_id
     * @param httpCallback
     */
    public static void shelf(String type, String house_id, final HttpCallback httpCallback) {
        // Sends the same house_id and type pair as refresh, but to Const.shelf; the reply is an
        // AddCateBean under shelf (95).
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.shelf);
        okHttpUtils.addParams("house_id", house_id)
                .addParams("type", type);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.shelf;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "房源管理-删除  " + response);


                AddCateBean addCateBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.shelf;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);


            }
        });
    }


    /**
     * 我的发布
     *
     * @param type
     * @param page
     * @param httpCallback
     */
    public static void MyRelease(final String type, String page, final HttpCallback httpCallback) {
        // Loads one page of the user's own listings of the given type. type is declared final
        // because the callback reads it, and page is a string the caller formats.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.MyRelease);
        okHttpUtils.addParams("page", page)
                .addParams("type", type);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.MyRelease;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            // Same last-character dispatch as getHouseInfo but with the Myfb_ beans, tested in the
            // order 2, 4, 3, 5, 1: 1 Myfb_twoRoomBean, 2 Myfb_zuRoomBean, 3 Myfb_officeBean, 4
            // Myfb_spRoomBean, 5 Myfb_QtBean. The tested characters are distinct, so the order
            // does not change the result; any other final character produces no callback at all.
            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "我的发布 " + response);

                if (type.endsWith("2")) {
                    Myfb_zuRoomBean addoutlets = App.mGson.fromJson(response, Myfb_zuRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.MyRelease;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("4")) {
                    Myfb_spRoomBean addoutlets = App.mGson.fromJson(response, Myfb_spRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.MyRelease;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("3")) {
                    Myfb_officeBean addoutlets = App.mGson.fromJson(response, Myfb_officeBean.class);
                    Message message = new Message();
                    message.what = UserModel.MyRelease;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("5")) {
                    Myfb_QtBean addoutlets = App.mGson.fromJson(response, Myfb_QtBean.class);
                    Message message = new Message();
                    message.what = UserModel.MyRelease;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("1")) {
                    Myfb_twoRoomBean addoutlets = App.mGson.fromJson(response, Myfb_twoRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.MyRelease;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                }

            }
        });
    }


    /**
     * 收藏列表
     *
     * @param type
     * @param page
     * @param httpCallback
     */
    public static void CollectionGetDataList(final String type, String page, final HttpCallback httpCallback) {
        // Loads one page of saved items for a type; as in MyRelease, type is final so the callback
        // can read it after the reply arrives.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.CollectionGetDataList);
        okHttpUtils.addParams("page", page)
                .addParams("type", type);
        okHttpUtils.addHeader("Facility", "Android");//设备类型
        okHttpUtils.addHeader("Number", App.androidId);//设备唯一标识符
        okHttpUtils.addHeader("token", DensityUtil.getToken());  //登录token
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.CollectionGetDataList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            // Six-way dispatch on the last character of type: 1 Sc_spinBean, 2 Sc_newroomBean, 3
            // Sc_twoRoomBean, 4 Sc_ZuRoomBean, 5 Sc_spBean, 6 Sc_officeBean. The digits map to
            // different bean kinds here than in MyRelease and getHouseInfo, where 2 is the zuRoom
            // kind and 3 the office kind, so a type value cannot be carried between these calls
            // unchanged. A final character outside 1 to 6 produces no callback.
            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "收藏列表 " + response);

                if (type.endsWith("2")) {
                    Sc_newroomBean addoutlets = App.mGson.fromJson(response, Sc_newroomBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);

                } else if (type.endsWith("3")) {
                    Sc_twoRoomBean addoutlets = App.mGson.fromJson(response, Sc_twoRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);

                } else if (type.endsWith("4")) {
                    Sc_ZuRoomBean addoutlets = App.mGson.fromJson(response, Sc_ZuRoomBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);

                } else if (type.endsWith("5")) {
                    Sc_spBean addoutlets = App.mGson.fromJson(response, Sc_spBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);

                } else if (type.endsWith("6")) {
                    Sc_officeBean addoutlets = App.mGson.fromJson(response, Sc_officeBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                } else if (type.endsWith("1")) {
                    Sc_spinBean addoutlets = App.mGson.fromJson(response, Sc_spinBean.class);
                    Message message = new Message();
                    message.what = UserModel.CollectionGetDataList;
                    message.obj = addoutlets;
                    httpCallback.onHttpSuccess(message);
                }

            }
        });
    }


    /**
     * APP导航
     *
     * @param httpCallback
     */
    public static void apphomenav(final HttpCallback httpCallback) {
        // Fetches the home navigation with no form fields and none of the three headers, so
        // nothing in the request identifies the device or the login.
        final PostFormBuilder okHttpUtils = OkHttpUtils.post().url(Const.apphomenav);
        okHttpUtils.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.apphomenav;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "APP导航" + response);

                ApphomeNavBean apphomeNavBean = App.mGson.fromJson(response, ApphomeNavBean.class);
                Message message = new Message();
                message.what = UserModel.apphomenav;
                message.obj = apphomeNavBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 确认提现
     *
     * @param bizOrderNo    聚合申请订单号
     * @param code          支付验证码
     * @param httpCallback
     */
    public static void qrjuheConfirmExtractMoney(String bizOrderNo, String code, final HttpCallback httpCallback) {
        // Sends bizOrderNo and the verification code to Const.qrjuheConfirmExtractMoney; the
        // builder is named okhttp here instead of okHttpUtils, with no change in behaviour.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.qrjuheConfirmExtractMoney);
        okhttp.addParams("bizOrderNo", bizOrderNo)
                .addParams("code", code);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.qrjuheConfirmExtractMoney;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "提现订单确认 " + response);

                AddCateBean orderList = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.qrjuheConfirmExtractMoney;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 确认提现
     *
     * @param bizOrderNo    聚合申请订单号
     * @param eraCode       支付验证码
     * @param httpCallback
     */
    public static void ConfirmExtractMoney(String bizOrderNo, String eraCode, final HttpCallback httpCallback) {
        // The eraCode parameter is sent under the key code, the same key qrjuheConfirmExtractMoney
        // uses, so the two methods differ only in endpoint and id.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.ConfirmExtractMoney);
        okhttp.addParams("bizOrderNo", bizOrderNo)
                .addParams("code", eraCode);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.ConfirmExtractMoney;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "提现订单确认 " + response);

                AddCateBean orderList = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = UserModel.ConfirmExtractMoney;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 申请提现
     *
     * @param money        提现金额
     * @param bnakid       提现银行卡ID
     * @param httpCallback
     */
    public static void MyExtractMoney(String money, String bnakid, final HttpCallback httpCallback) {
        // Sends money and bnakid, the same two fields cashwithdrawal sends, but to
        // Const.MyExtractMoney and under MyExtractMoney (90).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.MyExtractMoney);
        okhttp.addParams("money", money)
                .addParams("bnakid", bnakid);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.MyExtractMoney;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "申请提现 " + response);

                MyExtractMoneyBean orderList = App.mGson.fromJson(response, MyExtractMoneyBean.class);
                Message message = new Message();
                message.what = UserModel.MyExtractMoney;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 提现页面/银行卡/余额
     *
     * @param httpCallback
     */
    public static void MyExtractData(final HttpCallback httpCallback) {
        // Loads the withdrawal page data with only the headers and parses it as MyExtractDataBean
        // under MyExtractData (89).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.MyExtractData);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.MyExtractData;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "提现页面/银行卡/余额 " + response);

                MyExtractDataBean orderList = App.mGson.fromJson(response, MyExtractDataBean.class);
                Message message = new Message();
                message.what = UserModel.MyExtractData;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 会员订单提交
     *
     * @param aloneid      会员ID
     * @param num          数量
     * @param invcode      邀请号码
     * @param httpCallback
     */
    public static void UserOrderAdd(String aloneid, String num, String invcode, final HttpCallback httpCallback) {
        // Sends aloneid, num and invcode exactly as given. Unlike userOrderSubmit, num is the
        // caller's choice, and an invcode field takes the place of the coupon code.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.UserOrderAdd);
        okhttp.addParams("aloneid", aloneid)
                .addParams("num", num)
                .addParams("invcode", invcode);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = UserModel.UserOrderAdd;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "会员订单提交 " + response);

                UserOrderAddBean orderList = App.mGson.fromJson(response, UserOrderAddBean.class);
                Message message = new Message();
                message.what = UserModel.UserOrderAdd;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 获取城市code
     * @param city
     * @param httpCallback
     */
    public static void User_getCityCode(String city, final HttpCallback httpCallback) {
        // Sends a city name as city_name to Const.getCityCode; this request carries none of the
        // device or token headers.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.getCityCode);
        okhttp.addParams("city_name", city);//城市
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_getCityCode;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "获取城市code: " + response);
                // This local city is a CityCodeBean that shadows the String parameter city inside
                // the callback; Java allows it because the anonymous class opens a new scope, but
                // within onResponse the name no longer means the requested city name.
                CityCodeBean city = App.mGson.fromJson(response, CityCodeBean.class);

                Message message = new Message();
                message.what = mUser_getCityCode;
                message.obj = city;
                httpCallback.onHttpSuccess(message);
            }
        });
    }



    /**
     * 订单列表
     * @param page
     * @param type
     * @param httpCallback
     */
    public static void User_OrderList(int page,String type,final HttpCallback httpCallback) {
        // Loads one page of orders filtered by type: page is an int turned into text, type a
        // string sent as given, posted to Const.OrderListData under mUser_OrderList (58).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.OrderListData);
        okhttp.addParams("page",page+"");
        okhttp.addParams("type",type);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_OrderList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "订单列表: " + response);

                OrderList orderList = App.mGson.fromJson(response, OrderList.class);
                Message message = new Message();
                message.what = mUser_OrderList;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);

            }
        });
    }


    /**
     * 订单详情
     * @param orderid
     * @param httpCallback
     */
    public static void User_OrderXQ(String orderid,final HttpCallback httpCallback) {
        // Fetches one order by orderid from Const.Order_XQ; the reply is an OrderXqBean under
        // mUser_OrderXQ (57).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.Order_XQ);
        okhttp.addParams("orderid",orderid);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_OrderXQ;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "订单详情: " + response);

                OrderXqBean orderXqBean = App.mGson.fromJson(response, OrderXqBean.class);
                Message message = new Message();
                message.what = mUser_OrderXQ;
                message.obj = orderXqBean;
                httpCallback.onHttpSuccess(message);

            }
        });
    }

    /**
     * code 支付短信验证码
     * bizOrderNo 商家申请单号
     * @param bizOrderNo
     * @param orderNo
     * @param code
     */
    public static void Pay_ISOK(String bizOrderNo,String orderNo,String code,String eraCode,String is_type,String orderId,final HttpCallback httpCallback) {
        // Posts six form fields to Const.User_yhk_suer: code under the capitalised key Code,
        // orderNo, bizOrderNo, eraCode, is_type, and orderId under the key order_id. Headers and
        // params are added in mixed order, which makes no difference because the builder assembles
        // the request only when build is called.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_yhk_suer);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addParams("Code",code);
        okhttp.addParams("orderNo",orderNo);
        okhttp.addParams("bizOrderNo",bizOrderNo);
        okhttp.addParams("eraCode",eraCode);
        okhttp.addParams("is_type",is_type);
        okhttp.addParams("order_id",orderId);
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_yhk_suer;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "查看银行卡支付状态: " + response);
                AddCateBean orderList = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_yhk_suer;
                message.obj = orderList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 添加收货地址
     * @param mobile
     * @param address
     * @param isdefault
     * @param username
     * @param province
     * @param city
     * @param area
     * @param info
     * @param addressId
     */
    public static void User_Address_Add(String mobile,String address,String isdefault,String username,String province,String city,String area,String info,String addressId,final HttpCallback httpCallback) {
        // Saves an address. Several parameters are renamed on the way: mobile becomes phone,
        // isdefault becomes is_default and addressId becomes id. All nine values reach addParams
        // as given, without the string-append idiom.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_add_address);
        okhttp.addParams("phone",mobile);
        okhttp.addParams("address",address);
        okhttp.addParams("is_default",isdefault);
        okhttp.addParams("username",username);
        okhttp.addParams("province",province);
        okhttp.addParams("city",city);
        okhttp.addParams("area",area);
        okhttp.addParams("id",addressId);
        okhttp.addParams("info",info);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = address_add;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "添加收货地址: " + response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = address_add;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 我的收货地址
     * @param httpCallback
     */
    public static void User_Address_List(final HttpCallback httpCallback) {
        // Fetches the saved addresses with only the headers; the reply is an AddressListBean under
        // address_list (51).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_address_list);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = address_list;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "我的收货地址: " + response);

                AddressListBean addressListBean = App.mGson.fromJson(response,AddressListBean.class);
                Message message = new Message();
                message.what = address_list;
                message.obj = addressListBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 我的团队
     */
    public static void User_Team(final HttpCallback httpCallback) {
        // Fetches the team data with only the headers; the reply is a UserTeamBean under
        // mUser_team (40).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Team);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_team;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "我的团队: " + response);

                UserTeamBean userTeamBean = App.mGson.fromJson(response,UserTeamBean.class);
                Message message = new Message();
                message.what = mUser_team;
                message.obj = userTeamBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 退出登录
     */
    public static void User_LogOut(final HttpCallback httpCallback) {
        // Posts to Const.User_Logout with only the headers. The method itself touches no stored
        // token; it only reports the server's AddCateBean reply.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Logout);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_ewm;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "退出登录: " + response);

                AddCateBean addCateBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = mUser_ewm;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 获取邀请码
     */
    public static void User_ewm(final HttpCallback httpCallback) {
        // Fetches the invite code with only the headers; the reply is a UserEwmBean.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_ewm);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_ewm;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "获取邀请码: " + response);

                UserEwmBean userEwmBean = App.mGson.fromJson(response,UserEwmBean.class);
                Message message = new Message();
                message.what = mUser_ewm;
                message.obj = userEwmBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 设置个人信息
     *
     * @param username
     * @param sex
     * @param birth
     * @param nativeplace
     * @param mobile
     * @param nickname
     * @param email
     * @param now_address
     * @param groupaddress
     * @param fixed_mobile
     * @param position
     * @param groupname
     */
    public static void User_Set_XX(String username, String sex, String birth, String nativeplace
            , String mobile, String nickname, String email, String now_address, String groupaddress
            , String fixed_mobile, String position, String groupname, final HttpCallback httpCallback) {
        // Sends all twelve profile fields on every call, with form keys equal to the parameter
        // names. There is no partial form, so each call carries the full set of values the caller
        // supplies, each passed to addParams as given.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Set_XX);
        okhttp.addParams("username", username);
        okhttp.addParams("sex", sex);
        okhttp.addParams("birth", birth);
        okhttp.addParams("nativeplace", nativeplace);
        okhttp.addParams("mobile", mobile);
        okhttp.addParams("nickname", nickname);
        okhttp.addParams("email", email);
        okhttp.addParams("now_address", now_address);
        okhttp.addParams("groupaddress", groupaddress);
        okhttp.addParams("fixed_mobile", fixed_mobile);
        okhttp.addParams("position", position);
        okhttp.addParams("groupname", groupname);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_set_XX;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "设置个人信息: " + response);

                AddCateBean userXQBean = App.mGson.fromJson(response,AddCateBean.class);
                Message message = new Message();
                message.what = mUser_set_XX;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 个人详情
     */
    public static void User_XX(final HttpCallback httpCallback) {
        // Fetches personal details from Const.User_XX as a UserXXBean under mUser_XX (36); UserXX
        // further down uses a different endpoint, bean and id.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_XX);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_XX;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "个人详情: " + response);

                UserXXBean userXQBean = App.mGson.fromJson(response,UserXXBean.class);
                Message message = new Message();
                message.what = mUser_XX;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 更新头像
     *
     * @param headimg
     */
    public static void User_HeardTx(String headimg, final HttpCallback httpCallback) {
        // Sends the new avatar value in the headimg field; the reply is a UserHeardBean under
        // mUser_heardTX (35).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_HeardTX);
        okhttp.addParams("headimg", headimg);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_heardTX;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "更新头像: " + response);

                UserHeardBean userheardBean = App.mGson.fromJson(response,UserHeardBean.class);
                Message message = new Message();
                message.what = mUser_heardTX;
                message.obj = userheardBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 生成订单
     *
     * @param aloneid
     */
    public static void User_get_Hx_Order(String aloneid, final HttpCallback httpCallback) {
        // Posts aloneid to Const.User_get_hy_order; the reply is a GetHYOrderBean under
        // mUser_get_hx_order (34).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_get_hy_order);
        okhttp.addParams("aloneid", aloneid);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_get_hx_order;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "生成会员订单: " + response);

                GetHYOrderBean gethxorderBean = App.mGson.fromJson(response,GetHYOrderBean.class);
                Message message = new Message();
                message.what = mUser_get_hx_order;
                message.obj = gethxorderBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 会员订单
     */
    public static void User_Hx_Order(final HttpCallback httpCallback) {
        // Lists membership orders with only the headers; the reply is a UserHxOrderBean under
        // mUser_hx_order (33).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_hy_order);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_hx_order;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "会员订单: " + response);

                UserHxOrderBean userhxorderBean = App.mGson.fromJson(response,UserHxOrderBean.class);
                Message message = new Message();
                message.what = mUser_hx_order;
                message.obj = userhxorderBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 解绑银行卡
     *
     * @param bankid
     */
    public static void UserUnBankcard(String bankid, final HttpCallback httpCallback) {
        // Sends bankid to Const.User_UnbandCard; the outcome is an AddCateBean under
        // mUser_UnBandcard (32).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_UnbandCard);
        okhttp.addParams("bankid", bankid);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_UnBandcard;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "解绑银行卡: " + response);

                AddCateBean addCateBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_UnBandcard;
                message.obj = addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 银行卡列表
     *
     * @param httpCallback
     */
    public static void UserBankcardList(final HttpCallback httpCallback) {
        // Lists the bound cards with only the headers, parsed into BankCardList under
        // mUser_Bandcard_List (31).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_BandCardList);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bandcard_List;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "银行卡列表: " + response);

                BankCardList bankCardList = App.mGson.fromJson(response, BankCardList.class);
                Message message = new Message();
                message.what = mUser_Bandcard_List;
                message.obj = bankCardList;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 企业认证
     *
     * @param frontImg
     * @param backImg
     * @param businessimg
     * @param name
     * @param social_code
     * @param unitName
     * @param bus_type
     */
    public static void UserBus(String frontImg, String backImg, String businessimg, String name, String social_code, String unitName, String bus_type, final HttpCallback httpCallback) {
        // Submits business verification. Parameters are renamed on the way: bus_type becomes type,
        // name becomes person_name, social_code becomes social and unitName becomes unit_name. The
        // signature order differs from the order fields are added to the form, so arguments must
        // follow the signature.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Bus);
        okhttp.addParams("busimg", businessimg);//营业执照
        okhttp.addParams("frontimg", frontImg);//企业代表人正面
        okhttp.addParams("backimg", backImg);//企业代表人反面
        okhttp.addParams("type", bus_type);
        okhttp.addParams("person_name", name);
        okhttp.addParams("social", social_code);// 社会代码
        okhttp.addParams("unit_name", unitName);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bus;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "企业认证: " + response);

                AddCateBean addBankBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_Bus;
                message.obj = addBankBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 月账单
     *
     * @param date
     * @param httpCallback
     */
    public static void UserBill_Month(String date, final HttpCallback httpCallback) {
        // Fetches one month's bill; the date argument is sent unchanged under the key addtime,
        // with no formatting here.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Bill_mouth);
        okhttp.addParams("addtime", date);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bill_mouth;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "我的月账单: " + response);

                MouthBillBean billBean = App.mGson.fromJson(response, MouthBillBean.class);
                Message message = new Message();
                message.what = mUser_Bill_mouth;
                message.obj = billBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 我的账单
     *
     * @param page
     * @param httpCallback
     */
    public static void UserBill(int page, final HttpCallback httpCallback) {
        // Pages through the wallet bill: page 3 is sent as page=3, and the reply is a Qb_zdBean
        // under mUser_Bill (27).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Bill);
        okhttp.addParams("page", page + "");
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bill;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "我的账单: " + response);

                Qb_zdBean billBean = App.mGson.fromJson(response, Qb_zdBean.class);
                Message message = new Message();
                message.what = mUser_Bill;
                message.obj = billBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param type
     * @param code
     * @param httpCallback
     */
    public static void UserBindPhone(String phone, String type, String code, final HttpCallback httpCallback) {
        // Sends three fields: phone, CodeType from type and Code from code. UserBindPhoneCode
        // below sends the same phone and CodeType keys but no Code.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_BindPhone);
        okhttp.addParams("phone", phone);
        okhttp.addParams("CodeType", type);
        okhttp.addParams("Code", code);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bind_phone;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "绑定手机: " + response);

                AddCateBean billBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_Bind_phone;
                message.obj = billBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 绑定手机验证码
     *
     * @param phone
     * @param type
     * @param httpCallback
     */
    public static void UserBindPhoneCode(String phone, String type, final HttpCallback httpCallback) {
        // Sends phone and CodeType only, to Const.User_BindPhone_code, and reports an AddCateBean
        // under mUser_Bind_phone_code (25).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_BindPhone_code);
        okhttp.addParams("phone", phone);
        okhttp.addParams("CodeType", type);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bind_phone_code;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("**", "绑定手机验证码: " + response);

                AddCateBean billBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_Bind_phone_code;
                message.obj = billBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 获取个人信息
     */
    public static void UserXX(final HttpCallback httpCallback) {
        // Fetches personal info from Const.UserXQ as a UserXQBean under mUserXX (4); the endpoint
        // constant and bean are named XQ while the method and id are named XX.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.UserXQ);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUserXX;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "个人信息: " + response);
                UserXQBean userXQBean = App.mGson.fromJson(response, UserXQBean.class);
                Message message = new Message();
                message.what = mUserXX;
                message.obj = userXQBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }


    /**
     * 获取钱包信息
     */
    public static void UserQB(final HttpCallback httpCallback) {
        // Fetches wallet info with only the headers, parsed as a UserQBBean under mUserQBQ (14).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_QB);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUserQBQ;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "获取钱包信息: " + response);
                UserQBBean userQBBean = App.mGson.fromJson(response, UserQBBean.class);
                Message message = new Message();
                message.what = mUserQBQ;
                message.obj = userQBBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }


    /**
     * 获取阿里云AK
     */
    public static void UserALY(final HttpCallback httpCallback) {
        // Fetches the AlyBean data with only the headers. onError here also logs e.toString(),
        // which includes the exception class as well as its message, while the callback still
        // receives only getMessage().
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.Aly);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("**", "onError: " + e.toString());
                Message message = new Message();
                message.what = mUseraly;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " + response);
                AlyBean alyBean = App.mGson.fromJson(response, AlyBean.class);
                Message message = new Message();
                message.what = mUseraly;
                message.obj = alyBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 身份证认证
     *
     * @param frontimg
     * @param backimg
     * @param username
     * @param id_card
     */
    public static void UserIDCARD(String frontimg, String backimg, String username, String id_card, final HttpCallback httpCallback) {
        // Submits identity verification with id_card, frontimg, backimg and username; the form
        // keys match the parameter names, and the reply is a UserIDBean under mUseralyID (13).
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Aly_ID);
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addParams("id_card", id_card);// 身份证
        okhttp.addParams("frontimg", frontimg);// 身份证正面
        okhttp.addParams("backimg", backimg);// 身份证反面
        okhttp.addParams("username",username);//姓名
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("**", "onError: " + e.toString());
                Message message = new Message();
                message.what = mUseralyID;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " + response);
                UserIDBean userIDBean = App.mGson.fromJson(response, UserIDBean.class);
                Message message = new Message();
                message.what = mUseralyID;
                message.obj = userIDBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }


    /**
     * 添加银行卡申请(申请短信)
     */
    public static void UserBandYHK_Apply(String bankSn,String phone,String bankName,String enuml,String snuml, final HttpCallback httpCallback) {
        // The parameter names do not match what is sent: bankSn goes out as cardNo, bankName as
        // is_type, enuml as validate and snuml as cvv2, so callers must pass card type, expiry and
        // CVV in those positions.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.UserbindYHK);
        okhttp.addParams("cardNo",bankSn);//银行卡号
        okhttp.addParams("phone",phone);//手机号
        okhttp.addParams("is_type",bankName);//卡类型
        okhttp.addParams("validate",enuml);//有效期
        okhttp.addParams("cvv2",snuml);//CVV号
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_bandcard;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " + response);
                // Parsed as BandCardBean rather than AddCateBean, under mUser_bandcard (24), so
                // this step returns data the caller reads from that bean's fields.
                BandCardBean addBankBean = App.mGson.fromJson(response, BandCardBean.class);
                Message message = new Message();
                message.what = mUser_bandcard;
                message.obj = addBankBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 添加银行卡
     */
    public static void UserBindCard(String cardNo,String phone,String tranceNum,String Code,String is_info,String bankName,String bankCode,String cardType, final HttpCallback httpCallback) {
        // Sends eight fields, with the Code parameter sent under the lowercase key code. The
        // signature order (cardNo, phone, tranceNum, Code, is_info, bankName, bankCode, cardType)
        // differs from the order the fields are added, so arguments must follow the signature.
        final PostFormBuilder okhttp = OkHttpUtils.post().url(Const.User_Bindcard);
        okhttp.addParams("cardNo", cardNo);//卡号
        okhttp.addParams("cardType", cardType);//卡类型
        okhttp.addParams("bankCode", bankCode);//银行编码
        okhttp.addParams("code",Code);//验证码
        okhttp.addParams("is_info",is_info);
        okhttp.addParams("phone",phone);//手机号
        okhttp.addParams("tranceNum",tranceNum);//交易流水
        okhttp.addParams("bankName",bankName);//银行名称
        okhttp.addHeader("Facility", "Android");//设备类型
        okhttp.addHeader("Number", App.androidId);//设备唯一标识符
        okhttp.addHeader("token", DensityUtil.getToken());  //登录token
        okhttp.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mUser_Bindcard;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " + response);
                AddCateBean userAddCardBean = App.mGson.fromJson(response, AddCateBean.class);
                Message message = new Message();
                message.what = mUser_Bindcard;
                message.obj = userAddCardBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
}
