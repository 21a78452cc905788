/*
 * An image view that, once attached, widens its own touch area by the tab_padding dimension on
 * every side through a TouchDelegate set on its parent.
 */
package se.ixdazo.viktklubb.core.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

import se.ixdazo.viktklubb.R;

public class ToolbarTabImageView extends ImageView {
    private int extraPadding;

    public ToolbarTabImageView(Context context) {
        super(context);
        init();
    }

    public ToolbarTabImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarTabImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ToolbarTabImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        extraPadding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This is posted so it runs after layout, when getHitRect returns the view's real bounds
        // in the parent's coordinates.
        post(new Runnable() {
            @Override
            public void run() {
                // Enlarge the touch area by extraPadding on every side
                Rect parentRect = new Rect();
                getHitRect(parentRect);
                parentRect.left -= extraPadding;
                parentRect.right += extraPadding;
                parentRect.top -= extraPadding;
                // For example, a view at left 100 and width 48 with extraPadding 12 gets a touch
                // area from 88 to 160.
                parentRect.bottom += extraPadding;

                ((View) getParent()).setTouchDelegate(new TouchDelegate(parentRect, ToolbarTabImageView.this));
            }
        });
    }
}
