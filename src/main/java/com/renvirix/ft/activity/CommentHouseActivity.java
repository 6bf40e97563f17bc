/*
 * Lets the user write a comment on a house, attach up to three pictures and publish it, then hands
 * the new comment back to the caller. initData reads house_id and requests upload credentials.
 * onHttpSuccess turns those credentials into an OssService and starts its client setup on a
 * background thread. Pictures come from ImageSelector and appear in a three-column grid whose add
 * tile opens the selector while fewer than three are held. Publishing either posts the text at
 * once, or first uploads every picture and collects their URLs in imgs before calling
 * RoomModel.addComment; a successful reply is wrapped as a comment object and returned through
 * setResult.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.HouseDetailBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public class CommentHouseActivity extends Base_newActivity implements HttpCallback {

    /**
     * Request code passed to ImageSelector and checked in onActivityResult to recognise the
     * selector's result.
     */
    public static final int REQUEST_IMAGE = 3;

    private ImageView back;
    private EditText etContent;
    private TextView tvPublish;

    private int house_id;

    private RecyclerView mRecyclerView;
    /**
     * Local paths of the chosen pictures in display order; the grid adapter, the selector and the
     * upload loop all read this list, and the selector limits it to three.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private CommonRecyclerViewAdapter pictureAdapter;

    /**
     * Created only after a successful credential reply and null until then, which stops a publish
     * with pictures.
     */
    private OssService ossService1;
    /**
     * Comma-joined URLs of the uploaded pictures, built up in the upload callback and reset to
     * empty at each publish with pictures.
     */
    private String imgs;
    /**
     * Number of successful uploads in the current publish; the comment is posted when it equals
     * the picture count.
     */
    private int count;
    /**
     * Prefix from the credential reply that is placed before each uploaded object's path when imgs
     * is built.
     */
    private String endPointUrl;

    @Override
    public int getLayoutRes () {
        return R.layout.activity_comment_house;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView () {
        back = (ImageView) findViewById(R.id.back);
        etContent = (EditText) findViewById(R.id.etContent);
        tvPublish = (TextView) findViewById(R.id.tvPublish);
    }

    @Override
    public void initListener () {
        back.setOnClickListener(this);
        tvPublish.setOnClickListener(this);

        //设置图片
        pictureAdapter = new CommonRecyclerViewAdapter<String>(this, R.layout.item_find_picture, pictureList) {
            @Override
            protected void convert (ViewHolder holder, String s, final int position) {
                ImageView ivPicture2 = holder.getView(R.id.ivPicture);
                ImageView ivDelPicture = holder.getView(R.id.ivDelPicture);

                // While there is room for more, the tile at index pictureList.size() shows the add
                // image and hides its delete button, and every other tile loads its picture; for
                // example, with two pictures tiles 0 and 1 show pictures and tile 2 is the add
                // tile.
                if (pictureList.size() < 3) {
                    if (position == pictureList.size()) {
                        ivPicture2.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.yyzz_sc));
                        ivDelPicture.setVisibility(View.GONE);
                    } else {
                        ivDelPicture.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pictureList.get(position)).centerCrop().into(ivPicture2);
                    }
                } else {
                    ivDelPicture.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(pictureList.get(position)).centerCrop().dontAnimate().into(ivPicture2);
                }

                // Deleting removes the picture at the bound position and redraws the whole grid,
                // so getItemCount brings the add tile back once fewer than three remain.
                ivDelPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        pictureList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount () {
                // Two pictures give three tiles (two plus the add tile); three pictures give
                // exactly three tiles and no add tile.
                return pictureList.size() < 3 ? pictureList.size() + 1 : pictureList.size();
            }

            // 第一项直接绑定，其余项交给父类并前移一位
            @Override
            public void onBindViewHolder (ViewHolder holder, int position) {
                // convert reads pictures from pictureList by position and ignores its item
                // argument, so the null item passed here is never read.
                if (position == 0) {
                    convert(holder, null, position);
                } else {
                    super.onBindViewHolder(holder, position - 1);
                }
            }

            @Override
            public int getItemViewType (int position) {
                // Every tile uses the same single view type.
                return 0;
            }
        };

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (View view, RecyclerView.ViewHolder holder, int position) {
                // Only the add tile opens the selector, and only while fewer than three pictures
                // are held; tapping a picture does nothing.
                if (position == pictureList.size() && pictureList.size() != 3) {
                    // The current list is passed as already selected so the selector starts from
                    // it, with a limit of three pictures in total.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSelected(pictureList)
                            .setSingle(false)
                            .setMaxSelectCount(3)
                            .canPreview(true)
                            .start(CommentHouseActivity.this, REQUEST_IMAGE); // 打开相册
                }
            }

            @Override
            public boolean onItemLongClick (View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initData () {
        // Defaults to 0 when the caller passed no house_id extra.
        house_id = getIntent().getIntExtra("house_id", 0);
        // Requests upload credentials; the reply arrives in onHttpSuccess with what equal to
        // UserModel.mUseraly.
        UserModel.UserALY(this);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Only results that carry data from the picture selector are handled; a result with no
        // data leaves the list unchanged.
        if (requestCode == REQUEST_IMAGE && data != null) {
            boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
            // A gallery result replaces the list, because the selector was seeded with the current
            // pictures; a camera shot is added to the existing pictures instead.
            if (!isCameraImage) {
                pictureList.clear();
            }
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            pictureList.addAll(images);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpSuccess (Message msg_success) {
        // Credential reply: code 1 builds the OSS service, code 555 opens LoginActivity and closes
        // this screen, and any other code only shows the message.
        if (msg_success.what == UserModel.mUseraly) {
            AlyBean aly = (AlyBean) msg_success.obj;
            if (aly.getCode() == 1) {
                AlyBean.DataBean data = aly.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(),
                        credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                        credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());

                // Client setup runs on a new background thread, while ossService1 is already
                // assigned on this one.
                new Thread(new Runnable() {
                    @Override
                    public void run () {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else if (aly.getCode() == 555) {
                AtoB(LoginActivity.class);
                finish();
                Toast.makeText(this, aly.getMsg(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, aly.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

        // Comment reply: hides the loading dialog; on code 1 it builds a local comment from the
        // typed text, the stored nickname and avatar and the uploaded URLs, returns it under
        // "INFO" with RESULT_OK and closes.
        if (msg_success.what == RoomModel.addComment) {
            AddCateBean bean = (AddCateBean) msg_success.obj;
            dissLoding();
            if (bean.getCode() == 1) {
                HouseDetailBean.DataBean.CommentListBean commentListBean = new HouseDetailBean.DataBean.CommentListBean();
                commentListBean.setContent(etContent.getText().toString());
                commentListBean.setNickname(SPUtils.newInstance(this, "user").getString("nickname"));
                commentListBean.setHeadimgurl(SPUtils.newInstance(this, "user").getString("headimgurl"));
                // imgs is null when nothing was uploaded on this screen; otherwise splitting on
                // commas gives one entry per picture, so "A,B" becomes [A, B].
                if (imgs != null) {
                    List<String> images = new ArrayList<>();
                    String[] img = imgs.split(",");
                    for (int i = 0; i < img.length; i++) {
                        images.add(img[i]);
                    }
                    commentListBean.setImgs(images);
                }
                Intent intent = new Intent();
                intent.putExtra("INFO", commentListBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError (Message msg_error) {
        // Any failed request hides the loading dialog and shows a network error toast.
        dissLoding();
        toast("网络异常");
    }

    @Override
    public void onClick (View v, int id) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.tvPublish: {
                // Without pictures the comment is posted at once with an empty image string.
                if (pictureList == null || pictureList.size() == 0) {
                    RoomModel.addComment(house_id, "", etContent.getText().toString(), this);
                } else {
                    // A publish with pictures needs the OSS service, which exists only after a
                    // successful credential reply.
                    if (ossService1 == null) {
                        toast("上传失败");
                        return;
                    }
                    showLoding("图片上传中");
                    count = 0;
                    imgs = "";
                    List<String> files = new ArrayList<>();
                    for (int i = 0; i < pictureList.size(); i++) {
                        // Each object name joins the current time with the loop index, so names in
                        // one publish differ even when they share a millisecond.
                        files.add("Android/Comment/" + System.currentTimeMillis() + "_" + i + ".jpg");
                    }
                    ossService1.beginuploads(this, files, pictureList);
                    // Each callback reports one file. A success increments count and appends
                    // endPointUrl, the returned path and a comma; a failure only hides the loading
                    // dialog, so count can no longer reach the picture count and no comment is
                    // posted.
                    ossService1.setUploadCallback(new OssService.UploadCallback() {
                        @Override
                        public void onUplodaCallback (boolean isUploadSuccess, String url) {
                            if (isUploadSuccess) {
                                count++;
                                imgs = imgs + endPointUrl + url + ",";
                            } else {
                                dissLoding();
                            }
                            // Once every picture has succeeded, the trailing comma is dropped:
                            // with endpoint E and paths a and b, imgs is "Ea,Eb," and the posted
                            // string is "Ea,Eb".
                            if (count == pictureList.size()) {
                                RoomModel.addComment(house_id, imgs.substring(0, imgs.length() - 1), etContent.getText().toString(), CommentHouseActivity.this);
                            }
                        }
                    });
                }
            }
            break;
        }
    }

}
