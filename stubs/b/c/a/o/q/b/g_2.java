// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a.o.q.b;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** com.bumptech.glide.load.resource.bitmap.CenterCrop under its short name. */
public class g_2 extends CenterCrop {
}
