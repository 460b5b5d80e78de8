/*
 * Bottom sheet where the user picks one of three theme options, stored as darkModeStatus 0, 1 or 2
 * in AppPrefs.preferences, the store GridComApp reads at startup. When the view is created it
 * hides option 0 below API 28, reads the stored status with the same API-dependent default, and
 * checks the matching button before any listener exists. A later selection writes the new status
 * only if it differs, passes it to AppPrefs.darkModeStatusCallback when one is set, applies the
 * matching night mode at once, and dismisses the sheet. Reading AppPrefs.preferences throws if it
 * was never assigned.
 */
package com.grid.official.account;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.error.AppPrefs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.grid.official.R;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class AppThemeDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_dialog_app_theme, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int sdkInt = Build.VERSION.SDK_INT;
        // checkedId starts at option 0's id, so a stored 0 checks that button; statuses 1 and 2
        // reassign it.
        int checkedId = R.id.theme_radio_0;
        // Theme option 0 is only offered from API 28 on
        if (sdkInt < Build.VERSION_CODES.P) {
            // Below API 28 a missing key reads as 1, so hiding option 0 still leaves the default
            // choice on a visible button.
            RadioButton radioButton = (RadioButton) findCachedView(R.id.theme_radio_0);
            Intrinsics.checkNotNullExpressionValue(radioButton, "theme_radio_0");
            // GONE, so the hidden option also takes no space.
            radioButton.setVisibility(View.GONE);
        }
        // If GridComApp.onCreate has not assigned AppPrefs.preferences, this throws the Kotlin
        // uninitialized-property exception rather than a plain NullPointerException.
        SharedPreferences preferences = AppPrefs.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The default matches GridComApp: 0 on API 28 and above, 1 below. So an unset key checks
        // the same option the app already applied at startup.
        int darkModeStatus = preferences.getInt("darkModeStatus", Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 0 : 1);
        if (darkModeStatus != 0) {
            // A stored value outside 0 to 2 leaves every button unchecked.
            if (darkModeStatus != 1) {
                if (darkModeStatus == 2) {
                    checkedId = R.id.theme_radio_2;
                    ((RadioGroup) findCachedView(R.id.theme_radio_group)).check(checkedId);
                }
            } else {
                checkedId = R.id.theme_radio_1;
                ((RadioGroup) findCachedView(R.id.theme_radio_group)).check(checkedId);
            }
        } else {
            ((RadioGroup) findCachedView(R.id.theme_radio_group)).check(checkedId);
        }
        ((RadioGroup) findCachedView(R.id.theme_radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Every known id reaches its setDefaultNightMode call whether or not the value changed, and dismiss()
                // runs afterwards for any id, unknown ones included.
                switch (checkedId) {
                    case R.id.theme_radio_0: {
                        // The editor comes from one read of AppPrefs.preferences and the current
                        // value from a second read. Both reads throw the same exception when the
                        // field is null.
                        SharedPreferences preferences = AppPrefs.preferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        SharedPreferences current = AppPrefs.preferences;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        int defaultStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 0 : 1;
                        // The write and the callback are skipped when the stored status, with the
                        // API-dependent default, is already 0. For example, an unset key on API 28
                        // or higher reads 0, so picking option 0 there writes nothing.
                        if (current.getInt("darkModeStatus", defaultStatus) != 0) {
                            editor.putInt("darkModeStatus", 0);
                            // The callback runs before editor.apply(), so a callback that reads
                            // the preferences still sees the old status.
                            Function1 callback = AppPrefs.darkModeStatusCallback;
                            if (callback != null) {
                                callback.invoke(0);
                            }
                        }
                        // apply() runs even when nothing was put. The in-memory preferences change
                        // at once, and the disk write happens in the background.
                        editor.apply();
                        // Option 0 follows the system, the same mapping as GridComApp.onCreate.
                        // Options 1 and 2 below pass NO and YES.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                    }
                    case R.id.theme_radio_1: {
                        SharedPreferences preferences = AppPrefs.preferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        SharedPreferences current = AppPrefs.preferences;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        int defaultStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 0 : 1;
                        // Same steps as option 0 with target status 1: only a stored value other
                        // than 1 is overwritten and reported.
                        if (current.getInt("darkModeStatus", defaultStatus) != 1) {
                            editor.putInt("darkModeStatus", 1);
                            Function1 callback = AppPrefs.darkModeStatusCallback;
                            if (callback != null) {
                                callback.invoke(1);
                            }
                        }
                        editor.apply();
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    }
                    case R.id.theme_radio_2: {
                        SharedPreferences preferences = AppPrefs.preferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        SharedPreferences current = AppPrefs.preferences;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                        int defaultStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 0 : 1;
                        // Same steps with target status 2.
                        if (current.getInt("darkModeStatus", defaultStatus) != 2) {
                            editor.putInt("darkModeStatus", 2);
                            Function1 callback = AppPrefs.darkModeStatusCallback;
                            if (callback != null) {
                                callback.invoke(2);
                            }
                        }
                        editor.apply();
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    }
                    default:
                        break;
                }
                // Closing after every selection means the sheet handles one change per opening.
                dismiss();
            }
        });
        ((TextView) findCachedView(R.id.theme_dialog_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close control only dismisses, so the stored status and night mode stay as
                // they were.
                dismiss();
            }
        });
    }

    /**
     * Id-to-view cache, created on the first lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            // Emptying the map stops findCachedView from returning views of the destroyed layout
            // after the sheet's view is recreated.
            hashMap.clear();
        }
    }

    /**
     * Same caching as the other fragments: returns null while getView() is null, and retries ids
     * that were not found.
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
