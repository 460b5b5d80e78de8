/*
 * Base RecyclerView holder for interest rows; subclasses fill the view from an InterestItem in
 * bind and reset it in clear.
 */
package app.interest.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.interest.data.InterestItem;

public abstract class InterestBaseViewHolder extends RecyclerView.ViewHolder {
    public InterestBaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(InterestItem data);

    public abstract void clear();
}
