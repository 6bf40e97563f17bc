package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

/**
 * Shows the page named by the "bkUrl" extra (a banner link, the service agreement, a VR tour) in a
 * WebView; links opened in the page stay in it.
 */
public class WebViewActivity extends Base_newActivity {
    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        web_view = findView(R.id.web_view);
        // Pages that depend on JavaScript would not run without this setting.
        web_view.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link taps inside this WebView. Without a client, a
        // tapped link would be handed to a separate browser app.
        web_view.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("bkUrl");
        // A missing "bkUrl" extra leaves the page blank.
        if (!isNull(url)) {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }
}
