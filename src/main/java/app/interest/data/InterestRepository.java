/*
 * Fetches the list of interest sources over Retrofit and hands the result to caller-supplied
 * callbacks. load enqueues the listSources call. On a successful response it converts each
 * InterestSourceResponse to a SourceItem, drops entries that are null or incomplete, and passes
 * the list to success. Failed responses and transport failures both build an ErrorInfo from the
 * request URL and go to error. The loading flag is shared between load and both callbacks, so only
 * one request runs at a time.
 */
package app.interest.data;

import app.network.ApiClient;
import app.network.AppApiService;
import app.error.ErrorInfo;
import app.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InterestRepository implements InterestDataSource {
    /**
     * Set before the request is enqueued and cleared at the end of onResponse and onFailure; while
     * it is true, load returns at once without calling either callback.
     */
    public boolean loading;
    public ApiClient client = new ApiClient();

    @Override
    public void load(final Function1<? super List<InterestItem.SourceItem>, Unit> success, final Function1<? super ErrorInfo, Unit> error) {
        if (!this.loading) {
            this.loading = true;
            AppApiService api = client.appApi;
            Call call = api != null ? api.listSources() : null;
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        ArrayList<InterestItem.SourceItem> sources;
                        if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                            List<InterestSourceResponse> body = (List<InterestSourceResponse>) response.body();
                            if (body != null) {
                                ArrayList<InterestItem.SourceItem> items = new ArrayList<>();
                                for (InterestSourceResponse interestSourceResponse : body) {
                                    // Null entries and responses that toSourceItem rejects are
                                    // skipped, so three entries with one missing a thumb give a
                                    // list of two.
                                    InterestItem.SourceItem sourceItem = interestSourceResponse != null ? interestSourceResponse.toSourceItem() : null;
                                    if (sourceItem != null) {
                                        items.add(sourceItem);
                                    }
                                }
                                sources = items;
                            } else {
                                // A successful response with no body reaches success as null, not
                                // as an empty list.
                                sources = null;
                            }
                            success.invoke(sources);
                        } else {
                            // If checkedIsSuccessful fails, error gets an ErrorInfo whose message is "Code
                            // " followed by response.code().
                            error.invoke(new ErrorInfo(call.request().url().toString(), "Code " + response.code()));
                        }
                        // Cleared after the callback runs, so a load started from inside success
                        // or error is ignored because the flag is still true.
                        InterestRepository.this.loading = false;
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null on.
                        error.invoke(new ErrorInfo(call.request().url().toString(), String.valueOf(t.getMessage())));
                        InterestRepository.this.loading = false;
                    }
                });
            }
        }
    }
}
