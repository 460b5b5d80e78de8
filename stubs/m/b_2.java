// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package m;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * retrofit2.Call under its short name: G is enqueue, E hands back the request (its url as a_4,
 * whose text is i). The API interfaces in app.network return it (see ShortCallAdapterFactory).
 */
public interface b_2<T> extends Call<T> {

    /** enqueue */
    default void G(Callback<T> callback) {
        enqueue(callback);
    }

    /** request */
    default RequestInfo E() {
        return new RequestInfo(request());
    }

    /** okhttp3.Request as the callers read it: a_4 is its url. */
    final class RequestInfo {
        public final UrlInfo a_4;

        RequestInfo(okhttp3.Request request) {
            this.a_4 = new UrlInfo(request.url());
        }
    }

    /** okhttp3.HttpUrl as the callers read it: i is its text. */
    final class UrlInfo {
        public final String i;

        UrlInfo(okhttp3.HttpUrl url) {
            this.i = url.toString();
        }
    }
}
