/*
 * Supplies the four pages of a ViewPager2 onboarding flow from the ObMainFragment that hosts it.
 * The same fragment is passed to super as the host and kept as the delegate. The delegate becomes
 * the listener of the pages at positions 1 to 3. createFragment builds a new fragment on every
 * call, as FragmentStateAdapter expects, and getItemCount fixes the range at positions 0 to 3.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.onboarding.ui.NotificationOnboardingFragment;
import app.onboarding.ui.WelcomeOneFragment;
import app.onboarding.ui.WelcomeThreeFragment;
import app.onboarding.ui.WelcomeTwoFragment;

import com.grid.official.onboarding.ObMainFragment;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final ObMainFragment delegate;

    // The first page gets no delegate; any position without its own case falls back to a plain notification page.
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        fragment = new NotificationOnboardingFragment();
                    } else {
                        fragment = new NotificationOnboardingFragment();
                        ((NotificationOnboardingFragment)fragment).listener = this.delegate;
                    }
                } else {
                    fragment = new WelcomeThreeFragment();
                    ((WelcomeThreeFragment)fragment).listener = this.delegate;
                }
            } else {
                fragment = new WelcomeTwoFragment();
                ((WelcomeTwoFragment)fragment).listener = this.delegate;
            }
        } else {
            fragment = new WelcomeOneFragment();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a larger count would add extra notification
        // pages with no listener.
        return 4;
    }

    public OnboardingPagerAdapter(ObMainFragment fragment) {
        super(fragment);
        // Stored after super so that createFragment, called later by the pager, can hand this
        // fragment to each page.
        this.delegate = fragment;
    }
}
