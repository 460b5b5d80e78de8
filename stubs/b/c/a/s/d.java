package b.c.a.s;

import com.bumptech.glide.request.RequestOptions;

/** com.bumptech.glide.request.RequestOptions under its short name. */
public class d extends RequestOptions {
}
