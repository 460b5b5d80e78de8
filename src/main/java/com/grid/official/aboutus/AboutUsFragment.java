/*
 * Fragment for the about screen. It shows a fixed version name and code, turns the privacy policy
 * text into a link to the web view destination, and logs one screen view per onViewCreated. Views
 * are read through findCachedView, and onDestroyView empties its map so a recreated view is looked
 * up afresh.
 */
package com.grid.official.aboutus;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsLogger;
import app.util.AppUtilsKt;

import com.grid.official.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class AboutUsFragment extends Fragment {

    public final kotlin.Lazy tracker;

    public AboutUsFragment() {
        final class TrackerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
            TrackerFactory() {
                super(0);
            }

            @Override
            public AnalyticsLogger invoke() {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the first getValue has to happen while it is attached.
                Context context = AboutUsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new AnalyticsLogger(context);
            }
        }
        // The logger is only built on the first getValue in onViewCreated, so the factory never
        // runs during construction.
        tracker = AppUtilsKt.lazy(new TrackerFactory());
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_about_us, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The version name and code are literals, so they change only by editing these lines, not
        // from the installed package.
        String versionName = "1.2.0";
        TextView appVersion = (TextView) findCachedView(R.id.appVersion);
        Intrinsics.checkNotNullExpressionValue(appVersion, "appVersion");
        appVersion.setText(versionName);
        int versionCode = 6;
        TextView buildVersion = (TextView) findCachedView(R.id.buildVersion);
        Intrinsics.checkNotNullExpressionValue(buildVersion, "buildVersion");
        // String.valueOf turns 6 into "6". Passing the int straight to setText would make TextView
        // treat it as a string resource id.
        buildVersion.setText(String.valueOf(versionCode));
        ((TextView) findCachedView(R.id.privacypolicy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavController navController = NavHostFragment.findNavController(AboutUsFragment.this);
                // The map always holds "channel", so the containsKey check always passes and the
                // web view destination always receives channel set to "privacypolicy".
                HashMap<String, String> arguments = new HashMap<>();
                arguments.put("channel", "privacypolicy");
                Bundle bundle = new Bundle();
                if (arguments.containsKey("channel")) {
                    bundle.putString("channel", arguments.get("channel"));
                }
                // navigate takes the navigateToWebView action with that bundle and no NavOptions.
                navController.navigate(R.id.navigateToWebView, bundle, null);
            }
        });
        // The screen view is logged with an empty category.
        ((AnalyticsLogger) tracker.getValue()).logOpenScreen("Tentang Aplikasi", "");
    }

    /**
     * Maps view ids to found views. It is created on the first lookup and emptied in
     * onDestroyView, so views of a destroyed layout are not handed out.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            // The map is cleared rather than dropped, so findCachedView reuses it after the view
            // is recreated.
            hashMap.clear();
        }
    }

    /**
     * Looks up views by id and keeps them in viewCache. Returns null while getView() is null. An
     * id that is not found is stored as null, so it is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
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
}
