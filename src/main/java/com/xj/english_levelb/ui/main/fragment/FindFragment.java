/*
 * Builds the Find tab's list each time its view is created. The "find" entry of the asset file is
 * read through HomeFragment.readVideos and handed, with the tab title, to TGBDRecyclerAdapter.
 */
package com.xj.english_levelb.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.english_levelb.R;
import com.xj.english_levelb.ui.main.adapter.TGBDRecyclerAdapter;

/**
 * Find tab: the short videos of assets/videos.json, played in the vertical player.
 */
public class FindFragment extends Fragment {
    public static final String TAG = "FindFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        RecyclerView rvFind = view.findViewById(R.id.rv_find);
        rvFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If the asset can't be read, readVideos returns a bean with an empty list, so the tab
        // shows no rows instead of failing.
        rvFind.setAdapter(new TGBDRecyclerAdapter(getActivity(), HomeFragment.readVideos(getActivity(), "find"),
                getString(R.string.screens_find_title)));
        return view;
    }
}
