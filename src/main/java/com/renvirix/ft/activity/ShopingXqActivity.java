/*
 * Shows one product's detail screen. initData reads the aloneid extra and sends three ShopModel
 * requests: details, reviews, and colour and size options. Each reply comes back through
 * onHttpSuccess, which picks its branch by message.what. The detail reply fills the banner, price,
 * shop block, collect state and the HTML description. The options reply fills the colour and size
 * grids of an inflated bottom sheet, and taps in those grids set price, stock and shop_id. That
 * sheet serves both add-to-cart and buy, so the type field records which button opened it before
 * add_sure reads it.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.AttrAdapter;
import com.renvirix.ft.adapter.ShopingColorAdapter;
import com.renvirix.ft.adapter.ShopingPLAdapter;
import com.renvirix.ft.adapter.ShopingSizeAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.RemoveCateBean;
import com.renvirix.ft.bean.ShopingBean;
import com.renvirix.ft.bean.ShopingPLBean;
import com.renvirix.ft.bean.ShopingXZBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing HttpCallback routes every ShopModel reply into onHttpSuccess or onHttpError. Every
 * click registered with this in initListener arrives in onClick(View, int) and is told apart by
 * view id.
 */
public class ShopingXqActivity extends Base_newActivity implements HttpCallback {
    private TextView shoping_name, shoping_price, send_yf, sell_tv, shop_name, point, conent, noon_pl, pl_cound, all_tv, isImg_tv;
    private SimpleDraweeView shop_bg;
    private ArrayList<String> banners;
    private Banner banner;
    /**
     * mweb renders the HTML description from the detail reply. pl_ryv lists at most two reviews
     * from the review reply.
     */
    private WebView mweb;    private RecyclerView pl_ryv;
    private RecyclerView shoping_color_ryv, size_ryv;
    private RelativeLayout color_layout, gg_layout;
    private SimpleDraweeView xz_img;
    private TextView price_tv, kc_tv, shopping_num, add_tv, jian_tv, add_sure;
    private ImageView hide_bottom_add, back, gwc_tv, ivRed;
    private RelativeLayout pl_layput;
    /**
     * These three sheets are inflated once in initView and not attached to the activity layout:
     * the colour and size picker, the read-only attribute list, and the share panel.
     */
    private View bottom_color_sice, bottom_shopping_gg, bottom_fx;
    private TextView sc_tv, in_dp, buy, tvHousebean, shopping_color, tvMemberShare;
    private ImageView fx_img;
    private LinearLayout fz_tv, wx_fx, qq_fx, pyq_fx, llCommissionShare;
    private TextView add_cate;
    /**
     * Shop id taken from the detail reply. It is sent under the "aloneid" extra when the shop
     * button opens ShopXQActivity.
     */
    private int shopid;
    /**
     * Screen width in pixels, read once in initView. setActivityContent's image getter uses it as
     * both width and height of each image.
     */
    private int width;
    private RecyclerView attrRecyclerView;
    private AttrAdapter attrAdapter;
    /**
     * The attribute sheet's list, handed to attrAdapter once. Each detail reply clears and refills
     * this same list so the adapter keeps seeing it.
     */
    private List<ShopingBean.DataBean.AttrBean> attrBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public void initView() {
        // Binds views from the activity layout and from the three inflated sheets. The colour and
        // size adapters receive colour and attr, which stay null until an options reply sets them,
        // so real rows arrive later through setNewData.
        shoping_name = findView(R.id.shoping_name);
        tvHousebean = findView(R.id.tvHousebean);
        ivRed = findView(R.id.ivRed);
        // The red animation is started once here and is not restarted by later replies.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.red);
        ivRed.startAnimation(animation);
        tvMemberShare = findView(R.id.tvMemberShare);
        banner = (Banner) findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        shoping_price = (TextView) findView(R.id.shoping_price);
        send_yf = (TextView) findView(R.id.send_yf);
        sell_tv = (TextView) findView(R.id.sell_tv);
        shop_name = (TextView) findView(R.id.shop_name);
        shop_bg = (SimpleDraweeView) findView(R.id.shop_bg);
        point = (TextView) findView(R.id.point);
        conent = (TextView) findView(R.id.conent);
        WindowManager wm = getWindow().getWindowManager();

        // Captured here so the background image getter in setActivityContent can read it without
        // touching the window.
        width = wm.getDefaultDisplay().getWidth();
        noon_pl = (TextView) findView(R.id.noon_pl);
        pl_layput = (RelativeLayout) findView(R.id.pl_layput);
        pl_cound = (TextView) findView(R.id.pl_cound);
        all_tv = (TextView) findView(R.id.all_tv);
        isImg_tv = (TextView) findView(R.id.isImg_tv);
        pl_ryv = (RecyclerView) findView(R.id.pl_ryv);
        pl_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Views inside a sheet must be found on the inflated view, because findView on the
        // activity would not reach a layout that is not part of the content view.
        bottom_color_sice = View.inflate(this, R.layout.bottom_color_sice, null);
        shoping_color_ryv = bottom_color_sice.findViewById(R.id.shoping_color_ryv);
        // A one-column grid puts colours in a single vertical list. The size grid below uses four
        // per row.
        shoping_color_ryv.setLayoutManager(new GridLayoutManager(this, 1));
        shopingColorAdapter = new ShopingColorAdapter(R.layout.shopping_color_item, colour);
        // Marks the first colour as selected, matching colourid taken from colour.get(0) in the
        // options reply. The size adapter likewise starts at position 0.
        shopingColorAdapter.setPottion(0);
        shoping_color_ryv.setAdapter(shopingColorAdapter);
        xz_img = (SimpleDraweeView) bottom_color_sice.findViewById(R.id.xz_img);
        color_layout = (RelativeLayout) findView(R.id.color_layout);
        size_ryv = bottom_color_sice.findViewById(R.id.size_ryv);
        size_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        shopingSizeAdapter = new ShopingSizeAdapter(R.layout.shopping_color_item, attr);
        shopingSizeAdapter.setPottion(0);
        size_ryv.setAdapter(shopingSizeAdapter);
        price_tv = bottom_color_sice.findViewById(R.id.price_tv);
        kc_tv = bottom_color_sice.findViewById(R.id.kc_tv);
        shopping_num = bottom_color_sice.findViewById(R.id.shopping_num);
        add_tv = bottom_color_sice.findViewById(R.id.add_tv);
        jian_tv = bottom_color_sice.findViewById(R.id.jian_tv);
        add_sure = bottom_color_sice.findViewById(R.id.add_sure);
        hide_bottom_add = bottom_color_sice.findViewById(R.id.hide_bottom_add);

        // The attribute sheet only displays attrBeans. Its confirm button just closes the sheet
        // and changes no selection.
        bottom_shopping_gg = View.inflate(this, R.layout.bottom_shopping_gg, null);
        attrRecyclerView = bottom_shopping_gg.findViewById(R.id.attrRecyclerView);
        bottom_shopping_gg.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        attrRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        attrAdapter = new AttrAdapter(R.layout.item_attr, attrBeans);
        attrRecyclerView.setAdapter(attrAdapter);
        gg_layout = (RelativeLayout) findView(R.id.gg_layout);
        add_cate = (TextView) findView(R.id.add_cate);
        back = (ImageView) findView(R.id.back);
        sc_tv = (TextView) findView(R.id.sc_tv);
        in_dp = (TextView) findView(R.id.in_dp);
        gwc_tv = (ImageView) findView(R.id.gwc_tv);
        buy = (TextView) findViewById(R.id.buy);
        mweb = (WebView) findViewById(R.id.mweb);
        fx_img = (ImageView) findView(R.id.fx_img);
        llCommissionShare = (LinearLayout) findView(R.id.llCommissionShare);
        // The share sheet holds four targets: copy, WeChat, Moments and QQ. Each is handled in
        // onClick and closes the sheet afterwards.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = (LinearLayout) bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = (LinearLayout) bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_fx.findViewById(R.id.pyq_fx);

    }

