/*
 * Renders each question bank as a row with a completion progress bar, a done/total count and the
 * bank name. It also wires the row's start button to open the answer screen, the login screen or
 * the member center, depending on the access token, the member preference and the open-VIP flag.
 * convert reads the holder's adapter position and hands it to setItemValues, which binds every
 * view and attaches the click listener. Two helper methods pull a frame from a video URL and
 * return null if anything fails.
 */
package com.xj.english_levelb.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.OfficeDataBean;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.MemberCenterActivity;
import com.xj.english_levelb.ui.main.activity.exam.AnswerDetailsActivity;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class QuestionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * Rows always inflate R.layout.item_question, whatever layoutResId is passed. The activity is
     * kept so the click listener can read shared preferences and start screens.
     */
    public QuestionAdapter(int layoutResId, @Nullable List<OfficeDataBean> datas, Activity activity) {
        super(R.layout.item_question, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfficeDataBean bean) {
        int position = getPosition(baseViewHolder);
        setItemValues(baseViewHolder, bean, position);
    }

    private Activity activity;
    private void setItemValues(BaseViewHolder holder, final OfficeDataBean dataBean, int position) {
        ZzHorizontalProgressBar pro = holder.getView(R.id.pb_item_question_progress);
        TextView title = holder.getView(R.id.tv_item_question_title);
        TextView count = holder.getView(R.id.tv_item_question_count);
        LinearLayout start = holder.getView(R.id.ll_item_question_start);
        // Locale.US makes the formatted percentage use '.' as its decimal separator, so
        // Float.parseFloat can read the text back.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        // A zero total skips the division, which in float arithmetic would give NaN or Infinity
        // instead of a usable progress value.
        if (dataBean.getRepoAmount() == 0) {
            pro.setProgress(0);
        } else {
            // Percentage is formatted to at most two decimals and parsed back, then truncated; 7
            // of 30 gives 23.33, shown as 23.
            pro.setProgress((int) Float.parseFloat(numberFormat.format((float) dataBean.getDoneAmount() / dataBean.getRepoAmount() * 100)));
        }
        // Done count, slash, total, then the 题 suffix; 7 done of 30 shows "7/30题".
        count.setText(dataBean.getDoneAmount() + "/" + dataBean.getRepoAmount() + "题");
        title.setText(dataBean.getRepoName());

        // dataBean is final and captured by the listener, so each row opens its own bank's repoId.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tested in order. A logged-in member goes straight to the
                // answers, and an empty token always leads to login. A logged-in non-member
                // reaches the answers when getOpenVip() is false and MemberCenterActivity
                // otherwise. Example: token set, member false, openVip true; the first three tests
                // fail and the fourth opens the member center.
                if (!MyApplication.access_token.equals("") && SPUtils.getSharedBooleanData(activity, "member")) {
                    Intent it = new Intent(activity, AnswerDetailsActivity.class);
                    // AnswerDetailsActivity learns which bank to show only from the repoId extra.
                    it.putExtra("repoId", dataBean.getRepoId());
                    activity.startActivity(it);
                }else if(MyApplication.access_token.equals("")){
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }else if(!MyApplication.getOpenVip()){
                    Intent it = new Intent(activity, AnswerDetailsActivity.class);
                    it.putExtra("repoId", dataBean.getRepoId());
                    activity.startActivity(it);
                }else if(!SPUtils.getSharedBooleanData(activity, "member")){
                    activity.startActivity(new Intent(activity, MemberCenterActivity.class));
                }
            }
        });
    }

    /**
     * getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is not bound to
     * a current adapter position.
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * @param videoUrl 网络视频的URL地址
     * @return 该视频的第一帧
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        // Stays null if setDataSource or getFrameAtTime throws, so callers must handle a null
        // result.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            // release sits in finally so the retriever's native resources are freed on both
            // success and failure; errors from release itself are swallowed.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }
    /**
     * Same frame extraction as getNetVideoBitmap, but it picks the setDataSource overload by SDK
     * level. The header-map overload is used from ICE_CREAM_SANDWICH onward, and older devices get
     * the plain string overload. Any runtime failure returns null.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

}
