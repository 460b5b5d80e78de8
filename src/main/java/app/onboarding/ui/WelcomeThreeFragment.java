/*
 * Shows the third welcome screen. onCreateView inflates its layout, and onViewCreated then has
 * Glide set a background drawable on the root layout, hooks the skip text to the host-provided
 * listener and logs the screen opening. findCachedView keeps found views in a map that
 * onDestroyView empties, and the analytics logger is built lazily on its first read.
 */
package app.onboarding.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsLogger;
import app.error.GlideRequestBuilder;
import app.onboarding.OnboardingListener;
import app.util.AppUtilsKt;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.grid.official.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * Third welcome screen with a skip link. A click does nothing until the host sets listener.
 */
public final class WelcomeThreeFragment extends Fragment {
    /**
     * Id-to-view map used by findCachedView; created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * First read in onViewCreated, when the fragment is attached and requireContext() in the
     * initializer can return a context.
     */
    public final Lazy logger = AppUtilsKt.lazy(new LoggerInitializer());
    /**
     * Read on every click, so assigning it after the view is created still takes effect.
     */
    public OnboardingListener listener;

    final class LoggerInitializer extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
        LoggerInitializer() {
            super(0);
        }

        @Override
        public final AnalyticsLogger invoke() {
            // requireContext() throws if this runs while the fragment is not attached.
            Context context = WelcomeThreeFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new AnalyticsLogger(context);
        }
    }

    // Looks up a view in the fragment's root view and caches it by id.
    public View findCachedView(int id) {
        // The cache is made on first lookup and emptied in onDestroyView(), so lookups after
        // onDestroyView() go back to the root view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            // Without a root view, before creation or after destruction, null comes back and
            // nothing is stored.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null from findViewById is cached too, but it reads back as null, so a missing id
            // is searched again on each call.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Empties the map so views of the destroyed hierarchy are not handed out for the next
            // one.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        GlideRequestBuilder<Drawable> backgroundRequest = AppUtilsKt.glideWith(this).loadResource(R.drawable.bg_bacananti_ob);
        backgroundRequest.placeholder(R.color.colorWhite);
        backgroundRequest.into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // Casts the raw resource to Drawable and forwards it to the typed overload.
                onResourceReady((Drawable) resource, transition);
            }

            public void onResourceReady(Drawable drawable, Transition transition) {
                Intrinsics.checkNotNullParameter(drawable, "resource");
                RelativeLayout relativeLayout = (RelativeLayout) WelcomeThreeFragment.this.findCachedView(R.id.welcomeThreeRoot);
                // The root must still exist when the image arrives; a null lookup makes this check
                // throw.
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "welcomeThreeRoot");
                relativeLayout.setBackground(drawable);
            }
        });
        ((TextView) findCachedView(R.id.skip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                OnboardingListener onboardingListener = WelcomeThreeFragment.this.listener;
                if (onboardingListener != null) {
                    // The same fixed pair of values is sent on every skip click.
                    onboardingListener.onSelected("category", "obwelcome");
                }
            }
        });
        // Logged each time a view is created, so a recreated view logs the screen again.
        getLogger().logOpenScreen("Onboarding Welcome 3", "");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_welcome_three, viewGroup, false);
    }

    private final AnalyticsLogger getLogger() {
        return (AnalyticsLogger) this.logger.getValue();
    }
}
