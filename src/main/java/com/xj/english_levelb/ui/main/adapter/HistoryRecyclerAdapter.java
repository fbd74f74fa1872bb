/*
 * Shows each HistoryBean of a caller-owned list as one text row with its material name. The list
 * is read at bind and count time, so it must match what the adapter was last notified of. A tap
 * starts VerticalVideoActivity or VideoActivity, chosen per item by getIsVertical, with the item
 * and its name as extras.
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

import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.ui.main.activity.VerticalVideoActivity;
import com.xj.english_levelb.ui.main.activity.VideoActivity;

import java.util.List;

/**
 * One row per watched video; a tap replays it in the player it was watched in.
 */
public class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied: the constructor only assigns it, so changes to the caller's
     * list show here once the matching notify call is made.
     */
    private final List<HistoryBean> data;

    public HistoryRecyclerAdapter(Context context, List<HistoryBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_history, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HistoryBean history = data.get(position);
        holder.tv_history.setText(history.getMaterialName());
        // The "history" extra carries an empty string, so only its presence can matter to the
        // receiver. The listener captures this bind's item, so a recycled row that is bound again
        // opens its new item.
        holder.tv_history.setOnClickListener(view -> context.startActivity(
                new Intent(context, history.getIsVertical() ? VerticalVideoActivity.class : VideoActivity.class)
                        .putExtra("history", "")
                        .putExtra("video", history)
                        .putExtra("title", history.getMaterialName())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_history;

        public MyViewHolder(View view) {
            super(view);
            tv_history = view.findViewById(R.id.tv_history);
        }
    }
}
