package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.bean.JsonAllBean;
import com.xj.english_levelb.bean.TreeAppMaterialDataBean;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.HistoryActivity;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.VerticalVideoActivity;
import com.xj.english_levelb.ui.main.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoTest extends AppCase {

    private static BaseBean videos(int... sortNums) {
        List<JsonAllBean> list = new ArrayList<>();
        for (int sortNum : sortNums) {
            JsonAllBean video = new JsonAllBean();
            video.setSortNum(sortNum);
            video.setMaterialName("lesson " + sortNum);
            video.setMaterialContent("http://x/" + sortNum + ".mp4");
            video.setMaterialClickVolume(sortNum + "0");
            list.add(video);
        }
        BaseBean bean = new BaseBean();
        bean.setData(list);
        return bean;
    }

    private static List<HistoryBean> history() {
        return ((MyApplication) app()).getDaoSession().loadAll(HistoryBean.class);
    }

    /**
     * Asserts that the player view is playing and returns the URL it is playing.
     */
    private static String playing(android.app.Activity player) {
        StandardGSYVideoPlayer view = player.findViewById(R.id.detial_player);
        assertTrue(view.isPlaying());
        return view.getUrl();
    }

    /**
     * Callers pass a BaseBean, a TreeAppMaterialDataBean or a HistoryBean as the Serializable
     * "video" extra, along with the start position and a fixed title.
     */
    private static Intent play(Class<?> player, Object video, int position) {
        return new Intent(app(), player).putExtra("video", (java.io.Serializable) video).putExtra("position", position).putExtra("title", "t");
    }

    @Test
    public void videoPlaysSortedListAndKeepsOneHistoryRowPerMaterial() {
        // Built with a controller so the test can drive pause and resume. Passing 3, 1, 2 at
        // position 0 and seeing lesson 1 play shows that the list is sorted by sortNum before the
        // position is applied. For the same reason, row 2 holds lesson 3.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, play(VideoActivity.class, videos(3, 1, 2), 0)).setup();
        VideoActivity video = screen.get();
        assertEquals("http://x/1.mp4", playing(video));
        StandardGSYVideoPlayer player = video.findViewById(R.id.detial_player);
        screen.pause();
        assertFalse(player.isPlaying());
        screen.resume();
        assertTrue(player.isPlaying());
        assertEquals("lesson 1", text(video, R.id.video_title));
        // "10" is the click volume derived from sortNum 1.
        assertEquals("10", text(video, R.id.video_playcount));
        RecyclerView episodes = video.findViewById(R.id.rv_video_diversity);
        assertEquals("lesson 3", ((TextView) row(episodes, 2)).getText().toString());

        // Starting the same material again leaves one history row. Position 1 (lesson 2) adds a
        // second row, and rows written by VideoActivity are not vertical.
        start(VideoActivity.class, play(VideoActivity.class, videos(3, 1, 2), 0));
        assertEquals(1, history().size());
        start(VideoActivity.class, play(VideoActivity.class, videos(3, 1, 2), 1));
        assertEquals(2, history().size());
        assertFalse(history().get(0).getIsVertical());
    }

    /**
     * While paySwitch is on, episode 1 sends a logged-out user to login with next "main", and a
     * logged-in non-member to login with next "member". Episode 0 stays open to everyone. With the
     * switch off, episode 1 plays directly.
     */
    @Test
    public void episodesAfterTheFirstNeedLoginAndMembershipWhilePaySwitchIsOn() {
        SPUtils.setSharedBooleanData(app(), "paySwitch", true);
        VideoActivity video = start(VideoActivity.class, play(VideoActivity.class, videos(1, 2), 0));
        RecyclerView episodes = video.findViewById(R.id.rv_video_diversity);
        tap(row(episodes, 1));
        assertEquals("main", next(video, LoginActivity.class).getStringExtra("next"));
        // SettingFlag is the flag a successful login sets, so from here the screen treats the user
        // as logged in.
        SPUtils.setSharedBooleanData(app(), "SettingFlag", true);
        tap(row(episodes, 1));
        assertEquals("member", next(video, LoginActivity.class).getStringExtra("next"));
        tap(row(episodes, 0));
        assertEquals(0, next(video, VideoActivity.class).getIntExtra("position", -1));

        SPUtils.setSharedBooleanData(app(), "paySwitch", false);
        video = start(VideoActivity.class, play(VideoActivity.class, videos(1, 2), 0));
        tap(row(video.findViewById(R.id.rv_video_diversity), 1));
        assertEquals(1, next(video, VideoActivity.class).getIntExtra("position", -1));
    }

    /**
     * With the "findder" extra, the BaseBean list plays at the given position, so position 1 plays
     * lesson 2. Without it, the list comes from the TreeAppMaterialDataBean. Both starts add rows
     * marked vertical.
     */
    @Test
    public void verticalPlayerPlaysFindListMaterialListAndHistory() {
        VerticalVideoActivity find = start(VerticalVideoActivity.class,
                play(VerticalVideoActivity.class, videos(1, 2), 1).putExtra("findder", ""));
        assertEquals("http://x/2.mp4", playing(find));
        TreeAppMaterialDataBean tree = new TreeAppMaterialDataBean();
        tree.setList(videos(5, 6).getData());
        VerticalVideoActivity list = start(VerticalVideoActivity.class, play(VerticalVideoActivity.class, tree, 0));
        assertEquals("http://x/5.mp4", playing(list));
        assertEquals(2, history().size());
        assertTrue(history().get(0).getIsVertical());

        // Row 0 is the lesson 2 row written by the first start. Replaying it with the "history"
        // extra plays its stored URL, hides the episode list and adds no row.
        VerticalVideoActivity replay = start(VerticalVideoActivity.class,
                play(VerticalVideoActivity.class, history().get(0), 0).putExtra("history", ""));
        assertEquals("http://x/2.mp4", playing(replay));
        assertEquals(View.INVISIBLE, replay.findViewById(R.id.rv_video_diversity).getVisibility());
        assertEquals(2, history().size());
    }

    /**
     * An empty database shows the history_null view. Afterwards, one row per player gives two rows
     * in the order of the starts. Each row reopens its own player, and the horizontal one receives
     * the "history" extra and the HistoryBean.
     */
    @Test
    public void historyListsRowsOrEmptyTextAndReplaysInTheirPlayer() {
        HistoryActivity empty = start(HistoryActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.history_null).getVisibility());

        start(VideoActivity.class, play(VideoActivity.class, videos(1), 0));
        start(VerticalVideoActivity.class, play(VerticalVideoActivity.class, videos(2), 0).putExtra("findder", ""));
        HistoryActivity history = start(HistoryActivity.class);
        assertEquals(View.GONE, history.findViewById(R.id.history_null).getVisibility());
        RecyclerView rows = history.findViewById(R.id.rv_xxtj);
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(row(rows, 0).findViewById(R.id.tv_history));
        Intent replay = next(history, VideoActivity.class);
        assertTrue(replay.hasExtra("history"));
        assertEquals("http://x/1.mp4", ((HistoryBean) replay.getSerializableExtra("video")).getMaterialContent());
        tap(row(rows, 1).findViewById(R.id.tv_history));
        next(history, VerticalVideoActivity.class);
    }
}
