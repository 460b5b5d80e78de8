/*
 * Supplies one string argument of a DetailCommentListFragment on demand, for use as a Lazy
 * initializer. invoke fetches the fragment's arguments bundle when it is called and returns the
 * string under the key picked by index, or null when there is no bundle or no such key.
 */
package com.grid.official.detail.comment;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the "link" (index 0) or "title" (index 1) argument of the fragment.
 */
public final class ArgumentReader extends Lambda<String> implements Function0<String> {
    /**
     * Any value other than 0 or 1 makes invoke throw.
     */
    public final int index;
    public final Object target;

    @Override
    public final String invoke() {
        switch (this.index) {
            case 0:
                Bundle arguments = ((DetailCommentListFragment) this.target).getArguments();
                if (arguments != null) {
                    return arguments.getString("link");
                }
                return null;
            case 1:
                arguments = ((DetailCommentListFragment) this.target).getArguments();
                if (arguments != null) {
                    return arguments.getString("title");
                }
                return null;
            default:
                throw null;
        }
    }

    public ArgumentReader(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }
}
