/*
 * Runs one timed round. On view creation it shows a first clue and schedules the end of the round.
 * Each press of the next button plays a click and deals another clue. When the delay passes, the
 * clue and button are hidden and the time-up label is animated in. Clues are popped from
 * ClueUtils's per-category stacks, and the category is chosen from a shuffled stack of category
 * numbers that is refilled whenever it runs dry.
 */
package com.telnevan.drunkpotato.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnevan.drunkpotato.R;
import com.telnevan.drunkpotato.utils.ClueUtils;
import com.telnevan.drunkpotato.utils.DrunkAnimations;
import com.telnevan.drunkpotato.utils.MediaUtils;

import java.util.List;
import java.util.Stack;

/**
 * Play screen: deals one clue at a time from shuffled categories until the round time runs out.
 */
public class PlayGameFragment extends Fragment {

    @BindView(R.id.text_clue)
    TextView textClue;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.label_time_up)
    TextView labelTimeUp;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The categories still to deal from, in random order.
     */
    private Stack<Integer> categories = ClueUtils.getRandomNumbers();
    private final Handler handler = new Handler();
    /**
     * Kept in a field so that onDestroyView can remove the same Runnable that was posted.
     */
    private final Runnable roundEnd = this::onTimeUp;

    public static PlayGameFragment newInstance() {
        return new PlayGameFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_play_game, null);
        unbinder = ButterKnife.bind(this, view);
        showNextClue();
        // The round length comes from ClueUtils.getPlayTime, which ClueUtilsTest checks is one of
        // the first four play_times entries, in milliseconds.
        handler.postDelayed(roundEnd, ClueUtils.getPlayTime(getActivity()));
        return view;
    }

    private void showNextClue() {
        final List<Stack<String>> clues = ClueUtils.getClues(getActivity());
        int category;
        // Categories that are not loaded (all but 0 without the unlock) are skipped.
        do {
            if (categories.isEmpty()) {
                categories = ClueUtils.getRandomNumbers();
            }
            // For example, with one loaded stack a popped 7 fails the loop test and another number
            // is popped. When the shuffled stack empties during the search it is refilled, so the
            // loop ends once a 0 comes up.
            category = categories.pop();
        } while (category >= clues.size());

        // A drained category is reloaded before the pop below, so dealing never runs out of clues.
        if (clues.get(category).isEmpty()) {
            ClueUtils.fillInEmptyClues(getActivity(), category);
        }
        textClue.setText(clues.get(category).pop());
        DrunkAnimations.slideInTop(getActivity(), textClue, null);
    }

    @OnClick(R.id.button_next)
    public void onNextClick() {
        MediaUtils.getInstance(getActivity()).click();
        showNextClue();
    }

    private void onTimeUp() {
        MediaUtils.getInstance(getActivity()).buzzer();
        textClue.setVisibility(View.GONE);
        buttonNext.setVisibility(View.GONE);
        labelTimeUp.setVisibility(View.VISIBLE);
        DrunkAnimations.scaleOut(labelTimeUp, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed before unbinding, so a pending round end cannot run against view fields that are
        // about to be nulled.
        handler.removeCallbacks(roundEnd);
        unbinder.unbind();
    }
}
