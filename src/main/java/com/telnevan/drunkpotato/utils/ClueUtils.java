/*
 * Builds shuffled decks of clue strings from string-array resources and keeps them in one shared
 * static list, where each list index matches the array that getCluesID returns for it. init always
 * fills index 0 and fills indices 1–10 only when the unlock preference is set. getClues runs init
 * lazily on first use. fillInEmptyClues reshuffles a single deck in place.
 */
package com.telnevan.drunkpotato.utils;

import android.content.Context;

import androidx.annotation.ArrayRes;

import com.telnevan.drunkpotato.R;
import com.telnevan.drunkpotato.preferences.AppPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class ClueUtils {
    /**
     * Stays null until init or getClues runs, and then holds either 1 or 11 stacks.
     */
    public static List<Stack<String>> CLUES;

    public static void init(final Context context) {
        CLUES = new ArrayList<>();
        CLUES.add(getCluesStack(context, R.array.clues_00));

        if (AppPreference.isUnlockedAll(context)) {
            CLUES.add(getCluesStack(context, R.array.clues_01));
            CLUES.add(getCluesStack(context, R.array.clues_02));
            CLUES.add(getCluesStack(context, R.array.clues_03));
            CLUES.add(getCluesStack(context, R.array.clues_04));
            CLUES.add(getCluesStack(context, R.array.clues_05));
            CLUES.add(getCluesStack(context, R.array.clues_06));
            CLUES.add(getCluesStack(context, R.array.clues_07));
            CLUES.add(getCluesStack(context, R.array.clues_08));
            CLUES.add(getCluesStack(context, R.array.clues_09));
            CLUES.add(getCluesStack(context, R.array.clues_10));
        }
    }

    public static List<Stack<String>> getClues(final Context context) {
        if (CLUES == null) {
            init(context);
        }
        return CLUES;
    }

    private static Stack<String> getCluesStack(final Context context, @ArrayRes final int cluesId) {
        // Arrays.asList returns a fixed-size view of the array, and shuffle can reorder that view
        // in place.
        final List<String> clues = Arrays.asList(context.getResources().getStringArray(cluesId));
        Collections.shuffle(clues);

        final Stack<String> cluesStack = new Stack<>();
        // addAll pushes in list order, so pop returns the last shuffled clue first.
        cluesStack.addAll(clues);
        return cluesStack;
    }

    public static Stack<Integer> getRandomNumbers() {
        final List<Integer> count = new ArrayList<>();
        // Values 0 through 10 are exactly the indices that getCluesID maps to clue arrays.
        for (int c = 0; c < 11; c++) {
            count.add(c);
        }

        Collections.shuffle(count);
        final Stack<Integer> stack = new Stack<>();
        stack.addAll(count);
        return stack;
    }

    public static void fillInEmptyClues(final Context context, final int index) {
        // Removing and then inserting at the same index leaves every other deck at its position;
        // index must be below the list size.
        CLUES.remove(index);
        CLUES.add(index, getCluesStack(context, getCluesID(index)));
    }

    public static long getPlayTime(final Context context) {
        final List<String> strings = Arrays.asList(context.getResources().getStringArray(R.array.play_times));
        // nextInt % 4 falls in -3..3 and abs maps it to 0..3, for example -7 % 4 = -3, which
        // becomes 3.
        final int index = Math.abs(new Random().nextInt() % 4);
        // Entries are read as seconds, so "30" becomes 30000 ms.
        return TimeUnit.SECONDS.toMillis(Integer.parseInt(strings.get(index)));
    }

    public static int getCluesID(int index) {
        switch (index) {
            case 0:
                return R.array.clues_00;
            case 1:
                return R.array.clues_01;
            case 2:
                return R.array.clues_02;
            case 3:
                return R.array.clues_03;
            case 4:
                return R.array.clues_04;
            case 5:
                return R.array.clues_05;
            case 6:
                return R.array.clues_06;
            case 7:
                return R.array.clues_07;
            case 8:
                return R.array.clues_08;
            case 9:
                return R.array.clues_09;
            case 10:
                return R.array.clues_10;
            default:
                // 0 is not a valid array resource id.
                return 0;
        }
    }
}
