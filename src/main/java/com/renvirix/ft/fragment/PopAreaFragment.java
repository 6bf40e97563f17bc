/*
 * Takes a map of area names to sub-area lists through its constructor. On view creation it
 * flattens the map into two parallel lists, so title.get(i) names the group whose entries are
 * value.get(i).
 */
package com.renvirix.ft.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class PopAreaFragment extends BaseFragment {
    @SuppressLint("ValidFragment")

    public PopAreaFragment(Map<String, List<String>> area) {
        this.area = area;
    }

    private final Map<String, List<String>> area;
    private List<String> title=new ArrayList<String>();
    private List<List<String>> value =new ArrayList<List<String>>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_screen, null);
        initdata();
        return view;
    }

    private void initdata() {
        // The order follows the map's keySet, and each call appends, so rows repeat if the view is
        // created again.
        for (String  key:area.keySet()){
            title.add(key);
            value.add(area.get(key));
        }
    }
}
