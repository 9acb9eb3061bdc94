/*
 * Static helpers that start one-shot view animations (scale, slide and fade), each lasting
 * ANIMATION_TIME and taking an optional listener that is attached only when it is non-null. The
 * scale and fade animations are built in code. The slide animations load XML resources and then
 * have their duration overridden.
 */
package com.telnevan.drunkpotato.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.telnevan.drunkpotato.R;

public class DrunkAnimations {
    /**
     * Set to 400 ms and shared by every helper; it replaces any duration set in the slide XML
     * files.
     */
    private static long ANIMATION_TIME = 400;

    public static void scaleIn(final View view, final Animation.AnimationListener listener) {
        // Shrinks the view from full size to zero around its centre (pivots 0.5 relative to self).
        // Without fill-after, the view is drawn at full size again when the animation ends unless
        // a listener hides it.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATION_TIME);
        if(listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        view.startAnimation(scaleAnimation);
    }

    public static void scaleOut(final View view, final Animation.AnimationListener listener) {
        // Grows the view from zero to full size around its centre. setFillAfter keeps the final
        // full-size transform applied after the animation ends.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(ANIMATION_TIME);
        scaleAnimation.setFillAfter(true);
        if(listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        view.startAnimation(scaleAnimation);
    }

    public static void slideInTop(final Context context, final View view, final Animation.AnimationListener listener) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_top);
        animation.setDuration(ANIMATION_TIME);
        if(listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void slideOutBottom(final Context context, final View view, final Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom);
        animation.setDuration(ANIMATION_TIME);
        if(listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void slideOutRight(Context context, View view, Animation.AnimationListener listener) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_right);
        animation.setDuration(ANIMATION_TIME);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void fadeOut(final View view, final Animation.AnimationListener listener) {
        // Alpha goes from 1 to 0 and accelerates toward the end. With no fill-after the view shows
        // fully opaque again afterwards, so a listener is the place to hide it.
        final AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setDuration(ANIMATION_TIME);
        if (listener != null) {
            fade.setAnimationListener(listener);
        }
        view.startAnimation(fade);
    }
}
