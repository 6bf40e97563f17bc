/*
 * onAttach stores the host activity before any view exists. onCreateView keeps the inflated root
 * in mRoot before the init hooks run, and that is what lets findView work inside them. The loading
 * dialog is built once per fragment and then reused for every later showLoding call.
 */
package com.renvirix.ft.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the tab fragments: inflates getLayoutRes, then calls initData, initView and
 * initListener; clicks on views that have this fragment as their listener go to
 * onClick(View, int) with the view's id.
 */
public abstract class Base_newFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    private View mRoot;
    private ProgressDialog loading;

    public abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void onClick(View v, int id);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that toasts, dialogs and intents can use the activity; it stays null until the
        // fragment is attached.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before the init hooks run, since findView searches this root and would throw
        // NullPointerException while it is still null.
        mRoot = inflater.inflate(getLayoutRes(), container, false);
        initData();
        initView();
        initListener();
        return mRoot;
    }

    @Override
    public void onClick(View v) {
        onClick(v, v.getId());
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) mRoot.findViewById(id);
    }

    public void AtoB(Class<?> target) {
        startActivity(new Intent(mActivity, target));
    }

    public void BaseToase(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoding(String text) {
        if (loading == null) {
            // Built on the first call only; later calls change the message and show the same
            // dialog again.
            loading = new ProgressDialog(mActivity);
            loading.setCancelable(true);
        }
        loading.setMessage(text);
        loading.show();
    }

    public void dissLoding() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
