/*
 * Animator listener that overrides no callbacks, so every animation event does nothing.
 */
package app.crop.anim;

import android.animation.AnimatorListenerAdapter;

public class SilentAnimatorListener extends AnimatorListenerAdapter {
    public SilentAnimatorListener() {
        super();
    }
}
