/*
 * Wraps the shop, product, cart, order and follow endpoints of a remote server as static methods.
 * Each method sends one asynchronous form POST through OkHttpUtils and reports back through a
 * caller-supplied HttpCallback. Every method follows the same path: build the request from a Const
 * URL and the given form fields, execute it, then wrap either the parsed result or the failure
 * text in an android.os.Message. Message.what carries one of the integer codes declared at the top
 * of the class, so one callback object can serve many requests and tell them apart. On success obj
 * holds a bean built by the shared App.mGson instance, and on failure obj holds the exception's
 * message string. The class keeps no per-request state; requests share only the static code table
 * and the values read from App and DensityUtil as each request is built.
 */
package com.renvirix.ft.model;

import android.os.Message;
import android.util.Log;

import com.renvirix.ft.App;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.HouseBeansBean;
import com.renvirix.ft.bean.RemoveCateBean;
import com.renvirix.ft.bean.ShareGoodsBean;
import com.renvirix.ft.bean.ShopFirstClassBean;
import com.renvirix.ft.bean.ShopNavBean;
import com.renvirix.ft.bean.ShopXQBean;
import com.renvirix.ft.bean.Shop_BannerBean;
import com.renvirix.ft.bean.ShopclassBean;
import com.renvirix.ft.bean.ShopingBean;
import com.renvirix.ft.bean.ShopingPLBean;
import com.renvirix.ft.bean.ShopingXZBean;
import com.renvirix.ft.bean.ShopjxdpBean;
import com.renvirix.ft.bean.ShopnavxqBean;
import com.renvirix.ft.bean.ShoppingCateBean;
import com.renvirix.ft.bean.ShoptjBean;
import com.renvirix.ft.bean.shop.ShopDataListBean;
import com.renvirix.ft.bean.shop.ShoperBean;
import com.renvirix.ft.bean.shop.ShopingBuyBean;
import com.renvirix.ft.bean.shop.ShoppingCateOrderBean;
import com.renvirix.ft.bean.shop.ShoppingCateSureOrderBean;
import com.renvirix.ft.bean.user.NewShopBean;
import com.renvirix.ft.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Every member is static, so callers use the methods directly and never need an instance.
 */
public class ShopModel {
    /**
     * Request codes placed in Message.what; a callback switches on them to know which call
     * finished and what type obj holds. The fields are public, static and not final, so an
     * assignment anywhere in the app changes the code that every later message of that kind
     * carries.
     */
    public static  int mShop_nav=6;
    public static  int mShop_banner=7;
    public static int mShop_tj=8;
    public static  int mShop_class=9;
    public static  int mShop_nav_xq=10;
    public static  int mShop_jxdp=11;
    /**
     * ShopXQ reports its successes under this code when its type argument does not end in "3", and
     * reports all its failures under this code.
     */
    public static  int mShop_xq= 12;
    /**
     * Used only for ShopXQ successes whose type ends in "3"; in that case obj is a NewShopBean,
     * not a ShopXQBean.
     */
    public static  int mShop_xq2=13;
    /**
     * The value 14 is skipped between 13 and 15, and no method here reports it.
     */
    public static  int mShop_shopingxq= 15;
    public static  int mShop_shopingpl=16;
    public static  int mShop_shopingxz=17;
    public static  int mShop_shopingcate=18;
    public static  int mShop_shoping_add_cate=19;
    public static  int mShop_shoping_remove_cate=20;
    public static  int mShop_shoping_collect=21;
    /**
     * Purchase and checkout codes jump to 50, 54 and 55 instead of continuing the run above; a
     * code only has to differ from the other codes the same callback handles.
     */
    public static int mShop_shoping_buy=50;
    public static int mShop_shoping_cate_order=54;
    public static  int mShop_shoping_cate_order_sure= 55;



    /**
     * The codes below share their names with the methods that report them, differing at most in
     * the case of the first letter.
     */
    public static int ShopDataList=85;
    public static int FollowGetDataAll=110;
    public static int ShopInfo=111;
    public static int ShopFirstClassdata=112;
    public static int TwolevelClass=113;
    public static int TwolevelClassList=114;
    public static int Homepagesharing=115;
    public static int Twolevelharing=116;
    /**
     * 117 is the highest code in the table, and a new code only needs to stay distinct from the
     * codes its callback already switches on.
     */
    public static int OrderCartSureHousebeans=117;

