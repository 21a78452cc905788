/*
 * Sends taps on URL links in a TextView to a subclass callback, leaving other touch actions to the
 * default handling.
 */
package se.ixdazo.viktklubb.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {

    /**
     * Called when a user clicks a link
     * @param urlString the URL of the clicked link
     */
    public abstract void onLinkClick(String urlString);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only a finger lift counts as a click.
        if (action != MotionEvent.ACTION_UP){
            return super.onTouchEvent(widget, buffer, event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts touch coordinates into layout space by removing padding and adding scroll, so
        // the offset matches the text under the finger.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        // Reports only the first link at the offset. A lift off any link returns false.
        if (link.length != 0) {
            String url= link[0].getURL();
            onLinkClick(url);
            return true;
        }

        return false;
    }

}
