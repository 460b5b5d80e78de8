/*
 * Supplies images for Html.fromHtml. For each image URL it returns a placeholder drawable at once
 * and starts a Glide bitmap load into that same object. The placeholder is also the Glide target:
 * when a load starts, fails, clears or finishes, it swaps in the drawable it receives, resizes
 * itself to fit the text view, and resets the view's text so the layout picks up the new bounds.
 */
package app.error;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import app.util.AppUtilsKt;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final Context context;
    public final TextView textView;

    /**
     * Serves both as the drawable placed in the text and as Glide's Target. The inner drawable
     * field holds the picture that is actually painted.
     */
    public class ResizingDrawable extends BitmapDrawable implements Target {
        public Drawable drawable;

        public ResizingDrawable() {
            // A 1x1 bitmap makes this a valid BitmapDrawable before any image arrives. Its bounds
            // stay empty until setDrawable runs.
            super(HtmlImageGetter.this.context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void removeCallback(SizeReadyCallback cb) {
            Intrinsics.checkNotNullParameter(cb, "cb");
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            // The cast holds because getDrawable requests Bitmap decoding for this target.
            Bitmap bitmap = (Bitmap) resource;
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            setDrawable(new BitmapDrawable(HtmlImageGetter.this.context.getResources(), bitmap));
        }

        /**
         * Any non-null drawable passed to onLoadCleared, onLoadFailed or onLoadStarted replaces what is shown. Null is ignored.
         */
        @Override
        public void onLoadCleared(Drawable drawable) {
            if (drawable != null) {
                setDrawable(drawable);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            // Paints only the inner drawable, so nothing is drawn until one of the load callbacks
            // delivers a drawable.
            Drawable current = this.drawable;
            if (current != null) {
                Intrinsics.checkNotNull(current);
                current.draw(canvas);
            }
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            if (drawable != null) {
                setDrawable(drawable);
            }
        }

        @Override
        public Request getRequest() {
            // setRequest keeps nothing, so this always returns null.
            return null;
        }

        @Override
        public void onLoadStarted(Drawable drawable) {
            if (drawable != null) {
                setDrawable(drawable);
            }
        }

        @Override
        public void getSize(final SizeReadyCallback cb) {
            Intrinsics.checkNotNullParameter(cb, "cb");
            // Posting defers the size report until the view's queued work has run, so the width
            // and height reflect layout if it has happened by then.
            HtmlImageGetter.this.textView.post(new Runnable() {
                @Override
                public final void run() {
                    cb.onSizeReady(HtmlImageGetter.this.textView.getWidth(), HtmlImageGetter.this.textView.getHeight());
                }
            });
        }

        @Override
        public void onStop() {
        }

        @Override
        public void setRequest(Request request) {
        }

        @Override
        public void onDestroy() {
        }

        // Shrinks the image to the text view's width if needed, leaves 50px below it and redraws the text
        public final void setDrawable(Drawable newDrawable) {
            this.drawable = newDrawable;
            int intrinsicWidth = newDrawable.getIntrinsicWidth();
            int intrinsicHeight = newDrawable.getIntrinsicHeight();
            int measuredWidth = HtmlImageGetter.this.textView.getMeasuredWidth();
            if (intrinsicWidth > measuredWidth) {
                // For example, an 800x600 image in a 400px-wide view gets a height of
                // 600*400/800=300. It is drawn at 400x300 inside outer bounds of 400x350, and
                // integer division rounds down. If the view is not measured yet (width 0), the
                // image gets zero-size bounds.
                int scaledHeight = intrinsicHeight * measuredWidth / intrinsicWidth;
                newDrawable.setBounds(0, 0, measuredWidth, scaledHeight);
                setBounds(0, 0, measuredWidth, scaledHeight + 50);
            } else {
                // A narrower image keeps its intrinsic size. For example, 200x100 gives outer
                // bounds of 200x150.
                newDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                intrinsicHeight += 50;
                setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            }
            TextView textView = HtmlImageGetter.this.textView;
            // Setting the same text again makes the TextView lay out its image spans again using
            // the new bounds.
            textView.setText(textView.getText());
        }
    }

    public HtmlImageGetter(Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Each URL gets its own placeholder, so every image tracks its own load.
        ResizingDrawable resizingDrawable = new ResizingDrawable();
        // Load the url as a bitmap, scaled to fit, into the returned drawable
        GlideRequestManager requestManager = AppUtilsKt.glideWith(this.context);
        RequestBuilder bitmapRequest = requestManager.as(Bitmap.class);
        bitmapRequest.apply(GlideRequestManager.DECODE_TYPE_BITMAP);
        RequestBuilder request = (GlideRequestBuilder) bitmapRequest;
        request.load(url);
        // FIT_CENTER with FitCenter, as scale only; the builder is its own options.
        request.fitCenter();
        // into() starts the load against the placeholder, so this method returns before any image
        // exists.
        request.into(resizingDrawable);
        return resizingDrawable;
    }
}
