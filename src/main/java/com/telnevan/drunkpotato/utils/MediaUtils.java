/*
 * A process-wide singleton that plays short sounds. click and buzzer share one player field, and
 * each stops and releases the previous sound before creating and starting its own.
 * getCountDownPlayer instead returns a separate new player that the caller owns and must release.
 */
package com.telnevan.drunkpotato.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.telnevan.drunkpotato.R;

public class MediaUtils {

    private MediaPlayer mediaPlayer;
    private Context context;

    /**
     * Built on the first getInstance call with the Context passed then; later calls ignore their
     * argument.
     */
    private static MediaUtils instance;

    private MediaUtils(Context context) {
        this.context = context;
    }

    public static MediaUtils getInstance(final Context context) {
        if(instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static MediaUtils create(final Context context) {
        return new MediaUtils(context);
    }

    public void click() {
        stop();
        mediaPlayer = MediaPlayer.create(context, R.raw.click);
        mediaPlayer.start();
    }

    public MediaPlayer getCountDownPlayer() {
        return MediaPlayer.create(context, R.raw.countdown);
    }

    public void buzzer() {
        stop();
        mediaPlayer = MediaPlayer.create(context, R.raw.buzzer);
        mediaPlayer.start();
    }

    /**
     * Nulling the field after release lets stop run repeatedly without touching a released player.
     */
    private void stop() {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
