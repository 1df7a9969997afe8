/*
 * Static helpers that start one-off or looping animations on a View, plus a dp-to-pixel converter.
 * Most use property animators (ObjectAnimator, ValueAnimator or the view's own animate() chain),
 * which change real view properties. animateElementUp instead uses a TranslateAnimation, which
 * only moves the drawing, and then commits the move as a layout margin. Every method starts its
 * animation at once and must be called on the view's UI thread. Only applySlowPulseAnimation hands
 * back its animator, so the others cannot be cancelled through this class.
 */
package br.com.melnozo.harpacrista.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * Grows the view by 20% and back once per second, forever. The animator is returned, so the
     * caller can end it.
     */
    static public ObjectAnimator applySlowPulseAnimation(View view) {
        // The keyframes go 1.0, 1.2, 1.0, so each cycle ends where it began and RESTART loops
        // without a visible jump.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        return animator;
    }

    public static void shakeView(View view, int duration) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "translationX", -10, 10);
        // Each pass lasts a sixth of the duration, and a repeat count of 5 gives six passes, so
        // the shake takes about duration in total: for 600 ms, six swings of 100 ms. Integer
        // division makes any duration under 6 give zero-length passes.
        objectAnimatorX.setDuration(duration / 6);
        objectAnimatorX.setRepeatCount(5);
        // REVERSE alternates -10 to 10 and 10 to -10 pixels, so after six passes the view rests at
        // the -10 end rather than at its rest position.
        objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", -10, 10);
        objectAnimatorY.setDuration(duration / 6);
        objectAnimatorY.setRepeatCount(5);
        objectAnimatorY.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator objectAnimatorRotate = ObjectAnimator.ofFloat(view, "rotation", -3, 3);
        objectAnimatorRotate.setDuration(duration / 6);
        objectAnimatorRotate.setRepeatCount(5);
        objectAnimatorRotate.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators share one timing, so the horizontal, vertical and rotation swings
        // (rotation -3 to 3 degrees) stay in step.
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorRotate);
        animatorSet.start();

        // Resets offset and rotation to zero when the set ends, because the last reversed pass
        // stops at an extreme value.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                view.setRotation(0);
            }
        });
    }

    public static void highlightView(View view, int highlightColor, int originalColor, int duration) {
        // ObjectAnimator drives "backgroundColor" through the view's setBackgroundColor, and
        // ArgbEvaluator blends each ARGB channel separately, so the view flashes highlightColor
        // and fades to originalColor.
        ObjectAnimator colorAnim = ObjectAnimator.ofObject(view, "backgroundColor",
                new ArgbEvaluator(), highlightColor, originalColor);
        colorAnim.setDuration(duration);

        colorAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundColor(originalColor);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        colorAnim.start();
    }

    public static void efeitoPulsacao(View v, long durationMillis, boolean repeat) {
        float scaleFrom = 0.9f;
        float scaleTo = 1.01f;

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", scaleFrom, scaleTo);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", scaleFrom, scaleTo);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, scaleX, scaleY);
        animator.setDuration(durationMillis);
        // With repeat, the view breathes between 0.9 and 1.01 scale indefinitely. Without it, a
        // repeat count of 2 with REVERSE gives three passes (grow, shrink, grow), and the view
        // stays at 1.01.
        if (repeat) {
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
        } else {
            animator.setRepeatCount(2);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
        }
        animator.start();
    }

    /**
     * Gira a view 360 graus.
     * @param view A view a ser girada
     * @param repeat Se a animação deve repetir infinitamente
     */
    public static void rotateView(View view, boolean repeat) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(1000); // 1 segundo para uma volta completa
        // Without repeat the view turns once and keeps a 360-degree rotation, which looks the same
        // as 0. With repeat, RESTART jumps from 360 back to 0 with no visible break.
        if (repeat) {
            rotation.setRepeatCount(ObjectAnimator.INFINITE);
            rotation.setRepeatMode(ObjectAnimator.RESTART);
        }
        rotation.start();
    }

    public static void animateElementUp(View view, int finalMargin) {
        // The cast throws ClassCastException if the parent gives the view layout params without
        // margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int currentMargin = params.bottomMargin;
        // Example: a current bottom margin of 20 px and a finalMargin of 120 px give a delta of
        // 100, so the view is drawn moving 100 px up. A smaller finalMargin gives a negative delta
        // and moves it down.
        int deltaMargin = finalMargin - currentMargin;

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                -deltaMargin
        );

        animate.setDuration(1000);
        // setFillAfter keeps the view drawn at the end offset until the listener swaps that offset
        // for the real margin.
        animate.setFillAfter(true);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, not the bounds or touch area, so
                // the real margin is applied here once the animation ends, in place of the kept
                // translation.
                view.clearAnimation();
                params.bottomMargin = finalMargin;
                view.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        view.startAnimation(animate);
    }

    public static void fadeIn(View view, int durationMillis) {
        // Certificar-se de que a visibilidade é VISIBLE
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        // Alpha is forced to 0 first so the fade always starts fully transparent, even when the
        // view was already visible.
        view.setAlpha(0f);
        // The animate() chain starts by itself on the next frame, without start(). Passing null
        // drops any listener that an earlier call left on this view's shared property animator.
        view.animate()
                .alpha(1f)
                .setDuration(durationMillis)
                .setListener(null); // Remover listener
    }

    public static void fadeOut(View view, int durationMillis) {
        // The end action runs only if the fade finishes normally, so a fadeIn started before then
        // replaces this alpha animation and the view is not set GONE. After a completed fade the
        // alpha stays 0, which fadeIn resets.
        view.animate()
                .alpha(0f)
                .setDuration(durationMillis)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static int dpToPx(Context context, int dp) {
        // Example: 16 dp at density 2.625 gives 42.0, rounded to 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void animateHeightChange(View view, int fromHeight, int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);

        // Each frame writes the interpolated height back through setLayoutParams, which requests a
        // new layout, so parents and siblings reflow along with the view over the 300 ms.
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = animatedValue;
            view.setLayoutParams(layoutParams);
        });

        animator.setDuration(300);
        animator.start();
    }

    public static void slideUp(View view, int targetHeight) {
        view.animate()
                .translationY(0)
                .setDuration(300)
                .withStartAction(() -> {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = targetHeight;
                    view.setLayoutParams(params);
                })
                .start();
    }

    public static void slideDown(View view, int targetHeight) {
        view.animate()
                .translationY(view.getHeight())
                .setDuration(300)
                .withEndAction(() -> {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = targetHeight;
                    view.setLayoutParams(params);
                })
                .start();
    }
}
