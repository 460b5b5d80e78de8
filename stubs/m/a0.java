// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package m;

import retrofit2.Response;

/**
 * retrofit2.Response under its short name: a is the raw HTTP response (its code as e), b the
 * body, and a() and b() both isSuccessful. Response is final, so this hands on to one.
 */
public final class a0<T> {
    public final RawInfo a;
    public final T b;
    private final Response<T> response;

    public a0(Response<T> response) {
        this.response = response;
        this.a = new RawInfo(response.raw());
        this.b = response.body();
    }

    /** isSuccessful */
    public boolean a() {
        return response.isSuccessful();
    }

    /** isSuccessful */
    public boolean b() {
        return response.isSuccessful();
    }

    /** okhttp3.Response as the callers read it: e is its status code. */
    public static final class RawInfo {
        public final int e;

        RawInfo(okhttp3.Response raw) {
            this.e = raw.code();
        }
    }
}
