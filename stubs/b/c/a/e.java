// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * com.bumptech.glide.Glide under its short name, for Glide.with(context) as the callers spell it
 * out: c(context) is Glide.getRetriever(context), and a(context) on it is the retriever's
 * get(context).
 */
public final class e {
    private e() {
    }

    /** getRetriever */
    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** RequestManagerRetriever as the callers read it: a is get. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get */
        public RequestManager a(Context context) {
            return retriever.get(context);
        }
    }
}
