package app.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import m.b_2;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return m.b_2 (the project's name for Call): wraps Retrofit's call and
 * delivers its results on the callback executor, handing the wrapper to the callback.
 */
final class ShortCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != b_2.class) {
            return null;
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Executor executor = retrofit.callbackExecutor();
        return new CallAdapter<Object, b_2<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public b_2<Object> adapt(Call<Object> call) {
                return new ShortCall<>(call, executor);
            }
        };
    }

    static final class ShortCall<T> implements b_2<T> {
        final Call<T> delegate;
        final Executor executor;

        ShortCall(Call<T> delegate, Executor executor) {
            this.delegate = delegate;
            this.executor = executor;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(ShortCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(ShortCall.this, t);
                        }
                    });
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public ShortCall<T> clone() {
            return new ShortCall<>(delegate.clone(), executor);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
