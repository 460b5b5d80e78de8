package com.grid.official.detail.comment;

import android.os.Bundle;

import j.p.a.a;
import j.p.b.g_2;

/**
 * Reads the "link" (index 0) or "title" (index 1) argument of the fragment.
 */
public final class ArgumentReader extends g_2 implements a<String> {
    public final int index;
    public final Object target;

    @Override
    public final Object a() {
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

    public ArgumentReader(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }
}
