/*
 * Stand-in for a bundled animation library's animator set (its obfuscated name kept), which no
 * registry reachable here serves: hands on to android.animation.AnimatorSet.
 */
package d.f.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class c_2 {
    private final AnimatorSet set = new AnimatorSet();

    /** Plays the animators together. */
    public void a(i_2... animators) {
        Animator[] items = new Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            items[i] = animators[i].animator;
        }
        set.playTogether(items);
    }

    /** Start delay in milliseconds. */
    public void b(long delay) {
        set.setStartDelay(delay);
    }

    /** Duration of each animator in milliseconds. */
    public void a(long duration) {
        set.setDuration(duration);
    }

    /** Starts the set. */
    public void c() {
        set.start();
    }
}
