/*
 * Concrete interest holder whose bind and clear are empty, so binding an InterestItem leaves the
 * view unchanged.
 */
package app.interest.ui;

import android.view.View;

import app.interest.data.InterestItem;

public final class InterestViewHolder extends InterestBaseViewHolder {
    public InterestViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(InterestItem data) {
    }

    @Override
    public void clear() {
    }
}
