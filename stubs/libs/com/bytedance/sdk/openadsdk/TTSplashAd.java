package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Replacement for Pangle's (穿山甲) TTSplashAd (library not served): a placeholder "广告" view;
 * once a listener is set it reports onAdShow, then onAdTimeOver after one second.
 */
public class TTSplashAd {
    private static final long SHOW_TIME_MS = 1000;
    private final TextView splashView;

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("广告");
        splashView.setTextSize(32);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.parseColor("#3F51B5"));
        splashView.setGravity(Gravity.CENTER);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        splashView.setOnClickListener(v -> listener.onAdClicked(v, 0));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdShow(splashView, 0));
        main.postDelayed(listener::onAdTimeOver, SHOW_TIME_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
