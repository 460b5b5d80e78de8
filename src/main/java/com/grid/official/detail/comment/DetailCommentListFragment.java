/*
 * Shows the comments for one link and lets the user post a comment or a reply. The link and title
 * come lazily from the fragment arguments. onViewCreated wires up the list, the cancel and send
 * buttons, and a focus check that sends logged-out users to login, then starts loadComments. Each
 * response stores the next cursor in pageSortType and the last-page flag in isLastPage, then fills
 * or extends the adapter. It calls loadComments again until the last page arrives, so all pages
 * load in a chain. Views are reached through findViewCached, whose cache onDestroyView empties.
 */
package com.grid.official.detail.comment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comment.model.CommentData;
import app.comment.model.DetailCommentListResponse;
import app.comment.submit.CommentListAdapter;
import app.analytics.AnalyticsLogger;
import app.error.AppPrefs;
import app.error.NotificationHelper;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.util.AppUtilsKt;

import com.google.android.gms.tagmanager.TagManager;
import com.grid.official.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the comment list of a detail page and lets the user send a comment or a reply.
 */
public final class DetailCommentListFragment extends Fragment {
    /**
     * Read on first access through ArgumentReader. It is null when the fragment has no arguments,
     * which loadComments and the send button reject by throwing.
     */
    public final Lazy link = AppUtilsKt.lazy(new ArgumentReader(0, this));
    public final Lazy title = AppUtilsKt.lazy(new ArgumentReader(1, this));
    /**
     * Used by the send button to hide the soft keyboard.
     */
    public NotificationHelper keyboardHelper = new NotificationHelper();
    public ApiClient apiClient = new ApiClient();
    /**
     * Set from the first page answer; getAdapter throws while this is still null.
     */
    public CommentListAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Cursor for the next page request: empty before the first page, then the pst value of the
     * latest answer as text.
     */
    public String pageSortType;
    /**
     * Taken from the latest answer; while it is false, each answer requests the next page.
     */
    public boolean isLastPage;
    /**
     * A single params object that resetReplyBox changes and gives to the input field.
     */
    public final LinearLayout.LayoutParams replyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Built on first use by AnalyticsFactory, which needs an attached context.
     */
    public final Lazy analytics;

    public final AnalyticsLogger getAnalytics() {
        return (AnalyticsLogger) this.analytics.getValue();
    }


    public final String getTitle() {
        return (String) this.title.getValue();
    }

    public DetailCommentListFragment() {
        super();
        this.analytics = AppUtilsKt.lazy(new AnalyticsFactory());
    }


    public HashMap viewCache;

