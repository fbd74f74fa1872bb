/*
 * Binds a VideoActivity's seven annotated view fields and its back-icon handler. The constructor
 * fetches each field's view with a required, type-checked lookup, so a missing id or a view of
 * another class throws at bind time. The back icon gets a debounced listener that calls videoBack.
 * unbind nulls every field, detaches that listener, and throws if called a second time.
 */
package com.xj.english_levelb.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.english_levelb.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f0a052b;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detial_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.video_diversity = Utils.findRequiredViewAsType(source, R.id.rv_video_diversity, "field 'video_diversity'", RecyclerView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_playcount = Utils.findRequiredViewAsType(source, R.id.video_playcount, "field 'video_playcount'", TextView.class);
    target.tjsp4 = Utils.findRequiredViewAsType(source, R.id.tjsp4, "field 'tjsp4'", LinearLayout.class);
    target.tv_video_diversity = Utils.findRequiredViewAsType(source, R.id.tv_video_diversity, "field 'tv_video_diversity'", TextView.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_back, "method 'videoBack'");
    view7f0a052b = view;
    // Debouncing ignores extra clicks until the main thread has finished the current one, so a
    // fast double tap triggers videoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local first, so the instance field is already null while the views are cleared.
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.video_diversity = null;
    target.video_title = null;
    target.video_playcount = null;
    target.tjsp4 = null;
    target.tv_video_diversity = null;
    target.activity_title = null;

    view7f0a052b.setOnClickListener(null);
    view7f0a052b = null;
  }
}