    @Override
    public void initListener() {
        // Registers this activity as listener for every tappable view, including those inside the
        // inflated sheets.
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        color_layout.setOnClickListener(this);
        gg_layout.setOnClickListener(this);
        add_cate.setOnClickListener(this);
        add_tv.setOnClickListener(this);
        jian_tv.setOnClickListener(this);
        add_sure.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
        gwc_tv.setOnClickListener(this);
        buy.setOnClickListener(this);
        hide_bottom_add.setOnClickListener(this);
        back.setOnClickListener(this);
        in_dp.setOnClickListener(this);
        fx_img.setOnClickListener(this);
        llCommissionShare.setOnClickListener(this);
        // A colour tap matches rows on colourid only and overwrites on each hit, so the last
        // matching row wins. Example: rows (colour 1, size 1, price 10) and (colour 1, size 2,
        // price 12) make a tap on colour 1 show 12 and that row's aloneid as shop_id. attrid is
        // left unchanged.
        shopingColorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shopingColorAdapter.setPottion(position);
                shopingColorAdapter.notifyDataSetChanged();
                ShopingXZBean.DataBeanX.ColourBean colourBean = (ShopingXZBean.DataBeanX.ColourBean) adapter.getItem(position);
                colourid = colourBean.getColourid();
                color_name = colourBean.getName();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getColourid() == colourid) {
                        price_tv.setText(data.get(i).getPrice());
                        mPrice = data.get(i).getPrice();
                        // The stock label is rebuilt from the matching row's num.
                        kc_tv.setText("库存：" + data.get(i).getNum() + "件");
                        shop_id = data.get(i).getAloneid();
                    }
                }
            }
        });
        shopingSizeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size adapter highlights the tapped position. notifyDataSetChanged redraws
                // every cell so the old highlight is cleared.
                shopingSizeAdapter.setPottion(position);
                shopingSizeAdapter.notifyDataSetChanged();
                ShopingXZBean.DataBeanX.AttrBean attrBean = (ShopingXZBean.DataBeanX.AttrBean) adapter.getItem(position);
                attrid = attrBean.getAttrid();
                size_name = attrBean.getName();
                // Picking a size looks rows up by both colourid and attrid, so the shown price,
                // stock and shop_id follow the chosen colour and size.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getColourid() == colourid && data.get(i).getAttrid() == attrid) {
                        mPrice = data.get(i).getPrice();
                        price_tv.setText(data.get(i).getPrice());
                        kc_tv.setText("库存：" + data.get(i).getNum() + "件");
                        shop_id = data.get(i).getAloneid();
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        // aloneid is static, so this write also changes the value that any other detail screen on
        // the back stack compares against in onResume.
        aloneid = getIntent().getIntExtra("aloneid", 0);
        // Resets the shared quantity to 1 for each product load.
        num = 1;
        Log.e("**", "initData: " + aloneid);
        // The three requests are sent back to back. Each reply is handled by its own message.what
        // branch in onHttpSuccess, independently of the others.
        ShopModel.ShopShopingXQ(aloneid, this);
        ShopModel.ShopShopingXQPL(aloneid, this);
        ShopModel.ShopShopingXQXZ(aloneid, this);
        // A detail reply, success or not, or a network error calls dissLoding to take this
        // loader down.
        showLoding("");
        banners = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A product opened over this one has replaced the shared aloneid, shop_id and the other
        // statics, so this screen's product is loaded again, with its first colour and size.
        if (aloneid != getIntent().getIntExtra("aloneid", 0)) {
            initData();
            shopingColorAdapter.setPottion(0);
            shopingSizeAdapter.setPottion(0);
            // initData has just reset num to 1, so the quantity label in the options sheet is
            // rewritten to match it.
            shopping_num.setText("" + num);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoping_xq;
    }

    private String img;
    private int is_coll;
    private List<ShopingPLBean.DataBean.WholeBean> whole;
    private ShopingColorAdapter shopingColorAdapter;
    private List<ShopingXZBean.DataBeanX.ColourBean> colour;
    private ShopingSizeAdapter shopingSizeAdapter;
    private List<ShopingXZBean.DataBeanX.AttrBean> attr;
    private List<ShopingXZBean.DataBeanX.DataBean> data;
    /**
     * num, shop_id, size_name, color_name, mPrice and the other statics are shared by every
     * instance and outlive this screen, so another screen reading them sees whatever the last
     * detail page set; onResume loads this screen's product again when another has set them.
     */
    public static int num = 1;
    public static int shop_id;
    /**
     * colourid is set to the first colour by the options reply and then by colour taps. attrid is
     * set only by size taps.
     */
    private int colourid, attrid;
    /**
     * mNum is the quantity text sent with add-to-cart. type is "add" or "buy", set by whichever
     * button opened the options sheet, and add_sure reads it.
     */
    private String mNum, type;
    public static String size_name, color_name, mShopname, mPrice, my_beans, getHousebeans;
    public static int aloneid;
    /**
     * Share link from the detail reply, used by both the copy action and the three share targets.
     */
    private String shareurl;
    public static String title, shop_img;


    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.hide_bottom_add: {
                dismissBottom();
            }
            break;
            case R.id.llCommissionShare:
            case R.id.fx_img: {
                showBotoomWindow(bottom_fx);
            }
            break;
            case R.id.add_tv: {
                // Quantity changes update the static num, which other screens can read, and the
                // label in the options sheet.
                num++;
                shopping_num.setText("" + num);
            }
            break;
            case R.id.jian_tv: {
                // The decrement stops at 1. return leaves onClick directly, and nothing follows
                // the switch, so this behaves like break.
                if (num <= 1) {
                    return;
                }
                num--;
                shopping_num.setText("" + num);
            }
            break;
            case R.id.back: {
                finish();
            }
            break;
            case R.id.gg_layout: {
                showBotoomWindow(bottom_shopping_gg);
            }
            break;
            case R.id.color_layout:
            // The colour row and the add-to-cart button open the same sheet in add mode, so
            // add_sure then adds to the cart.
            case R.id.add_cate: {
                showBotoomWindow(bottom_color_sice);
                type = "add";

            }
            break;
            case R.id.add_sure: {
                // type holds only "add" or "buy", so this check picks buy mode. The Intent carries
                // no extras; the chosen shop_id, num, names and price stay in the public statics.
                if (type.endsWith("buy")) {
                    startActivity(new Intent(ShopingXqActivity.this, SureOrderActivity.class));
                } else {
                    // Add mode reads the quantity from the label, which add_tv and jian_tv keep
                    // equal to num. The request goes out with the product aloneid and the selected
                    // row's shop_id.
                    mNum = shopping_num.getText().toString();
                    ShopModel.ShopShopingAdd_Cate(aloneid, shop_id + "", mNum, this);
                }
            }
            break;
            case R.id.sc_tv:
                // Collecting requires a token. is_coll 0 sends "1", any other value sends "2". The
                // loader shown below stays up until the reply handler dismisses it.
                if (isTokenNull()) {
                    return;
                }
                if (is_coll == 0) {
                    ShopModel.ShopShopingCollect(aloneid + "", "1", this);
                } else {
                    ShopModel.ShopShopingCollect(aloneid + "", "2", this);
                }
                showLoding("");
                break;
            case R.id.gwc_tv:
                startActivity(new Intent(ShopingXqActivity.this, ShoppingCateActivity.class));
                break;
            case R.id.buy:
                type = "buy";
                showBotoomWindow(bottom_color_sice);
                break;
            case R.id.in_dp:
                Intent intent = new Intent(ShopingXqActivity.this, ShopXQActivity.class);
                // The shop id from the detail reply is passed under the "aloneid" key, which
                // ShopXQActivity reads as its own id.
                intent.putExtra("aloneid", shopid);
                startActivity(intent);
                break;
            case R.id.fz_tv:
                // Copies the share link to the clipboard through the legacy setText call, then
                // toasts and closes the sheet.
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager.setText(shareurl);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.wx_fx:
                // title, mShopname and shop_img come from the latest detail reply, and the
                // launcher icon is passed as well. Only the SHARE_MEDIA target differs between the
                // three share cases.
                ShareUtils.shareWeb(ShopingXqActivity.this, shareurl + "", title, mShopname, shop_img + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                ShareUtils.shareWeb(ShopingXqActivity.this, shareurl + "", title, mShopname, shop_img + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.qq_fx:
                ShareUtils.shareWeb(ShopingXqActivity.this, shareurl + "", title, mShopname, shop_img + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            default:
                break;
        }
    }


    @Override
    public void onHttpError(Message message) {
        // Any failed request only dismisses the loader. No message is shown and no view changes.
        dissLoding();
    }

    @Override
    public void onHttpSuccess(Message message) {
        // The branches are separate ifs, so each message is checked against every what value and
        // handled by the one that matches.
        if (message.what == ShopModel.mShop_shoping_collect) {
            RemoveCateBean cateBean = (RemoveCateBean) message.obj;
            if (cateBean.getCode() == 1) {
                toast(cateBean.getMsg());
                // After a successful collect toggle the details are fetched again instead of
                // flipping is_coll locally. The detail branch then redraws the collect icon and
                // calls dissLoding.
                ShopModel.ShopShopingXQ(aloneid, this);
            } else {
                toast(cateBean.getMsg());
                dissLoding();
            }
        }
        if (message.what == ShopModel.mShop_shopingxq) {
            ShopingBean shopingBean = (ShopingBean) message.obj;
            if (shopingBean.getCode() == 1) {
                final ShopingBean.DataBean data = shopingBean.getData();
                // A Housebeans value of "0" hides the line. Otherwise the same value appears twice
                // in the sentence, once as the amount usable and once as the amount it offsets,
                // followed by the user's my_beans.
                if (data.getHousebeans().equals("0")) {
                    tvHousebean.setVisibility(View.GONE);
                } else {
                    tvHousebean.setVisibility(View.VISIBLE);
                    tvHousebean.setText("活动：可使用" + data.getHousebeans() + "房豆抵" + data.getHousebeans() + "元，已有" + data.getMy_beans() + "房豆");
                }
                // Share "0" shows only the plain share icon. Any other value hides it and shows
                // the commission share block with that amount. Both open the same share sheet.
                if (data.getShare().equals("0")) {
                    fx_img.setVisibility(View.VISIBLE);
                    llCommissionShare.setVisibility(View.GONE);
                    tvMemberShare.setVisibility(View.GONE);
                } else {
                    fx_img.setVisibility(View.GONE);
                    llCommissionShare.setVisibility(View.VISIBLE);
                    tvMemberShare.setVisibility(View.VISIBLE);
                    tvMemberShare.setText("活动：会员分享可赚佣金" + data.getShare() + "元");
                }
                // The list is refilled in place because attrAdapter holds this same list object.
                attrBeans.clear();
                attrBeans.addAll(data.getAttr());
                attrAdapter.notifyDataSetChanged();
                getHousebeans = data.getHousebeans();
                my_beans = data.getMy_beans();
                data.getMy_beans();
                shopid = data.getShopid();
                title = data.getName();
                shareurl = data.getShareurl();
                shoping_name.setText(data.getName());
                banner.setImages(data.getPicture());
                // The first picture becomes both the share image and the thumbnail in the options
                // sheet.
                shop_img = data.getPicture().get(0);
                xz_img.setImageURI(data.getPicture().get(0));
                banner.isAutoPlay(false);
                img = data.getImg();
                banner.setBannerStyle(2);
                banner.start();
                shoping_price.setText(data.getPrice());
                send_yf.setText("发货：" + data.getSend() + "   |   快递：" + data.getExpress());
                sell_tv.setText("月销 " + data.getSell());
                final ShopingBean.DataBean.ShopBean shop = data.getShop();
                mShopname = shop.getName();
                shop_name.setText(shop.getName());
                shop_bg.setImageURI(shop.getImg());
                point.setText(shop.getPoint() + "人关注");
                // Adds an inline style to every img tag so images scale to the WebView width.
                // Example: <img src=a> becomes <img style="max-width:100%;height:auto" src=a>.
                String content = data.getContent().replace("<img", "<img style=\"max-width:100%;height:auto\"");
                mweb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                is_coll = data.getIs_coll();
                // is_coll 0 shows the empty icon with the collect label. Any other value shows the
                // filled icon with the collected label. sc_tv uses the same value to choose its
                // request.
                if (is_coll == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.n_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.y_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("已收藏");
                }
                dissLoding();
            } else {
                toast(shopingBean.getMsg());
                dissLoding();
            }
        }

        // A positive review count shows the review block and at most two reviews. Example: 5
        // reviews give subList(0, 2), and 1 review gives subList(0, 1). A count of 0 shows the
        // no-review text instead.
        if (message.what == ShopModel.mShop_shopingpl) {
            ShopingPLBean plBean = (ShopingPLBean) message.obj;
            if (plBean.getCode() == 1) {
                ShopingPLBean.DataBean data = plBean.getData();
                if (data.getCount() > 0) {
                    noon_pl.setVisibility(View.GONE);
                    pl_layput.setVisibility(View.VISIBLE);
                    pl_cound.setText("商品评价" + data.getCount());
                    all_tv.setText("全部" + data.getCount());
                    isImg_tv.setText("带图" + data.getHavecount());
                    whole = data.getWhole();
                    // A new adapter is built for each review reply. subList is a view of whole
                    // rather than a separate list.
                    ShopingPLAdapter shopingPLAdapter = new ShopingPLAdapter(R.layout.shoping_pl_item, whole.subList(0, Math.min(2, whole.size())));
                    pl_ryv.setAdapter(shopingPLAdapter);
                } else {
                    noon_pl.setVisibility(View.VISIBLE);
                    pl_layput.setVisibility(View.GONE);
                }
            } else {
                toast(plBean.getMsg());
            }
        }
        if (message.what == ShopModel.mShop_shopingxz) {
            ShopingXZBean shopingXZBean = (ShopingXZBean) message.obj;

            if (shopingXZBean.getCode() == 1) {
                // colour is replaced before the empty check, so an empty reply leaves the colour
                // adapter showing its previous data.
                colour = shopingXZBean.getData().getColour();
                // With no colours the sheet is left empty, shop_id is cleared, and attr, data and
                // colourid keep their old values.
                if (colour.size() < 1) {
                    shop_id = 0;
                    toast("暂无商品参数");
                    return;
                }
                shopingColorAdapter.setNewData(colour);
                // Preselects the first colour and the first size name, matching position 0 in both
                // adapters. attrid is not set here.
                colourid = colour.get(0).getColourid();
                attr = shopingXZBean.getData().getAttr();
                shopingSizeAdapter.setNewData(attr);
                color_name = colour.get(0).getName();
                size_name = attr.get(0).getName();
                data = shopingXZBean.getData().getData();
                // Same last-match rule as a colour tap: with several rows for the first colour,
                // the last one sets mPrice, the stock label and shop_id.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getColourid() == colour.get(0).getColourid()) {
                        mPrice = data.get(i).getPrice();
                        price_tv.setText(data.get(i).getPrice());
                        kc_tv.setText("库存：" + data.get(i).getNum() + "件");
                        shop_id = data.get(i).getAloneid();
                    }
                }
            } else {
                toast(shopingXZBean.getMsg());
            }
        }
        // Success and failure both toast the server message and close the options sheet. Neither
        // branch changes num.
        if (message.what == ShopModel.mShop_shoping_add_cate) {
            AddCateBean cateBean = (AddCateBean) message.obj;
            if (cateBean.getCode() == 1) {
                toast(cateBean.getMsg());
                dismissBottom();
            } else {
                toast(cateBean.getMsg());
                dismissBottom();
            }
        }
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates it, here the main
     * thread. handleMessage therefore updates conent on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only message, sent by setActivityContent with a Spanned, possibly
            // null, in obj.
            if (msg.what == 1) {
                Spanned result = (Spanned) msg.obj;
                if (result != null) {
                    conent.setText(result);
                    conent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    };

    /**
     * Parses the HTML off the main thread because the image getter downloads each image
     * synchronously. The finished Spanned goes to mHandler, which sets it on conent with clickable
     * links.
     */
    private void setActivityContent(final String activityContent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = getImageNetwork(source);
                        if (drawable != null) {
                            // Each image is drawn as a width by width square; on a 1080 px wide
                            // screen that is 1080 by 1080, whatever the image's own shape. A null
                            // drawable is passed back to Html as null.
                            drawable.setBounds(0, 0, width, width);
                        } else if (drawable == null) {
                            return null;
                        }
                        return drawable;
                    }
                };
                Spanned spanned = Html.fromHtml(activityContent.trim(), imgGetter, null);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = spanned;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Opens a connection to the URL, decodes the whole stream into a bitmap and wraps it in a
     * BitmapDrawable. Any exception is printed and null is returned.
     */
    public Drawable getImageNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            drawable = new BitmapDrawable(bitmap);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
