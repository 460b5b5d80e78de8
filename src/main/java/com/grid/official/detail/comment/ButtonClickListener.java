/*
 * Handles the two buttons under the comment list of DetailCommentListFragment, with index choosing
 * the action. Cancel hands over to the fragment's resetReplyBox. Send reads the input and reply
 * fields through the fragment's view cache, posts the text through the fragment's comment API, and
 * then hides the submit button and the reply box. When the saved login flag is false, send opens
 * the login screen instead. The target must be that fragment, because each branch casts it.
 */
package com.grid.official.detail.comment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.comment.submit.CommentSubmitCallback;
import app.error.AppPrefs;
import app.network.CommentApiService;
import app.util.AppUtilsKt;

import com.google.gson.JsonElement;
import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Index 0 cancels the reply, index 1 sends the comment.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                DetailCommentListFragment.resetReplyBox((DetailCommentListFragment) this.target);
                return;
            case 1:
                DetailCommentListFragment detailCommentListFragment = (DetailCommentListFragment) this.target;
                // The click is logged before the login check, so taps by logged-out users are
                // counted too.
                detailCommentListFragment.getAnalytics().logActionInDetail("Click Send Comment", ((DetailCommentListFragment) this.target).getTitle());
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // The shared preferences must have been set up before any click, or this throws.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                } else if (sharedPreferences.getBoolean("loginStatus", false)) {
                    detailCommentListFragment = (DetailCommentListFragment) this.target;
                    EditText editText = (EditText) detailCommentListFragment.findViewCached(R.id.detail_comment_input);
                    Intrinsics.checkNotNullExpressionValue(editText, "detail_comment_input");
                    String comment = editText.getText().toString();
                    TextView usernameView = (TextView) ((DetailCommentListFragment) this.target).findViewCached(R.id.usernamecommented);
                    Intrinsics.checkNotNullExpressionValue(usernameView, "usernamecommented");
                    String username = usernameView.getText().toString();
                    TextView repliedCommentView = (TextView) ((DetailCommentListFragment) this.target).findViewCached(R.id.commentreply);
                    Intrinsics.checkNotNullExpressionValue(repliedCommentView, "commentreply");
                    String commentsReplyTo = repliedCommentView.getText().toString();
                    detailCommentListFragment.keyboardHelper.hideKeyboard(detailCommentListFragment.getActivity());
                    // A reply carries the replied user's name and comment after the text
                    if (!Intrinsics.areEqual(username, "") && !Intrinsics.areEqual(commentsReplyTo, "")) {
                        // Example: input "Nice", replied name "user1" and replied text "Hi" give
                        // "Nice$//$user1$//$Hi". If either reply field is empty, only "Nice" is
                        // sent.
                        comment = comment + "$//$" + username + "$//$" + commentsReplyTo;
                    }
                    // The link argument must be present; checkNotNull throws when the fragment was
                    // opened without one.
                    String link = (String) detailCommentListFragment.link.getValue();
                    Intrinsics.checkNotNull(link);
                    Intrinsics.checkNotNullExpressionValue(link, "link!!");
                    // The same normalised link is sent and handed to the callback, in the form
                    // that loadComments also requests.
                    String linkHttps = AppUtilsKt.checkUrlFormat(link);
                    Button button = (Button) detailCommentListFragment.findViewCached(R.id.submit_btn);
                    Intrinsics.checkNotNullExpressionValue(button, "submit_btn");
                    // The submit button is hidden before the request is queued, so the text cannot
                    // be sent again while the button stays hidden.
                    button.setVisibility(View.GONE);
                    CommentApiService commentServices = detailCommentListFragment.apiClient.commentApi;
                    // With no comment service, nothing is posted, yet the button and the reply box
                    // below are still hidden.
                    if (commentServices != null) {
                        SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                        if (sharedPreferences2 != null) {
                            // A missing stored email falls back to an empty string.
                            String email = sharedPreferences2.getString("userEmail", "");
                            Intrinsics.checkNotNull(email);
                            Call<JsonElement> insertComment = commentServices.insertComment("mobile_apps", email, linkHttps, comment);
                            if (insertComment != null) {
                                // The callback receives the fragment, the normalised link and the
                                // final text, reply markers included.
                                insertComment.enqueue(new CommentSubmitCallback(detailCommentListFragment, linkHttps, comment));
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("preferences");
                            throw null;
                        }
                    }
                    RelativeLayout boxreply = (RelativeLayout) ((DetailCommentListFragment) this.target).findViewCached(R.id.boxreply);
                    Intrinsics.checkNotNullExpressionValue(boxreply, "boxreply");
                    // Only the box is hidden here; its name and reply text keep their values,
                    // which only the cancel path clears.
                    boxreply.setVisibility(View.GONE);
                    return;
                } else {
                    ((DetailCommentListFragment) this.target).navigateToLogin();
                    return;
                }
            default:
                throw null;
        }
    }

    public ButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
