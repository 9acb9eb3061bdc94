package com.telnevan.drunkpotato.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnevan.drunkpotato.fragments.PlayGameFragment;
import com.telnevan.drunkpotato.fragments.StartGameFragment;

/**
 * The app's start. Shows the pre-game screen, then the play screen when the countdown ends.
 */
public class GamePlayActivity extends FragmentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            loadFragment(StartGameFragment.newInstance());
        }
    }

    public void loadPlayGameFragment() {
        loadFragment(PlayGameFragment.newInstance());
    }

    private void loadFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
