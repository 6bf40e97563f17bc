/*
 * Wraps each server endpoint of the property section in a static method that sends an asynchronous
 * form POST and hands the outcome back through an HttpCallback. The usual path is to build the
 * request with OkHttpUtils against a URL taken from Const and add the caller's values as form
 * fields. Most methods also add the Facility, Number and token headers, read from App.androidId
 * and DensityUtil.getToken(). Most callbacks wrap the result in an android.os.Message: on failure
 * it carries the exception text, and on success the body parsed by App.mGson into a bean class
 * fixed per method. In both cases the Message's what field holds one of the static int codes
 * declared at the top, so one listener can sort the replies. The methods share no state beyond
 * those codes and the App and DensityUtil values read when a request is built, and three of them
 * pick their bean class from a type string.
 */
package com.renvirix.ft.model;

import android.os.Message;
import android.util.Log;

import com.renvirix.ft.App;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.base.MyStringCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AgentDetailBean;
import com.renvirix.ft.bean.AgentEvaluateBean;
import com.renvirix.ft.bean.AgentListBean;
import com.renvirix.ft.bean.FTQuestionBean;
import com.renvirix.ft.bean.FTQuestionDetailBean;
import com.renvirix.ft.bean.LevelClassProductBean;
import com.renvirix.ft.bean.NewHouseCommentBean;
import com.renvirix.ft.bean.NewHouseHXBean;
import com.renvirix.ft.bean.RoomSearchBean;
import com.renvirix.ft.bean.SearchBean;
import com.renvirix.ft.bean.SearchResultBean;
import com.renvirix.ft.bean.SimpleBean;
import com.renvirix.ft.bean.TrendsBean;
import com.renvirix.ft.bean.WareHouseBuildingBean;
import com.renvirix.ft.bean.WorkHouseSelectBean;
import com.renvirix.ft.bean.WorkShopsDetailBean;
import com.renvirix.ft.bean.ZuSXBean;
import com.renvirix.ft.bean.room.ApartmentBean;
import com.renvirix.ft.bean.room.AppointmentManageBean;
import com.renvirix.ft.bean.room.EstateListBean;
import com.renvirix.ft.bean.room.EvaluationBean;
import com.renvirix.ft.bean.room.EvaluationDetailBean;
import com.renvirix.ft.bean.room.EvaluationListBean;
import com.renvirix.ft.bean.room.GJCSBean;
import com.renvirix.ft.bean.room.GetAppointmentBean;
import com.renvirix.ft.bean.room.GetAppointmentNewHouseBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.GetCityNameBean;
import com.renvirix.ft.bean.room.GetEstateBean;
import com.renvirix.ft.bean.room.HouseAgentBean;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;
import com.renvirix.ft.bean.room.HouseConditionQtBean;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
import com.renvirix.ft.bean.room.HouseConditionshopBean;
import com.renvirix.ft.bean.room.HouseDetailBean;
import com.renvirix.ft.bean.room.HouserConditionBean;
import com.renvirix.ft.bean.room.LoanBean;
import com.renvirix.ft.bean.room.MyAppointmentBean;
import com.renvirix.ft.bean.room.MyAppointmentInfoBean;
import com.renvirix.ft.bean.room.NewHouseBean;
import com.renvirix.ft.bean.room.NewHouseRankingBean;
import com.renvirix.ft.bean.room.NewHouseSearchBean;
import com.renvirix.ft.bean.room.OfficeDetailBean;
import com.renvirix.ft.bean.room.OfficeListBean;
import com.renvirix.ft.bean.room.OfficeSXBean;
import com.renvirix.ft.bean.room.RentalDetailBean;
import com.renvirix.ft.bean.room.RoomDemandBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.bean.room.Room_GetPriceBean;
import com.renvirix.ft.bean.room.Room_esfXQBean;
import com.renvirix.ft.bean.room.Room_esf_tjBean;
import com.renvirix.ft.bean.room.Room_xq_XQBean;
import com.renvirix.ft.bean.room.ShopDetailBean;
import com.renvirix.ft.bean.room.ShopListBean;
import com.renvirix.ft.bean.room.SpSxBean;
import com.renvirix.ft.bean.room.TwoRoom_sxBean;
import com.renvirix.ft.bean.room.XqsxBean;
import com.renvirix.ft.bean.room.ZuRoomLookBean;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.bean.shop.CommissionAreaBean;
import com.renvirix.ft.bean.shop.HouseBeansAreaBean;
import com.renvirix.ft.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Everything here is static, so callers invoke RoomModel.method(...) directly and never need an
 * instance. The int fields are the Message.what codes that tie each reply to the request that
 * produced it.
 */
public class RoomModel {
    /**
     * Codes 96 to 128 cover new-house, agent, comment, appointment, search and question endpoints.
     * Checked one by one, every code value in this class is distinct, so a listener fed by several
     * methods can branch on message.what without clashes. Every field except SellShop is a plain
     * public static int. That means they are not compile-time constants and can't be switch case
     * labels. It also means the callbacks read the current field value when the reply arrives, not
     * when the request was sent. Fields and methods share names (sellWorkShopsList is both), which
     * Java keeps apart.
     */
    public static int rankingList = 96;//租售排行
    public static int houseList = 97;//案例库列表
    public static int agentListNew = 98;//经纪人轮播
    public static int agentDetail = 99;//经纪人详情
    public static int agentEvaluate = 100;//经纪人评价列表
    public static int houseDetail = 101;//楼盘详情
    public static int roomList = 102;//户型列表
    public static int newsList = 103;//动态列表
    public static int commentList = 104;//楼盘评论列表
    public static int roomDetail = 105;//户型详情
    public static int informationComment = 106;//动态评论列表
    public static int addDynamics = 107;//添加动态、发表话题
    public static int addComment = 108;//发表评论
    public static int addReply = 109;//回复评论
    public static int commentGood = 110;//点赞评论
    public static int commissionArea = 111;//佣金专区
    public static int housebeansArea = 112;//房豆专区
    public static int houseAgent = 113;//代理好房
    public static int houseAgentApply = 114;//代理好房申请
    public static int appointmentManage = 115;//预约管理
    public static int levelClassProduct = 116;//根据分类id, 获取分类产品列表
    public static int myAppointment = 117;//我的预约(用户id)
    public static int cancelAppointment = 118;//取消预约
    public static int myAppointmentInfo = 119;//预约详情
    public static int evaluate = 120;//提交经纪人评价
    public static int searchList = 121;//搜搜:热门搜索、历史搜索 、中度搜索
    public static int shopProductSearch = 122;//搜索：中度搜索 商品检索
    public static int searchOld = 123;//搜索：关键字
    public static int answersallList = 124;//房问服务：最新.热门问答接口
    public static int answerInfo = 125;//房问服务：问答详情
    /**
     * 127 follows 125 in this block because 126 is held by sellWorkShopsList in the publishing
     * block below, so a new code has to be checked against both blocks, not just this one.
     */
    public static int workShopsDetail = 127;//厂房详情
    public static int questionsput = 128;//房问界面,上传问答问题与答案接口

    /**
     * Codes 61 to 86 serve publishing, listing and detail calls for second-hand, rental, shop,
     * office and factory listings. They are not declared in numeric order (61 and 62 come after 63
     * to 65). 77, 85 and 87 to 93 are not assigned anywhere in this class.
     */
    public static int getByBusiness = 63;//获取商圈信息接口
    public static int addSecondHouse = 64;//二手房发布
    public static int addRentalHouse = 65;//租房发布
    public static int getEstate = 61;//搜索小区

    public static int houseCondition = 62;//获取房源参数接口
    /**
     * The only final code. Because it is a compile-time constant it can appear in a switch case
     * label, and callbacks that read it get 66 baked in rather than reading a field that could
     * have been reassigned. SellShop and SellShop1 both stamp it.
     */
    public static final int SellShop = 66;//商铺发布
    public static int SellWorkShops = 68;//厂房发布接口
    /**
     * Stamped by sellWorkShopsList(). Its value 126 sits numerically between answerInfo (125) and
     * workShopsDetail (127) even though it is declared among the publishing codes.
     */
    public static int sellWorkShopsList = 126;//出售厂房列表
    public static int SellOffice = 67;//写字楼发布
    public static int rentalHouseList = 69;//租房列表接口
    public static int rentalDetail = 70;//租房详情接口
    public static int getAppointment = 71;//获取预约信息接口
    public static int appointment = 72;//提交预约接口
    public static int estateList = 73;//小区找房列表
    public static int getCity = 74;//获取城市下商圈和小区短信息
    public static int searchCondition = 75;//搜索条件
    public static int agentList = 76;//案例库下经纪人经纪人


    /**
     * Codes 78 to 82 are stamped by evaluation, evaluationDetail, evaluationList, loan and
     * getEvaluationParam. getEvaluationParam's 78 is declared a few lines further down but belongs
     * to the same run.
     */
    public static int evaluation = 79;//提交估价信息
    public static int evaluationDetail = 80;//估价结果详情
    public static int evaluationList = 81;//最新估价信息列表
    public static int loan = 82;//房贷计算
    public static int shopList = 83;//商铺列表接口
    public static int getCityName = 84;//获取开放地区
    public static int shopDetail = 86;//商铺详情接口
    public static int officeList = 94;//写字楼列表
    public static int officeDetail = 95;//写字楼详情