    /**
     * 店铺详情信息
     */
    public static void ShopInfo(String shopid, final HttpCallback httpCallback){
        // Authenticated calls send three headers: Facility fixed to Android, Number from
        // App.androidId and token from DensityUtil.getToken(). The token is read when this chain
        // runs, so a token stored after login is used by the next call with nothing to reset.
        OkHttpUtils.post().url(Const.ShopInfo).addParams("shopid",shopid).addHeader("Facility","Android").addHeader("Number", App.androidId).addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            // StringCallback delivers one of two outcomes, and each branch builds a fresh Message
            // and hands it to exactly one HttpCallback method.
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                // Inside the method of the same name, ShopInfo here is the int field and not a
                // call, because Java keeps field and method names in separate namespaces.
                message.what=ShopInfo;
                // e.getMessage() can be null for an exception built without a message, so an error
                // handler must not assume obj is a non-null String.
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            // The body arrives as a String. The int id is the OkHttpUtils request id, and this
            // method ignores it.
            @Override
            public void onResponse(String response, int id) {
                // The whole body is logged at error level under the tag "**" before parsing, so it
                // appears in logcat even when parsing then fails.
                Log.e("**", "店铺详情信息 : " + response);
                // Gson maps the JSON onto ShoperBean. A body that is not valid JSON makes fromJson
                // throw here, so onHttpSuccess is never reached for that response.
                ShoperBean shopInfolBean= App.mGson.fromJson(response,ShoperBean.class);

                Message message=new Message();
                message.what=ShopInfo;
                message.obj=shopInfolBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 关注店铺
     */
    public static void FollowGetDataAll(String followid,String type,String state,final HttpCallback httpCallback){
        // followid, type and state are passed through unchanged as form fields, and this method
        // does not check their values.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Const.FollowGetDataAll)
                .addParams("followid",followid).addParams("type",type).addParams("state",state);
        // The headers go onto the saved builder in a second statement, which builds the same
        // request as a single chain would.
        postFormBuilder.addHeader("Facility", "Android").addHeader("Number", App.androidId).addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=FollowGetDataAll;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "关注店铺 : " + response);
                // The reply is parsed as AddCateBean, the same result type the add-to-cart call
                // uses, so a shared handler can tell the two apart only by what: 110 here, 19
                // there.
                AddCateBean bean = App.mGson.fromJson(response, AddCateBean.class);
                Message message=new Message();
                message.what=FollowGetDataAll;
                message.obj=bean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 分页拉取所有店铺
     */
    public static void ShopDataList(String pageno,final HttpCallback httpCallback){
        // This request carries only the page field and has no Facility, Number or token headers.
        // The page string is sent exactly as the caller formatted it.
        OkHttpUtils.post().url(Const.ShopDataList).addParams("page",pageno).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=ShopDataList;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "全部店铺 : " + response);
                ShopDataListBean shopDataListBean= App.mGson.fromJson(response,ShopDataListBean.class);

                Message message=new Message();
                message.what=ShopDataList;
                message.obj=shopDataListBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 确认购物车提交订单
     */
    public static void ShopShopingcateSureOrder(String cartid, final HttpCallback httpCallback){
        // cartid is sent as one string, and the reply becomes a ShoppingCateSureOrderBean under
        // code 55.
        OkHttpUtils.post().url(Const.Shop_shopping_cate_order_sure).addParams("cartid",cartid).
                addHeader("Facility", "Android").addHeader("Number", App.androidId).addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_cate_order_sure;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "购物车确定订单: " + response);
                ShoppingCateSureOrderBean shoppingCateSureOrderBean = App.mGson.fromJson(response, ShoppingCateSureOrderBean.class);

                Message message=new Message();
                message.what=mShop_shoping_cate_order_sure;
                message.obj=shoppingCateSureOrderBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 购物车提交订单
     */
    public static void ShopShopingcateOrder(String cartid, String addressid,String user_note,int is_coupon, final HttpCallback httpCallback){

        // addParams and addHeader calls can be mixed in any order, because the builder keeps form
        // fields and headers apart. is_coupon is turned into text by string concatenation, so 1 is
        // sent as "1" and 0 as "0".
        PostFormBuilder postFormBuilder =  OkHttpUtils.post().url(Const.Shop_shopping_cate_order).addParams("cartid",cartid)
                .addParams("addressid",addressid).addHeader("Facility", "Android").addHeader("Number", App.androidId)
                .addParams("user_note",user_note) .addParams("is_coupon",is_coupon+"");
        // The token header is added last, just before build, and still goes out with the request,
        // because build reads everything collected on the builder so far.
        postFormBuilder.addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_cate_order;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "购物车提交订单: " + response);
                 ShoppingCateOrderBean  shoppingCateOrderBean = App.mGson.fromJson(response, ShoppingCateOrderBean.class);

                Message message=new Message();
                message.what=mShop_shoping_cate_order;
                message.obj=shoppingCateOrderBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 直接购买
     */
    public static void ShopShopingBuy(String productid,String addressid,String attrid,String user_note, String num,String coupon_price, final HttpCallback httpCallback){

        // Direct purchase sends six string form fields exactly as the caller passes them, so num
        // reaches the server in the caller's own format, for example "2". The headers are spread
        // through the chain and completed in the next statement.
        PostFormBuilder postFormBuilder =  OkHttpUtils.post().url(Const.Shoping_buy).addParams("productid",productid)
                .addParams("addressid",addressid).addHeader("Facility", "Android").addParams("attrid",attrid)
                .addParams("user_note",user_note).addParams("num",num).addParams("coupon_price",coupon_price).addHeader("Number", App.androidId);
         postFormBuilder.addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_buy;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "直接购买: " + response);
                ShopingBuyBean shopingBuyBean = App.mGson.fromJson(response, ShopingBuyBean.class);

                Message message=new Message();
                message.what=mShop_shoping_buy;
                message.obj=shopingBuyBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 商品收藏or移除
     */
    public static void ShopShopingCollect(String collid, String state, final HttpCallback httpCallback){

        // collid and state go out unchanged together with the three headers.
        PostFormBuilder postFormBuilder =  OkHttpUtils.post().url(Const.Shoping_collect).addParams("collid",collid).addParams("state",state).addHeader("Facility", "Android").addHeader("Number", App.androidId);
        postFormBuilder.addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_collect;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "收藏商品or移除: " + response);
                // The reply is a RemoveCateBean, the type the cart removal also returns, so only
                // code 21 versus 20 separates them in a shared handler.
                RemoveCateBean collectShoppingBean = App.mGson.fromJson(response, RemoveCateBean.class);

                Message message=new Message();
                message.what=mShop_shoping_collect;
                message.obj=collectShoppingBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 删除购物车
     */
    public static void ShopShopingRemoveCate(String cartid, final HttpCallback httpCallback){
        // cartid is sent as one string, exactly as given, and any list format it holds is left for
        // the server to read.
        OkHttpUtils.post().url(Const.Shoping_remove_cate).addHeader("Facility", "Android").addHeader("Number", App.androidId).addParams("cartid",cartid).addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_remove_cate;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "删除购物车: " + response);
                RemoveCateBean removeCateBean = App.mGson.fromJson(response, RemoveCateBean.class);

                Message message=new Message();
                message.what=mShop_shoping_remove_cate;
                message.obj=removeCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 添加购物车
     */
    public static void ShopShopingAdd_Cate(int productid, String attrid, String num, final HttpCallback httpCallback){

        // productid arrives as an int and is converted with String.valueOf, so 42 is sent as "42".
        // attrid and num are sent as the caller's strings.
        PostFormBuilder postFormBuilder =  OkHttpUtils.post().url(Const.Shoping_add_cate).addHeader("Facility", "Android").addHeader("Number", App.androidId).addParams("productid", String.valueOf(productid)).addParams("attrid",attrid).addParams("num",num);
         postFormBuilder.addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shoping_add_cate;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "添加购物车: " + response);
                // Success reports this AddCateBean under code 19.
                AddCateBean addCateBean = App.mGson.fromJson(response, AddCateBean.class);

                Message message=new Message();
                message.what=mShop_shoping_add_cate;
                message.obj=addCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 购物车
     */
    public static void ShopShopingCate( final HttpCallback httpCallback){
        // This call sends no form fields, only the three headers, and the reply is parsed as
        // ShoppingCateBean under code 18.
        OkHttpUtils.post().url(Const.Shoping_cate).addHeader("Facility", "Android").addHeader("Number", App.androidId).addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shopingcate;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "购物车: " + response);
                ShoppingCateBean shoppingCateBean = App.mGson.fromJson(response, ShoppingCateBean.class);

                Message message=new Message();
                message.what=mShop_shopingcate;
                message.obj=shoppingCateBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 商品规格颜色
     */
    public static void ShopShopingXQXZ(int productid, final HttpCallback httpCallback){
        // This spec and colour lookup sends only productid, converted from int (for example 42
        // becomes "42"), and adds no headers.
        OkHttpUtils.post().url(Const.Shoping_XZ).addParams("productid", String.valueOf(productid)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shopingxz;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品规格颜色: " + response);
                ShopingXZBean shopingXZBean = App.mGson.fromJson(response, ShopingXZBean.class);

                Message message=new Message();
                message.what=mShop_shopingxz;
                message.obj=shopingXZBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 商品详情评论
     */
    public static void ShopShopingXQPL(int productid, final HttpCallback httpCallback){
        // Like the spec lookup above, this call sends productid as text with no headers. The reply
        // becomes ShopingPLBean under code 16.
        OkHttpUtils.post().url(Const.Shoping_PL).addParams("productid", String.valueOf(productid)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shopingpl;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品详情评论: " + response);
                ShopingPLBean shopingPLBean = App.mGson.fromJson(response, ShopingPLBean.class);

                Message message=new Message();
                message.what=mShop_shopingpl;
                message.obj=shopingPLBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }
    /**
     * 商品详情
     */
    public static void ShopShopingXQ(int productid, final HttpCallback httpCallback){
        // Unlike the spec and comment lookups for the same productid, the product detail call
        // carries the token and device headers.
        OkHttpUtils.post().url(Const.Shop_shopingxq).addHeader("Facility", "Android").addHeader("Number", App.androidId).addHeader("token", DensityUtil.getToken()).addParams("productid", String.valueOf(productid)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message=new Message();
                message.what=mShop_shopingxq;
                message.obj=e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品详情: " + response);
                ShopingBean shopingBean = App.mGson.fromJson(response, ShopingBean.class);

                Message message=new Message();
                message.what=mShop_shopingxq;
                message.obj=shopingBean;
                httpCallback.onHttpSuccess(message);
            }
        });
    }

    /**
     * 一级导航
     * @param httpCallback
     */
    public static void Shop_Nav(final HttpCallback httpCallback){

        // Top-level navigation is fetched with no form fields and no headers, and the log line
        // uses a generic label instead of a per-call one.
        OkHttpUtils.post().
               url(Const.Shop_Nav).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_nav;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " +response );
                ShopNavBean shopNavBean = App.mGson.fromJson(response, ShopNavBean.class);
                Message message =new Message();
                message.what = mShop_nav;
                message.obj = shopNavBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * Fetches the shop banner list with no form fields and no headers, and reports a
     * Shop_BannerBean under code 7.
     */
    public static void Shop_Banner(final HttpCallback httpCallback){

        OkHttpUtils.post().
                url(Const.Shop_Banner).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_banner;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse: " +response );
                Shop_BannerBean shopBannerBean = App.mGson.fromJson(response, Shop_BannerBean.class);
                Message message =new Message();
                message.what = mShop_banner;
                message.obj = shopBannerBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * 商品推荐
     * @param Page
     * @param httpCallback
     */
    public static  void shopClassdata(int Page,final HttpCallback httpCallback){

        // Page is an int appended to an empty string, so 1 becomes "1". Zero or negative pages are
        // sent unchanged, because there is no range check here.
        OkHttpUtils.post().url(Const.ShopClassdata).
                addParams("page",Page+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_tj;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品推荐: "+response);
                // This result shares code 8 and the ShoptjBean type with ShopTj, so a handler
                // cannot tell which of the two requests answered.
                ShoptjBean shoptjBean = App.mGson.fromJson(response,ShoptjBean.class);
                Message message=new Message();
                message.what = mShop_tj;
                message.obj =  shoptjBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 二级分类详情
     * @param httpCallback
     */
    public static  void twolevelClass(int cateid,final HttpCallback httpCallback){

        // cateid is converted by concatenation, so 5 is sent as "5", with no headers.
        OkHttpUtils.post().url(Const.TwolevelClass).
                addParams("cateid",cateid+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = TwolevelClass;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品推荐: "+response);
                // The second-level detail is parsed as ShopFirstClassBean, the type
                // shopFirstClassdata also uses, but it is reported under TwolevelClass (113).
                ShopFirstClassBean shoptjBean = App.mGson.fromJson(response,ShopFirstClassBean.class);
                Message message=new Message();
                message.what = TwolevelClass;
                message.obj =  shoptjBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 分页 拉取商品
     * @param Page
     * @param httpCallback
     */
    public static  void ShopTj(int Page,final HttpCallback httpCallback){

        // Same request shape as shopClassdata, with the page sent as text, but aimed at
        // Const.Shop_Tj.
        OkHttpUtils.post().url(Const.Shop_Tj).
                addParams("page",Page+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_tj;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品推荐: "+response);
                ShoptjBean shoptjBean = App.mGson.fromJson(response,ShoptjBean.class);
                Message message=new Message();
                message.what = mShop_tj;
                message.obj =  shoptjBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * 商品分类
     *
     */
    public static void Shop_Class(final HttpCallback httpCallback){

        // The category list is fetched with no form fields and no headers, and its reply becomes a
        // ShopclassBean under code 9.
        OkHttpUtils.post().url(Const.Shop_Class).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_class;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "商品分类: " +response );
                ShopclassBean shopclassBean = App.mGson.fromJson(response, ShopclassBean.class);
                Message message =new Message();
                message.what = mShop_class;
                message.obj = shopclassBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     *  二级导航
     *
     */
    public static void ShopnavXq(final int Id,final HttpCallback httpCallback){

        // Id is sent as the cateid field, so 7 becomes "7"; Shopjxdp below uses the same field
        // name.
        OkHttpUtils.post().
                url(Const.Shop_NavXq).addParams("cateid",Id+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_nav_xq;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "二级导航: " +response );
                ShopnavxqBean shopnavxqBean = App.mGson.fromJson(response, ShopnavxqBean.class);
                Message message =new Message();
                message.what = mShop_nav_xq;
                message.obj = shopnavxqBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * 精选店铺
     *
     */
    public static void Shopjxdp(final int Id,final HttpCallback httpCallback){

        // Featured shops are requested for a category id sent as cateid, without headers, and
        // parsed as ShopjxdpBean under code 11.
        OkHttpUtils.post().
                url(Const.Shop_Jxdp).addParams("cateid",Id+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = mShop_jxdp;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "精选店铺: " +response );
                ShopjxdpBean shopjxdpBean = App.mGson.fromJson(response, ShopjxdpBean.class);
                Message message =new Message();
                message.what = mShop_jxdp;
                message.obj = shopjxdpBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * One endpoint yields two result shapes. The type string the caller chooses decides, once the
     * reply arrives, which bean Gson builds and which code is reported.
     */
    public static void ShopXQ(int shopid,String type,String sort,String just,String page ,final HttpCallback httpCallback){

        // All five fields go out as strings; shopid is an int turned into text, so 12 becomes
        // "12". type must be non-null, because onResponse calls endsWith on it.
        PostFormBuilder postFormBuilder =   OkHttpUtils.post().
                url(Const.Shop_shopxq).addParams("type",type).
                addParams("sort",sort).
                addParams("just",just).addParams("page",page). addParams("shopid",shopid+"").
                addHeader("Facility", "Android").addHeader("Number", App.androidId);
        postFormBuilder.
                addHeader("token", DensityUtil.getToken()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures report mShop_xq whatever the type is, so a handler waiting on code 13
                // must also handle error messages carrying 12.
                Message message = new Message();
                message.what = mShop_xq;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("**", "onResponse:  店铺详情"+response);
                // endsWith checks only the end of the string. A type of "3" or "13" takes the
                // NewShopBean branch and reports mShop_xq2 (13), while "1" or "2" takes the
                // ShopXQBean branch with mShop_xq (12).
                if (type.endsWith("3")){
                    NewShopBean newShopBean= App.mGson.fromJson(response,NewShopBean.class);
                    Message message =new Message();
                    message.what = mShop_xq2;
                    message.obj = newShopBean;
                    httpCallback.onHttpSuccess(message);
                }else {
                    ShopXQBean shopXQBean = App.mGson.fromJson(response, ShopXQBean.class);
                    Message message =new Message();
                    message.what = mShop_xq;
                    message.obj = shopXQBean;
                    httpCallback.onHttpSuccess(message);
                }

            }
        });
    }

    /**
     * 店铺首页一级分类
     *
     */
    public static void shopFirstClassdata(final HttpCallback httpCallback){

        // The first-level categories on the shop home page are fetched with the three headers and
        // no form fields, and the reply is not logged before parsing.
        OkHttpUtils.post()
                .url(Const.ShopFirstClassdata)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = ShopFirstClassdata;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                // The result becomes a ShopFirstClassBean under code 112. A malformed body throws
                // here, so no callback is reached.
                ShopFirstClassBean shopFirstClassBean = App.mGson.fromJson(response, ShopFirstClassBean.class);
                Message message =new Message();
                message.what = ShopFirstClassdata;
                message.obj = shopFirstClassBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }


    /**
     * 店铺推荐
     *
     */
    public static void homepagesharing(final HttpCallback httpCallback){

        // The shop recommendations use the same header-only request as the first-level categories
        // above.
        OkHttpUtils.post()
                .url(Const.Homepagesharing)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = Homepagesharing;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                // twolevelharing below parses the same ShareGoodsBean type, so only code 115
                // versus 116 separates the two results.
                ShareGoodsBean shopFirstClassBean = App.mGson.fromJson(response, ShareGoodsBean.class);
                Message message =new Message();
                message.what = Homepagesharing;
                message.obj = shopFirstClassBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * 二级分类列表
     *
     */
    public static void twolevelharing(final HttpCallback httpCallback){

        // Same header-only request shape as homepagesharing, aimed at Const.Twolevelharing.
        OkHttpUtils.post()
                .url(Const.Twolevelharing)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = Twolevelharing;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                ShareGoodsBean shopFirstClassBean = App.mGson.fromJson(response, ShareGoodsBean.class);
                Message message =new Message();
                message.what = Twolevelharing;
                message.obj = shopFirstClassBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }
    /**
     * 二级分类商品列表
     *
     */
    public static void twolevelClassList(int page, int twoCateId , final HttpCallback httpCallback){

        // Both ints become strings, so page 2 and twoCateId 30 are sent as "2" and "30". The
        // builder is stored first and built in the next statement, which produces the same request
        // as one chain.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(Const.TwolevelClassList)
                .addParams("page", "" + page)
                .addParams("twocateid", twoCateId + "")
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                 .addHeader("token", DensityUtil.getToken());
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = TwolevelClassList;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                // The result is a ShoptjBean, the type the paged product lists also use, but it is
                // reported under code 114 instead of 8.
                ShoptjBean shoptjBean = App.mGson.fromJson(response, ShoptjBean.class);
                Message message =new Message();
                message.what = TwolevelClassList;
                message.obj = shoptjBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

    /**
     * 代金券列表
     *
     */
    public static void OrderCartSureHousebeans( String cartid ,final HttpCallback httpCallback){

        // Concatenating an empty string with the String cartid leaves a non-null value unchanged,
        // but turns null into the text "null" before it is sent.
        OkHttpUtils.post()
                .url(Const.OrderCartSureHousebeans)
                .addParams("cartid", "" + cartid)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = OrderCartSureHousebeans;
                message.obj = e.getMessage();
                httpCallback.onHttpError(message);
            }

            @Override
            public void onResponse(String response, int id) {

                // The voucher list is parsed as HouseBeansBean and reported under code 117.
                HouseBeansBean shopFirstClassBean = App.mGson.fromJson(response, HouseBeansBean.class);
                Message message =new Message();
                message.what = OrderCartSureHousebeans;
                message.obj = shopFirstClassBean;
                httpCallback.onHttpSuccess(message);
            }
        });

    }

}
