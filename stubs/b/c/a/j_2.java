// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * com.bumptech.glide.RequestBuilder under its short name. Since Glide 4.9 a builder is its own
 * options, so d() (getMutableOptions) hands back the builder itself.
 */
public class j_2<TranscodeType> extends RequestBuilder<TranscodeType> {

    public j_2(Glide glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** getMutableOptions */
    public BaseRequestOptions d() {
        return this;
    }

    /** into(target, listener, options): the listener is added to this request. */
    public Target f(Target target, RequestListener listener, BaseRequestOptions options) {
        if (options != null && options != this) {
            apply(options);
        }
        if (listener != null) {
            addListener(listener);
        }
        return into(target);
    }

    /** into(ImageView) */
    public Target h(ImageView view) {
        return into(view);
    }

    /** load(Drawable) */
    public j_2 i(Drawable drawable) {
        return (j_2) load(drawable);
    }
}
