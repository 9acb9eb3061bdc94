package com.telnevan.drunkpotato.preferences;

import android.content.Context;

/**
 * Reads the app's stored flags.
 */
public class AppPreference {
    private static final String PREFERENCES_NAME = "app_preference";
    private static final String KEY_UNLOCKED_ALL = "unlocked_all";

    /**
     * True once the unlock-all purchase is stored, false when the flag is unset.
     */
    public static boolean isUnlockedAll(final Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_UNLOCKED_ALL, false);
    }
}
