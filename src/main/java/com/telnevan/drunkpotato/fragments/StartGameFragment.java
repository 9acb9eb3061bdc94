/*
 * Shows a start button and, once it is tapped, runs a three-step countdown over a ring progress
 * animation before asking the host activity to load the play screen. onCreateView binds the views,
 * takes its own countdown MediaPlayer and registers the ring's progress listener. onStartClick
 * hides the prompt and, after a short delay, starts the sound and the ring together. Each listener
 * callback advances the counter field and swaps which digit image is visible; the third callback
 * hands over to GamePlayActivity. onDestroyView cancels pending posts, stops the ring and releases
 * the player before unbinding the views.
 */
package com.telnevan.drunkpotato.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnevan.drunkpotato.R;
import com.telnevan.drunkpotato.activities.GamePlayActivity;
import com.telnevan.drunkpotato.utils.MediaUtils;
import com.telnevan.drunkpotato.widgets.RingProgressBar;

public class StartGameFragment extends Fragment {

    @BindView(R.id.label_push_to)
    ImageView labelPushTo;
    @BindView(R.id.button_start)
    ImageButton buttonStart;
    @BindView(R.id.ring_progress)
    RingProgressBar ringProgress;
    @BindView(R.id.label_counter_one)
    ImageView labelCounterOne;
    @BindView(R.id.label_counter_two)
    ImageView labelCounterTwo;
    @BindView(R.id.label_counter_three)
    ImageView labelCounterThree;
    @BindView(R.id.layout_counter)
    RelativeLayout layoutCounter;
    @BindView(R.id.frame_layout_parent)
    FrameLayout frameLayoutParent;
    @BindView(R.id.relative_layout_parent)
    RelativeLayout relativeLayoutParent;
    Unbinder unbinder;

    private MediaPlayer countDownPlayer;
    private final Handler handler = new Handler();

    /**
     * Holds the step the next progress callback moves to, not the digit on screen, which starts as
     * labelCounterThree. Traced: callback at COUNTER_TWO shows "two", callback at COUNTER_THREE
     * shows "one", callback at COUNTER_FINISHED leaves the screen.
     */
    private int counter = COUNTER_TWO;
    private static final int COUNTER_TWO = 2;
    private static final int COUNTER_THREE = 3;
    private static final int COUNTER_FINISHED = 4;

    public static StartGameFragment newInstance() {
        return new StartGameFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_start_game, null);
        unbinder = ButterKnife.bind(this, view);
        // getCountDownPlayer creates a new player on each call, so this fragment owns it and
        // releases it in onDestroyView.
        countDownPlayer = MediaUtils.getInstance(getActivity()).getCountDownPlayer();
        initViews();
        return view;
    }

    private void initViews() {
        labelCounterOne.setVisibility(View.GONE);
        labelCounterTwo.setVisibility(View.GONE);
        labelCounterThree.setVisibility(View.VISIBLE);

        ringProgress.setCircleBackground(ContextCompat.getColor(getActivity(), R.color.colorProgress));
        // Each call advances exactly one step, and only the branch matching the current counter
        // runs. The last branch casts the host, so this fragment must be hosted by
        // GamePlayActivity.
        ringProgress.setOnProgressListener(() -> {
            if(counter == COUNTER_TWO) {
                counter = COUNTER_THREE;
                labelCounterTwo.setVisibility(View.VISIBLE);
                labelCounterThree.setVisibility(View.GONE);
            } else if(counter == COUNTER_THREE) {
                counter = COUNTER_FINISHED;
                labelCounterOne.setVisibility(View.VISIBLE);
                labelCounterTwo.setVisibility(View.GONE);
            } else if(counter == COUNTER_FINISHED) {
                layoutCounter.setVisibility(View.GONE);
                ((GamePlayActivity) getActivity()).loadPlayGameFragment();
            }
        });
    }

    @OnClick(R.id.button_start)
    public void onStartClick() {
        MediaUtils.getInstance(getActivity()).click();
        buttonStart.setVisibility(View.GONE);
        labelPushTo.setVisibility(View.GONE);
        layoutCounter.setVisibility(View.VISIBLE);
        // The start of the sound and ring waits 100 ms. If the view is destroyed first,
        // onDestroyView removes this runnable so it never touches unbound views.
        handler.postDelayed(() -> {
            countDownPlayer.start();
            ringProgress.animateRing();
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending runnable on this handler, including the delayed start
        // posted by onStartClick.
        handler.removeCallbacksAndMessages(null);
        ringProgress.stopAnimator();
        // The player is stopped only while it is playing, then always released; it is null only if
        // onCreateView never ran.
        if (countDownPlayer != null) {
            if (countDownPlayer.isPlaying()) {
                countDownPlayer.stop();
            }
            countDownPlayer.release();
        }
        // This must run after the view calls above, because unbind nulls ringProgress and the
        // other bound fields.
        unbinder.unbind();
    }
}
