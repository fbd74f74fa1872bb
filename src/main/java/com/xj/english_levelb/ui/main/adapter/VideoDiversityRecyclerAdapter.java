/*
 * Shows a horizontal episode list for VideoActivity, labelled by material name, with the index
 * given at construction in blue and the rest in gray. Tapping episode 0 always relaunches
 * VideoActivity at that index; other episodes relaunch only after checkMember passes on the
 * paySwitch, SettingFlag and member preferences. doOnclick wraps the list in a BaseBean, finishes
 * an Activity host without animation, and starts the new screen with NEW_TASK and NO_ANIMATION.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.JsonAllBean;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.VideoActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoDiversityRecyclerAdapter extends RecyclerView.Adapter<VideoDiversityRecyclerAdapter.MyViewHolder> {
    private final Context context;
    private List<JsonAllBean> data;
    /**
     * Zero-based index of the playing episode, fixed at construction; only the text color depends
     * on it.
     */
    private int position;

    public VideoDiversityRecyclerAdapter(Context context, List<JsonAllBean> data, int position) {
        this.context = context;
        this.data = data;
        this.position = position;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // A null root is why the InflateParams warning is suppressed; the RecyclerView assigns
        // layout params on attach.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_h_video_diversity, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (this.position == position) {
            holder.video_diversity.setTextColor(Color.parseColor("#006FE9"));
        } else {
            holder.video_diversity.setTextColor(Color.parseColor("#666666"));
        }
        // Labels use getMaterialName from the same list that getItemCount sizes.
        holder.video_diversity.setText(data.get(position).getMaterialName());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The listener captures this bind's position, which becomes the position extra.
        holder.video_diversity.setOnClickListener(view -> {
            if(position == 0){ doOnclick(position);}
            else {
                if (this.checkMember()) {
                    doOnclick(position);
                }
            }
        });
        // super delegates to the two-argument overload, which sets the color and the name.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * With paySwitch off it returns true at once. With paySwitch on, a false SettingFlag opens
     * login with next=main and a false member flag opens login with next=member, each returning
     * false. Only both flags true returns true.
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

    private void doOnclick(int position) {
        // The list is wrapped in a BaseBean so it can be passed as the video extra.
        BaseBean dataBean = new BaseBean();
        dataBean.setData(data);
        // Only an Activity host is finished; overridePendingTransition(0,0) after finish removes
        // its exit transition.
        if(context instanceof Activity){
            ((Activity)context).finish();
            ((Activity)context).overridePendingTransition(0,0);
        }
        // NEW_TASK allows starting from any Context, and NO_ANIMATION removes the enter
        // transition.
        context.startActivity(new Intent(context, VideoActivity.class)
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

        public MyViewHolder(View view) {
            super(view);
            video_diversity = view.findViewById(R.id.tv_video_diversity);
        }
    }
}
