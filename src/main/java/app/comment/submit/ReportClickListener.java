/*
 * Handles a row's Report tap. Users whose "loginStatus" preference is not true are sent to the
 * login screen. Logged-in users get a confirmation dialog: its Report button logs the confirmation
 * and sends the stored email, the comment's commentid and its userid through the adapter's comment
 * API, and its Cancel button only logs. The server's "message" field is then shown in a dialog,
 * and a network failure shows the error text if the fragment is still added.
 */
package app.comment.submit;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.error.AppPrefs;
import app.network.CommentApiService;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonElement;
import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportClickListener implements View.OnClickListener {
    public final CommentListAdapter adapter;
    /**
     * The position given at bind time; the list is indexed with it only when the report is
     * confirmed.
     */
    public final int position;

    public ReportClickListener(final CommentListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        CommentListAdapter.access$getAnalytics(this.adapter).logActionInDetail("Click Report Comment", this.adapter.fragment.getTitle());
        // AppPrefs.preferences must be initialised before any Report tap, or the
        // uninitialised-property exception below is thrown.
        final SharedPreferences preferences = AppPrefs.preferences;
        if (preferences != null) {
            // A missing key reads as false and is treated as logged out.
            if (preferences.getBoolean("loginStatus", false)) {
                final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.adapter.fragment.requireContext(), R.style.DialogType2Blue);
                dialogBuilder.setMessage(R.string.comment_prompt_report);
                dialogBuilder.setPositiveButton(R.string.comment_report, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {

                        // The confirmation is logged before the API checks, so it is recorded even
                        // when no request is sent.
                        CommentListAdapter.access$getAnalytics(ReportClickListener.this.adapter).logActionInDetail("Click Report Comment Confirmed", ReportClickListener.this.adapter.fragment.getTitle());

                        // With no commentApi, confirming only records the analytics event and
                        // sends nothing.
                        final CommentApiService commentApiService = ReportClickListener.this.adapter.api.commentApi;
                        if (commentApiService != null) {

                            final SharedPreferences preferences = AppPrefs.preferences;
                            if (preferences != null) {
                                final String email = preferences.getString("userEmail", "");
                                Intrinsics.checkNotNull(email);

                                // Both ids go through String.valueOf, so a null id is sent as the
                                // text "null".
                                final String commentId = String.valueOf(ReportClickListener.this.adapter.comments.get(ReportClickListener.this.position).commentid);
                                final Call<JsonElement> reportCall = commentApiService.reportComment("mobile_apps",
                                        email,
                                        commentId,
                                        String.valueOf(ReportClickListener.this.adapter.comments.get(ReportClickListener.this.position).userid));

                                // A null call sends nothing and shows no dialog.
                                if (reportCall != null) {
                                    reportCall.enqueue(new Callback<JsonElement>() {

                                        @Override
                                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                                            Intrinsics.checkNotNullParameter(call, "call");
                                            Intrinsics.checkNotNullParameter(response, "response");

                                            // A body that is not a JSON object makes
                                            // getAsJsonObject throw. That exception, like any
                                            // other thrown in this block, is printed and no dialog
                                            // is shown.
                                            try {
                                                // result stays null when the body is missing, which
                                                // Retrofit gives for unsuccessful responses, or when
                                                // it has no "message" field. In both cases the
                                                // dialog shows no text.
                                                String result = null;
                                                JsonElement body = response.body();
                                                if (body != null) {
                                                    JsonElement message = body.getAsJsonObject().get("message");
                                                    if (message != null) {
                                                        result = message.getAsString();
                                                    }
                                                }
                                                // The result dialog needs requireContext. If the
                                                // fragment has been removed by the time the response
                                                // arrives, that call throws, the catch below takes
                                                // it, and no dialog appears.
                                                AlertDialog.Builder resultDialog = new MaterialAlertDialogBuilder(ReportClickListener.this.adapter.fragment.requireContext(), R.style.DialogType2Blue);
                                                resultDialog.setMessage(result);
                                                resultDialog.setPositiveButton("Ok", ResponseDialogOkListener.INSTANCE);
                                                resultDialog.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonElement> call, Throwable t) {
                                            Intrinsics.checkNotNullParameter(call, "call");
                                            Intrinsics.checkNotNullParameter(t, "t");
                                            // Once the user has left the comment screen there is
                                            // nowhere to show the error.
                                            if (!ReportClickListener.this.adapter.fragment.isAdded()) {
                                                return;
                                            }

                                            AlertDialog.Builder errorDialog = new MaterialAlertDialogBuilder(ReportClickListener.this.adapter.fragment.requireContext(), R.style.DialogType2Blue);
                                            // toString gives the throwable's class name, followed
                                            // by its message if it has one.
                                            errorDialog.setMessage(t.toString());
                                            errorDialog.setPositiveButton("Ok", ErrorDialogOkListener.INSTANCE);
                                            errorDialog.show();
                                        }
                                    });
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                        }
                    }
                });

                // Cancel only records the event; the dialog is closed by the button's default
                // behaviour.
                dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {

                        CommentListAdapter.access$getAnalytics(ReportClickListener.this.adapter).logActionInDetail("Click Report Comment Canceled", ReportClickListener.this.adapter.fragment.getTitle());
                    }
                });

                dialogBuilder.show();
                return;
            } else {

                this.adapter.fragment.navigateToLogin();
                return;

            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
