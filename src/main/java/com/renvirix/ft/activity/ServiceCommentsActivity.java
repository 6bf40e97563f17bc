/*
 * Collects a star rating and a text review for an appointment and submits them with
 * RoomModel.evaluate. initData reads the appointment id and Uid from the intent, and the rating
 * listener keeps scrol and its label in step. Publishing sends the request only when the text is
 * non-empty. onHttpSuccess closes the screen only when the code is 1, but shows the server message
 * in every case.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.RoomModel;

public class ServiceCommentsActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private TextView tvPublish,tvScroe;
    private EditText etContent;
    private RatingBar rbEvaluate;
    /**
     * Last rating chosen on rbEvaluate; it stays 0 if the user never touches the bar, and then 0
     * is submitted.
     */
    private float scrol;
    private int appointment_id;
    private String Uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        tvPublish = (TextView) findViewById(R.id.tvPublish);
        etContent = (EditText) findViewById(R.id.etContent);
        rbEvaluate = (RatingBar) findViewById(R.id.rbEvaluate);
        tvScroe = (TextView) findViewById(R.id.tvScroe);
        rbEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Mirrors the bar into scrol and its label; for example, a rating of 4.5 shows
                // "4.5分".
                scrol=rating;
                tvScroe.setText(scrol+"分");
            }
        });
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Falls back to 0 if the intent carries no appointment_id.
        appointment_id=getIntent().getIntExtra("appointment_id",0);
        Uid=getIntent().getStringExtra("Uid");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_service_comment;
    }

    @Override
    public void onClick(View v, int requestCode) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tvPublish:
                String contont=etContent.getText().toString();
                // An empty review shows a prompt and sends nothing; the rating alone is not
                // enough.
                if(TextUtils.isEmpty(contont)){
                    toast("说点什么吧");
                    return;
                }
                RoomModel.evaluate(appointment_id,scrol,contont,Uid,this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if(msg.what== RoomModel.evaluate){
            AddCateBean addCateBean= (AddCateBean) msg.obj;
            if(addCateBean.getCode()==1){
                // The toast below still runs after finish, so the server message shows on success
                // as well as on failure.
                finish();
            }
            toast(addCateBean.getMsg());
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
