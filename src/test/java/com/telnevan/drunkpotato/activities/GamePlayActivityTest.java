/*
 * Drives GamePlayActivity under Robolectric through its two screens: the pre-game layout, the
 * start button's three-step countdown into the play screen, leaving each screen early, and a whole
 * round of clues up to the buzzer. Sounds are checked through the shadow media players recorded as
 * they are created. Time is advanced with a paused choreographer, so frame-driven animations and
 * delayed posts run only as the test lets the main looper idle.
 */
package com.telnevan.drunkpotato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telnevan.drunkpotato.R;
import com.telnevan.drunkpotato.fragments.PlayGameFragment;
import com.telnevan.drunkpotato.utils.ClueUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {
    /**
     * Filled by the create listener in setUp, in creation order, so that sound can find the
     * players for one raw resource.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ShadowLooper looper;
    private ActivityController<GamePlayActivity> controller;
    private GamePlayActivity activity;

    @Before
    public void setUp() {
        // Every source reports a 100000 ms duration and zero preparation delay, so a prepared
        // sound can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowChoreographer.setPaused(true);
        looper = shadowOf(Looper.getMainLooper());
        // setup takes the activity through create, start, resume and visible, so the pre-game
        // fragment is attached before each test.
        controller = Robolectric.buildActivity(GamePlayActivity.class).setup();
        activity = controller.get();
    }

    private View view(final int id) {
        return activity.findViewById(id);
    }

    /** The states of the players made for the sound, oldest first. */
    private List<ShadowMediaPlayer.State> sound(final int rawId) {
        final List<ShadowMediaPlayer.State> states = new ArrayList<>();
        for (final ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == rawId) {
                states.add(player.getState());
            }
        }
        return states;
    }

    /** Lets the clock run in frame-sized steps, as the paused choreographer draws one frame a step. */
    private void wait(final int millis) {
        // Time advances in 10 ms steps, rounded up: wait(15) runs steps at 0 and 10 and so idles
        // 20 ms.
        for (int step = 0; step < millis; step += 10) {
            looper.idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void opensOnThePreGameScreen() {
        assertEquals(View.VISIBLE, view(R.id.label_push_to).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.button_start).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_counter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.label_counter_three).getVisibility());
    }

    @Test
    public void countdownStepsThreeTwoOneThenOpensThePlayScreen() {
        final View counter = view(R.id.layout_counter);
        view(R.id.button_start).performClick();
        // The second click must not add a second click sound; the list below holds exactly one
        // started player.
        view(R.id.button_start).performClick();
        looper.idle();
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.STARTED), sound(R.raw.click));
        assertEquals(View.GONE, view(R.id.button_start).getVisibility());
        assertEquals(View.GONE, view(R.id.label_push_to).getVisibility());
        assertEquals(View.VISIBLE, counter.getVisibility());
        // At this point the sound is only prepared; it starts once the looper has run for a while,
        // as the next check shows.
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.PREPARED), sound(R.raw.countdown));

        wait(100);
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.STARTED), sound(R.raw.countdown));
        // The ring's first frame comes a little after the start.
        wait(1100);
        assertEquals(View.VISIBLE, view(R.id.label_counter_two).getVisibility());
        assertEquals(View.GONE, view(R.id.label_counter_three).getVisibility());
        wait(1000);
        assertEquals(View.VISIBLE, view(R.id.label_counter_one).getVisibility());
        assertEquals(View.GONE, view(R.id.label_counter_two).getVisibility());
        wait(1000);
        // About 3200 ms after the start, the counter is gone and the play fragment fills the
        // content frame.
        assertEquals(View.GONE, counter.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof PlayGameFragment);
        // Leaving the pre-game screen stopped and released its countdown sound.
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.END), sound(R.raw.countdown));
    }

    @Test
    public void leavingEachScreenStopsItsWork() {
        view(R.id.button_start).performClick();
        wait(100);
        // Switches screens in the middle of the countdown, while the ring and the countdown sound
        // are still running.
        activity.loadPlayGameFragment();
        wait(50);
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.END), sound(R.raw.countdown));
        // A ring or a round end still running would touch unbound views and throw here.
        wait(3000);
        controller.pause().stop().destroy();
        // This is longer than the round timer, since the round-deals test expects the buzzer
        // within this wait, so an uncancelled round end would have sounded here.
        wait(90000);
        assertTrue(sound(R.raw.buzzer).isEmpty());
    }

    @Test
    public void leavingBeforeStartReleasesTheCountdownSound() {
        activity.loadPlayGameFragment();
        wait(50);
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.END), sound(R.raw.countdown));
    }

    @Test
    public void roundDealsCategoryZeroCluesUntilTheBuzzer() {
        // Reloads the clue stacks for this test. Without the stored unlock only category 0 is
        // loaded, so every clue comes from clues_00.
        ClueUtils.init(activity);
        final List<String> category = Arrays.asList(activity.getResources().getStringArray(R.array.clues_00));
        activity.loadPlayGameFragment();
        wait(50);
        final TextView clue = (TextView) view(R.id.text_clue);
        // The first clue is shown with the slide-in animation attached.
        assertTrue(clue.getAnimation() != null);
        final Set<String> dealt = new HashSet<>();
        dealt.add(clue.getText().toString());
        // One more than the category holds, so the last clue comes from the refill.
        for (int i = 0; i < category.size(); i++) {
            view(R.id.button_next).performClick();
            wait(20);
            dealt.add(clue.getText().toString());
        }
        assertEquals(new HashSet<>(category), dealt);
        // Here the click list has one entry per press, so index size-1 is the sound of the last
        // press.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.click).get(category.size() - 1));
        assertTrue(sound(R.raw.buzzer).isEmpty());

        wait(90000);
        assertEquals(Arrays.asList(ShadowMediaPlayer.State.STARTED), sound(R.raw.buzzer));
        assertEquals(View.GONE, clue.getVisibility());
        assertEquals(View.GONE, view(R.id.button_next).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.label_time_up).getVisibility());
        assertTrue(view(R.id.label_time_up).getAnimation() != null);
    }
}
