/*
 * Fetches the source list over the network with Retrofit and converts each response entry into a
 * SourceItem.Source. The loading flag prevents overlapping requests: while it is true, a new call
 * returns without sending anything and without invoking either callback. A successful response
 * passes on the entries that convert, or null when the body is null. An HTTP error or a transport
 * failure passes an ErrorInfo holding the request URL and a message. loading is cleared again on
 * every path that set it.
 */
package app.onboarding.source.data;

import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;
import app.text.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SourceRepository implements CategoryDataSource {
    public boolean loading;
    public ApiClient api;

    @Override
    public void loadSources(final Function1<? super List<SourceItem.Source>, Unit> onSuccess, final Function1<? super ErrorInfo, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A call made while a request is in flight returns silently, and that caller's callbacks
        // never run.
        if (!this.loading) {
            this.loading = true;
            // api.appApi may be null, as the check below allows.
            AppApiService service = this.api.appApi;
            Call sourcesCall;
            // Without an appApi service no request is sent, neither callback runs, and loading is
            // cleared again.
            if (service != null) {
                sourcesCall = service.listSourceEntries();
            } else {
                sourcesCall = null;
            }

            if (sourcesCall != null) {
                sourcesCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                            // A raw cast; the loop below treats each element as a SourceResponse.
                            List body = (List)response.body();
                            ArrayList<SourceItem.Source> sources = null;
                            if (body != null) {
                                sources = new ArrayList<>();
                                for (SourceResponse item : (Iterable<SourceResponse>)body) {
                                    SourceItem.Source source;
                                    // Null entries, and entries that toSource rejects because a
                                    // field is missing, are dropped; e.g. three entries where one
                                    // lacks thumb give a list of two.
                                    if (item != null) {
                                        source = item.toSource();
                                    } else {
                                        source = null;
                                    }

                                    if (source != null) {
                                        sources.add(source);
                                    }
                                }
                            }

                            // sources is still null here when the body was null.
                            onSuccess.invoke(sources);
                        } else {
                            String url = call.request().url().toString();
                            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                            // E.g. "Code 404" for a not-found response.
                            String message = "Code " + response.code();
                            onFailure.invoke(new ErrorInfo(url, message));
                        }

                        // Cleared only after the callback returns, so a loadSources call made from
                        // inside that callback is ignored.
                        SourceRepository.this.loading = false;
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        String url = call.request().url().toString();
                        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                        // A null exception message becomes the text "null".
                        String message = String.valueOf(t.getMessage());
                        onFailure.invoke(new ErrorInfo(url, message));
                        SourceRepository.this.loading = false;
                    }
                });
            } else {
                // No call was created, so the flag is released at once.
                this.loading = false;
            }

        }
    }

    public SourceRepository() {
        super();
        // Each repository builds its own ApiClient.
        this.api = new ApiClient();
    }
}
