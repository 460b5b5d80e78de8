/*
 * A TextView movement method that makes ClickableSpans respond to touch. Pressing on a link
 * selects its text, and releasing on it runs its onClick. Other touches, and touches that hit no
 * link, go to the platform Touch handler, which scrolls. Initialization and most focus changes put
 * the cursor at the end of the text.
 */
package app.error;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkMovement extends LinkMovementMethod {
    @Override
    public boolean canSelectArbitrarily() {
        // Returning true lets the selection be placed at any offset, as initialize, onTakeFocus
        // and the link selection do.
        return true;
    }

    @Override
    public void initialize(TextView textView, Spannable spannable) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        Intrinsics.checkNotNullParameter(spannable, "text");
        Selection.setSelection(spannable, spannable.length());
    }

    @Override
    public void onTakeFocus(TextView textView, Spannable spannable, int direction) {
        Intrinsics.checkNotNullParameter(textView, "view");
        Intrinsics.checkNotNullParameter(spannable, "text");
        // View.FOCUS_DOWN's bits include FOCUS_FORWARD. Focus arriving any other way, or before
        // layout exists, moves the cursor to the end.
        if ((direction & View.FOCUS_DOWN) == 0 || textView.getLayout() == null) {
            Selection.setSelection(spannable, spannable.length());
        }
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        Intrinsics.checkNotNullParameter(spannable, "buffer");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        // Touch down selects a link, touch up clicks it; anything else is plain touch handling
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates become layout coordinates by removing padding and adding the
            // current scroll. For example, x=120 with 16px left padding and scrollX 0 gives 104.
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            // The line under y and the offset nearest x are used as both start and end, so only
            // spans covering that single offset are returned.
            ClickableSpan[] links = spannable.getSpans(layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), (float) scrollX), layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), (float) scrollX), ClickableSpan.class);
            Intrinsics.checkNotNullExpressionValue(links, "link");
            // When several links overlap, only the first one returned is used. Returning true
            // consumes the event, so Touch does not also scroll.
            if (!(links.length == 0)) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(textView);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(spannable, spannable.getSpanStart(links[0]), spannable.getSpanEnd(links[0]));
                }
                return true;
            }
        }
        return Touch.onTouchEvent(textView, spannable, motionEvent);
    }
}
