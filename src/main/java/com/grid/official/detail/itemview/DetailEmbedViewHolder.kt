package com.grid.official.detail.itemview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import app.detail.adapter.BaseHolder
import app.comment.repository.FeedItem
import com.grid.official.detail.DetailFragment

internal class DetailEmbedViewHolder(val fragment: DetailFragment, view: View) : BaseHolder(view), LifecycleObserver {

    override fun bind(data: FeedItem) {
        // Only Embed items are rendered; any other item leaves the WebView as it was.
        when (data) {
            // quotes in the URL are escaped so they cannot end the src attribute
            is FeedItem.Embed -> ("<html><head></head><body>" + ("<p>" + "<iframe width=\"100%\" height=\"250\" src=\"" + data.videoUrl.toString().replace("\"", "&quot;") + "\" frameborder=\"0\" allowfullscreen></iframe>" + "</p>") + "</body></html>")
                    .run {
                        // Observes the lifecycle of the view that shows the row, until the row
                        // is recycled or that view is gone.
                        fragment.viewLifecycleOwner.lifecycle.addObserver(this@DetailEmbedViewHolder)
                        (itemView as WebView).apply {
                            // Scripts are turned on for the embedded iframe page.
                            settings.javaScriptEnabled = true
                            webChromeClient = WebChromeClient()
                            loadData(this@run, "text/html", "utf-8");

                        }
                    }
        }
    }

    override fun unbind() {
        fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.removeObserver(this)
    }

}
