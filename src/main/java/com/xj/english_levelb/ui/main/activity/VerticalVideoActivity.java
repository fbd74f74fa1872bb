/*
 * Plays one video chosen through the launching intent and, for list launches, shows the sibling
 * videos in a horizontal strip and records the pick in the greenDAO history table. initView reads
 * the extras in a fixed order of precedence: a "history" extra plays a saved HistoryBean alone, a
 * "findder" extra takes a BaseBean list, and any other launch takes a TreeAppMaterialDataBean
 * list, with both lists indexed by the "position" extra. The StandardGSYVideoPlayer follows the
 * lifecycle callbacks: it is paused and resumed with the activity and released on back and on
 * destroy.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.bean.TreeAppMaterialDataBean;
import com.xj.english_levelb.database.greenDao.db.DaoSession;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.adapter.VerticalVideoDiversityRecyclerAdapter;
import com.xj.english_levelb.utils.StatusBarUtil;

public class VerticalVideoActivity extends BaseActivity {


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
     * Index of the playing video in the intent's list. It defaults to 0 when the extra is absent
     * and must be a valid index in the list branches, or get(position) throws.
     */
    int position;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_vertical;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        // A missing "title" extra yields null, which the TextView shows as empty text.
        activity_title.setText(getIntent().getStringExtra("title"));
        // History playback hides the episode strip and its header with INVISIBLE, which keeps
        // their space in the layout, and writes no new history row.
        if (getIntent().hasExtra("history")){
            video_diversity.setVisibility(View.INVISIBLE);
            tjsp4.setVisibility(View.INVISIBLE);
            tv_video_diversity.setVisibility(View.INVISIBLE);
            HistoryBean historyVideo = (HistoryBean) getIntent().getSerializableExtra("video");
            detailPlayer.getFullscreenButton().setOnClickListener(view -> {
                //直接横屏
                detailPlayer.startWindowFullscreen(this, false, true);

            });
            // The saved material content is the play source; false turns off cache-while-playing,
            // and null leaves the in-player title empty.
            detailPlayer.setUp(historyVideo.getMaterialContent(), false, null);
            //隐藏返回按键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //开始自动播放
            detailPlayer.startPlayLogic();
            video_title.setText(historyVideo.getMaterialName());

        }
        else if (getIntent().hasExtra("findder")){
            BaseBean baseBean = (BaseBean) getIntent().getSerializableExtra("video");
            this.position = getIntent().getIntExtra("position", 0);
            // Ad gate: it opens only for a non-first item when the stored advertisingSwitch flag
            // is true and the member flag is false. For example, position 2 with the switch on for
            // a non-member calls loadAD, while position 0 never does.
            if (position!=0&&SPUtils.getSharedBooleanData(VerticalVideoActivity.this, "advertisingSwitch")&&!SPUtils.getSharedBooleanData(VerticalVideoActivity.this, "member")){
                loadAD();
            }
            //设置旋转
            detailPlayer.setAutoFullWithSize(true);
            //设置全屏按键功能
            detailPlayer.getFullscreenButton().setOnClickListener(view -> {
                //直接横屏
                detailPlayer.startWindowFullscreen(this, false, true);

            });
            detailPlayer.setUp(baseBean.getData().get(position).getMaterialContent(), false, null);
            //隐藏返回按键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //开始自动播放
            detailPlayer.startPlayLogic();

            // The adapter receives the whole list and the current position; scrolling to position
            // puts that item in view when the strip opens.
            video_diversity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            VerticalVideoDiversityRecyclerAdapter verticalVideoDiversityRecyclerAdapter = new VerticalVideoDiversityRecyclerAdapter(this, baseBean.getData(), position);
            video_diversity.setAdapter(verticalVideoDiversityRecyclerAdapter);
            video_diversity.scrollToPosition(position);
            video_title.setText(baseBean.getData().get(position).getMaterialName());
            video_playcount.setText(baseBean.getData().get(position).getMaterialClickVolume());
            // Records the chosen video with isVertical true; insertOrReplace overwrites an
            // existing row only when HistoryBean's key matches it.
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            HistoryBean history = new HistoryBean();
            history.setMaterialContent(baseBean.getData().get(position).getMaterialContent());
            history.setIsVertical(true);
            history.setMaterialCover(baseBean.getData().get(position).getMaterialCover());
            history.setMaterialName(baseBean.getData().get(position).getMaterialName());
            daoSession.insertOrReplace(history);
        }
        else {
            // Default branch: it follows the same flow as the findder branch but reads items
            // through getList() of a TreeAppMaterialDataBean.
            TreeAppMaterialDataBean baseBean = (TreeAppMaterialDataBean) getIntent().getSerializableExtra("video");
            this.position = getIntent().getIntExtra("position", 0);
            if (position!=0&&SPUtils.getSharedBooleanData(VerticalVideoActivity.this, "advertisingSwitch")&&!SPUtils.getSharedBooleanData(VerticalVideoActivity.this, "member")){
                loadAD();
            }
            //设置旋转
            detailPlayer.setAutoFullWithSize(true);
            //设置全屏按键功能
            detailPlayer.getFullscreenButton().setOnClickListener(view -> {
                //直接横屏
                detailPlayer.startWindowFullscreen(this, false, true);

            });
            detailPlayer.setUp(baseBean.getList().get(position).getMaterialContent(), false, null);
            //隐藏返回按键
            detailPlayer.getBackButton().setVisibility(View.GONE);
            //开始自动播放
            detailPlayer.startPlayLogic();

            video_diversity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            VerticalVideoDiversityRecyclerAdapter verticalVideoDiversityRecyclerAdapter = new VerticalVideoDiversityRecyclerAdapter(this, baseBean.getList(), position);
            video_diversity.setAdapter(verticalVideoDiversityRecyclerAdapter);
            video_diversity.scrollToPosition(position);
            video_title.setText(baseBean.getList().get(position).getMaterialName());
            video_playcount.setText(baseBean.getList().get(position).getMaterialClickVolume());
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            HistoryBean history = new HistoryBean();
            history.setMaterialContent(baseBean.getList().get(position).getMaterialContent());
            history.setIsVertical(true);
            history.setMaterialCover(baseBean.getList().get(position).getMaterialCover());
            history.setMaterialName(baseBean.getList().get(position).getMaterialName());
            daoSession.insertOrReplace(history);
        }
    }

    private void loadAD() {
    }

    /**
     * Routes the on-screen back icon through onBackPressed, so it also leaves fullscreen first.
     */
    @OnClick(R.id.video_back)
    public void videoBack(){
        onBackPressed();
    }

    /**
     * A first back press only leaves fullscreen; the next one releases the player and closes
     * the activity.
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
        // Pauses playback whenever the activity leaves the foreground; onResume resumes it.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base teardown; onBackPressed may already have released
        // it.
        detailPlayer.release();
        super.onDestroy();
    }


}
