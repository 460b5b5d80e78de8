/*
 * Fetches the category list through the Retrofit call from the ApiClient's appApi, converting each
 * CategoryResponse into a CategoryEntry and reporting through the given callbacks. A loading flag
 * makes a fetch requested while another is pending return at once, with neither callback run. A
 * successful response goes to onSuccess with the converted list, or with null when the body is
 * empty. A non-success status goes to onFailure with the request URL and the status code, and a
 * transport failure with the URL and the exception message.
 */
package app.category.data.remote;

import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.StringHelper;

public final class RemoteCategoryDataSource implements CategoryDataSource {
    /**
     * Set before the request is queued and cleared only inside the two Retrofit callbacks.
     */
    public boolean loading;

    public RemoteCategoryDataSource() {
        apiClient = new ApiClient();
    }

    public ApiClient apiClient;

    @Override
    public void fetchCategories(final Function1<? super List<CategoryItem.CategoryEntry>, Unit> onSuccess, final Function1<? super ErrorInfo, Unit> onFailure) {
        if (loading) {
            return;
        } else {
            loading = true;

            AppApiService api = this.apiClient.appApi;
            Call categoriesCall;
            if (api != null) categoriesCall = api.listCategories(); else categoriesCall = null;
            if (categoriesCall != null) categoriesCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String url;
                    if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                        ArrayList<CategoryItem.CategoryEntry> entries;
                        List body = (List) response.body();
                        if (body != null) {
                            entries = new ArrayList<>();
                            Iterator iterator = body.iterator();

                            Object element;
                            while (iterator.hasNext()) {
                                element = iterator.next();
                                // Null elements and records that toCategoryEntry rejects are
                                // skipped, so three records with one lacking a thumb yield two
                                // entries.
                                CategoryResponse categoryResponse = (CategoryResponse) element;
                                CategoryItem.CategoryEntry entry;
                                if (categoryResponse != null) {
                                    entry = categoryResponse.toCategoryEntry();
                                } else {
                                    entry = null;
                                }

                                if (entry != null) {
                                    entries.add(entry);
                                }
                            }
                        } else {
                            // A null body reaches onSuccess as null, which the view model shows as
                            // a list with only the title row.
                            entries = null;
                        }

                        onSuccess.invoke(entries);
                    } else {
                        url = call.request().url().toString();
                        int code = response.code();
                        // For example, a 404 status is reported as the message "Code 404".
                        onFailure.invoke(new ErrorInfo(url, "Code " + code));
                    }

                    // Cleared after the callback returns, so a fetch requested from inside that
                    // callback still finds loading true and is ignored.
                    loading = false;
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    String url = call.request().url().toString();
                    // String.valueOf turns a null exception message into the text "null", so
                    // ErrorInfo always gets a message string.
                    String message = String.valueOf(t.getMessage());
                    onFailure.invoke(new ErrorInfo(url, message));
                    loading = false;
                }
            });

        }
    }
}
