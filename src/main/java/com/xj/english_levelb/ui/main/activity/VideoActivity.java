/*
 * Plays a video chosen through the launching intent, lists the other videos of the set in a
 * vertical list, and saves the chosen one to the greenDAO history table. With a "history" extra it
 * plays the stored HistoryBean alone. Otherwise it sorts the BaseBean list in place by sort number
 * and plays the item at the "position" extra. Playback follows the activity lifecycle: it is
 * paused in onPause, resumed in onResume, and released on back and on destroy.
 */
package com.xj.english_levelb.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.bean.JsonAllBean;
import com.xj.english_levelb.database.greenDao.db.DaoSession;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.adapter.VideoDiversityRecyclerAdapter;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.util.Collections;
import java.util.Comparator;

public class VideoActivity extends BaseActivity {


    @BindView(R.id.detial_player)
    StandardGSYVideoPlayer detailPlayer;

    @BindView(R.id.rv_video_diversity)
    RecyclerView video_diversity;

    @BindView(R.id.video_title)
    TextView video_title;

    @BindView(R.id.video_playcount)
    TextView video_playcount;

    @BindView(R.id.tjsp4)
    LinearLayout tjsp4;

    @BindView(R.id.tv_video_diversity)
    TextView tv_video_diversity;

    @BindView(R.id.activity_title)
    TextView activity_title;

    /**
     * Kept from initView; it is assigned only on the list branch, so it stays null after history
     * playback.
     */
    private DaoSession daoSession;
    int position;
    /**
     * The list received through the "video" extra. After initView it is in sortNum order, which is
     * the order position indexes.
     */
    BaseBean videoData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The N requirement matches Comparator.comparing, which is available only from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        activity_title.setText(getIntent().getStringExtra("title"));
        // History playback hides the list and its headers but keeps their space, and it writes no
        // history row.
        if (getIntent().hasExtra("history")){
            tv_video_diversity.setVisibility(View.INVISIBLE);
            tjsp4.setVisibility(View.INVISIBLE);
            video_diversity.setVisibility(View.INVISIBLE);
            //设置旋转
            detailPlayer.setAutoFullWithSize(true);
            HistoryBean historyVideo = (HistoryBean) getIntent().getSerializableExtra("video");
            detailPlayer.getFullscreenButton().setOnClickListener(view -> {
                //直接横屏
                detailPlayer.startWindowFullscreen(this, false, true);

            });
            detailPlayer.setUp(historyVideo.getMaterialContent(), false, null);
            //隐藏返回按键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //开始自动播放
            detailPlayer.startPlayLogic();
            video_title.setText(historyVideo.getMaterialName());

        }
        else {
            videoData = (BaseBean) getIntent().getSerializableExtra("video");
            this.position = getIntent().getIntExtra("position", 0);
            // Sorting happens before position is used, so position counts in sorted order. With
            // sortNums 3, 1, 2 and position 0, the item with sortNum 1 plays. The list is sorted
            // in place, so the adapter sees the same order.
            Collections.sort(videoData.getData(), Comparator.comparing(JsonAllBean::getSortNum));
            //设置旋转
            detailPlayer.setAutoFullWithSize(true);
            //设置全屏按键功能
            detailPlayer.getFullscreenButton().setOnClickListener(view -> {
                //直接横屏
                detailPlayer.startWindowFullscreen(this, false, true);

            });
            detailPlayer.setUp(videoData.getData().get(position).getMaterialContent(), false, null);
            //隐藏返回按键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //开始自动播放
            detailPlayer.startPlayLogic();

            // The adapter gets the sorted list and position; scrolling to position brings the
            // playing item into view.
            video_diversity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            VideoDiversityRecyclerAdapter videoDiversityRecyclerAdapter = new VideoDiversityRecyclerAdapter(this, videoData.getData(), position);
            video_diversity.setAdapter(videoDiversityRecyclerAdapter);
            video_diversity.scrollToPosition(position);
            video_title.setText(videoData.getData().get(position).getMaterialName());
            video_playcount.setText(videoData.getData().get(position).getMaterialClickVolume());
            //插入历史数据
            daoSession = ((MyApplication) getApplication()).getDaoSession();
            HistoryBean historyBean = new HistoryBean();
            historyBean.setMaterialName(videoData.getData().get(position).getMaterialName());
            historyBean.setMaterialContent(videoData.getData().get(position).getMaterialContent());
            historyBean.setMaterialCover(videoData.getData().get(position).getMaterialCover());
            // isVertical false marks the row as coming from this player, while
            // VerticalVideoActivity writes true.
            historyBean.setIsVertical(false);
            // Overwrites an existing row only when HistoryBean's key matches one.
            daoSession.insertOrReplace(historyBean);

        }
    }

    /**
     * Sends the on-screen back icon through onBackPressed, so fullscreen is exited first.
     */
    @OnClick(R.id.video_back)
    public void videoBack(){
        onBackPressed();
    }

    /**
     * Exits fullscreen first; a back press in normal mode releases the player and finishes.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        detailPlayer.release();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes in onResume.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Release comes before the base teardown; onBackPressed may already have released the
        // player.
        detailPlayer.release();
        super.onDestroy();
    }
}
