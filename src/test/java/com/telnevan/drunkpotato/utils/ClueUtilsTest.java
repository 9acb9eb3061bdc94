/*
 * Checks ClueUtils against the app's string arrays. It covers which categories init loads with and
 * without the stored unlock flag, and that each load reshuffles. It also checks that refilling one
 * emptied category leaves the other stacks untouched, and that play time is drawn from the first
 * four play_times entries in milliseconds.
 */
package com.telnevan.drunkpotato.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telnevan.drunkpotato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

@RunWith(RobolectricTestRunner.class)
public class ClueUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** What a completed unlock-all purchase would have stored; nothing in the app writes it. */
    private void storeUnlockAll() {
        context.getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit()
                .putBoolean("unlocked_all", true).commit();
    }

    @Test
    public void onlyCategoryZeroLoadsWithoutTheUnlock() {
        ClueUtils.init(context);
        assertEquals(1, ClueUtils.getClues(context).size());
        assertEquals(new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.clues_00))),
                new HashSet<>(ClueUtils.getClues(context).get(0)));

        storeUnlockAll();
        // Storing the flag changes nothing until the next init, which then loads categories 0 to
        // 10.
        assertEquals(1, ClueUtils.getClues(context).size());
        ClueUtils.init(context);
        assertEquals(11, ClueUtils.getClues(context).size());
        assertEquals(new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.clues_10))),
                new HashSet<>(ClueUtils.getClues(context).get(10)));
    }

    @Test
    public void eachLoadShufflesTheCluesAfresh() {
        final Set<List<String>> orders = new HashSet<>();
        // With more than one clue in clues_00, twenty identical shuffles are very unlikely, so
        // seeing two orders shows that init shuffles each time.
        for (int i = 0; i < 20; i++) {
            ClueUtils.init(context);
            orders.add(new ArrayList<>(ClueUtils.getClues(context).get(0)));
        }
        assertTrue(orders.size() > 1);
    }

    @Test
    public void fillInEmptyCluesRefillsOnlyTheGivenCategory() {
        storeUnlockAll();
        ClueUtils.init(context);
        // A shallow copy: it holds the same Stack objects, which lets assertSame below tell
        // whether a stack was replaced.
        final List<Stack<String>> before = new ArrayList<>(ClueUtils.CLUES);
        ClueUtils.CLUES.get(3).clear();

        ClueUtils.fillInEmptyClues(context, 3);

        assertEquals(11, ClueUtils.CLUES.size());
        // The emptied stack is refilled to the array's full length.
        assertEquals(context.getResources().getStringArray(R.array.clues_03).length, ClueUtils.CLUES.get(3).size());
        for (int category = 0; category < 11; category++) {
            if (category != 3) {
                assertSame(before.get(category), ClueUtils.CLUES.get(category));
            }
        }
    }

    @Test
    public void playTimeIsOneOfTheFirstFourInMilliseconds() {
        final List<Long> times = new ArrayList<>();
        for (final String seconds : context.getResources().getStringArray(R.array.play_times)) {
            // Entries are in seconds; for example "60" becomes 60000.
            times.add(Long.parseLong(seconds) * 1000);
        }
        for (int i = 0; i < 100; i++) {
            // A hundred draws, each of which must be one of the first four entries.
            assertTrue(times.subList(0, 4).contains(ClueUtils.getPlayTime(context)));
        }
    }
}
