/*
 * Shows a bottom sheet of actions for one article whose url, articleUrl, channel, title, date and
 * thumbnail arrive as string arguments. The database helper is fetched in onAttach, so it is set
 * before onViewCreated wires the buttons. The save button toggles the bookmark under the
 * "bookmark" type. When the url is already among the saved bookmark urls, the button's label and
 * snackbar switch to the removal variant. Share passes articleUrl on through the notification
 * helper, and each button that acts dismisses the sheet afterwards.
 */
package com.grid.official.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import app.bookmark.db.BookmarkDatabaseHelper as DatabaseHelper
import app.error.NotificationHelper
import app.util.lazy as lazyNone
import app.util.fromStringToDate as parseDateUs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog.*

internal class ArticleDialogFragment : BottomSheetDialogFragment() {
    // Each argument getter reads its key from the fragment's arguments and yields null when there
    // are no arguments or the key is absent.
    private val urlLazy = lazyNone {
        arguments?.getString("url")
    }

    val url: String?
        get() = urlLazy.value

    private val channelLazy = lazyNone {
        arguments?.getString("channel")
    }

    private val channel: String?
        get() = channelLazy.value

    private val titleLazy = lazyNone {
        arguments?.getString("title")
    }

    private val dateLazy = lazyNone {
        arguments?.getString("date")
    }

    private val thumbLazy = lazyNone {
        arguments?.getString("thumb")
    }

    private val articleUrlLazy = lazyNone {
        arguments?.getString("articleUrl")
    }
    val articleUrl: String?
        get() = articleUrlLazy.value

    // Set in onAttach, which runs before onCreateView and onViewCreated; reading it before then
    // throws UninitializedPropertyAccessException.
    private lateinit var databaseHelper: DatabaseHelper
    private val snackbarHelper = NotificationHelper()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        databaseHelper = DatabaseHelper.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {

        dialog_comment.setOnClickListener(EmptyClickListener.COMMENT)
        dialog_source.setOnClickListener(EmptyClickListener.SOURCE)
        dialog_source.text = "Ke $channel"
        dialog_save.setOnClickListener {

            // The date string is parsed and passed as epoch milliseconds, or as null when there is
            // no date argument or the parse yields null.
            databaseHelper.toggleBookmark(url, articleUrl, channel, titleLazy.value, dateLazy.value?.parseDateUs()?.time, thumbLazy.value, "bookmark")

            snackbarHelper.showSnackbar(activity as MainActivity, R.string.snackbar_add_read_later, R.string.snackbar_view, Snackbar.LENGTH_LONG)
            dismiss()
        }


        // Both save listeners make the same toggle call and differ only in label and snackbar, so
        // a matching saved url swaps in the removal text and listener, and the first match ends
        // the scan.
        for (bookmarkUrl in databaseHelper.getBookmarkUrls("bookmark")) {
            if (bookmarkUrl == url) {
                dialog_save.text = resources.getString(R.string.dialog_remove)
                dialog_save.setOnClickListener {
                    databaseHelper.toggleBookmark(url, articleUrl, channel, titleLazy.value, dateLazy.value?.parseDateUs()?.time, thumbLazy.value, "bookmark")
                    snackbarHelper.showSnackbar(activity as MainActivity, R.string.snackbar_remove_read_later, null, Snackbar.LENGTH_SHORT)
                    dismiss()
                }
                break
            }
        }

        dialog_share.setOnClickListener {
            snackbarHelper.shareLink(requireContext(), articleUrl.toString())
            dismiss()
        }
        dialog_source.setOnClickListener(EmptyClickListener.SOURCE_ALT)
        dialog_close.setOnClickListener {
            dismiss()
        }
    }

    private enum class EmptyClickListener : View.OnClickListener {
        COMMENT,
        SOURCE,
        SOURCE_ALT;

        override fun onClick(v: View?) {
            when (this) {
                COMMENT, SOURCE -> Unit
                SOURCE_ALT -> Unit
            }
        }

    }

}
