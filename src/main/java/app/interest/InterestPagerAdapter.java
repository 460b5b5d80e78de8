/*
 * Supplies the pages of the interest screen to a ViewPager2: page 0 is a source list and page 1 a
 * category list. Each page is built fresh when the pager asks for it and is handed the holder
 * fragment, as navigator or listener, so its selections reach the holder.
 */
package app.interest;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.interest.category.InterestCategoryFragment;
import app.interest.ui.InterestSourceFragment;

import com.grid.official.interest.InterestHolderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InterestPagerAdapter extends FragmentStateAdapter {
    public final InterestHolderFragment holderFragment;

    public InterestPagerAdapter(InterestHolderFragment interestHolderFragment) {
        super(interestHolderFragment);
        Intrinsics.checkNotNullParameter(interestHolderFragment, "fragment");
        this.holderFragment = interestHolderFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            InterestSourceFragment interestSourceFragment = new InterestSourceFragment();
            InterestHolderFragment interestHolderFragment = this.holderFragment;
            // Checked before wiring, so a null holder throws here rather than when the page first
            // calls back.
            Intrinsics.checkNotNullParameter(interestHolderFragment, "delegate");
            interestSourceFragment.navigator = interestHolderFragment;
            return interestSourceFragment;
        } else if (position != 1) {
            return new InterestCategoryFragment();
        } else {
            InterestCategoryFragment interestCategoryFragment = new InterestCategoryFragment();
            InterestHolderFragment interestHolderFragment = this.holderFragment;
            Intrinsics.checkNotNullParameter(interestHolderFragment, "delegate");
            interestCategoryFragment.listener = interestHolderFragment;
            return interestCategoryFragment;
        }
    }
}
