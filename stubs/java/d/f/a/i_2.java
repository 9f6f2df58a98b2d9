/*
 * Stand-in for a bundled animation library's object animator (its obfuscated name kept), which no
 * registry reachable here serves: hands on to android.animation.ObjectAnimator.
 */
package d.f.a;

import android.animation.ObjectAnimator;

public final class i_2 {
    final ObjectAnimator animator;

    private i_2(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static i_2 a(Object target, String propertyName, float... values) {
        return new i_2(ObjectAnimator.ofFloat(target, propertyName, values));
    }
}
