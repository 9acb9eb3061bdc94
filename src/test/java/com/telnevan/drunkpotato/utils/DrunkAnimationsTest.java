/*
 * Calls each DrunkAnimations helper once on its own fresh, unattached view. It checks that every
 * helper leaves an animation on its view with a duration of 400 ms.
 */
package com.telnevan.drunkpotato.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrunkAnimationsTest {

    @Test
    public void eachHelperStartsItsAnimationWithTheSharedDuration() {
        final Context context = RuntimeEnvironment.getApplication();
        // One view per helper, so an animation found on a view can only come from that view's own
        // call.
        final View[] views = new View[6];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(context);
        }
        DrunkAnimations.scaleIn(views[0], null);
        DrunkAnimations.scaleOut(views[1], null);
        DrunkAnimations.slideInTop(context, views[2], null);
        DrunkAnimations.slideOutBottom(context, views[3], null);
        DrunkAnimations.slideOutRight(context, views[4], null);
        DrunkAnimations.fadeOut(views[5], null);
        for (final View view : views) {
            assertEquals(400, view.getAnimation().getDuration());
        }
    }
}
