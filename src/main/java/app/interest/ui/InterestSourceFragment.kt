/*
 * Shows the sources list of the interest page and lets the user search it, reload it and restrict
 * it to followed sources. onCreate starts the first load on the view model. onViewCreated wires
 * the list, pull-to-refresh and the search box, and observes loading and source data, storing each
 * delivered list in sources and pushing it into the adapter. The filter icon opens a dialog whose
 * two radio buttons switch between all sources and those whose ids appear in the stored
 * "selectedSource" string.
 */
package app.interest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.error.AppPrefs
import app.error.NotificationHelper
import app.interest.InterestSelectionListener
import app.interest.data.InterestItem
import app.network.ApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestSourceFragment : Fragment() {
    private val sourceViewModel: InterestSourceViewModel by viewModel()
    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    val analyticsTracker by lazy { AnalyticsLogger(requireContext()) }
    @JvmField var navigator: InterestSelectionListener? = null
    private val sourceAdapter by lazy { InterestSourceAdapter(this) }
    @JvmField val messageHelper = NotificationHelper()
    var apiHolder =  ApiClient()
    var sources: List<InterestItem> = arrayListOf()
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen counts again.
        analyticsTracker.logOpenScreen("Interest Source", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.interestSourceRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = sourceAdapter
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.interestSourceSwipeRefresh)
        // Pull-to-refresh only asks the view model to reload, and the loading observer below then
        // drives the spinner.
        swipeRefreshLayout.setOnRefreshListener {
            sourceViewModel.loadSources()
        }
        sourceViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.interestSourceSwipeRefresh)?.isRefreshing = isLoading
            // An error is reported on every loading change while hasError is set, and lastError
            // must be non-null at that point.
            if (sourceViewModel.hasError) {
                (activity as MainActivity).logError(
                    "Interest Source", sourceViewModel.lastError!!.errorUrl, sourceViewModel.lastError!!.errorMessage
                )
            }
        })
        // Every delivered list replaces both adapter lists, so an active search or followed-only
        // view is dropped until the user filters again.
        val sourceObserver = Observer<List<InterestItem>> { sources ->
            this.sources = sources
            sourceAdapter.updateData(sources)
        }
        sourceViewModel.sources.observe(viewLifecycleOwner, sourceObserver)

        requireView().findViewById<SearchView>(R.id.searchKeyword)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Submitting and each text change filter the same way, and returning false leaves default
        // handling to the SearchView.
        override fun onQueryTextSubmit(query: String?): Boolean {
            sourceAdapter.filter.filter(query)
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            sourceAdapter.filter.filter(newText)
            return false
            }
        })
        val imageFilter = requireView().findViewById<ImageView>(R.id.filterOption)
        imageFilter?.setOnClickListener {
            // Create the AlertDialog with custom view
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.DialogType2Red)
            builder.setView(R.layout.item_filter)
            // The dialog's custom view exists only after show(), so the radio buttons are looked
            // up afterwards.
            val dialog = builder.show()
            dialog.findViewById<MaterialRadioButton>(R.id.interestShowall)!!.setOnClickListener(SourceDialogClickListener(0, this, dialog))
            dialog.findViewById<MaterialRadioButton>(R.id.interestFollowed)!!.setOnClickListener(SourceDialogClickListener(1, this, dialog))
        }
    }

    // Code 0 shows all sources, code 1 only the followed ones
    class SourceDialogClickListener(private val code: Int, private val fragment: InterestSourceFragment, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            when (code) {
                0 -> {
                    // Restores the last list delivered by the view model, which also clears any
                    // search narrowing.
                    fragment.sourceAdapter.updateData(fragment.sources)
                    dialog.dismiss()
                }
                1 -> {
                    val sourceAdapter = fragment.sourceAdapter
                    // Starts from filteredItems, so a current search narrows the result too. The
                    // copy is taken before clear() because, after an earlier followed-only choice,
                    // filteredItems is the selectedItems list itself, and clearing it first would
                    // leave nothing to scan.
                    val inputData = sourceAdapter.filteredItems?.toList()

                    sourceAdapter.selectedItems.clear()
                    inputData?.forEachIndexed { index, sourceItem ->
                        val data = sourceItem as? InterestItem.SourceItem
                        // An item is kept when its id is one of the comma-separated ids of the
                        // stored "selectedSource" string.
                        if (AppPrefs.preferences.getString("selectedSource", "")?.split(",")?.contains(data?.id.toString()) == true) {
                            if (data != null) {
                                sourceAdapter.selectedItems.add(data)
                            }
                        }
                    }
                    // The adapter's items and filteredItems now both point at selectedItems, so
                    // later searches look only within followed sources.
                    sourceAdapter.updateData(sourceAdapter.selectedItems)

                    dialog.dismiss()
                    // The hint appears only when nothing is stored at all. A stored selection that
                    // matches no listed source shows an empty list without it.
                    if (AppPrefs.preferences.getString("selectedSource", "")?.isEmpty() == true){
                        fragment.messageHelper.showSnackbar(fragment.requireActivity(),R.string.interest_blank, textAction = null, length = Snackbar.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    fun navigateTo(destination: String, url: String, channel: String) {
        // Does nothing when no navigator has been set.
        navigator?.onItemSelected(destination, url, "source", channel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts in onCreate, before any view exists, and the observers set up in
        // onViewCreated then receive the latest result.
        sourceViewModel.loadSources()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interest_source, container, false)
    }
}
