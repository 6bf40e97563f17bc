/*
 * Shows a list of strings as toggleable MyRadioButton cells and remembers which positions are
 * checked. Selection lives in a SparseBooleanArray keyed by adapter position, not by string, so
 * two equal strings are tracked apart. Tapping a cell flips its entry and rebinds that position,
 * and getSelectedItem walks the list in order to collect the checked strings.
 */
package com.renvirix.ft.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.widget.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mList = new ArrayList<String>();//数据集
    /**
     * Absent keys read as false, so every position starts unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;

    public SelectAdapter(List<String> data) {
        if (data == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        mList = data;
    }

    /**
     * Replaces the list and drops all selections without notifying the view, so callers must
     * refresh it; a null list here gives zero rows through getItemCount.
     */
    public void updateDataSet(ArrayList<String> data) {
        mList = data;
        mSelectedPositions = new SparseBooleanArray();
    }

    //获取已选择的数据
    public ArrayList<String> getSelectedItem() {
        // Order follows the list: for A, B, C with B and C checked the result is [B, C], and it is
        // empty when nothing is checked.
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                temp.add(mList.get(i));
            }
        }
        return temp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);

        return new ListItemViewHolder(viewRoot);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ListItemViewHolder listHolder = (ListItemViewHolder) holder;
        listHolder.checkBox.setText(mList.get(i));
        //设置状态
        listHolder.checkBox.setChecked(isItemChecked(i));


        // The listener is replaced on each bind and uses the position it was bound with;
        // notifyItemChanged rebinds that cell so setChecked shows the flipped state.
        listHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isItemChecked(i)){
                    setItemChecked(i, false);
                }else {
                    setItemChecked(i, true);
                }
                notifyItemChanged(i);
                Log.e("已选择", getSelectedItem().size()+"项");
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        MyRadioButton checkBox;

        /**
         * Expects item_grid to hold a MyRadioButton with id textview.
         */
        ListItemViewHolder(View v) {
            super(v);


            checkBox = (MyRadioButton) v.findViewById(R.id.textview);
        }

    }

}
