/*
 * Gives TabLayoutMediator one shared configuration strategy whose onConfigureTab leaves each tab
 * exactly as created.
 */
package com.grid.official.onboarding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurator instance = new TabConfigurator();

    // Tabs need no text or icon
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
