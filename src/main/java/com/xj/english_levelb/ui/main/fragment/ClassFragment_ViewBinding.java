/*
 * Connects ClassFragment's fields and click handlers to its inflated layout, and later disconnects
 * them. The constructor looks up the RecyclerView and the exam-count TextView by id and stores
 * them in the fragment's fields. It then finds each of the five clickable views, keeps a reference
 * to it, and attaches a DebouncingOnClickListener that forwards the click to the matching fragment
 * method. unbind nulls the fragment fields and removes those listeners, and it may run only once.
 */
package com.xj.english_levelb.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.english_levelb.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view7f0a0205;

  private View view7f0a0207;

  private View view7f0a0206;

  private View view7f0a02da;

  private View view7f0a02db;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or is not the given type.
    // The quoted description only names the target in that error.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_fragment_question, "field 'rvQuestion'", RecyclerView.class);
    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_exam_count, "field 'tvExamCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_exam_collect, "method 'enterCollect'");
    view7f0a0205 = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself, so a fast double
    // tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_exam_rank, "method 'enterRank'");
    view7f0a0207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_exam_error, "method 'enterError'");
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterError();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_question_exam, "method 'clickExam'");
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_question_start, "method 'clickPractice'");
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPractice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // Nulling target before clearing the fields is what makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.tvExamCount = null;

    // Removing each listener releases that anonymous listener's hold on the fragment.
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
  }
}
