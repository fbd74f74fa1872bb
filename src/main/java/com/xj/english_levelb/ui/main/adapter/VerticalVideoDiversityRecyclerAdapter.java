/*
 * Shows a numbered episode strip for the vertical video player, highlighting the index given at
 * construction. Tapping an episode relaunches VerticalVideoActivity at that index. Episode 0
 * always relaunches; others relaunch only after checkMember passes. doOnclick wraps the list in a
 * TreeAppMaterialDataBean, finishes an Activity host without an exit animation, and starts the new
 * screen with NEW_TASK and NO_ANIMATION. Switching episodes therefore replaces the player rather
 * than stacking it.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.JsonAllBean;
import com.xj.english_levelb.bean.TreeAppMaterialDataBean;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.VerticalVideoActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VerticalVideoDiversityRecyclerAdapter extends RecyclerView.Adapter<VerticalVideoDiversityRecyclerAdapter.MyViewHolder> {
    private final Context context;
    private List<JsonAllBean> data;
    /**
     * Zero-based index of the episode shown as selected; it is set only in the constructor.
     */
    private int position;

    public VerticalVideoDiversityRecyclerAdapter(Context context, List<JsonAllBean> data, int position) {
        this.context = context;
        this.data = data;
        this.position = position;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // A null root is why the InflateParams warning is suppressed; the RecyclerView sets layout
        // params when attaching.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_video_diversity, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The selected episode gets the selected background with white text; every other one gets
        // the plain background with gray text.
        if (this.position == position) {
            // Context.getDrawable(int) exists only from API 21.
            holder.fl_video_diversity.setBackground(context.getDrawable(R.drawable.conor_video_div_selected));
            holder.video_diversity.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.fl_video_diversity.setBackground(context.getDrawable(R.drawable.conor_video_div));
            holder.video_diversity.setTextColor(Color.parseColor("#585757"));
        }
        // One-based label: index 2 shows "3".
        holder.video_diversity.setText(String.valueOf(position + 1));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The listener captures this bind's position, and doOnclick sends that value as the
        // position extra.
        holder.video_diversity.setOnClickListener(view -> {
            if(position == 0){ doOnclick(position);}
            else {
                if (this.checkMember()) {
                    doOnclick(position);
                }
            }
        });
        // super delegates to the two-argument overload, which applies the highlight and the label.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * With paySwitch off it returns true with no side effect. With paySwitch on, it sends the user
     * to login with next=main when SettingFlag is false, or with next=member when member is false,
     * returning false. Only both flags true returns true.
     */
    private boolean checkMember() {
        if(SPUtils.getSharedBooleanData(context,"paySwitch")) {
            if (!SPUtils.getSharedBooleanData(context, "SettingFlag")) {
                context.startActivity(new Intent(context, LoginActivity.class)
                        .putExtra("next", "main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            }

            if (!SPUtils.getSharedBooleanData(context, "member")) {
                context.startActivity(new Intent(context, LoginActivity.class)
                        .putExtra("next", "member")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * The list is wrapped in a TreeAppMaterialDataBean so it can travel as the video extra.
     */
    private void doOnclick(int position) {
        TreeAppMaterialDataBean dataBean = new TreeAppMaterialDataBean();
        dataBean.setList(data);
        // Only an Activity host is finished; overridePendingTransition(0,0) right after finish
        // suppresses its exit transition.
        if(context instanceof Activity){
            ((Activity)context).finish();
            ((Activity)context).overridePendingTransition(0,0);
        }
        // NEW_TASK allows starting from any Context, and NO_ANIMATION suppresses the enter
        // transition of the relaunched player.
        context.startActivity(new Intent(context, VerticalVideoActivity.class)
                .putExtra("video",dataBean)
                .putExtra("position",position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView video_diversity;
        private final FrameLayout fl_video_diversity;

        public MyViewHolder(View view) {
            super(view);
            video_diversity = view.findViewById(R.id.tv_video_diversity);
            fl_video_diversity = view.findViewById(R.id.fl_video_diversity);
        }
    }
}
