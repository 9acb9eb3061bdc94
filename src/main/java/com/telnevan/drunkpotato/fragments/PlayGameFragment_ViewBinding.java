/*
 * Created by ButterKnife.bind in PlayGameFragment. The constructor looks up the three views by id,
 * stores them in the fragment's fields and sends next-button clicks to onNextClick. unbind clears
 * those fields and the listener, so the fragment stops referencing the destroyed views.
 */
package com.telnevan.drunkpotato.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnevan.drunkpotato.R;

/**
 * Binds the fragment's fields to views in the inflated layout and wires the next button. unbind
 * reverses both.
 */
public class PlayGameFragment_ViewBinding implements Unbinder {
  private PlayGameFragment target;

  private View buttonNextView;

  @UiThread
  public PlayGameFragment_ViewBinding(final PlayGameFragment target, final View source) {
    this.target = target;

    target.textClue = Utils.findRequiredViewAsType(source, R.id.text_clue, "field 'textClue'", TextView.class);
    // A missing id makes findRequiredView throw, and this description names the field and method
    // that needed it.
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // The debouncing listener drops further clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onNextClick();
      }
    });
    target.labelTimeUp = Utils.findRequiredViewAsType(source, R.id.label_time_up, "field 'labelTimeUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGameFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClue = null;
    target.buttonNext = null;
    target.labelTimeUp = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
