package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Replacement for GSYVideoPlayer's GSYVideoManager (library not served): leaves full screen for
 * a player in the given activity.
 */
public class GSYVideoManager {
    /** True when a player of this activity was full screen (it is not any more). */
    public static boolean backFromWindowFull(Context context) {
        // Any context that is not an Activity gives false here, unlike GSYVideoPlayer, which
        // unwraps a ContextWrapper to reach its activity.
        if (!(context instanceof Activity)) {
            return false;
        }
        StandardGSYVideoPlayer player = findFullscreen(((Activity) context).getWindow().getDecorView());
        if (player == null) {
            return false;
        }
        player.exitWindowFullscreen();
        return true;
    }

    private static StandardGSYVideoPlayer findFullscreen(View view) {
        if (view instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) view).isIfCurrentIsFullscreen()) {
            return (StandardGSYVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StandardGSYVideoPlayer found = findFullscreen(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
