/*
 * Connects StartGameFragment's annotated fields to views looked up in the inflated layout and
 * routes taps on the start button to onStartClick. The constructor resolves every view by id with
 * a type check and keeps the button so its listener can be detached later. unbind clears all the
 * fields and that listener, and is valid once per binding.
 */
package com.telnevan.drunkpotato.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnevan.drunkpotato.R;
import com.telnevan.drunkpotato.widgets.RingProgressBar;

public class StartGameFragment_ViewBinding implements Unbinder {
  private StartGameFragment target;

  private View buttonStartView;

  @UiThread
  public StartGameFragment_ViewBinding(final StartGameFragment target, final View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all nine ids with matching classes.
    target.labelPushTo = Utils.findRequiredViewAsType(source, R.id.label_push_to, "field 'labelPushTo'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.button_start, "field 'buttonStart' and method 'onStartClick'");
    target.buttonStart = Utils.castView(view, R.id.button_start, "field 'buttonStart'", ImageButton.class);
    // The button is kept so unbind can remove the click listener it sets below.
    buttonStartView = view;
    // ButterKnife's debouncing listener drops further taps until the current one has been
    // dispatched, so a fast double tap calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onStartClick();
      }
    });
    target.ringProgress = Utils.findRequiredViewAsType(source, R.id.ring_progress, "field 'ringProgress'", RingProgressBar.class);
    target.labelCounterOne = Utils.findRequiredViewAsType(source, R.id.label_counter_one, "field 'labelCounterOne'", ImageView.class);
    target.labelCounterTwo = Utils.findRequiredViewAsType(source, R.id.label_counter_two, "field 'labelCounterTwo'", ImageView.class);
    target.labelCounterThree = Utils.findRequiredViewAsType(source, R.id.label_counter_three, "field 'labelCounterThree'", ImageView.class);
    target.layoutCounter = Utils.findRequiredViewAsType(source, R.id.layout_counter, "field 'layoutCounter'", RelativeLayout.class);
    target.frameLayoutParent = Utils.findRequiredViewAsType(source, R.id.frame_layout_parent, "field 'frameLayoutParent'", FrameLayout.class);
    target.relativeLayoutParent = Utils.findRequiredViewAsType(source, R.id.relative_layout_parent, "field 'relativeLayoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartGameFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelPushTo = null;
    target.buttonStart = null;
    target.ringProgress = null;
    target.labelCounterOne = null;
    target.labelCounterTwo = null;
    target.labelCounterThree = null;
    target.layoutCounter = null;
    target.frameLayoutParent = null;
    target.relativeLayoutParent = null;

    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
  }
}
