/*
 * Hosts a ViewPager2 filled by OnboardingPagerAdapter, a TabLayout kept in step with it by
 * TabLayoutMediator, and a next button whose label follows the selected tab. Views are fetched
 * through viewCache, which findCachedViewById fills lazily and onDestroyView empties. Pages
 * advance from the button via nextPage, from swipes, or from a true "navigate_next" value in the
 * current back-stack entry's saved state. onSelected maps a destination name to a navigation
 * action, and nextPage calls it when leaving page 3.
 */
package com.grid.official.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.FragmentRefresher;
import app.onboarding.OnboardingListener;
import app.onboarding.OnboardingPagerAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.grid.official.R;

import java.util.HashMap;
import java.util.Map;

public final class ObMainFragment extends Fragment implements OnboardingListener {
    // Views already looked up by id
    public HashMap<Integer, View> viewCache;

    /**
     * Returns the view with this id under the root view and caches it. Returns null without caching
     * while there is no root view. A failed lookup is retried on the next call, because a null from the cache is never
     * returned.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            // Cleared because the cached views belong to the destroyed view hierarchy; after the
            // view is recreated, lookups must reach the new root.
            cache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fragment sets its view before onViewCreated runs, so getView() is non-null here and each
        // id is cached on its first lookup.
        ViewPager2 pager = (ViewPager2) findCachedViewById(R.id.vp_onboarding);
        pager.setAdapter(new OnboardingPagerAdapter(this));
        // The setUserInputEnabled(true) two lines below overrides this, so the pager ends with
        // swiping enabled.
        pager.setUserInputEnabled(false);
        ((ViewPager2) findCachedViewById(R.id.vp_onboarding)).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((ViewPager2) findCachedViewById(R.id.vp_onboarding)).setUserInputEnabled(true);
        // The mediator selects the tab for each page shown and switches pages when a tab is
        // tapped; TabConfigurator leaves the tabs themselves unchanged.
        new TabLayoutMediator(
                (TabLayout) findCachedViewById(R.id.tab_layout),
                (ViewPager2) findCachedViewById(R.id.vp_onboarding),
                TabConfigurator.instance).attach();

        NavController controller = NavHostFragment.findNavController(this);
        NavBackStackEntry entry = controller.getCurrentBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                // Live data for "navigate_next", created on first request
                LiveData data = handle.getLiveData("navigate_next");
                // Observing with the view lifecycle owner drops the observer when the view is
                // destroyed, so a recreated view does not end up with two.
                data.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // A null value would fail on unboxing in the check below; false values are
                        // ignored.
                        Boolean navigateNext = (Boolean) value;
                        if (navigateNext) {
                            ((ViewPager2) ObMainFragment.this.findCachedViewById(R.id.vp_onboarding))
                                    .post(new FragmentRefresher(new PageCallback(ObMainFragment.this)));
                        }
                    }
                });
            }
        }

        ((MaterialButton) findCachedViewById(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObMainFragment.this.nextPage();
            }
        });

        TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tab_layout);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Because the mediator selects a tab on every page change, this also relabels the
                // button after swipes and nextPage calls; for example, going back to page 0 shows
                // lets_start again.
                Button next = (MaterialButton) ObMainFragment.this.findCachedViewById(R.id.next);
                // Tabs at a nonzero position show the fixed text "Lanjutkan"; position 0 uses the
                // lets_start string resource.
                next.setText(tab.getPosition() != 0 ? "Lanjutkan" : ObMainFragment.this.getResources().getString(R.string.lets_start));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public void onSelected(String destination, String origin) {
        // Any other destination matches no case and does nothing; a null destination throws, since
        // a switch on a String calls its hashCode.
        switch (destination) {
            case "category": {
                NavController controller = NavHostFragment.findNavController(this);
                controller.navigate(R.id.navigateToCategory, new Bundle(), null);
                break;
            }

            case "login": {
                NavController controller = NavHostFragment.findNavController(this);
                HashMap<String, Object> arguments = new HashMap<>();
                // The caller's origin is forwarded as fromPage; the containsKey check below is
                // always true because the key was just put.
                arguments.put("fromPage", origin);
                Bundle bundle = new Bundle();
                if (arguments.containsKey("fromPage")) {
                    bundle.putString("fromPage", (String) arguments.get("fromPage"));
                }
                controller.navigate(R.id.navigateToLogin, bundle, null);
                break;
            }

            case "register": {
                NavController controller = NavHostFragment.findNavController(this);
                HashMap<String, Object> arguments = new HashMap<>();
                // Unlike login, register always gets the fixed origin "onboarding" and ignores the
                // origin argument.
                arguments.put("fromPage", "onboarding");
                Bundle bundle = new Bundle();
                if (arguments.containsKey("fromPage")) {
                    bundle.putString("fromPage", (String) arguments.get("fromPage"));
                }
                controller.navigate(R.id.navigateToRegister, bundle, null);
                break;
            }
        }
    }

    public void nextPage() {
        ViewPager2 pager = (ViewPager2) findCachedViewById(R.id.vp_onboarding);
        // Page 3 is the step that opens the category screen; its "obnotif" origin is not used by
        // that case.
        if (pager.getCurrentItem() == 3) {
            onSelected("category", "obnotif");
        }
        ViewPager2 current = (ViewPager2) findCachedViewById(R.id.vp_onboarding);
        // Runs even after navigating; from page 3 it requests page 4, which ViewPager2 clamps to
        // its last page if the adapter has only four.
        current.setCurrentItem(((ViewPager2) findCachedViewById(R.id.vp_onboarding)).getCurrentItem() + 1);
    }
}
