// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.s.g;

import com.bumptech.glide.request.target.Target;

/** com.bumptech.glide.request.target.Target under its short name. */
public interface h_2<R> extends Target<R> {
}
