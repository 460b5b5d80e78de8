// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * com.bumptech.glide.RequestManager under its short name. Its builders are j_2, so the short
 * members the callers use on them are there. m (the field) is DECODE_TYPE_BITMAP, m() asDrawable.
 */
public class k_2 extends RequestManager {
    public static final RequestOptions m = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public k_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new j_2<>(glide, this, resourceClass, context);
    }

    /** asDrawable */
    public j_2 m() {
        return (j_2) asDrawable();
    }
}
