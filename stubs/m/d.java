// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package m;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit2.Callback under its short name: a is onResponse, b is onFailure. Retrofit's calls are
 * handed on as the m.b_2 that was enqueued, and its responses as m.a0.
 */
public interface d<T> extends Callback<T> {
    void a(b_2<T> call, a0<T> response);

    void b(b_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a((b_2<T>) call, new a0<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        b((b_2<T>) call, t);
    }
}
