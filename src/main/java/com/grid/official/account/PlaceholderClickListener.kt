/*
 * Gives the comment, history, like and help buttons click listeners whose branches are all empty,
 * so tapping them changes nothing. Each type has one shared instance in the companion, and
 * AccountFragment attaches these instances directly.
 */
package com.grid.official.account

import android.view.View

class PlaceholderClickListener(val type: Int) : View.OnClickListener {
    override fun onClick(view : View?) {
        // These buttons have no action yet
        when (type) {
            COMMENT_CLICK_LISTENER -> {
            }
            HISTORY_CLICK_LISTENER -> {
            }
            LIKE_CLICK_LISTENER -> {
            }
            HELP_CLICK_LISTENER -> {
            }
        }
    }

    /**
     * The shared instances are created when the companion is first loaded, so every view that uses
     * them gets the same object.
     */
    companion object {
        const val COMMENT_CLICK_LISTENER = 0
        /**
         * One shared instance per type.
         */
        val commentListener = PlaceholderClickListener(COMMENT_CLICK_LISTENER)

        const val HISTORY_CLICK_LISTENER = 1
        val historyListener = PlaceholderClickListener(HISTORY_CLICK_LISTENER)

        const val LIKE_CLICK_LISTENER = 2
        val likeListener = PlaceholderClickListener(LIKE_CLICK_LISTENER)

        const val HELP_CLICK_LISTENER = 3
        val helpListener = PlaceholderClickListener(HELP_CLICK_LISTENER)
    }
}
