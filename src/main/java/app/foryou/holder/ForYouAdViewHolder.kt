/*
 * Binds ad rows of the For You feed by placing a PublisherAdView inside the holder's
 * RelativeLayout. bind picks a zone label from the ad unit id. It then creates and loads one ad
 * view per unit id on first use and keeps it in a map owned by this holder, so later binds
 * re-attach the same view without a new request. Each new view starts 1 pixel tall and invisible.
 * AdViewListener expands it to wrap content when an ad loads, or hides it with GONE when loading
 * fails.
 */
package app.foryou.holder

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.log.Logger
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import app.foryou.repo.ViewItem as ForYouItemUiModel

class ForYouAdViewHolder(view: View) : ForYouItemHolder(view) {

    /**
     * Ad views keyed by ad unit id, per holder instance; unbind leaves them in place, so each
     * entry lives as long as the holder.
     */
    private var adViews = HashMap<String, PublisherAdView?>()


    /**
     * Only DfpAd items render anything; any other item leaves itemView untouched.
     */
    override fun bind(data: ForYouItemUiModel) {
        if (data is ForYouItemUiModel.DfpAd) {
            (this.itemView as RelativeLayout).removeAllViews() // clear and add with data
            // Checks run in order, so an id containing both "Top" and "Zone_1" becomes TOP. An id
            // matching none of the substrings, such as "Feed_Bottom", falls to BOTTOM.
            val zone = when {
                data.adUnitId.contains("Top") -> {
                    "TOP"
                }
                data.adUnitId.contains("Zone_1") -> {
                    "MIDDLE 1"
                }
                data.adUnitId.contains("Zone_2") -> {
                    "MIDDLE 2"
                }
                data.adUnitId.contains("Zone_3") -> {
                    "MIDDLE 3"
                }
                else -> {
                    "BOTTOM"
                }
            }
            // A hit skips creation and loading, so a re-bound holder shows the ad it already
            // fetched.
            var adView = adViews[data.adUnitId]
            if (adView == null) {
                adView = PublisherAdView((itemView as RelativeLayout).context)

                adView.setAdUnitId(data.adUnitId)
                // Zone chooses the accepted sizes. TOP and BOTTOM take banner sizes, MIDDLE 2 and
                // MIDDLE 3 take a medium rectangle or fluid, and MIDDLE 1 also accepts a 300 by
                // 600 size.
                when (zone) {
                    "TOP" -> {
                        adView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    }
                    "MIDDLE 2" -> {
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                    }
                    "MIDDLE 3" -> {
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                    }
                    "BOTTOM" -> {
                        adView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    }
                    else -> {
                        // MIDDLE 1
                        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600), AdSize.FLUID)
                    }
                }
                adViews[data.adUnitId] = adView
                // Height 1 and INVISIBLE keep the row nearly empty until onAdLoaded resizes and
                // shows it.
                adView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                adView.visibility = View.INVISIBLE

                val requestBuilder = PublisherAdRequest.Builder()
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = requestBuilder.build()
                adView.loadAd(adRequest)
                // The listener drives this view's size and visibility from the load result.
                adView.setAdListener(AdViewListener(adView, zone, this, data))
            }
            (itemView as RelativeLayout).addView(adView)
        }

    }

    override fun unbind() {
    }

    /**
     * Only adView and zone are kept. Callbacks other than load success and failure only log.
     */
    class AdViewListener(private val adView: PublisherAdView,
                         private val zone: String,
                         holder: ForYouAdViewHolder,
                         data: ForYouItemUiModel) : com.google.android.gms.ads.AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            // GONE frees the row's space, unlike the earlier INVISIBLE state, which still held 1
            // pixel.
            adView.visibility = View.GONE
            Logger.logInfo("onAdFailedToLoad : ERROR CODE ${errorCode.code}")
        }

        override fun onAdClosed() {
            Logger.logInfo("onAdClosed")
        }

        override fun onAdLoaded() {
            // Replaces the 1-pixel layout params so the row grows to the loaded ad's height.
            adView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adView.visibility = View.VISIBLE
            Logger.logInfo("onAdLoaded $zone")
        }

        override fun onAdOpened() {
            Logger.logInfo("onAdOpened")
        }

        override fun onAdClicked() {
            Logger.logInfo("onAdClicked")
        }
    }

}
