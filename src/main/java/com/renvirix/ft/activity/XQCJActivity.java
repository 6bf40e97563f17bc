/*
 * Shows a list screen built from fixed data: initData fills strings with ten copies of one image
 * URL, and initView gives the strings field to XQCJAdapter and loads a fixed avatar URL into the
 * header image. The adapter gets whatever strings holds at the moment initView runs. No clicks are
 * handled.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.XQCJAdapter;
import com.renvirix.ft.base.Base_newActivity;

import java.util.ArrayList;

public class XQCJActivity extends Base_newActivity {

    private RecyclerView xq_cj_ryv;
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        xq_cj_ryv = findView(R.id.xq_cj_ryv);
        xq_cj_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the current strings reference; the row layout is xq_cj_room_item.
        XQCJAdapter roomAdapter = new XQCJAdapter(R.layout.xq_cj_room_item,strings);
        xq_cj_ryv.setAdapter(roomAdapter);
        SimpleDraweeView simpleDraweeView = findView(R.id.tx);
        simpleDraweeView.setImageURI("http://img2.imgtn.bdimg.com/it/u=2608224317,911172681&fm=11&gp=0.jpg");

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        strings = new ArrayList<>();
        // Ten identical entries, one per row.
        for (int i = 0; i < 10; i++) {
            strings.add("http://img1.imgtn.bdimg.com/it/u=917668876,1592476563&fm=11&gp=0.jpg");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_xqcj;
    }

    @Override
    public void onClick(View view, int id) {

    }

}
