/*
 * Lists each material in the BaseBean's data list by name. Tapping a row opens
 * VerticalVideoActivity at that index, passing the whole BaseBean and the title so the player has
 * the full set. Row 0 opens directly; other rows first pass checkMember, which reads the
 * paySwitch, SettingFlag and member preferences. The payload onBindViewHolder attaches the click
 * listener and then calls super, which reaches the two-argument overload that sets the text.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.VerticalVideoActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One row per material in data.getData(), shown by material name.
 */
public class TGBDRecyclerAdapter extends RecyclerView.Adapter<TGBDRecyclerAdapter.MyViewHolder> {
    private final Context context;
    /**
     * data is read on every bind and by getItemCount, and is sent whole as the video extra.
     */
    private final BaseBean data;
    private final  String title;

    public TGBDRecyclerAdapter(Context context, BaseBean data,String title) {
        this.context = context;
        this.data = data;
        this.title = title;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // A null root is why the InflateParams lint warning is suppressed; the RecyclerView
        // assigns layout params when it attaches the view.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_tgbd, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {
        // Text comes from the same list that getItemCount sizes, so every bound position has an
        // entry.
        holder.tv_tgbd.setText(data.getData().get(position).getMaterialName());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The lambda captures the position given at this bind, and that value is sent as the
        // position extra.
        holder.tv_tgbd.setOnClickListener(view -> {
            // Index 0 opens without checkMember; any other index opens only when checkMember
            // returns true.
            if(position == 0){
                context.startActivity(new Intent(context, VerticalVideoActivity.class)
                        .putExtra("video",data)
                        .putExtra("title",title)
                        .putExtra("position",position)
                        .putExtra("findder",""));
            }else{
                if(checkMember()){
                    context.startActivity(new Intent(context, VerticalVideoActivity.class)
                            .putExtra("video",data)
                            .putExtra("title",title)
                            .putExtra("position",position)
                            .putExtra("findder",""));
                }
            }
        });
        // The superclass payload overload delegates to onBindViewHolder(holder, position), so this
        // call is what sets the row text.
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * With paySwitch off it returns true with no side effect. With paySwitch on, SettingFlag false
     * opens login with next=main and member false opens login with next=member, each returning
     * false. Only both flags true returns true. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * from a non-Activity context.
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


    @Override
    public int getItemCount() {
        return data.getData().size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_tgbd;

        public MyViewHolder(View view) {
            super(view);
            tv_tgbd = view.findViewById(R.id.tv_tgbd);
        }
    }
}
