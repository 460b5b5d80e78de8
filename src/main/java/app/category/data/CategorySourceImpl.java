/*
 * Loads the category list through the ApiClient's appApi with an asynchronous Retrofit call. Each
 * CategoryResponse is converted to a Category and passed to onSuccess. An HTTP error or transport
 * failure becomes an ErrorInfo holding the request URL and a message. A single loading flag,
 * shared by this instance's calls, stops a second request from starting while one is in flight.
 */
package app.category.data;

import app.category.data.CategoryItem.Category;
import app.category.data.response.CategoryResponse;
import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;
import app.text.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategorySourceImpl implements CategorySource {
    public ApiClient client = new ApiClient();
    /**
     * True from the moment a request is enqueued until its callback finishes. It is cleared in
     * both Retrofit callbacks, and also when no call could be created.
     */
    public boolean loading;

    @Override
    public void loadCategories(Function1<? super List<Category>, Unit> onSuccess,
                               Function1<? super ErrorInfo, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A call made while loading is still true returns at once, so neither of its callbacks is
        // ever invoked.
        if (!this.loading) {
            this.loading = true;
            AppApiService appApiService = this.client.appApi;
            // If there is no appApi, no request starts, neither callback runs and loading is
            // cleared again.
            final Call call = appApiService != null ? appApiService.listCategoryOptions() : null;
            if (call != null) {
                call.enqueue(new Callback<List<? extends CategoryResponse>>() {
                    @Override
                    public void onFailure(Call<List<? extends CategoryResponse>> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        String url = call.request().url().toString();
                        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                        String message = String.valueOf(t.getMessage());
                        onFailure.invoke(new ErrorInfo(url, message));
                        // The flag is cleared only after onFailure has run, so code inside
                        // onFailure that calls loadCategories again is ignored.
                        CategorySourceImpl.this.loading = false;
                    }

                    @Override
                    public void onResponse(Call<List<? extends CategoryResponse>> call, Response<List<? extends CategoryResponse>> response) {
                        ArrayList<Category> categories;
                        // Checks that call and response are non-null and that the response is
                        // successful. Non-2xx responses go to the else branch.
                        if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                            Object body = response.body();
                            if (body != null) {
                                categories = new ArrayList<>();
                                // Entries that are null, or whose toCategory() returns null
                                // because a field was missing, are skipped. For example, a body of
                                // three entries where one lacks thumb yields a list of two
                                // Categories.
                                Iterator it = ((List) body).iterator();
                                while (it.hasNext()) {
                                    Category category = null;
                                    CategoryResponse categoryResponse = (CategoryResponse) it.next();
                                    if (categoryResponse != null) {
                                        category = categoryResponse.toCategory();
                                    }
                                    if (category != null) {
                                        categories.add(category);
                                    }
                                }
                            } else {
                                // A successful response with no body reaches onSuccess with null,
                                // not with an empty list.
                                categories = null;
                            }
                            onSuccess.invoke(categories);
                        } else {
                            // An unsuccessful response is reported with the request URL and a
                            // message made of "Code " plus response.code().
                            String message = "Code " + response.code();
                            String url = call.request().url().toString();
                            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                            onFailure.invoke(new ErrorInfo(url, message));
                        }
                        CategorySourceImpl.this.loading = false;
                    }
                });
            } else {
                this.loading = false;
            }
        }
    }
}
