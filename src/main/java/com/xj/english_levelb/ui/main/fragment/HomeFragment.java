/*
 * Builds the Home tab from the "course" entry of the bundled video asset, read on each view
 * creation into a field shared by the inline adapter and open. Each row shows one item's material
 * name. A tap passes a position check and a member check before VideoActivity starts. readVideos
 * is also used by FindFragment.
 */
package com.xj.english_levelb.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.VideoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Home tab: the course videos listed in assets/videos.json; a tap plays one in VideoActivity, the
 * first freely and the others through the member check.
 */
public class HomeFragment extends Fragment {
    public static final String TAG = "HomeFragment";

    /**
     * Set in onCreateView before the adapter is attached, then read by the adapter and by open.
     * Replacing it while the list is shown, without notifying the adapter, leaves the rows out of
     * step.
     */
    private BaseBean videos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        videos = readVideos(getActivity(), "course");
        RecyclerView rvHome = view.findViewById(R.id.rv_home);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                @SuppressLint("InflateParams") View item = View.inflate(getActivity(), R.layout.item_tgbd, null);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv = holder.itemView.findViewById(R.id.tv_tgbd);
                tv.setText(videos.getData().get(position).getMaterialName());
                tv.setOnClickListener(v -> {
                    // The || short-circuits, so on row 0 checkMember never runs and no login
                    // screen can open. Example: on row 2 with paySwitch on, SettingFlag on and
                    // member off, checkMember starts login with next "member" and returns false,
                    // so open is skipped.
                    if (position == 0 || checkMember()) {
                        open(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return videos.getData().size();
            }
        });
        return view;
    }

    private void open(int position) {
        // Passes the whole list bean plus the tapped index, not the single item, so the player
        // gets every course video and which one was tapped.
        startActivity(new Intent(getActivity(), VideoActivity.class)
                .putExtra("video", videos)
                .putExtra("position", position)
                .putExtra("title", getString(R.string.screens_home_title)));
    }

    /**
     * The adapters' member gate: with "paySwitch" on, login opens with "next" set to "main" while
     * "SettingFlag" is false, or to "member" while "member" is false.
     */
    private boolean checkMember() {
        Context context = getActivity();
        if (!SPUtils.getSharedBooleanData(context, "paySwitch")) {
            return true;
        }
        // SettingFlag is checked first, so with both flags false the login gets "main", not
        // "member". With both flags true, next is null and nothing starts.
        String next = !SPUtils.getSharedBooleanData(context, "SettingFlag") ? "main"
                : !SPUtils.getSharedBooleanData(context, "member") ? "member" : null;
        if (next != null) {
            startActivity(new Intent(context, LoginActivity.class).putExtra("next", next));
        }
        return next == null;
    }

    /**
     * Reads one list ("course" or "find") of assets/videos.json; an unreadable file gives an
     * empty list.
     */
    static BaseBean readVideos(Context context, String key) {
        try (InputStream in = context.getAssets().open("videos.json")) {
            JSONObject json = JSON.parseObject(in, JSONObject.class);
            // The file is parsed once, then the chosen key's value is taken back out as a string
            // and parsed a second time into BaseBean.
            return JSON.parseObject(json.getString(key), BaseBean.class);
        } catch (IOException e) {
            BaseBean empty = new BaseBean();
            empty.setData(new ArrayList<>());
            return empty;
        }
    }
}
