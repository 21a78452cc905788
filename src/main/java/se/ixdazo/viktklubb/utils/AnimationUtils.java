/*
 * Helpers for timed view animations and activity transitions. The show helpers hide a view at
 * once, then after a Handler delay make it visible and start an animation loaded from a resource.
 * The hide helper attaches an animation and hides the view once the given duration passes.
 * crossFadeViews fades one view in while fading another out.
 */
package se.ixdazo.viktklubb.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Handler;
import android.view.View;

import se.ixdazo.viktklubb.R;

public class AnimationUtils {

    public static void showAndAnimateView(Handler handler, final View view, final int animResId, long delayMillis) {
        // Set to invisible at once so the view keeps its layout space but stays unseen until the
        // delayed runnable runs.
        view.setVisibility(View.INVISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animResId));
            }
        }, delayMillis);
    }

    public static void showAndAnimateView(Handler handler, final View view, final int animResId, long delayMillis, final OnDelayedAnimationListener listener) {
        view.setVisibility(View.INVISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animResId));
                // Called right after the animation starts, so listener must be non-null.
                listener.onDelayedAnimationStarted();
            }
        }, delayMillis);
    }

    public static void animateAndHideView(Handler handler, final View view, final int animResId, long animDuration) {
        // Hiding is timed only by animDuration on the handler, not by an animation-end callback,
        // so animDuration should match the animation's length.
        view.setAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animResId));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        }, animDuration);
    }

    public static void crossFadeViews(final View viewToHide, final View viewToShow, int animDuration) {
        // Runs only when viewToShow is non-null and not already visible. Otherwise neither view
        // changes.
        if (viewToShow != null && (viewToShow.getVisibility() == View.INVISIBLE || viewToShow.getVisibility() == View.GONE)) {
            // Alpha starts at 0 before the view becomes visible, so it never flashes at full
            // opacity.
            viewToShow.setAlpha(0f);
            viewToShow.setVisibility(View.VISIBLE);

            viewToShow.animate().alpha(1f)
                    .setDuration(animDuration)
                    .setListener(null);

            // viewToHide fades only if it is visible now, then becomes GONE at the end of the
            // fade, which frees its layout space.
            if (viewToHide != null && viewToHide.getVisibility() == View.VISIBLE) {
                viewToHide.animate()
                        .alpha(0f)
                        .setDuration(animDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                viewToHide.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }

    public static void overrideEnterTransitionWithVerticalSlide(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.do_nothing_animation);
    }

    public static void overrideExitTransitionWithVerticalSlide(Activity activity) {
        activity.overridePendingTransition(R.anim.do_nothing_animation, R.anim.slide_out_to_bottom);
    }

    //----------------------------------------------------------------------------------------------

    public interface OnDelayedAnimationListener {
        void onDelayedAnimationStarted();
    }

}
