// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's callers:
// moves a MagicIndicator to a selected page with an animation, for pages switched by hand.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int lastIndex;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastIndex) return;
        if (animator != null) animator.cancel();
        magicIndicator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
        lastIndex = selectedIndex;
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        // No scroll-state changes reach the indicator around this animation, while
        // MagicIndicator's helper sends settling and then idle.
        animator.start();
    }
}
