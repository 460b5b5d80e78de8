/*
 * Shows a six-field one-time-code entry screen for a registration step and submits the code for
 * verification. onViewCreated puts a watcher on each field that moves focus forward when the field
 * reaches one character and back when it empties. It also sets a Next click listener that checks
 * every field is filled, joins their texts and sends them with the activation code argument
 * through the ApiClient's commentApi, handing the response to Step4ResponseCallback. Views are
 * looked up through findCachedView, whose per-id cache lasts until onDestroyView clears it, and
 * the screen opening is logged through a lazily built analytics logger.
 */
package com.grid.official.register.step4;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.register.step4.Step4ResponseCallback;
import app.register.step4.model.ActivationResponse;
import app.util.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import retrofit2.Call;

public final class RegisterStep4Fragment extends Fragment {

    /**
     * Created once per fragment instance; the Next click reads its commentApi at click time, and a
     * null commentApi there means no request is sent.
     */
    public ApiClient registerService;
    public final Lazy analytics;
    /**
     * Activation code from the arguments bundle, read through getValue when the Next click builds
     * the request and passed as the second verifyOtp argument.
     */
    public final Lazy<String> activationCodeArg;
    public final Lazy<String> fromPageArg;
    public final Lazy<String> emailArg;
    /**
     * Maps view ids to views found under getView. It is created on first lookup and emptied in
     * onDestroyView, and it may hold null for ids the layout lacks.
     */
    public HashMap viewCache;

