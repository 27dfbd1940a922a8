package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When an animation ends, restores the checked state and starts the delegate's next animator.
 */
public class EndAnimationListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.u5d1 delegate;

    public EndAnimationListener(com.google.android.material.textfield.u5d1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The checked value is applied before the next start call, so it is in place when that
        // animator begins.
        delegate.ג.setChecked(delegate.ך);
        delegate.נ.start();
    }
}