    /**
     * Caches each lookup by id, misses included, so a view is searched for only once. While there is
     * no view it returns null and caches nothing.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Static accessor used from the response callback. It throws instead of returning null when no
     * first page has built the adapter yet.
     */
    public static final CommentListAdapter getAdapter(DetailCommentListFragment fragment) {
        CommentListAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        TagManager tagManager = TagManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(tagManager, "TagManager.getInstance(context)");
        Intrinsics.checkNotNullExpressionValue(tagManager.getDataLayer(), "TagManager.getInstance(context).dataLayer");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Asks for options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_comment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView commentListRecyclerView = (RecyclerView) findViewCached(R.id.commentListRecyclerView);
        Intrinsics.checkNotNullExpressionValue(commentListRecyclerView, "commentListRecyclerView");
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            commentListRecyclerView.setLayoutManager(linearLayoutManager);
            SwipeRefreshLayout commentListRootSwipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.commentListRootSwipeRefreshLayout);
            Intrinsics.checkNotNullExpressionValue(commentListRootSwipeRefreshLayout, "commentListRootSwipeRefreshLayout");
            // Pull-to-refresh is turned off, so the spinner only shows loads started by
            // loadComments.
            commentListRootSwipeRefreshLayout.setEnabled(false);
            // An empty cursor asks for the first page; loadComments throws if this is still null.
            pageSortType = "";
            ((Button) findViewCached(R.id.cancelreply)).setOnClickListener(new ButtonClickListener(0, this));
            ((Button) findViewCached(R.id.submit_btn)).setOnClickListener(new ButtonClickListener(1, this));
            ((EditText) findViewCached(R.id.detail_comment_input)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        SharedPreferences sharedPreferences = AppPrefs.preferences;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        if (!sharedPreferences.getBoolean("loginStatus", false)) {
                            navigateToLogin();
                        }
                    }
                }
            });
            // Passing true builds a new adapter from the first page instead of appending to one.
            loadComments(true);
            getAnalytics().logOpenScreen("Detail Comment List", "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        throw null;
    }

    /**
     * Fetches one page of ten comments for the normalised link, starting at the cursor in
     * pageSortType, and shows the spinner until the answer arrives. isFirstTime chooses whether
     * the page creates the adapter or is appended to it. False also logs a load-more event, and
     * every follow-up page in the chain passes false, so each one is logged.
     */
    public final void loadComments(boolean isFirstTime) {
        SwipeRefreshLayout commentListRootSwipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.commentListRootSwipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(commentListRootSwipeRefreshLayout, "commentListRootSwipeRefreshLayout");
        commentListRootSwipeRefreshLayout.setRefreshing(true);
        String link = (String) this.link.getValue();
        Intrinsics.checkNotNull(link);
        Intrinsics.checkNotNullExpressionValue(link, "link!!");
        String linkHttps = AppUtilsKt.checkUrlFormat(link);
        if (!isFirstTime) {
            getAnalytics().logActionInDetail("Click Loadmore Comment", getTitle());
        }
        // With no comment service, nothing is requested.
        CommentApiService commentServices = this.apiClient.commentApi;
        if (commentServices != null) {
            String cursor = this.pageSortType;
            if (cursor != null) {
                // The cursor and the page size are both sent as strings.
                Call fetchComments = commentServices.getComments(linkHttps, CommentApiService.SOURCE, cursor, "10");
                if (fetchComments != null) {
                    fetchComments.enqueue(new Callback<DetailCommentListResponse>() {
                        @Override
                        public void onResponse(Call<DetailCommentListResponse> call, Response<DetailCommentListResponse> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            try {
                                DetailCommentListResponse body = response.body();
                                if (body != null) {
                                    Boolean isLast;
                                    CommentData data = body.getData();
                                    if (data != null) {
                                        isLast = data.getLast();
                                    } else {
                                        isLast = null;
                                    }
                                    // A body without data or without the last flag throws here.
                                    // The catch prints the error, the finally still stops the
                                    // spinner, and the earlier cursor stays in place.
                                    Intrinsics.checkNotNull(isLast);
                                    DetailCommentListFragment.this.isLastPage = isLast;
                                    // The next cursor is stored before the comments are shown, so
                                    // the follow-up call below reads the new value.
                                    DetailCommentListFragment.this.pageSortType = String.valueOf(body.getData().getPst());
                                    List comments = body.getComments();
                                    if (isFirstTime) {
                                        if (comments != null) {
                                            // The adapter gets its own copy of the page's list.
                                            DetailCommentListFragment.this.adapter = new CommentListAdapter(DetailCommentListFragment.this, new ArrayList(comments));
                                            RecyclerView commentListRecyclerView = (RecyclerView) DetailCommentListFragment.this.findViewCached(R.id.commentListRecyclerView);
                                            Intrinsics.checkNotNullExpressionValue(commentListRecyclerView, "commentListRecyclerView");
                                            commentListRecyclerView.setAdapter(DetailCommentListFragment.getAdapter(DetailCommentListFragment.this));
                                        }
                                    } else if (comments != null) {
                                        DetailCommentListFragment.getAdapter(DetailCommentListFragment.this).addComments(new ArrayList(comments));
                                    }
                                    // Example: a first answer with last false and pst 20 sets the
                                    // cursor to "20" and requests the next page at once. This
                                    // repeats until an answer says last is true.
                                    if (!DetailCommentListFragment.this.isLastPage) {
                                        loadComments(false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Every answer, an error status or an unreadable body included,
                                // ends the loading indicator while the view is still there.
                                SwipeRefreshLayout commentListRootSwipeRefreshLayout = (SwipeRefreshLayout) DetailCommentListFragment.this.findViewCached(R.id.commentListRootSwipeRefreshLayout);
                                if (commentListRootSwipeRefreshLayout != null) {
                                    commentListRootSwipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DetailCommentListResponse> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            SwipeRefreshLayout commentListRootSwipeRefreshLayout = (SwipeRefreshLayout) DetailCommentListFragment.this.findViewCached(R.id.commentListRootSwipeRefreshLayout);
                            // The view is gone when the user has left before the failure arrived.
                            if (commentListRootSwipeRefreshLayout != null) {
                                commentListRootSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            } else {
                // pageSortType is set in onViewCreated, so this branch runs only if loadComments
                // is called before that.
                Intrinsics.throwUninitializedPropertyAccessException("pst");
                throw null;
            }
        }
    }

    /**
     * Undoes the reply state. It hides the box and empties the input plus the replied name and
     * text that the send button checks. It then drops focus and restores the input's margins,
     * background and theme text colour.
     */
    public static final void resetReplyBox(DetailCommentListFragment fragment) {
        RelativeLayout boxreply = (RelativeLayout) fragment.findViewCached(R.id.boxreply);
        Intrinsics.checkNotNullExpressionValue(boxreply, "boxreply");
        // GONE, so the box takes no space.
        boxreply.setVisibility(View.GONE);
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).setText("");
        TextView usernamecommented = (TextView) fragment.findViewCached(R.id.usernamecommented);
        Intrinsics.checkNotNullExpressionValue(usernamecommented, "usernamecommented");
        usernamecommented.setText("");
        TextView commentreply = (TextView) fragment.findViewCached(R.id.commentreply);
        Intrinsics.checkNotNullExpressionValue(commentreply, "commentreply");
        commentreply.setText("");
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).clearFocus();
        LinearLayout.LayoutParams params = fragment.replyLayoutParams;
        // Changes the shared replyLayoutParams in place before handing it to the input.
        params.setMargins(0, 0, 0, 0);
        EditText detail_comment_input = (EditText) fragment.findViewCached(R.id.detail_comment_input);
        Intrinsics.checkNotNullExpressionValue(detail_comment_input, "detail_comment_input");
        detail_comment_input.setLayoutParams(params);
        EditText detail_comment_input2 = (EditText) fragment.findViewCached(R.id.detail_comment_input);
        Intrinsics.checkNotNullExpressionValue(detail_comment_input2, "detail_comment_input");
        // A null background removes the input's drawable entirely.
        detail_comment_input2.setBackground(null);
        // Reads the theme's textColor attribute and falls back to black when the theme does not
        // set it. The recycle call below frees the array, so it must stay after the read.
        TypedArray attributes = fragment.requireContext().obtainStyledAttributes(new int[]{R.attr.textColor});
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).setTextColor(attributes.getColor(0, ContextCompat.getColor(fragment.requireContext(), android.R.color.black)));
        attributes.recycle();
    }

    public final void navigateToLogin() {
        Intrinsics.checkParameterIsNotNull(this, "receiver$0");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        HashMap map = new HashMap<>();
        // The login screen receives an empty fromPage argument.
        map.put("fromPage", "");
        Bundle bundle = new Bundle();
        if (map.containsKey("fromPage")) {
            bundle.putString("fromPage", (String) map.get("fromPage"));
        }
        // The current navigation destination must be able to resolve this id, or navigate throws.
        navController.navigate(R.id.navigateToLogin, bundle, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache when the view is torn down keeps a recreated view from getting views
        // of the destroyed one.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Creates the AnalyticsLogger behind the lazy analytics field. requireContext throws when the
     * fragment is not attached, so the first getAnalytics call must come while it is attached.
     */
    private final class AnalyticsFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
        @Override
        public AnalyticsLogger invoke() {
            Context context = DetailCommentListFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new AnalyticsLogger(context);
        }

        AnalyticsFactory() {
            super(0);
        }
    }
}
