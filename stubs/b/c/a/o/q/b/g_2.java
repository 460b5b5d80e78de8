package b.c.a.o.q.b;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** com.bumptech.glide.load.resource.bitmap.CenterCrop under its short name. */
public class g_2 extends CenterCrop {
}
