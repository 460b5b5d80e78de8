// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.s.g;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * com.bumptech.glide.request.target.SimpleTarget under its short name: b(resource, transition)
 * is onResourceReady.
 */
public abstract class f_2<Z> extends SimpleTarget<Z> {

    /** onResourceReady */
    public abstract void b(Object resource, b.c.a.s.h.b_2 transition);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        b(resource, b.c.a.s.h.b_2.of(transition));
    }
}
