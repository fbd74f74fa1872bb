/*
 * Decodes and plays nothing, unlike the library's player: its methods only set flags shown as
 * text, and the buttons are plain TextViews.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Replacement for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): a stand-in with
 * no decoding. It keeps the URL, the playing (or paused) and the full-screen state and shows them
 * as text, with "全屏" and "返回" buttons as child views.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView stateView;
    private final TextView fullscreenButton;
    private final TextView backButton;
    private String url;
    private boolean playing;
    private boolean paused;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = addText("", Color.WHITE, Color.TRANSPARENT, Gravity.CENTER);
        backButton = addText("返回", Color.BLACK, Color.WHITE, Gravity.TOP | Gravity.START);
        fullscreenButton = addText("全屏", Color.BLACK, Color.WHITE, Gravity.BOTTOM | Gravity.END);
        showState();
    }

    private TextView addText(String text, int textColor, int background, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setPadding(12, 6, 12, 6);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void showState() {
        stateView.setText((playing ? "播放中" : "未播放") + (fullscreen ? "（全屏）" : "")
                + (url != null ? "\n" + url : ""));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        showState();
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        playing = true;
        showState();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        paused = false;
        showState();
    }

    /** Stops a playing video until onVideoResume. */
    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
            showState();
        }
    }

    /** Plays on a video that onVideoPause stopped. */
    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
            showState();
        }
    }

    /**
     * Ignores the flag, so there is no size-based full screen.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /**
     * Only sets a flag; no full-screen window is made, unlike the library.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        showState();
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Leaves full screen; used by GSYVideoManager.backFromWindowFull. */
    public void exitWindowFullscreen() {
        fullscreen = false;
        showState();
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getBackButton() {
        return backButton;
    }
}
