/*
 * Fragment that lists saved bookmarks and offers a toolbar action to delete them all. onAttach
 * fetches the database helper, and onViewCreated observes the LiveData that
 * loadBookmarks("bookmark") returns. Every new value toggles the empty-state message and installs
 * a fresh BookmarkAdapter. The clear-all item reads that adapter's item count to choose between a
 * delete confirmation and an empty-list notice. Confirming calls deleteBookmarks on the helper and
 * does not touch the adapter, so the screen changes only through the observed LiveData.
 */
package com.grid.official.bookmark;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.bookmark.db.BookmarkDatabaseHelper;
import app.bookmark.ui.BookmarkAdapter;
import app.util.AppUtilsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.grid.official.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the saved bookmarks and lets the user clear them all.
 */

public final class BookmarkFragment extends Fragment {

    /**
     * dbHelper is set in onAttach. adapter is only set once the first bookmark data arrives, so
     * onOptionsItemSelected throws if the menu is used before then.
     */
    public BookmarkDatabaseHelper dbHelper;
    public BookmarkAdapter adapter;
    /**
     * Set in onViewCreated and kept only as a field; a new manager is made for each view.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Lazy AnalyticsLogger, built from requireContext on the first getValue in onViewCreated.
     */
    public final Lazy tracker;

    public BookmarkFragment() {
        final class TrackerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
            TrackerFactory() {
                super(0);
            }

            @Override
            public AnalyticsLogger invoke() {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the first getValue has to come while it is attached.
                Context context = BookmarkFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new AnalyticsLogger(context);
            }
        }
        tracker = AppUtilsKt.lazy(new TrackerFactory());
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so dbHelper is set before
        // onViewCreated reads it.
        BookmarkDatabaseHelper instance = BookmarkDatabaseHelper.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "DatabaseHelper.getInstance(context)");
        dbHelper = instance;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Without setHasOptionsMenu(true) the host would not call onCreateOptionsMenu, and the
        // clear-all item would never appear.
        setHasOptionsMenu(true);
        return layoutInflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.bookmark_toolbar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Returning false for other items lets the host or other handlers process them.
        if (menuItem.getItemId() != R.id.bookmarkToolbarMenuClearAll) {
            return false;
        }
        BookmarkAdapter bookmarkAdapter = adapter;
        if (bookmarkAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        MaterialAlertDialogBuilder builder;
        // When getItemCount() is above zero, a red dialog asks before deleting. Otherwise a blue dialog
        // reports the empty list with only an Ok button.
        if (bookmarkAdapter.getItemCount() > 0) {
            // A count of 3, for example, takes this branch; a count of 0 takes the blue notice
            // below.
            builder = new MaterialAlertDialogBuilder(requireContext(), R.style.DialogType2Red);
            builder.setMessage(R.string.prompt_delete_bookmark);
            builder.setPositiveButton(R.string.delete_bookmark, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    BookmarkDatabaseHelper databaseHelper = dbHelper;
                    if (databaseHelper != null) {
                        // Deletion goes only through the helper. The list on screen changes when
                        // the observed LiveData delivers a new value.
                        databaseHelper.deleteBookmarks("bookmark", "n");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDbSql");
                        throw null;
                    }
                }
            });
            // CANCEL does nothing in its handler, so the button just closes the dialog.
            builder.setNegativeButton(R.string.cancel, DialogButtonAction.CANCEL);
        }
        else {
            builder = new MaterialAlertDialogBuilder(requireContext(), R.style.DialogType2Blue);
            builder.setMessage(R.string.no_bookmark_list);
            // OK likewise does nothing besides the dialog closing.
            builder.setPositiveButton("Ok", DialogButtonAction.OK);
        }
        builder.show();
        // true marks the clear-all click as handled in both branches.
        return true;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        layoutManager = linearLayoutManager;
        RecyclerView bookmarkRootRecyclerView = (RecyclerView) findCachedView(R.id.bookmarkRootRecyclerView);
        Intrinsics.checkNotNullExpressionValue(bookmarkRootRecyclerView, "bookmarkRootRecyclerView");
        // The manager was created just above, so this check always passes and the throw at the end
        // of the method is not reached.
        if (linearLayoutManager != null) {
            bookmarkRootRecyclerView.setLayoutManager(linearLayoutManager);
            BookmarkDatabaseHelper databaseHelper = dbHelper;
            if (databaseHelper != null) {
                // A null return skips observing. No adapter is set, and the empty message keeps
                // the visibility the layout gives it.
                final MutableLiveData bookmarks = databaseHelper.loadBookmarks("bookmark");
                if (bookmarks != null) {
                    // The observer is bound to the view's lifecycle, so it is removed with the
                    // view and a new one is added each time onViewCreated runs.
                    bookmarks.observe(getViewLifecycleOwner(), new Observer() {
                        public void onChanged(final Object value) {
                            RelativeLayout messageLayout;
                            int visibility;
                            // The empty message shows only when getValue() is non-null and empty. A null
                            // getValue() hides it and is still handed to the adapter.
                            if (bookmarks.getValue() != null && ((List)bookmarks.getValue()).size() == 0) {
                                messageLayout = (RelativeLayout)findCachedView(R.id.messageLayout);
                                Intrinsics.checkNotNullExpressionValue(messageLayout, "messageLayout");
                                visibility = View.VISIBLE;
                            }
                            else {
                                messageLayout = (RelativeLayout)findCachedView(R.id.messageLayout);
                                Intrinsics.checkNotNullExpressionValue(messageLayout, "messageLayout");
                                visibility = View.GONE;
                            }
                            messageLayout.setVisibility(visibility);
                            // A new adapter is built on every change, so onOptionsItemSelected
                            // always counts the latest list.
                            adapter = new BookmarkAdapter((List)bookmarks.getValue(), BookmarkFragment.this);
                            // The RecyclerView is looked up again through findCachedView instead
                            // of reusing the one from onViewCreated; the cache returns the stored
                            // instance.
                            final RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.bookmarkRootRecyclerView);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "bookmarkRootRecyclerView");
                            final BookmarkAdapter bookmarkAdapter = BookmarkFragment.this.adapter;
                            if (bookmarkAdapter != null) {
                                // setAdapter swaps out the previous adapter on each change.
                                recyclerView.setAdapter(bookmarkAdapter);
                                return;
                            }
                            // adapter was assigned just above, so this throw is not reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    });
                }
                // The screen view is logged on every onViewCreated, even when loadBookmarks returned
                // null and no observer was added.
                final AnalyticsLogger logger = (AnalyticsLogger) tracker.getValue();
                logger.logOpenScreen("Baca Nanti", "");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mDbSql");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
        throw null;
    }

    /**
     * Id-to-view cache, created on the first lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            // Emptying the map stops findCachedView from returning views of the destroyed layout
            // when the view is recreated.
            cache.clear();
        }
    }

    /**
     * Same cache rules as the other fragments: null while there is no view, and not-found ids are
     * looked up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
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
}
