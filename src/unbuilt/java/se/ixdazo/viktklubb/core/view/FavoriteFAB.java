/*
 * A floating button that flips its selected state on each click, plays a spin-then-pop animation
 * and posts the new state as a FavoriteFABToggledEvent on the default EventBus. setFavorite lets
 * other code set the state without posting, either immediately or through the same animation. In
 * the animated case the icon and selected state change only once the pop begins. The selected flag
 * chooses between the filled and the bordered favorite icon.
 */
package se.ixdazo.viktklubb.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.eventbus.FavoriteFABToggledEvent;

/**
 * Floating action button that toggles a favorite state and posts the change on the event bus.
 */
public class FavoriteFAB extends FloatingActionButton implements View.OnClickListener {

    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4 makes the scale shoot past full size before settling, which gives the pop.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    public FavoriteFAB(Context context) {
        super(context);
        init();
    }

    public FavoriteFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    private void animateButton(boolean favorite) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(this, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(this, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // This fires when the scale stage starts, after the 300 ms spin, so the icon swaps
                // while the button is at its smallest.
                setFavorite(favorite, false);
            }
            @Override
            public void onAnimationEnd(Animator animation) {}
        });

        // The spin runs first, and then both scale animations run together, 600 ms in all.
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
    }

    public void setFavorite(boolean favorite, boolean animated) {
        if (animated) {
            animateButton(favorite);
        } else {
            setSelected(favorite);
            setImageResource(favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_border_white);
        }
    }

    @Override
    public void onClick(View v) {
        // The state flips before animating and posting, so both see the new value, and the
        // animation's start later applies the same value again with the matching icon.
        setSelected(!isSelected());
        animateButton(isSelected());
        EventBus.getDefault().post(new FavoriteFABToggledEvent(isSelected()));
    }
}
