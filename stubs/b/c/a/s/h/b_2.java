// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.s.h;

import com.bumptech.glide.request.transition.Transition;

/**
 * com.bumptech.glide.request.transition.Transition under its short name. of() gives a b_2 that
 * hands on to a Transition Glide passes in.
 */
public interface b_2<R> extends Transition<R> {

    static <R> b_2<R> of(final Transition<? super R> transition) {
        if (transition == null) {
            return null;
        }
        return new b_2<R>() {
            @Override
            public boolean transition(R current, ViewAdapter adapter) {
                return ((Transition<R>) transition).transition(current, adapter);
            }
        };
    }
}
