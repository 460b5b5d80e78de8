// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.s;

import com.bumptech.glide.request.RequestOptions;

/** com.bumptech.glide.request.RequestOptions under its short name. */
public class d extends RequestOptions {
}
