/*
 * One screen serves both asking and answering, chosen by the integer extra TYPE. The value 1 gives
 * the asking layout, and any other value, including a missing extra read as 0, gives the answering
 * layout with the question title shown. A live counter shows the typed length out of 100. The
 * right-hand button posts the text, the type and the question id through RoomModel.questionsput. A
 * reply with code 1 closes the screen with RESULT_OK, and any other code shows the server message.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.SimpleBean;
import com.renvirix.ft.model.RoomModel;

public class AnswerQuestionActivity extends Base_newActivity implements HttpCallback {

    /**
     * These are the intent extra keys callers use when starting this screen.
     */
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String QUESTIONID = "questionId";

    private ImageView back;
    private TextView tvTitle,tvNum,tvRightText;
    private TextView tvQuestionTitle;//提问和回答的标题
    private EditText etContent;//提问和回答的内容

    private int type;//1 提问 2 回答
    private String title;
    /**
     * This stays "" when asking. When answering, it is replaced by the QUESTIONID extra, which is
     * null if the caller left it out.
     */
    private String questionId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_answer_question;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(TYPE,0);

        back = (ImageView) findView(R.id.back);
        tvTitle = (TextView) findView(R.id.tvTitle);
        tvNum = (TextView) findView(R.id.tvNum);
        tvRightText = (TextView) findView(R.id.tvRightText);
        tvQuestionTitle = (TextView) findView(R.id.tvQuestionTitle);
        etContent = (EditText) findView(R.id.etContent);

        //1 提问 2 回答
        if (type == 1){
            tvTitle.setText("提问");
            etContent.setHint("描述您的回答");
            tvQuestionTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText("回答");
            etContent.setHint("输入您的回答");
            tvQuestionTitle.setVisibility(View.VISIBLE);

            // The title and question id are read only in answer mode.
            title = getIntent().getStringExtra(TITLE);
            questionId = getIntent().getStringExtra(QUESTIONID);
            tvQuestionTitle.setText(title);
        }
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvRightText.setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "hello" shows "5/100", and clearing the field shows "0/100". The 100 here
                // is display text only.
                if (TextUtils.isEmpty(s.toString())){
                    tvNum.setText("0/100");
                }else {
                    tvNum.setText(s.toString().length()+"/100");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int pos) {

        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tvRightText:
                String content = etContent.getText().toString();
                // Empty input stops here with a toast, so no request is sent.
                if (TextUtils.isEmpty(content)){
                    toast("内容不能为空");
                    return;
                }
                // The type goes out as a string, such as "2", together with questionId.
                RoomModel.questionsput(content, type+"",questionId, this);
                break;
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.questionsput) {
            SimpleBean simpleBean = (SimpleBean) msg.obj;
            if (simpleBean.getCode() == 1) {

                // RESULT_OK lets the caller tell a successful post from a back press, which
                // finishes without setting a result.
                setResult(RESULT_OK);
                finish();
            } else {


                toast(simpleBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