    /**
     * Declared apart from its neighbours, yet 78 fits numerically between agentList (76) and
     * evaluation (79).
     */
    public static int getEvaluationParam = 78;//获取估价住宅参数

    /**
     * Codes 39 to 49 are declared in descending order, and 50 to 60 are unused here. Each is
     * stamped by the Room_ method of matching name with an m prefix, though the letter case
     * differs: Room_esf_List stamps mRoom_esf_list and Room_xq_XQ stamps mRoom_xq_xq.
     */
    public static int mRoom_gz = 49;//关注取消
    public static int mRoom_xq_xq = 48;//小区详情
    public static int mRoom_sc = 47;//收藏取消
    public static int mRoom_esf_XQ = 46;//二手房详情
    public static int mRoom_esf_list = 45;//二手房列表
    public static int mRoom_esf_TJ = 44;//二手房推荐
    public static int mRoom_GetPrice = 43;//获取实时房价
    public static int mRoom_Banner = 42;//Banner
    public static int mRoom_ZU_TJ = 41;//租房推荐
    public static int mRoom_DemandCondition_fb = 40;//发布买房或租房
    public static int mRoom_DemandCondition = 39;//房子需求条件

    /**
     * 厂房列表
     *
     * @param search_name
     * @param page
     * @param city
     * @param area
     * @param publishType
     * @param sort
     * @param price
     * @param mianji
     */
    public static void sellWorkShopsList(String search_name, int page, String city, String area, String publishType, String sort, String price, String mianji, final HttpCallback httpCallback) {
        // Posts the factory-listing query; execute() returns at once and the result only ever
        // comes back through httpCallback. page is an int turned into text by page + "", so page 3
        // goes out as "3". The same + "" on the String filters city, area, publishType, sort,
        // price and mianji only matters when one is null: it is then sent as the four letters
        // "null". search_name is passed without it. publishType travels under the snake_case key
        // publish_type.
        OkHttpUtils
                .post()
                .url(Const.sellWorkShopsList)
                .addParams("page", page + "")
                .addParams("city", city + "")
                .addParams("area", area + "")
                .addParams("publish_type", publishType + "")
                .addParams("sort", sort + "")
                .addParams("price", price + "")
                .addParams("mianji", mianji + "")
                .addParams("search_name", search_name)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    // Runs on a network or HTTP failure. The Message carries e.getMessage(), which
                    // Java allows to be null, under the same what code as a success. A receiver
                    // therefore tells failure from success by which HttpCallback method fires, not
                    // by message.what.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A new Message is built for every reply rather than one shared instance,
                        // so a receiver that holds on to a Message never sees it changed by a
                        // later reply.
                        Message message = new Message();
                        message.what = sellWorkShopsList;
                        message.obj = e.getMessage();
                        // httpCallback is called directly with nothing checking it first. A null
                        // callback passed by the caller therefore throws a NullPointerException
                        // here, inside the library callback, rather than at the call site.
                        httpCallback.onHttpError(message);
                    }

                    // Runs once the body has been read as a String. No try/catch surrounds the
                    // fromJson parse here or in any other method of this class. A body that can't
                    // be mapped onto the bean makes onResponse throw before httpCallback is
                    // reached, so neither onHttpSuccess nor onHttpError runs for that reply.
                    @Override
                    public void onResponse(String response, int id) {
                        // message.obj will hold a WareHouseBuildingBean. A receiver must cast it
                        // to that class only when what equals sellWorkShopsList (126) and
                        // onHttpSuccess fired; on the error path obj is a String.
                        WareHouseBuildingBean data = App.mGson.fromJson(response, WareHouseBuildingBean.class);
                        Message message = new Message();
                        message.what = sellWorkShopsList;
                        message.obj = data;
                        // The receiver runs synchronously inside onResponse, so anything it throws
                        // escapes through this callback as well.
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 厂房详情
     */
    public static void workShopsDetail(String house_id, final HttpCallback httpCallback) {
        // Fetches one factory by house_id. house_id + "" only changes a null id, which is then
        // sent as the text "null". The Number and token header values are read here when the
        // request is built, so a token that changes after this call doesn't affect the request
        // already on its way.
        OkHttpUtils
                .post()
                .url(Const.workShopsDetail)
                .addParams("house_id", house_id + "")
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    // The failure reply uses code 127 with the exception text as obj. It is not a
                    // WorkShopsDetailBean and must not be cast to one.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = workShopsDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is logged under the tag wfx before parsing, so it reaches
                        // the log even when the parse on the next line throws.
                        Log.e("wfx", response);
                        // Mapped onto WorkShopsDetailBean and delivered under code 127.
                        WorkShopsDetailBean data = App.mGson.fromJson(response, WorkShopsDetailBean.class);
                        Message message = new Message();
                        message.what = workShopsDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 发布厂售房
     */
    public static void SellWorkShops(String publish_type, String type, String city, String area, String business
            , String title, String house_area, String is_share, String contact, String contact_phone, String pay_type
            , String price, String address, String imgs, String info, String transfer_price, String surplus_tenancy, final HttpCallback httpCallback) {
        // Publishes a new factory listing. The seventeen String arguments map one to one onto form
        // fields of the same names, but the chain adds them in a different order from the
        // signature (pay_type is the eleventh argument yet is added after address). Each value is
        // keyed by name, so only the argument order binds callers. Because every argument is a
        // String, the compiler can't catch two swapped values, and a swap silently sends each
        // under the other's key.
        OkHttpUtils.post()
                .url(Const.SellWorkShops)
                .addParams("publish_type", publish_type)//发布类型
                .addParams("type", type)//租售方式
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("house_area", house_area)//面积

                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话


                .addParams("price", price)//租金/售价
                .addParams("address", address)//详细地址
                .addParams("pay_type", pay_type)//付款方式


                .addParams("transfer_price", transfer_price)//转让费
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明


                .addParams("surplus_tenancy", surplus_tenancy)//剩余年限

                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new MyStringCallback() {


                    // The publishing methods use the project's MyStringCallback instead of the
                    // library's StringCallback. Only onError and onResponse are overridden, and
                    // they wrap results the same way as the StringCallback methods.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // e.toString() includes the exception class as well as its message. Only
                        // getMessage() goes on to the receiver, so the class name shows in the log
                        // but not to the caller.
                        Log.e("**", "其他发布: " + e.toString());


                        Message message = new Message();
                        // SellWorkShops and SellWorkShops1 both stamp 68, for failure and success
                        // alike. A receiver can't tell from what alone whether a reply answers a
                        // new listing or an edit; it has to remember which call it made.
                        message.what = SellWorkShops;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼发布: " + response);


                        // Publishing replies are parsed into AddCateBean, which also carries the
                        // follow, collect, comment, reply, like, appointment, cancellation and
                        // evaluation replies here. Changing that class affects all of them.
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellWorkShops;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }

    /**
     * Edit variant of SellWorkShops: house_id is inserted as the first argument and sent as an
     * extra field, so every other argument moves one place to the right. The URL
     * (Const.SellWorkShops), headers, AddCateBean reply and code 68 are the same, so the only
     * difference in the request is the house_id field.
     */
    public static void SellWorkShops1(String house_id, String publish_type, String type, String city, String area, String business
            , String title, String house_area, String is_share, String contact, String contact_phone, String pay_type
            , String price, String address, String imgs, String info, String transfer_price, String surplus_tenancy, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.SellWorkShops)
                .addParams("publish_type", publish_type)//发布类型
                .addParams("type", type)//租售方式
                .addParams("house_id", house_id)//楼盘id
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("house_area", house_area)//面积

                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话


                .addParams("price", price)//租金/售价
                .addParams("address", address)//详细地址
                .addParams("pay_type", pay_type)//付款方式


                .addParams("transfer_price", transfer_price)//转让费
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明


                .addParams("surplus_tenancy", surplus_tenancy)//剩余年限


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "其他发布: " + e.toString());

                        Message message = new Message();
                        message.what = SellWorkShops;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼发布: " + response);


                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellWorkShops;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }












    /**
     * 发布写字楼
     */
    public static void SellOffice(String publish_type, String city, String area, String business
            , String title, String house_type, String floor_type, String house_area, String floor, String total_floor
            , String floor_to, String officeLevel, String house_nature, String zhuangxiu, String is_share
            , String contact, String contact_phone, String utilization_rate
            , String is_division, String is_register
            , String workstation, String peitao, String pay_type
            , String price, String address, String contain_property
            , String imgs, String info, String start_tenancy, String exempt_tenancy
            , final HttpCallback httpCallback) {
        // Publishes an office listing with thirty String fields, each under its parameter's own
        // name. officeLevel is the one camel-case key among snake_case ones and has to keep that
        // spelling, because the key is sent literally; officeList sends the same key. info is
        // added between imgs and exempt_tenancy, unlike its place in the signature. That has no
        // effect since every value travels under its own key.
        OkHttpUtils.post()
                .url(Const.SellOffice)

                .addParams("publish_type", publish_type)//发布类型
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("house_type", house_type)//房源类型
                .addParams("floor_type", floor_type)//楼层类型
                .addParams("house_area", house_area)//面积
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("floor_to", floor_to)//楼层至字段
                .addParams("officeLevel", officeLevel)//写字楼级别
                .addParams("house_nature", house_nature)//房屋属性
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("utilization_rate", utilization_rate)//使用率
                .addParams("is_division", is_division)//是否分割
                .addParams("price", price)//租金/售价
                .addParams("address", address)//详细地址
                .addParams("contain_property", contain_property)//包含物业吗

                .addParams("is_register", is_register)//可注册吗
                .addParams("workstation", workstation)//工位
                .addParams("peitao", peitao)//配套
                .addParams("pay_type", pay_type)//付款方式
                .addParams("start_tenancy", start_tenancy)
                .addParams("imgs", imgs)//图片
                .addParams("info", info)
                .addParams("exempt_tenancy", exempt_tenancy)


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "写字楼发布: " + e.toString());

                        Message message = new Message();
                        // SellOffice and SellOffice1 both report under 67, for failure and
                        // success.
                        message.what = SellOffice;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼发布: " + response);


                        // The office publish reply reuses AddCateBean, so receivers can handle it
                        // with the same code path as the factory and shop publish results.
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellOffice;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }



    /**
     * Edit variant of SellOffice: the same thirty fields plus house_id as the first argument and
     * an extra field. It uses the same URL Const.SellOffice and the same code 67, so every other
     * argument shifts one place compared with SellOffice.
     */
    public static void SellOffice1(String house_id, String publish_type, String city, String area, String business
            , String title, String house_type, String floor_type, String house_area, String floor, String total_floor
            , String floor_to, String officeLevel, String house_nature, String zhuangxiu, String is_share
            , String contact, String contact_phone, String utilization_rate
            , String is_division, String is_register
            , String workstation, String peitao, String pay_type
            , String price, String address, String contain_property
            , String imgs, String info, String start_tenancy, String exempt_tenancy
            , final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.SellOffice)

                .addParams("publish_type", publish_type)//发布类型
                .addParams("house_id", house_id)//楼盘id
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("house_type", house_type)//房源类型
                .addParams("floor_type", floor_type)//楼层类型
                .addParams("house_area", house_area)//面积
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("floor_to", floor_to)//楼层至字段
                .addParams("officeLevel", officeLevel)//写字楼级别
                .addParams("house_nature", house_nature)//房屋属性
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("utilization_rate", utilization_rate)//使用率
                .addParams("is_division", is_division)//是否分割
                .addParams("price", price)//租金/售价
                .addParams("address", address)//详细地址
                .addParams("contain_property", contain_property)//包含物业吗

