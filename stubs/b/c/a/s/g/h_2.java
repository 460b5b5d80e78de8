package b.c.a.s.g;

import com.bumptech.glide.request.target.Target;

/** com.bumptech.glide.request.target.Target under its short name. */
public interface h_2<R> extends Target<R> {
}
