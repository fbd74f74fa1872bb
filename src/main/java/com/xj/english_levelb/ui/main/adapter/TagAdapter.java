/*
 * Backs a tag layout with an internally owned list. Each call inflates tag_item, showing a String
 * as is and an OfficeDataBean as its name followed by its amount in parentheses. The list changes
 * only through onlyAddAll and clearAndAddAll, and both notify the view afterwards.
 * isSelectedPosition reports false for every index.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.OfficeDataBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private final List<T> mDataList;
    private final Context mContext;

    public TagAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call; convertView is not reused.
        View v = LayoutInflater.from(this.mContext).inflate(R.layout.tag_item, null);
        TextView tv = v.findViewById(R.id.tv_tag);
        T itemObj = this.mDataList.get(position);
        // Items that are neither String nor OfficeDataBean leave the tag text as the layout
        // defines it.
        if (itemObj instanceof String) {
            String itemStr = (String) itemObj;
            tv.setText(itemStr);
        } else if (itemObj instanceof OfficeDataBean) {
            OfficeDataBean itemData = (OfficeDataBean) itemObj;
            // A bank named Reading with amount 30 shows "Reading(30)".
            tv.setText(itemData.getRepoName()+"("+itemData.getRepoAmount()+")");
        }
        return v;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    public void onlyAddAll(List<T> datas) {
        // Appends in order and keeps duplicates; passing null makes addAll throw before any
        // notification.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> datas) {
        // Clearing first and then delegating gives a single notifyDataSetChanged for the swap.
        this.mDataList.clear();
        this.onlyAddAll(datas);
    }

}
