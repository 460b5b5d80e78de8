/*
 * Shows one article's detail screen. The fragment reads url, origin and article_url from its
 * arguments and hands the https-checked url to a Koin-provided DetailViewModel. It renders the
 * view model's items in a RecyclerView through DetailAdapter. Loading starts in onCreate and again
 * on swipe-to-refresh, while observers set up in onViewCreated drive the spinner, error logging, a
 * failure snackbar and a read-article analytics event. The bottom navigation bookmarks, opens
 * comments or shares, and slides with scroll direction. A seek bar stores a font-size offset for
 * registered ProgressListeners, and playVideo embeds a YouTube player that onResume replays.
 */
package com.grid.official.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.bookmark.db.BookmarkDatabaseHelper as DatabaseHelper
import app.detail.DetailAdapter
import app.detail.DetailViewModel
import app.detail.ProgressListener
import app.error.AppPrefs
import app.error.NotificationHelper
import app.util.checkUrlFormat as enforceHttps
import app.util.fromStringToDate as parseDateUs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailFragment : Fragment(), BottomNavigationView.OnNavigationItemSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * These arguments are read lazily, on first access, and are null when the argument is absent;
     * url feeds the view model factory and is matched against stored bookmark urls.
     */
    private val url by lazy { arguments?.getString("url") }
    private val origin by lazy { arguments?.getString("origin") }
    private val articleUrl by lazy { arguments?.getString("article_url") }
    /**
     * Public so that other objects can register; onProgressChanged calls every entry with the
     * stored offset, and nothing in this class removes entries.
     */
    val fontSizeListeners: MutableList<ProgressListener> = mutableListOf()

    /**
     * The url passes through enforceHttps before it reaches the view model, and a null url becomes
     * a null parameter.
     */
    val viewModel: DetailViewModel by viewModel {
        parametersOf(url?.enforceHttps())
    }

    private val adapter by lazy { DetailAdapter(this) }
    /**
     * Assigned in onCreate, which runs before onViewCreated reads bookmark urls from it.
     */
    private lateinit var mDbSql: DatabaseHelper
    private val shareHelper = NotificationHelper()

    /**
     * Together with scrolledOnce this tracks the bottom navigation for the scroll listener, so
     * each slide animation runs only on a change of state.
     */
    private var bottomNavVisible = false
    private var scrolledOnce = false
    /**
     * Stays empty until playVideo runs; onResume replays only a non-empty id, and videoLoaded
     * stops playVideo from loading twice.
     */
    private var videoId: String = ""
    private var videoLoaded = false
    private val analytics by lazy { AnalyticsLogger(requireContext()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in onViewCreated, so recreating the view does not reload; the
        // observers added later still receive the current LiveData values.
        viewModel.loadDetail()
        mDbSql = DatabaseHelper.getInstance(context)
    }

    override fun onDestroyView() {
        // Empties the container that holds the YouTube player before the view is torn down.
        requireView().findViewById<FrameLayout>(R.id.frame_fragment).removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The font-size box is shown only when the screen was opened with origin "font_size";
        // otherwise it keeps the layout's visibility.
        if (origin == "font_size") {
            view.findViewById<MaterialCardView>(R.id.fontBox).visibility = View.VISIBLE
        }

        view.findViewById<BottomNavigationView>(R.id.detailBottomNav).apply {
            setOnNavigationItemSelectedListener(this@DetailFragment)
        }

        view.findViewById<RecyclerView>(R.id.detailRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DetailFragment.adapter
        }

        view.findViewById<SwipeRefreshLayout>(R.id.detailSwipeRefreshLayout).apply {
            setOnRefreshListener { viewModel.loadDetail() }
        }

        // Each change of the loading flag updates the spinner and, when the view model reports an
        // error, logs it through the host, which must be a MainActivity for the cast to succeed.
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            view.findViewById<SwipeRefreshLayout>(R.id.detailSwipeRefreshLayout).isRefreshing = loading
            if (viewModel.hasError) {
                (activity as MainActivity).logError(
                    screenName = "Detail Article",
                    errorUrl = viewModel.error.errorUrl,
                    errorMessage = viewModel.error.errorMessage
                )
            }
        })

        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            adapter.submitList(items)

            // One read event is logged for each emitted item list, so a refresh logs again;
            // nullable values reach the logger as the text "null" through toString.
            analytics.logEventReadArticle(
                viewModel.parentName.toString(),
                viewModel.subcategory.toString(),
                viewModel.author.toString(),
                viewModel.publishedBy.toString(),
                "",
                viewModel.type.toString(),
                viewModel.date.toString(),
                viewModel.source.toString(),
                viewModel.tagNames.toString(),
                viewModel.title.toString(),
                articleUrl.toString(),
                viewModel.thumb.toString(),
                viewModel.siteName.toString(),
                AppPrefs.preferences.getString("userId", "").toString(),
                AppPrefs.preferences.getString("userVendor", "no login").toString(),
                origin.toString(),
                viewModel.tagCount.toString()
            )
        })

        viewModel.errorVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                shareHelper.showSnackbar(
                    requireActivity(),
                    R.string.failed_load_message,
                    null,
                    Snackbar.LENGTH_SHORT
                )
            }
        })

        // Slide the bottom navigation in when scrolling up and out when scrolling down
        view.findViewById<RecyclerView>(R.id.detailRecyclerView).apply {
            addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // A negative dy is a scroll back toward the top, which brings the bar
                            // in; zero or positive dy takes the else branch.
                            if (dy < 0) {
                                if (!bottomNavVisible) {
                                    bottomNavVisible = true
                                    view.findViewById<BottomNavigationView>(R.id.detailBottomNav).apply {
                                        visibility = View.VISIBLE
                                        // Starts the bar one full height below its place and moves
                                        // it up over 500 ms; fillAfter keeps it at the end
                                        // position.
                                        startAnimation(TranslateAnimation(0F, 0F,
                                                height.toFloat(), 0F).apply {
                                            duration = 500
                                            fillAfter = true
                                        })
                                    }
                                }
                            } else {
                                // The first call with a non-negative dy only marks the bar visible
                                // without animating. For example, an initial dy of 0 sets both
                                // flags, a later dy of 12 slides the bar out, and a dy of -5
                                // slides it back in.
                                if (!scrolledOnce) {
                                    scrolledOnce = true
                                    bottomNavVisible = true
                                } else {
                                    if (bottomNavVisible) {
                                        bottomNavVisible = false
                                        view.findViewById<BottomNavigationView>(R.id.detailBottomNav).apply {
                                            startAnimation(TranslateAnimation(0F, 0F,
                                                    0F, height.toFloat()).apply {
                                                duration = 500
                                                fillAfter = true
                                                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDodgerBlue))
                                            })
                                        }
                                    }
                                }
                            }
                        }
                    }
            )
        }

        // Set Bookmark Button
        for (url: String in mDbSql.getBookmarkUrls("bookmark")) {
            // this.url is the fragment's argument, not the loop variable; the first match shows
            // the filled icon and stops, and with no match the menu keeps its resource icon.
            if (url == this.url) {
                view.findViewById<BottomNavigationView>(R.id.detailBottomNav).apply {
                    menu.findItem(R.id.bookmarkAction).setIcon(R.drawable.ic_bookmark_filled)
                }
                break
            }
        }

        view.findViewById<SeekBar>(R.id.fontSize).apply {
            // The stored float is truncated to the seek bar's int progress. It is set before the
            // listener is attached, so restoring it does not call onProgressChanged.
            progress = AppPrefs.preferences.getFloat("detail_font_size_offset", 0f).toInt()
            setOnSeekBarChangeListener(this@DetailFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // An earlier playVideo left an id behind, so videoLoaded is reset to let the player be
        // built again.
        if (videoId != "") {
            videoLoaded = false
            playVideo(videoId)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Items are matched by their title text, so the menu titles must equal these strings; any
        // other item falls through to sharing.
        when (item.title) {
            "Baca Nanti" -> {
                // Bookmark state is read from the icon: a constantState equal to the filled
                // drawable's means bookmarked, so this branch turns it off.
                if (item.icon.constantState == ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bookmark_filled
                    )?.constantState)
                {
                    item.setIcon(R.drawable.ic_bookmark)

                    analytics.logActionInDetail(
                            "Click Unbookmark",
                            viewModel.title.toString()
                    )
                }
                else {
                    item.setIcon(R.drawable.ic_bookmark_filled)
                    shareHelper.showSnackbar(
                        activity = requireActivity(),
                        title = R.string.bookmark_success,
                        textAction = R.string.snackbar_view,
                        length = Snackbar.LENGTH_SHORT
                    )

                    analytics.logActionInDetail(
                            "Click Bookmark",
                            viewModel.title.toString()
                    )
                }

                // Called in both branches; add or remove is decided inside toggleBookmark. The
                // date becomes epoch millis, or null if it is null or fails to parse.
                mDbSql.toggleBookmark(
                    url,
                    articleUrl,
                    viewModel.siteName,
                    viewModel.title,
                    viewModel.date?.let {
                        it.parseDateUs(
                        )?.time
                    },
                    viewModel.thumb,
                    "bookmark"
                )
            }

            "Komentar" -> {
                // Opens the comment list for this article, passing article_url and the title as
                // text, so a null value is passed as "null".
                this.findNavController().navigate(
                    DetailFragmentDirections.navigateToCommentList(
                        articleUrl.toString(),
                        viewModel.title.toString()
                    )
                )

                analytics.logActionInDetail(
                    "Click Detail Comment List",
                    viewModel.title.toString()
                )
            }

            else -> {
                // Shares article_url rather than the url the content was loaded from.
                shareHelper.shareLink(requireContext(), articleUrl.toString())

                analytics.logActionInDetail(
                    "Click Share",
                    viewModel.title.toString()
                )
            }
        }

        // Returning true lets every item, including share, be shown as selected.
        return true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // SharedPreferences apply updates the in-memory value at once, so the read just below sees
        // the new offset even before it is written to disk.
        AppPrefs.preferences.edit {
            putFloat("detail_font_size_offset", progress.toFloat())
        }

        // Progress 3 is stored as 3.0f and each listener receives 3.0f; the seek bar fires this
        // for user and programmatic changes alike.
        val offset = AppPrefs.preferences.getFloat("detail_font_size_offset", 0f)

        fontSizeListeners.forEach { listener: ProgressListener ->
            listener.onProgress(offset)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    fun playVideo(url: String) {
        if (!videoLoaded) {
            // The video id is the last path segment of the URL
            val urlParts = url.split("/")
            videoId = urlParts.last()
            videoLoaded = true
            // The container is made visible before the player fragment is placed in it.
            requireView().findViewById<FrameLayout>(R.id.frame_fragment).visibility = View.VISIBLE

            val youtubeFragment = YouTubePlayerSupportFragment()
            // The player is a child of this screen, so it goes and comes back with the view that
            // holds its container.
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_fragment, youtubeFragment)
            transaction.commit()

            youtubeFragment.initialize("YOUR_YOUTUBE_DEVELOPER_KEY", object : YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean) {
                    // A restored player keeps its own state, so the video is loaded from position
                    // 0 and played only on a fresh start.
                    if (!wasRestored) {
                        youTubePlayer.setFullscreen(false)
                        youTubePlayer.loadVideo(videoId, 0)
                        youTubePlayer.play()
                    }
                }

                // Failures are ignored, so the frame stays visible with no video.
                override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {}
            })
        }
    }

    fun openDetail(url: String, article_url: String) {
        // Opens another detail screen with the given urls and a single space as the third
        // argument.
        this.findNavController().navigate(
            DetailFragmentDirections.navigateToDetail(
                url,
                article_url,
                " "
            )
        )
    }

    fun openArticleList(tag: String, channel: String) {
        // Opens the article list for the given tag and channel.
        this.findNavController().navigate(
            DetailFragmentDirections.navigateToArticleList(
                tag,
                channel
            )
        )
    }

}