    public RegisterStep4Fragment() {
        this.registerService = new ApiClient();
        // Each argument field gets its own reader whose index picks the key: 0 for activationcode,
        // 2 for fromPage, 1 for email, so the index, not the line order, decides which argument a
        // field holds.
        this.activationCodeArg = AppUtilsKt.lazy(new RegisterStep4ArgumentReader(0, RegisterStep4Fragment.this));
        this.fromPageArg = AppUtilsKt.lazy(new RegisterStep4ArgumentReader(2, RegisterStep4Fragment.this));
        this.emailArg = AppUtilsKt.lazy(new RegisterStep4ArgumentReader(1, RegisterStep4Fragment.this));
        // Local Function0 behind the analytics Lazy; as a local inner class it keeps a reference
        // to this fragment so it can call requireContext.
        final class AnalyticsLoggerFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {
            AnalyticsLoggerFactory() {
                super(0);
            }

            @Override
            public AnalyticsLogger invoke() {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the analytics value must first be read after attachment, as onViewCreated
                // does.
                Context context = RegisterStep4Fragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new AnalyticsLogger(context);
            }
        }
        this.analytics = AppUtilsKt.lazy(new AnalyticsLoggerFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. The layout must define otp1 to otp6, next and responseErrorMessage, since
        // onViewCreated casts and uses each lookup directly.
        return inflater.inflate(R.layout.fragment_register_four, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers focus handling on all six code fields and the Next click handler, then logs
        // the screen opening as Register Step 4. findCachedView works here because getView already
        // returns the view created in onCreateView.
        Intrinsics.checkNotNullParameter(view, "view");
        ((EditText)this.findCachedView(R.id.otp1)).addTextChangedListener(new TextWatcher() {

            // Only afterTextChanged acts. At exactly one character focus moves to otp2, so pasting
            // two or more characters leaves focus here, and the first field has no backward step.
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.length() == 1) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp2)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((EditText)this.findCachedView(R.id.otp2)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // For example, typing 7 into an empty otp2 gives length 1 and focus jumps to otp3;
                // deleting it gives length 0 and focus returns to otp1. Lengths above 1 trigger
                // neither move.
                if (s.length() == 1) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp3)).requestFocus();
                }

                if (s.length() == 0) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp1)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((EditText)this.findCachedView(R.id.otp3)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // This is the same forward and backward rule as the previous field, one position
                // further along: otp4 forward, otp2 back.
                if (s.length() == 1) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp4)).requestFocus();
                }

                if (s.length() == 0) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp2)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((EditText)this.findCachedView(R.id.otp4)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // This field moves forward to otp5 and back to otp3 on empty.
                if (s.length() == 1) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp5)).requestFocus();
                }

                if (s.length() == 0) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp3)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((EditText)this.findCachedView(R.id.otp5)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // This field moves forward to otp6 and back to otp4 on empty.
                if (s.length() == 1) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp6)).requestFocus();
                }

                if (s.length() == 0) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp4)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((EditText)this.findCachedView(R.id.otp6)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // There is no field after otp6, so filling it keeps focus here; only emptying it
                // moves focus back to otp5.
                if (s.length() == 0) {
                    ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp5)).requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((MaterialButton)this.findCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {

            // Checks the fields in order otp1 to otp6 and stops at the first empty one, showing
            // the same prompt whichever it is. Later fields are not inspected, so one click
            // reports at most one gap. Only when all six are non-empty does it clear the message
            // and try to send.
            @Override
            public final void onClick(View view) {

                EditText otp1 = ((EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp1));
                Intrinsics.checkNotNullExpressionValue(otp1, "otp1");
                CharSequence otp1Text = otp1.getText();
                Intrinsics.checkNotNullExpressionValue(otp1Text, "otp1.text");
                // Only emptiness is tested: a space or several characters in a field pass this
                // check.
                if (otp1Text.length() == 0) {
                    TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                    Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                    responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                } else {
                    EditText otp2 = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp2);
                    Intrinsics.checkNotNullExpressionValue(otp2, "otp2");
                    CharSequence otp2Text = otp2.getText();
                    Intrinsics.checkNotNullExpressionValue(otp2Text, "otp2.text");

                    if (otp2Text.length() == 0) {
                        TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                        Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                        responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                    } else {
                        EditText otp3 = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp3);
                        Intrinsics.checkNotNullExpressionValue(otp3, "otp3");
                        CharSequence otp3Text = otp3.getText();
                        Intrinsics.checkNotNullExpressionValue(otp3Text, "otp3.text");

                        if (otp3Text.length() == 0) {
                            TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                            Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                            responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                        } else {
                            EditText otp4 = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp4);
                            Intrinsics.checkNotNullExpressionValue(otp4, "otp4");
                            CharSequence otp4Text = otp4.getText();
                            Intrinsics.checkNotNullExpressionValue(otp4Text, "otp4.text");
                            if (otp4Text.length() == 0) {
                                TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                                Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                                responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                            } else {
                                EditText otp5 = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp5);
                                Intrinsics.checkNotNullExpressionValue(otp5, "otp5");
                                CharSequence otp5Text = otp5.getText();
                                Intrinsics.checkNotNullExpressionValue(otp5Text, "otp5.text");

                                if (otp5Text.length() == 0) {
                                    TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                                    Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                                    responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                                } else {
                                    EditText otp6 = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp6);
                                    Intrinsics.checkNotNullExpressionValue(otp6, "otp6");
                                    CharSequence otp6Text = otp6.getText();
                                    Intrinsics.checkNotNullExpressionValue(otp6Text, "otp6.text");

                                    if (otp6Text.length() == 0) {
                                        TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                                        Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                                        responseErrorMessage.setText("Silahkan masukkan kode otp Anda");
                                    } else {
                                        TextView responseErrorMessage = ((TextView)RegisterStep4Fragment.this.findCachedView(R.id.responseErrorMessage));
                                        Intrinsics.checkNotNullExpressionValue(responseErrorMessage, "responseErrorMessage");
                                        // The prompt is cleared before the request is attempted,
                                        // so passing validation always leaves the message blank,
                                        // even when no request follows.
                                        responseErrorMessage.setText("");
                                        CommentApiService commentApi = RegisterStep4Fragment.this.registerService.commentApi;
                                        // When commentApi is null the click ends here, with the
                                        // message already cleared and no request made.
                                        if (commentApi != null) {
                                            EditText otp1_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp1);
                                            Intrinsics.checkNotNullExpressionValue(otp1_value, "otp1");
                                            String digit1 = otp1_value.getText().toString();
                                            EditText otp2_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp2);
                                            Intrinsics.checkNotNullExpressionValue(otp2_value, "otp2");
                                            String digit2 = otp2_value.getText().toString();
                                            EditText otp3_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp3);
                                            Intrinsics.checkNotNullExpressionValue(otp3_value, "otp3");
                                            String digit3 = otp3_value.getText().toString();
                                            EditText otp4_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp4);
                                            Intrinsics.checkNotNullExpressionValue(otp4_value, "otp4");
                                            String digit4 = otp4_value.getText().toString();
                                            EditText otp5_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp5);
                                            Intrinsics.checkNotNullExpressionValue(otp5_value, "otp5");
                                            String digit5 = otp5_value.getText().toString();
                                            EditText otp6_value = (EditText)RegisterStep4Fragment.this.findCachedView(R.id.otp6);
                                            Intrinsics.checkNotNullExpressionValue(otp6_value, "otp6");
                                            // The code is the six field texts joined in field
                                            // order; for example, fields 4,0,9,1,2,8 give 409128,
                                            // and a field holding more than one character adds all
                                            // of them. String.valueOf turns a missing activation
                                            // code into the text null rather than throwing.
                                            Call<ActivationResponse> verifyCall = commentApi.verifyOtp(
                                                    digit1 + digit2 + digit3 + digit4 + digit5 + otp6_value.getText().toString(),
                                                    String.valueOf(RegisterStep4Fragment.this.activationCodeArg.getValue())
                                            );
                                            if (verifyCall != null) {
                                                // enqueue runs the Retrofit call asynchronously, and
                                                // the callback, given this fragment, receives the
                                                // outcome.
                                                verifyCall.enqueue(new Step4ResponseCallback(RegisterStep4Fragment.this));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        ((AnalyticsLogger)this.analytics.getValue()).logOpenScreen("Register Step 4", "");
    }

    /**
     * Returns the view with viewId under the current fragment view, caching each lookup by id.
     * Before the view exists or after it is gone, getView is null and the method returns null
     * without caching.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        // A cached null, meaning an id missing from the layout, looks like a miss, so such ids are
        // searched again on every call.
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            // The stored view belongs to the current view hierarchy, so the entry is valid only
            // until onDestroyView clears the map.
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views of the destroyed hierarchy from being returned when the
        // fragment's view is created again, as happens when it returns from the back stack.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