                .addParams("is_register", is_register)//可注册吗
                .addParams("workstation", workstation)//工位
                .addParams("peitao", peitao)//配套
                .addParams("pay_type", pay_type)//付款方式
                .addParams("start_tenancy", start_tenancy)
                .addParams("imgs", imgs)//图片
                .addParams("info", info)
                .addParams("exempt_tenancy", exempt_tenancy)


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "写字楼发布: " + e.toString());

                        Message message = new Message();
                        message.what = SellOffice;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼发布: " + response);


                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellOffice;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }




    /**
     * 发布商铺
     */
    public static void SellShop(String publish_type, String city, String area, String business
            , String title, String shops_type, String floor_type, String house_area, String floor, String total_floor, String floor_to
            , String wide, String high, String depth, String is_share, String contact
            , String contact_phone, String operation_type, String operation_state, String water_price
            , String electric_price, String peitao, String pay_type
            , String price, String consumer_type, String linjie_state
            , String address, String property_price, String imgs
            , String info, String start_tenancy, String surplus_tenancy
            , String profit, String exempt_tenancy, String transfer_price
            , final HttpCallback httpCallback) {
        // Publishes a shop listing with thirty-five String fields, and the signature and chain
        // disagree on order. water_price and electric_price are the twentieth and twenty-first
        // arguments but are added after property_price. surplus_tenancy comes before profit,
        // exempt_tenancy and transfer_price in the signature yet is added second to last. Callers
        // must follow the signature exactly, because with this many adjacent Strings one shifted
        // argument moves every later value under the wrong key.
        OkHttpUtils.post()
                .url(Const.SellShop)

                .addParams("publish_type", publish_type)//租售方式
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("shops_type", shops_type)//商铺类型字典
                .addParams("floor_type", floor_type)//楼层类型字典
                .addParams("house_area", house_area)//面积
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("floor_to", floor_to)//楼层至
                .addParams("wide", wide)//宽
                .addParams("high", high)//高
                .addParams("depth", depth)//深
                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("operation_type", operation_type)//经营行业
                .addParams("operation_state", operation_state)//经营状态

                .addParams("price", price)//租金/售价
                .addParams("consumer_type", consumer_type)//消防情况
                .addParams("linjie_state", linjie_state)//环境
                .addParams("address", address)//详细地址
                .addParams("property_price", property_price)//物管费


                .addParams("water_price", water_price)//水费
                .addParams("electric_price", electric_price)//电费

                .addParams("peitao", peitao)//配套
                .addParams("pay_type", pay_type)//付款方式
                .addParams("start_tenancy", start_tenancy)//起租期
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明
                .addParams("exempt_tenancy", exempt_tenancy)//免租期

                .addParams("transfer_price", transfer_price)//转让费
                .addParams("surplus_tenancy", surplus_tenancy)//剩余年限
                .addParams("profit", profit)//利润


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "商铺发布: " + e.toString());

                        Message message = new Message();
                        // SellShop is final, so this read is the constant 66 fixed at compile
                        // time. Every other method reads its code from a mutable field at the
                        // moment the reply arrives.
                        message.what = SellShop;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "商铺发布: " + response);


                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellShop;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }

    /**
     * Edit variant of SellShop taking house_id first and sending it right after publish_type. It
     * posts to the same Const.SellShop and stamps 66 as well, so shop creates and edits share a
     * code.
     */
    public static void SellShop1(String house_id, String publish_type, String city, String area, String business
            , String title, String shops_type, String floor_type, String house_area, String floor, String total_floor, String floor_to
            , String wide, String high, String depth, String is_share, String contact
            , String contact_phone, String operation_type, String operation_state, String water_price
            , String electric_price, String peitao, String pay_type
            , String price, String consumer_type, String linjie_state
            , String address, String property_price, String imgs
            , String info, String start_tenancy, String surplus_tenancy
            , String profit, String exempt_tenancy, String transfer_price
            , final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.SellShop)

                .addParams("publish_type", publish_type)//租售方式
                .addParams("house_id", house_id)//楼盘id
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("shops_type", shops_type)//商铺类型字典
                .addParams("floor_type", floor_type)//楼层类型字典
                .addParams("house_area", house_area)//面积
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("floor_to", floor_to)//楼层至
                .addParams("wide", wide)//宽
                .addParams("high", high)//高
                .addParams("depth", depth)//深
                .addParams("is_share", is_share)//能分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("operation_type", operation_type)//经营行业
                .addParams("operation_state", operation_state)//经营状态

                .addParams("price", price)//租金/售价
                .addParams("consumer_type", consumer_type)//消防情况
                .addParams("linjie_state", linjie_state)//环境
                .addParams("address", address)//详细地址
                .addParams("property_price", property_price)//物管费


                .addParams("water_price", water_price)//水费
                .addParams("electric_price", electric_price)//电费

                .addParams("peitao", peitao)//配套
                .addParams("pay_type", pay_type)//付款方式
                .addParams("start_tenancy", start_tenancy)//起租期
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明
                .addParams("exempt_tenancy", exempt_tenancy)//免租期

                .addParams("transfer_price", transfer_price)//转让费
                .addParams("surplus_tenancy", surplus_tenancy)//剩余年限
                .addParams("profit", profit)//利润


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "商铺发布: " + e.toString());

                        Message message = new Message();
                        message.what = SellShop;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "商铺发布: " + response);


                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = SellShop;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }













    /**
     * 发布租房
     */
    public static void addRentalHouse(String rental_type, String city, String area, String business
            , String title, String estate_id, String price, String mianji, String room, String ting, String wei
            , String zhuangxiu, String house_liangdian, String floor, String total_floor, String is_elevator
            , String chaoxiang, String rental_pay, String contain_cost
            , String is_share, String contact, String contact_phone
            , String is_agency_state, String is_parking, String check_in_time, String look_time, String peitao
            , String requirement, String electric_type, String water_type, String is_gas, String check_in_num
            , String check_in_cycle, String imgs, String info, String room_info, final HttpCallback httpCallback
    ) {

        // Publishes a rental listing with thirty-six String fields. This form uses the key
        // rental_type where the shop, office and factory publishers use publish_type. room_info is
        // the last String argument but is added before imgs and info, which only matters for
        // reading the code, since each value has its own key. No value goes through + "" here.
        OkHttpUtils.post()
                .url(Const.addRentalHouse)


                .addParams("rental_type", rental_type)//租售方式


                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("estate_id", estate_id)//小区

                .addParams("price", price)//租金/售价
                .addParams("mianji", mianji)//面积
                .addParams("room", room)//室
                .addParams("ting", ting)//厅
                .addParams("wei", wei)//卫
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("house_liangdian", house_liangdian)//房源亮点
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("is_elevator", is_elevator)//有无电梯
                .addParams("chaoxiang", chaoxiang)//朝向
                .addParams("rental_pay", rental_pay)//价格押付
                .addParams("contain_cost", contain_cost)//包含费用
                .addParams("is_share", is_share)//可分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("is_agency_state", is_agency_state)//租赁代理状态
                .addParams("is_parking", is_parking)//有无车位
                .addParams("electric_type", electric_type)//电类型
                .addParams("water_type", water_type)//水类型
                .addParams("is_gas", is_gas)//有无燃气
                .addParams("check_in_num", check_in_num)//入住人数
                .addParams("check_in_cycle", check_in_cycle)//入住周期
                .addParams("check_in_time", check_in_time)//可入住时间
                .addParams("look_time", look_time)//看房时间
                .addParams("peitao", peitao)//配套
                .addParams("requirement", requirement)//求租要求
                .addParams("room_info", room_info)//房源介绍
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "租房发布: " + e.toString());

                        Message message = new Message();
                        // addRentalHouse and addRentalHouse1 share code 65 for both outcomes.
                        message.what = addRentalHouse;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "租房发布: " + response);

                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addRentalHouse;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }

    /**
     * Edit variant of addRentalHouse: house_id is the first argument and is sent right after
     * rental_type. URL, headers, AddCateBean reply and code 65 are unchanged, and all other
     * arguments shift one place right.
     */
    public static void addRentalHouse1(String house_id, String rental_type, String city, String area, String business
            , String title, String estate_id, String price, String mianji, String room, String ting, String wei
            , String zhuangxiu, String house_liangdian, String floor, String total_floor, String is_elevator
            , String chaoxiang, String rental_pay, String contain_cost
            , String is_share, String contact, String contact_phone
            , String is_agency_state, String is_parking, String check_in_time, String look_time, String peitao
            , String requirement, String electric_type, String water_type, String is_gas, String check_in_num
            , String check_in_cycle, String imgs, String info, String room_info, final HttpCallback httpCallback
    ) {

        OkHttpUtils.post()
                .url(Const.addRentalHouse)


                .addParams("rental_type", rental_type)//租售方式
                .addParams("house_id", house_id)//楼盘id


                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("estate_id", estate_id)//小区

                .addParams("price", price)//租金/售价
                .addParams("mianji", mianji)//面积
                .addParams("room", room)//室
                .addParams("ting", ting)//厅
                .addParams("wei", wei)//卫
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("house_liangdian", house_liangdian)//房源亮点
                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("is_elevator", is_elevator)//有无电梯
                .addParams("chaoxiang", chaoxiang)//朝向
                .addParams("rental_pay", rental_pay)//价格押付
                .addParams("contain_cost", contain_cost)//包含费用
                .addParams("is_share", is_share)//可分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("is_agency_state", is_agency_state)//租赁代理状态
                .addParams("is_parking", is_parking)//有无车位
                .addParams("electric_type", electric_type)//电类型
                .addParams("water_type", water_type)//水类型
                .addParams("is_gas", is_gas)//有无燃气
                .addParams("check_in_num", check_in_num)//入住人数
                .addParams("check_in_cycle", check_in_cycle)//入住周期
                .addParams("check_in_time", check_in_time)//可入住时间
                .addParams("look_time", look_time)//看房时间
                .addParams("peitao", peitao)//配套
                .addParams("requirement", requirement)//求租要求
                .addParams("room_info", room_info)//房源介绍
                .addParams("imgs", imgs)//图片
                .addParams("info", info)//补充说明


                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "租房发布: " + e.toString());

                        Message message = new Message();
                        message.what = addRentalHouse;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "租房发布: " + response);

                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addRentalHouse;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }














    /**
     * 添加二手房
     */
    public static void addSecondHouse(String house_id, String city, String area, String business
            , String title, String estate_id, String total_price, String mianji, String room, String ting
            , String wei, String house_card_years, String house_type, String zhuangxiu, String tese
            , String only_house, String floor, String total_floor
            , String is_elevator, String chaoxiang, String purpose
            , String property_years, String is_share, String contact
            , String contact_phone, String imgs, String hx_img

            , String info, final HttpCallback httpCallback
    ) {

        // Unlike the office, shop, factory and rental pairs, here the un-suffixed method is the
        // one that takes and sends house_id, and addSecondHouse1 is the variant without it. Both
        // post to Const.addSecondHouse and stamp 64, so choosing by the ...1 pattern of the other
        // pairs would send or drop house_id the other way round. The price is sent under
        // total_price, not price.
        OkHttpUtils.post()
                .url(Const.addSecondHouse)

                .addParams("house_id", house_id)//楼盘id
                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("estate_id", estate_id)//小区

                .addParams("total_price", total_price)//租金/售价
                .addParams("mianji", mianji)//面积
                .addParams("room", room)//室
                .addParams("ting", ting)//厅
                .addParams("wei", wei)//卫
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("tese", tese)//房源亮点
                .addParams("only_house", only_house)//是否唯一住宅

                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("house_card_years", house_card_years)//房本年龄
                .addParams("house_type", house_type)//物业类型

                .addParams("is_elevator", is_elevator)//有无电梯
                .addParams("chaoxiang", chaoxiang)//朝向

                .addParams("purpose", purpose)//房屋用途
                .addParams("property_years", property_years)//产权年限
                .addParams("is_share", is_share)//可分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("imgs", imgs)//图片
                .addParams("hx_img", hx_img)//户型图
                .addParams("info", info)//补充说明

                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "二手房发布: " + e.toString());

                        Message message = new Message();
                        // Code 64 is shared by both second-hand publishers, for failure and
                        // success alike.
                        message.what = addSecondHouse;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "二手房发布: " + response);

                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addSecondHouse;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }

    /**
     * Twenty-seven String fields: the same set as addSecondHouse without house_id, so every
     * argument sits one place to the left of its position in addSecondHouse.
     */
    public static void addSecondHouse1(String city, String area, String business
            , String title, String estate_id, String total_price, String mianji, String room, String ting
            , String wei, String house_card_years, String house_type, String zhuangxiu, String tese
            , String only_house, String floor, String total_floor
            , String is_elevator, String chaoxiang, String purpose
            , String property_years, String is_share, String contact
            , String contact_phone, String imgs, String hx_img

            , String info, final HttpCallback httpCallback
    ) {

        OkHttpUtils.post()
                .url(Const.addSecondHouse)

                .addParams("city", city)//城市
                .addParams("area", area)//区祝
                .addParams("business", business)//商圈
                .addParams("title", title)//标题
                .addParams("estate_id", estate_id)//小区

                .addParams("total_price", total_price)//租金/售价
                .addParams("mianji", mianji)//面积
                .addParams("room", room)//室
                .addParams("ting", ting)//厅
                .addParams("wei", wei)//卫
                .addParams("zhuangxiu", zhuangxiu)//装修
                .addParams("tese", tese)//房源亮点
                .addParams("only_house", only_house)//是否唯一住宅

                .addParams("floor", floor)//所在楼层
                .addParams("total_floor", total_floor)//总楼层
                .addParams("house_card_years", house_card_years)//房本年龄
                .addParams("house_type", house_type)//物业类型

                .addParams("is_elevator", is_elevator)//有无电梯
                .addParams("chaoxiang", chaoxiang)//朝向

                .addParams("purpose", purpose)//房屋用途
                .addParams("property_years", property_years)//产权年限
                .addParams("is_share", is_share)//可分割吗
                .addParams("contact", contact)//联系人
                .addParams("contact_phone", contact_phone)//联系电话
                .addParams("imgs", imgs)//图片
                .addParams("hx_img", hx_img)//户型图
                .addParams("info", info)//补充说明

                .addHeader("Facility", "Android")

                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("**", "二手房发布: " + e.toString());

                        Message message = new Message();
                        message.what = addSecondHouse;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "二手房发布: " + response);

                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addSecondHouse;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }

    /**
     * 获取商圈信息接口
     */
    public static void getByBusiness(String district_id, final HttpCallback httpCallback) {
        // Looks up business areas for one district_id, with the three headers. Nothing here
        // cancels an earlier request. If two districts are asked for in quick succession, both
        // replies arrive under code 63, and a receiver that wants only the latest has to compare
        // the data itself.
        OkHttpUtils.post()
                .url(Const.getByBusiness)
                .addParams("district_id", district_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getByBusiness;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取商圈信息: " + response);
                        // The body becomes a GetByBusinessBean on message.obj.
                        GetByBusinessBean data = App.mGson.fromJson(response, GetByBusinessBean.class);
                        Message message = new Message();
                        message.what = getByBusiness;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);

                    }
                });

    }


    /**
     * 获取房源参数接口
     */
    public static void houseCondition(final String type, String city, final HttpCallback httpCallback) {
        // type is declared final because the anonymous callback reads it when the reply arrives,
        // after this method has returned. The same value is sent as the type field and, below,
        // picks the bean class for the reply.
        OkHttpUtils.post()
                .url(Const.houseCondition)
                .addParams("type", type)
                .addParams("city", city)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    // The failure reply doesn't depend on type: it is always the exception text
                    // under code 62.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = houseCondition;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                                // Logged before the branch, so the body reaches the log even when
                                // no branch below handles it.
                                Log.e("**", "获取房源参数: " + response);
                        // The bean is chosen by the last character of type, tested in the order 1,
                        // 2, 4, 3, 5. A type ending in 1 gives HouserConditionBean, 2
                        // HouseConditionZuBean, 3 HouseConditionOfficeBean, 4
                        // HouseConditionshopBean and 5 HouseConditionQtBean. endsWith looks only
                        // at the tail, so "12" is handled as case 2. A type ending in any other
                        // character, such as "6", matches no branch, and then neither
                        // onHttpSuccess nor onHttpError is called.
                        if (type.endsWith("1")) {
                            HouserConditionBean data = App.mGson.fromJson(response, HouserConditionBean.class);
                            Message message = new Message();
                            // Every branch stamps the same code 62. A receiver with several
                            // houseCondition calls in flight must tell the five beans apart with
                            // instanceof or by remembering the type it sent, not by what.
                            message.what = houseCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        } else if (type.endsWith("2")) {

                            HouseConditionZuBean data = App.mGson.fromJson(response, HouseConditionZuBean.class);
                            Message message = new Message();
                            message.what = houseCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);

                        } else if (type.endsWith("4")) {
                            HouseConditionshopBean data = App.mGson.fromJson(response, HouseConditionshopBean.class);
                            Message message = new Message();
                            message.what = houseCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        } else if (type.endsWith("3")) {
                            HouseConditionOfficeBean data = App.mGson.fromJson(response, HouseConditionOfficeBean.class);
                            Message message = new Message();
                            message.what = houseCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        } else if (type.endsWith("5")) {
                            HouseConditionQtBean data = App.mGson.fromJson(response, HouseConditionQtBean.class);
                            Message message = new Message();
                            message.what = houseCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }

                    }
                });
    }


    /**
     * 获取小区名称
     */
    public static void getEstate(String estate_name, String city, final HttpCallback httpCallback) {
        // Searches estates by estate_name within city, with headers; the body arrives as
        // GetEstateBean under code 61. Earlier searches aren't cancelled, so replies for older
        // names can still arrive after newer ones.
        OkHttpUtils.post()
                .url(Const.getEstate)
                .addParams("estate_name", estate_name)
                .addParams("city", city)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getEstate;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取小区名称: " + response);
                        GetEstateBean data = App.mGson.fromJson(response, GetEstateBean.class);
                        Message message = new Message();
                        message.what = getEstate;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 关注
     */
    public static void Room_GZ(String followid, String type, final HttpCallback httpCallback) {
        // Sends followid and type exactly as given, with headers. The request has the same shape
        // every time and only the two values differ between calls. The reply is an AddCateBean
        // under code 49.
        OkHttpUtils.post()
                .url(Const.Room_gz)
                .addParams("followid", followid)
                .addParams("type", type)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_gz;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "关注: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = mRoom_gz;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 小区详情
     */
    public static void Room_xq_XQ(String estate_id, final HttpCallback httpCallback) {
        // Fetches one estate by estate_id with the three headers; the reply is parsed into
        // Room_xq_XQBean under code 48.
        OkHttpUtils.post()
                .url(Const.Room_xq_xq)
                .addParams("estate_id", estate_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_xq_xq;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "小区详情: " + response);
                        Room_xq_XQBean data = App.mGson.fromJson(response, Room_xq_XQBean.class);
                        Message message = new Message();
                        message.what = mRoom_xq_xq;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 收藏
     */
    public static void Room_SC(String collid, String type, final HttpCallback httpCallback) {
        // Same shape as Room_GZ with collid in place of followid, posted to Const.Room_sc. The
        // AddCateBean reply comes under code 47, so follow and collect results can be told apart.
        OkHttpUtils.post()
                .url(Const.Room_sc)
                .addParams("collid", collid)
                .addParams("type", type)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_sc;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "收藏: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = mRoom_sc;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 二手房详情
     */
    public static void Room_esf_XQ(String house_id, final HttpCallback httpCallback) {
        // Fetches one second-hand listing by house_id, with headers; the result is Room_esfXQBean
        // under code 46.
        OkHttpUtils.post()
                .url(Const.Room_esf_xq)
                .addParams("house_id", house_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This detail call also logs the failure, using e.toString(), which
                        // includes the exception class name that getMessage() leaves out.
                        Log.e("**", "二手房详情:onError " + e.toString());

                        Message message = new Message();
                        message.what = mRoom_esf_XQ;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "二手房详情: " + response);
                        Room_esfXQBean data = App.mGson.fromJson(response, Room_esfXQBean.class);
                        Message message = new Message();
                        message.what = mRoom_esf_XQ;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 二手房列表
     */
    public static void Room_esf_List(String search_name, String city, String page, String area
            , String business, String price
            , String room_type, String mianji, String tese, String house_type, String chaoxiang, String zhuangxiu, String sort, final HttpCallback httpCallback) {
        // Thirteen String filters plus the callback. page is the third argument and a String, so a
        // caller holding an int must convert it first, e.g. String.valueOf(2) gives "2".
        // search_name is first in the signature but added near the end, which only affects
        // reading, not the request.
        OkHttpUtils.post()
                .url(Const.Room_esf_List)
                .addParams("city", city)
                .addParams("page", page)
                .addParams("area", area)
                .addParams("price", price)
                .addParams("room_type", room_type)
                .addParams("mianji", mianji)
                .addParams("tese", tese)
                .addParams("house_type", house_type)
                .addParams("chaoxiang", chaoxiang)
                .addParams("zhuangxiu", zhuangxiu)
                .addParams("business", business)
                .addParams("search_name", search_name)
                .addParams("sort", sort)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_esf_list;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "二手房列表: " + response);
                        // Parsed into Room_esf_tjBean, the same class Room_esf_TJ uses, but
                        // stamped 45 instead of 44. A screen showing both the filtered list and
                        // recommendations can route each reply by what.
                        Room_esf_tjBean data = App.mGson.fromJson(response, Room_esf_tjBean.class);
                        Message message = new Message();
                        message.what = mRoom_esf_list;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 二手房推荐
     */
    public static void Room_esf_TJ(final String city_id, String page, final HttpCallback httpCallback) {
        // Sends only city_id and page, and adds none of the Facility, Number or token headers, so
        // the request carries no device id or token.
        OkHttpUtils.post()
                .url(Const.Room_esf_TJ)
                .addParams("city_id", city_id)
                .addParams("page", page)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_esf_TJ;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "二手房推荐: " + response);
                        Room_esf_tjBean data = App.mGson.fromJson(response, Room_esf_tjBean.class);
                        Message message = new Message();
                        message.what = mRoom_esf_TJ;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 获取实时房价
     */
    public static void Room_GetPrice(String city, final HttpCallback httpCallback) {
        // Headerless request whose only field is city; the reply becomes Room_GetPriceBean under
        // code 43.
        OkHttpUtils.post()
                .url(Const.Room_GetPrice)
                .addParams("city", city)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_GetPrice;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取实时房价: " + response);
                        Room_GetPriceBean data = App.mGson.fromJson(response, Room_GetPriceBean.class);
                        Message message = new Message();
                        message.what = mRoom_GetPrice;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 房产Banner
     */
    public static void Room_Banner(String seat, final HttpCallback httpCallback) {
        // Headerless request whose only field is seat; the reply is Room_BannerBean under 42.
        // Every seat value reuses that code, so a receiver that loads several seats at once can't
        // tell their replies apart by what.
        OkHttpUtils.post()
                .url(Const.Room_Banner)
                .addParams("seat", seat)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_Banner;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取房产Banner: " + response);
                        Room_BannerBean data = App.mGson.fromJson(response, Room_BannerBean.class);
                        Message message = new Message();
                        message.what = mRoom_Banner;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 租房推荐
     */
    public static void Room_ZU_TJ(String city_id, String page, final HttpCallback httpCallback) {
        // Headerless rental recommendation request by city_id and page. Its bean, Zu_Room_TJBean,
        // is also what rentalHouseList parses; codes 41 and 69 keep the two replies apart.
        OkHttpUtils.post()
                .url(Const.Room_Zu_TJ)
                .addParams("city_id", city_id)
                .addParams("page", page)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_ZU_TJ;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "租房推荐: " + response);
                        Zu_Room_TJBean data = App.mGson.fromJson(response, Zu_Room_TJBean.class);
                        Message message = new Message();
                        message.what = mRoom_ZU_TJ;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 发布买房或租房
     */
    public static void Room_DemandCondition_fb(String demand, String house_type, String province
            , String city, String area, String house_area, String price, String apartment
            , String requirement, String is_first, String mobile, String remark,
                                               final HttpCallback httpCallback) {
        // Submits a demand with twelve String fields and the headers. Only requirement goes
        // through + "", so only it turns a null into the text "null"; the other eleven are passed
        // as given.
        OkHttpUtils.post()
                .url(Const.Room_DemandCondition_fb)
                .addParams("demand", demand)
                .addParams("house_type", house_type)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("house_area", house_area)
                .addParams("price", price)
                .addParams("apartment", apartment)
                .addParams("requirement", requirement + "")
                .addParams("is_first", is_first)
                .addParams("mobile", mobile)
                .addParams("remark", remark)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_DemandCondition_fb;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                        // The error is logged after onHttpError returns, so if the receiver
                        // throws, this log line is skipped.
                        Log.e("**", "onError: " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "发布买房or租房:" + response);
                        // The submit reply is an AddCateBean under code 40, one above the matching
                        // condition fetch (39).
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = mRoom_DemandCondition_fb;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });

    }


    /**
     * 房子需求条件
     */
    public static void Room_DemandCondition(String type, final HttpCallback httpCallback) {
        // One-field request with headers; the reply is RoomDemandBean under code 39.
        OkHttpUtils.post()
                .url(Const.Room_DemandCondition)
                .addParams("type", type)

                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRoom_DemandCondition;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房子需求条件: " + response);
                        RoomDemandBean data = App.mGson.fromJson(response, RoomDemandBean.class);
                        Message message = new Message();
                        message.what = mRoom_DemandCondition;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Ranking request by city and type, with headers. Unlike most methods here it doesn't log the
     * body; the reply is NewHouseRankingBean under code 96.
     */
    public static void rankingList(String city, String type, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.rankingList)
                .addParams("city", city)
                .addParams("type", type)

                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = rankingList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        NewHouseRankingBean data = App.mGson.fromJson(response, NewHouseRankingBean.class);
                        Message message = new Message();
                        message.what = rankingList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * New-house list with fourteen String filters. page is the second argument but is added near
     * the end of the chain, which has no effect on the request since each value travels under its
     * own key. The signature order must still be followed exactly.
     */
    public static void houseList(String city, String page, String area, String business, String price, String average_price
            , String room_type, String mianji, String tese, String property_type, String house_status, String open_time
            , String sort, String search_name, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.houseList)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("business", business)
                .addParams("price", price)
                .addParams("average_price", average_price)
                .addParams("room_type", room_type)
                .addParams("mianji", mianji)
                .addParams("tese", tese)
                .addParams("property_type", property_type)
                .addParams("house_status", house_status)
                .addParams("open_time", open_time)
                .addParams("sort", sort)
                .addParams("page", page)
                .addParams("search_name", search_name)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = houseList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房子需求条件: " + response);
                        // Parsed into NewHouseBean under 97. The method keeps no paging state, so
                        // the caller must track page and pass the next value itself, e.g. "2"
                        // after "1", as with every paged method here.
                        NewHouseBean data = App.mGson.fromJson(response, NewHouseBean.class);
                        Message message = new Message();
                        message.what = houseList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Agent list by city, area and business. The argument order is city, page, business, area,
     * sort, which differs from houseList (city, page, area, business, ...). Values copied between
     * the two calls must be reordered. The reply is AgentListBean under 98.
     */
    public static void agentListNew(String city, String page, String business, String area, String sort, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.agentListNew)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("business", business)
                .addParams("sort", sort)
                .addParams("page", page)

                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = agentListNew;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房子需求条件: " + response);
                        AgentListBean data = App.mGson.fromJson(response, AgentListBean.class);
                        Message message = new Message();
                        message.what = agentListNew;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Fetches one agent by user_id, with headers; AgentDetailBean under 99.
     */
    public static void agentDetail(String user_id, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.agentDetail)
                .addParams("user_id", user_id)

                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = agentDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房子需求条件: " + response);
                        AgentDetailBean data = App.mGson.fromJson(response, AgentDetailBean.class);
                        Message message = new Message();
                        message.what = agentDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Paged evaluations for one agent; user_id and page are both Strings, so page 1 must be passed
     * as "1". The reply is AgentEvaluateBean under 100.
     */
    public static void agentEvaluate(String user_id, String page, final HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.agentEvaluate)
                .addParams("user_id", user_id)
                .addParams("page", page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = agentEvaluate;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房子需求条件: " + response);
                        AgentEvaluateBean data = App.mGson.fromJson(response, AgentEvaluateBean.class);
                        Message message = new Message();
                        message.what = agentEvaluate;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * httpCallback isn't declared final here, unlike in the methods above. The anonymous class may
     * still read it because it is never reassigned (effectively final, Java 8 or later), so
     * assigning to it anywhere in this method would stop the class compiling. The reply is
     * HouseDetailBean under 101.
     */
    public static void houseDetail(String house_id, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.houseDetail)
                .addParams("house_id", house_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = houseDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "楼盘详情: " + response);
                        HouseDetailBean data = App.mGson.fromJson(response, HouseDetailBean.class);
                        Message message = new Message();
                        message.what = houseDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Room types of one house, filtered by type_id and paged; NewHouseHXBean under 102.
     */
    public static void roomList(String house_id, String type_id, String page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.roomList)
                .addParams("house_id", house_id)
                .addParams("type_id", type_id)
                .addParams("page", page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = roomList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "楼盘详情: " + response);
                        NewHouseHXBean data = App.mGson.fromJson(response, NewHouseHXBean.class);
                        Message message = new Message();
                        message.what = roomList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Sends the same three fields as roomList, but to Const.newsList. The reply is TrendsBean
     * under 103, so both calls can run together without their replies mixing.
     */
    public static void newsList(String house_id, String type_id, String page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.newsList)
                .addParams("house_id", house_id)
                .addParams("type_id", type_id)
                .addParams("page", page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = newsList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "楼盘详情: " + response);
                        TrendsBean data = App.mGson.fromJson(response, TrendsBean.class);
                        Message message = new Message();
                        message.what = newsList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Comments of one house, with condition in place of type_id; the reply is NewHouseCommentBean
     * under 104.
     */
    public static void commentList(String house_id, String condition, String page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.commentList)
                .addParams("house_id", house_id)
                .addParams("condition", condition)
                .addParams("page", page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = commentList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "楼盘详情: " + response);
                        NewHouseCommentBean data = App.mGson.fromJson(response, NewHouseCommentBean.class);
                        Message message = new Message();
                        message.what = commentList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * One room type by room_id, with headers; ApartmentBean under 105.
     */
    public static void roomDetail(String room_id, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.roomDetail)
                .addParams("room_id", room_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = roomDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "户型详情: " + response);
                        ApartmentBean data = App.mGson.fromJson(response, ApartmentBean.class);
                        Message message = new Message();
                        message.what = roomDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * house_id is an int sent as "" + house_id, so 57 goes out as "57". content gets the same
     * treatment, which only matters when it is null: it is then posted as the text "null". imgs is
     * passed as is. The reply is AddCateBean under 108.
     */
    public static void addComment(int house_id, String imgs, String content, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.addComment)
                .addParams("house_id", "" + house_id)
                .addParams("content", "" + content)
                .addParams("imgs", imgs)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = addComment;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "户型详情: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addComment;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Replies to one comment. comment_id is an int turned into text, and a null content becomes
     * "null" as in addComment. The reply is AddCateBean under 109.
     */
    public static void addReply(int comment_id, String content, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.addReply)
                .addParams("comment_id", "" + comment_id)
                .addParams("content", "" + content)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = addReply;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "户型详情: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = addReply;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Likes a comment by its int id. Only comment_id is sent, so repeated calls send identical
     * requests and what a repeat does is decided by the server. The reply is AddCateBean under
     * 110.
     */
    public static void commentGood(int comment_id, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.commentGood)
                .addParams("comment_id", "" + comment_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = commentGood;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "户型详情: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = commentGood;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Paged with an int page sent as text, e.g. 1 as "1"; CommissionAreaBean under 111.
     */
    public static void commissionArea(int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.commissionArea)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = commissionArea;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "佣金专区: " + response);
                        CommissionAreaBean data = App.mGson.fromJson(response, CommissionAreaBean.class);
                        Message message = new Message();
                        message.what = commissionArea;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Same shape as commissionArea against Const.housebeansArea; HouseBeansAreaBean under 112.
     */
    public static void housebeansArea(int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.housebeansArea)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = housebeansArea;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房豆专区: " + response);
                        HouseBeansAreaBean data = App.mGson.fromJson(response, HouseBeansAreaBean.class);
                        Message message = new Message();
                        message.what = housebeansArea;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Arguments come as page, type, city but are added as page, city, type. All three pass through
     * "" +, so the ints become digits (type 2 goes as "2") and a null city goes as "null". The
     * reply is HouseAgentBean under 113.
     */
    public static void houseAgent(int page, int type, String city, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.houseAgent)
                .addParams("page", "" + page)
                .addParams("city", "" + city)
                .addParams("type", "" + type)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = houseAgent;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        HouseAgentBean data = App.mGson.fromJson(response, HouseAgentBean.class);
                        Message message = new Message();
                        message.what = houseAgent;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Every field goes through "" +: house_id 12 becomes "12", and a null name, phone or remarks
     * becomes the text "null". Any required-field check therefore has to happen before this call.
     * The reply is AddCateBean under 114.
     */
    public static void houseAgentApply(int house_id, String name, String phone, String remarks, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.houseAgentApply)
                .addParams("house_id", "" + house_id)
                .addParams("name", "" + name)
                .addParams("phone", "" + phone)
                .addParams("remarks", "" + remarks)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = houseAgentApply;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = houseAgentApply;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * type and page are ints sent as text; AppointmentManageBean under 115.
     */
    public static void appointmentManage(int type, int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.appointmentManage)
                .addParams("type", "" + type)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = appointmentManage;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AppointmentManageBean data = App.mGson.fromJson(response, AppointmentManageBean.class);
                        Message message = new Message();
                        message.what = appointmentManage;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Products of one category by int cateid, paged; LevelClassProductBean under 116.
     */
    public static void levelClassProduct(int cateid, int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.levelClassProduct)
                .addParams("cateid", "" + cateid)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = levelClassProduct;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LevelClassProductBean data = App.mGson.fromJson(response, LevelClassProductBean.class);
                        Message message = new Message();
                        message.what = levelClassProduct;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Same two int fields as appointmentManage, but posted to Const.myAppointment and parsed into
     * MyAppointmentBean under 117, so the two lists never share a code.
     */
    public static void myAppointment(int type, int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.myAppointment)
                .addParams("type", "" + type)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = myAppointment;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyAppointmentBean data = App.mGson.fromJson(response, MyAppointmentBean.class);
                        Message message = new Message();
                        message.what = myAppointment;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * One appointment by int appointment_id; MyAppointmentInfoBean under 119.
     */
    public static void myAppointmentInfo(int appointment_id, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.myAppointmentInfo)
                .addParams("appointment_id", "" + appointment_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = myAppointmentInfo;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyAppointmentInfoBean data = App.mGson.fromJson(response, MyAppointmentInfoBean.class);
                        Message message = new Message();
                        message.what = myAppointmentInfo;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Cancels one appointment. cancel_remark goes through "" +, so a null remark is sent as "null"
     * rather than left empty. The reply is AddCateBean under 118.
     */
    public static void cancelAppointment(int appointment_id, String cancel_remark, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.cancelAppointment)
                .addParams("appointment_id", "" + appointment_id)
                .addParams("cancel_remark", "" + cancel_remark)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = cancelAppointment;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = cancelAppointment;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * score is a float, and "" + score uses Java's float text form: 4.5f goes out as "4.5" and 5f
     * as "5.0", never "5". content and uid become "null" when null, and appointment_id is an int
     * sent as digits. The reply is AddCateBean under 120.
     */
    public static void evaluate(int appointment_id, float score, String content, String uid, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.evaluate)
                .addParams("score", "" + score)
                .addParams("content", "" + content)
                .addParams("appointment_id", "" + appointment_id)
                .addParams("uid", "" + uid)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = evaluate;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = evaluate;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Carries no form fields, only the three headers; SearchBean under 121.
     */
    public static void searchList(HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.searchList)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = searchList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SearchBean data = App.mGson.fromJson(response, SearchBean.class);
                        Message message = new Message();
                        message.what = searchList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * A single int field, type; RoomSearchBean under 123.
     */
    public static void searchOld(int type, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.searchOld)
                .addParams("type", "" + type)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = searchOld;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RoomSearchBean data = App.mGson.fromJson(response, RoomSearchBean.class);
                        Message message = new Message();
                        message.what = searchOld;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * search is sent as given, while pagegoods and pageshop are ints turned into text. The two
     * page counters are independent, so a caller advancing only one list still has to send the
     * other's current page. The reply is SearchResultBean under 122.
     */
    public static void shopProductSearch(String search, int pagegoods, int pageshop, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.shopProductSearch)
                .addParams("search", search)
                .addParams("pagegoods", "" + pagegoods)
                .addParams("pageshop", "" + pageshop)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = shopProductSearch;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SearchResultBean data = App.mGson.fromJson(response, SearchResultBean.class);
                        Message message = new Message();
                        message.what = shopProductSearch;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Paged list with an int page sent as text; FTQuestionBean under 124.
     */
    public static void answersallList(int page, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.answersallList)
                .addParams("page", "" + page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = answersallList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is logged under the tag wfx before parsing, so it shows
                        // even if the parse throws.
                        Log.e("wfx", response);
                        FTQuestionBean data = App.mGson.fromJson(response, FTQuestionBean.class);
                        Message message = new Message();
                        message.what = answersallList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * page is an int and aloneid a String, both through "" +, so a null aloneid goes as "null".
     * The reply is FTQuestionDetailBean under 125.
     */
    public static void answerInfo(int page, String aloneid, HttpCallback httpCallback) {
        OkHttpUtils.post()
                .url(Const.answerInfo)
                .addParams("page", "" + page)
                .addParams("aloneid", "" + aloneid)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = answerInfo;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FTQuestionDetailBean data = App.mGson.fromJson(response, FTQuestionDetailBean.class);
                        Message message = new Message();
                        message.what = answerInfo;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 上传问答问题与答案
     */
    public static void questionsput(String content, String type, String pid, HttpCallback httpCallback) {
        // All three Strings pass through "" +, so any null one is sent as "null". The reply is
        // parsed into SimpleBean, the only use of that class in this file, under code 128.
        OkHttpUtils.post()
                .url(Const.questionsput)
                .addParams("content", "" + content)
                .addParams("type", "" + type)
                .addParams("pid", "" + pid)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = questionsput;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SimpleBean data = App.mGson.fromJson(response, SimpleBean.class);
                        Message message = new Message();
                        message.what = questionsput;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 租房列表
     */
    public static void rentalHouseList(String city, String business
            , String page, String area, String price, String rental_type
            , String room_type, String mianji, String tese, String house_type
            , String chaoxiang, String zhuangxiu, String sort, String search_name, final HttpCallback httpCallback) {
        // Rental list with fourteen String filters. The argument order (city, business, page,
        // area, price, rental_type, ...) differs from both Room_esf_List and houseList, so each
        // call has to be written against its own signature.
        OkHttpUtils.post()
                .url(Const.rentalHouseList)
                .addParams("city", city)
                .addParams("business", business)
                .addParams("page", page)
                .addParams("area", area)

                .addParams("rental_type", rental_type)
                .addParams("price", price)
                .addParams("room_type", room_type)
                .addParams("mianji", mianji)
                .addParams("tese", tese)
                .addParams("house_type", house_type)
                .addParams("chaoxiang", chaoxiang)
                .addParams("zhuangxiu", zhuangxiu)
                .addParams("search_name", search_name)
                .addParams("sort", sort)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = rentalHouseList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "租房列表: " + response);
                        // Zu_Room_TJBean under 69: the same bean as Room_ZU_TJ with a different
                        // code.
                        Zu_Room_TJBean data = App.mGson.fromJson(response, Zu_Room_TJBean.class);
                        Message message = new Message();
                        message.what = rentalHouseList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 租房详情
     */
    public static void rentalDetail(final String house_id, final HttpCallback httpCallback) {
        // house_id is added after the headers. The builder keeps headers and form fields
        // separately, so this ordering doesn't change the request. The reply is RentalDetailBean
        // under 70.
        OkHttpUtils.post()
                .url(Const.rentalDetail)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .addParams("house_id", house_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = rentalDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "租房详情: " + response);
                        RentalDetailBean data = App.mGson.fromJson(response, RentalDetailBean.class);
                        Message message = new Message();
                        message.what = rentalDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 预约信息接口
     */
    public static void getAppointment(final String house_id, final String house_type, final HttpCallback httpCallback) {
                // house_type is final because the callback reads it after this method returns; it
                // is also sent as a form field next to house_id.
                OkHttpUtils.post()
                .url(Const.getAppointment)
                .addParams("house_id", house_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .addParams("house_type", house_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getAppointment;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "预约看房信息 " + response);






                        // The bean is chosen by the last character of house_type, tested in the
                        // order 2, 1, 3: 2 gives GetAppointmentBean, 1 ZuRoomLookBean and 3
                        // GetAppointmentNewHouseBean. "12" is handled as 2, and a value ending in
                        // any other character, such as "4", matches nothing and gets no callback.
                        // All three branches stamp code 71.
                        if (house_type.endsWith("2")) {

                            GetAppointmentBean data = App.mGson.fromJson(response, GetAppointmentBean.class);
                            Message message = new Message();
                            message.what = getAppointment;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);

                        } else if (house_type.endsWith("1")) {
                            ZuRoomLookBean data = App.mGson.fromJson(response, ZuRoomLookBean.class);
                            Message message = new Message();
                            message.what = getAppointment;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        } else if (house_type.endsWith("3")) {
                            GetAppointmentNewHouseBean data = App.mGson.fromJson(response, GetAppointmentNewHouseBean.class);
                            Message message = new Message();
                            message.what = getAppointment;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }

                    }
                });
    }


    /**
     * 提交预约接口
     */
    public static void appointment(String release_token, String house_id, String type, String name
            , String phone, String appointment_time, String remark, final HttpCallback httpCallback) {
        // release_token is the first argument though house_id is added first, and remark is added
        // after the headers. Neither ordering matters because each value has its own key. All
        // seven Strings go as given, and the reply is AddCateBean under 72.
        OkHttpUtils.post()
                .url(Const.appointment)
                .addParams("house_id", house_id)
                .addParams("release_token", release_token)
                .addParams("type", type)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("appointment_time", appointment_time)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .addParams("remark", remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = appointment;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "提交预约: " + response);
                        AddCateBean data = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = appointment;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 小区找房列表
     */
    public static void estateList(String city, String area, String business
            , String price, String house_type, String house_year, String sort, String page
            , final HttpCallback httpCallback) {
        // Headerless estate list with eight String filters, page last; the reply is EstateListBean
        // under 73.
        OkHttpUtils.post()
                .url(Const.estateList)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("business", business)
                .addParams("price", price)
                .addParams("house_type", house_type)
                .addParams("house_year", house_year)
                .addParams("sort", sort)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = estateList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "小区找房列表 : " + response);
                        EstateListBean data = App.mGson.fromJson(response, EstateListBean.class);
                        Message message = new Message();
                        message.what = estateList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 获取城市下商圈和小区短信息
     */
    public static void getCity(String city, final HttpCallback httpCallback) {
        // Headerless, with city as its only field; GetCityBean under 74.
        OkHttpUtils.post()
                .url(Const.getCity)
                .addParams("city", city)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getCity;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取筛选区域 " + response);
                        GetCityBean data = App.mGson.fromJson(response, GetCityBean.class);
                        Message message = new Message();
                        message.what = getCity;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 搜索条件，按 type 解析成不同的筛选数据
     */
    public static void searchCondition(final String type, final HttpCallback httpCallback) {
        // type is final for the callback, as in houseCondition. Unlike houseCondition, this
        // request adds no headers.
        OkHttpUtils.post()
                .url(Const.searchCondition)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = searchCondition;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取筛选条件 " + response);

                        // Branches are tested in this order: ends with 6, 2, 3, 5, 4, then equals
                        // 1, equals 7. So "6" and "16" both give XqsxBean, "2" TwoRoom_sxBean, "3"
                        // ZuSXBean, "5" SpSxBean and "4" OfficeSXBean.
                        if (type.endsWith("6")) {
                            XqsxBean data = App.mGson.fromJson(response, XqsxBean.class);
                            // Every branch stamps code 75, so receivers tell the seven beans apart
                            // by the type they requested or with instanceof.
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);

                        }
                        //二手房数据解析
                        else if (type.endsWith("2")) {
                            TwoRoom_sxBean data = App.mGson.fromJson(response, TwoRoom_sxBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }
                        //租房数据解析
                        else if (type.endsWith("3")) {
                            ZuSXBean data = App.mGson.fromJson(response, ZuSXBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }
                        //商铺
                        else if (type.endsWith("5")) {
                            SpSxBean data = App.mGson.fromJson(response, SpSxBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }
                        //写字楼
                        else if (type.endsWith("4")) {
                            OfficeSXBean data = App.mGson.fromJson(response, OfficeSXBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }
                        //新房筛选
                        else if (type.equals("1")) {
                            // 1 and 7 are matched with equals, not endsWith, and only after all
                            // the suffix tests. Exactly "1" gives NewHouseSearchBean and exactly
                            // "7" WorkHouseSelectBean. "11" and "17" end in none of 6, 2, 3, 5, 4
                            // and equal neither, so they get no callback. "12" never reaches here
                            // because the endsWith("2") branch takes it first.
                            NewHouseSearchBean data = App.mGson.fromJson(response, NewHouseSearchBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }//厂房筛选
                        else if (type.equals("7")) {
                            WorkHouseSelectBean data = App.mGson.fromJson(response, WorkHouseSelectBean.class);
                            Message message = new Message();
                            message.what = searchCondition;
                            message.obj = data;
                            httpCallback.onHttpSuccess(message);
                        }


                    }
                });
    }

    /**
     * 获取开放城市
     */
    public static void getCityName(final HttpCallback httpCallback) {
        // No fields and no headers; GetCityNameBean under 84.
        OkHttpUtils.post()
                .url(Const.getCityName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getCityName;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取城市名称" + response);
                        GetCityNameBean data = App.mGson.fromJson(response, GetCityNameBean.class);
                        Message message = new Message();
                        message.what = getCityName;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 商铺列表
     */
    public static void shopList(String search_name, String city, String area, String business
            , String publish_type, String price, String mianji, String operation_state
            , String shops_type, String zhuangxiu, String sort, String page, final HttpCallback httpCallback
    ) {
        // Headerless shop list with twelve String filters. search_name is the first argument but
        // is added last. The reply is ShopListBean under 83.
        OkHttpUtils.post()
                .url(Const.shopList)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("business", business)
                .addParams("publish_type", publish_type)
                .addParams("price", price)
                .addParams("mianji", mianji)
                .addParams("shops_type", shops_type)
                .addParams("sort", sort)
                .addParams("zhuangxiu", zhuangxiu)
                .addParams("page", page)
                .addParams("operation_state", operation_state)
                .addParams("search_name", search_name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = shopList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "商铺列表 " + response);

                        ShopListBean data = App.mGson.fromJson(response, ShopListBean.class);
                        Message message = new Message();
                        message.what = shopList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 商铺详情
     */
    public static void shopDetail(String house_id, final HttpCallback httpCallback) {
        // Unlike shopList, this detail call adds the three headers; ShopDetailBean under 86.
        OkHttpUtils.post()
                .url(Const.shopDetail)
                .addParams("house_id", house_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = shopDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "商铺详情" + response);
                        ShopDetailBean data = App.mGson.fromJson(response, ShopDetailBean.class);
                        Message message = new Message();
                        message.what = shopDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 写字楼列表
     */
    public static void officeList(String search_name, String city, String area, String business
            , String publish_type, String price, String mianji, String officeLevel
            , String is_division, String is_register, String zhuangxiu, String sort, String page
            , final HttpCallback httpCallback) {
        // Headerless office list with thirteen String filters, including the camel-case
        // officeLevel key also sent by SellOffice. The reply is OfficeListBean under 94.
        OkHttpUtils.post()
                .url(Const.officeList)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("business", business)
                .addParams("publish_type", publish_type)
                .addParams("price", price)
                .addParams("mianji", mianji)
                .addParams("is_division", is_division)
                .addParams("sort", sort)
                .addParams("zhuangxiu", zhuangxiu)
                .addParams("is_register", is_register)
                .addParams("page", page)
                .addParams("officeLevel", officeLevel)
                .addParams("search_name", search_name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = officeList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼列表 " + response);
                        OfficeListBean data = App.mGson.fromJson(response, OfficeListBean.class);
                        Message message = new Message();
                        message.what = officeList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 写字楼详情
     */
    public static void officeDetail(String house_id, final HttpCallback httpCallback) {
        // One office by house_id, with headers; OfficeDetailBean under 95.
        OkHttpUtils.post()
                .url(Const.officeDetail)
                .addParams("house_id", house_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = officeDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "写字楼详情" + response);
                        OfficeDetailBean data = App.mGson.fromJson(response, OfficeDetailBean.class);
                        Message message = new Message();
                        message.what = officeDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * 房贷计算接口 APP
     */
    public static void loan(String money, String gjj_money, String rate, String gjj_rate, String year, String gjj_year, String get_type, final HttpCallback httpCallback) {
        // Headerless loan request. The seven Strings go as given and no arithmetic happens here;
        // the result comes back in LoanBean under 82. The gjj_ fields form a second set beside
        // money, rate and year, each sent under its own key, and get_type passes through
        // untouched.
        OkHttpUtils.post()
                .url(Const.loan)
                .addParams("money", money)
                .addParams("gjj_money", gjj_money)
                .addParams("rate", rate)
                .addParams("gjj_rate", gjj_rate)
                .addParams("year", year)
                .addParams("gjj_year", gjj_year)
                .addParams("get_type", get_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = loan;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "房贷计算 " + response);
                        LoanBean data = App.mGson.fromJson(response, LoanBean.class);
                        Message message = new Message();
                        message.what = loan;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 最新估价信息列表
     */
    public static void evaluationList(String page, final HttpCallback httpCallback) {
        // Paged valuation list with a String page and headers; EvaluationListBean under 81.
        OkHttpUtils.post()
                .url(Const.evaluationList)
                .addParams("page", page)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = evaluationList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "估价列表 " + response);
                        EvaluationListBean data = App.mGson.fromJson(response, EvaluationListBean.class);
                        Message message = new Message();
                        message.what = evaluationList;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 估价结果详情
     */
    public static void evaluationDetail(String evaluation_id, final HttpCallback httpCallback) {
        // One valuation by evaluation_id, with headers; EvaluationDetailBean under 80.
        OkHttpUtils.post()
                .url(Const.evaluationDetail)
                .addParams("evaluation_id", evaluation_id)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = evaluationDetail;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "估价详情 " + response);
                        EvaluationDetailBean data = App.mGson.fromJson(response, EvaluationDetailBean.class);
                        Message message = new Message();
                        message.what = evaluationDetail;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 提交估价信息
     */
    public static void evaluation(String estate_id, String mianji, String room, String ting, String wei, String chaoxiang
            , String floor, String total_floor, String zhuangxiu, String is_surplus,
                                  final HttpCallback httpCallback) {
        // Ten String fields. chaoxiang is the sixth argument but is added after total_floor, which
        // has no effect because each value has its own key. The reply is EvaluationBean under 79.
        OkHttpUtils.post()
                .url(Const.evaluation)
                .addParams("estate_id", estate_id)
                .addParams("mianji", mianji)
                .addParams("room", room)
                .addParams("ting", ting)
                .addParams("wei", wei)
                .addParams("floor", floor)
                .addParams("total_floor", total_floor)
                .addParams("chaoxiang", chaoxiang)
                .addParams("zhuangxiu", zhuangxiu)
                .addParams("is_surplus", is_surplus)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged with e.toString() before the error callback, under the same label
                        // the success path logs with.
                        Log.e("**", "查看估价结果 " + e.toString());
                        Message message = new Message();
                        message.what = evaluation;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "查看估价结果 " + response);
                        EvaluationBean data = App.mGson.fromJson(response, EvaluationBean.class);
                        Message message = new Message();
                        message.what = evaluation;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 估价参数接口
     */
    public static void getEvaluationParam(final HttpCallback httpCallback) {
        // No fields and no headers; GJCSBean under 78.
        OkHttpUtils.post()
                .url(Const.getEvaluationParam)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = getEvaluationParam;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "估价参数 " + response);
                        GJCSBean data = App.mGson.fromJson(response, GJCSBean.class);
                        Message message = new Message();
                        message.what = getEvaluationParam;
                        message.obj = data;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 获取经纪人列表
     */
    public static void agentList(String city_id, String page, final HttpCallback httpCallback) {
        // Headerless agent list by city_id and page; failures are reported under code 76.
        OkHttpUtils.post()
                .url(Const.agentList)
                .addParams("city_id", city_id)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = agentList;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取经纪人列表 " + response);
                    }
                });
    }

}
