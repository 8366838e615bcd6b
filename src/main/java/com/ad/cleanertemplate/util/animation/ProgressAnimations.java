package com.ad.cleanertemplate.util.animation;

import android.animation.ValueAnimator;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class ProgressAnimations {
    /**
     * An animator, not yet started, that moves the gauge's progress from one value to another.
     */
    public static ValueAnimator animateProgress(ArcProgress progress, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> progress.setProgress((int) animation.getAnimatedValue()));
        return animator;
    }
}
