package com.xj.english_levelb.ui.main.activity;

import com.xj.english_levelb.R;

/**
 * Shows the privacy policy shipped in the app's assets, in the user agreement's screen (whose
 * binding ButterKnife finds through the superclass).
 */
public class PrivateFileWebActivity extends UserFileWebActivity {

    /**
     * Only the title and the asset page differ from the user agreement; the layout and the loading
     * come from UserFileWebActivity.
     */
    @Override
    protected int titleRes() {
        return R.string.screens_privacy_policy;
    }

    @Override
    protected String page() {
        return "privacy_policy.html";
    }
}
