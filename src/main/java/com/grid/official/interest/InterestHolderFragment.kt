/*
 * Hosts a two-tab pager of interest pages and, as their InterestSelectionListener, turns a
 * selection into navigation to an article list or to login. The fromPage argument seeds
 * currentTitle, the page-change callback may overwrite it, and a block posted to the pager reads
 * it to pick the starting tab. The toolbar header is set through MainActivity when the options
 * menu is created.
 */
package com.grid.official.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.interest.InterestPagerAdapter
import app.interest.InterestSelectionListener
import com.google.android.material.tabs.TabLayoutMediator
import com.grid.official.MainActivity
import com.grid.official.R

class InterestHolderFragment : Fragment(), InterestSelectionListener {
    private var currentTitle = ""
    /**
     * Stays true only until the first onPageSelected, so that first call leaves the fromPage value
     * in currentTitle.
     */
    private var skipNextTitle = true

    private val fromPage by lazy {
        arguments?.getString("fromPage")
    }


    /**
     * Every destination other than "articlelist" goes to login, passing origin on as fromPage.
     */
    override fun onItemSelected(destination: String, url: String, origin: String, channel: String) {

        when (destination) {
            "articlelist" -> {
                findNavController().navigate(R.id.navigateToArticleList, Bundle().apply {
                    putString("url", url)
                    putString("channel", channel)
                }, null)
            }
            else -> findNavController().navigate(R.id.navigateToLogin, Bundle().apply {
                putString("fromPage", origin)
            }, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this the fragment gets no onCreateOptionsMenu call, which is where the header is
        // updated.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_interest_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields the text "null" here, which, like "foryou", falls to the else
        // branch below and opens page 1.
        currentTitle = fromPage.toString()

        requireView().findViewById<ViewPager2>(R.id.vp_interest).adapter = InterestPagerAdapter(this)


            TabLayoutMediator(
            requireView().findViewById(R.id.tablayout),
            requireView().findViewById(R.id.vp_interest)
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "Sumber"
                1 -> tab.text = "Kategori"
            }
        }.attach()

        requireView().findViewById<ViewPager2>(R.id.vp_interest).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!skipNextTitle) {
                    // Page 1 stores "Jelajahi Kategori" rather than its tab label; that is the
                    // text the posted block matches.
                    currentTitle = if (position == 0) "Sumber" else "Jelajahi Kategori"
                }
                skipNextTitle = false
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // Posting defers the choice of tab until the queued message runs, after this method
        // returns and the callback above is registered.
        requireView().findViewById<ViewPager2>(R.id.vp_interest).post {
            when (currentTitle) {
                "Sumber" -> requireView().findViewById<ViewPager2>(R.id.vp_interest).setCurrentItem(0)
                "Jelajahi Kategori" -> requireView().findViewById<ViewPager2>(R.id.vp_interest).setCurrentItem(1)
                else -> requireView().findViewById<ViewPager2>(R.id.vp_interest).setCurrentItem(1)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).updateHeader(false, "Pengaturan Minat")
    }
}
