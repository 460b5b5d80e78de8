package com.grid.official.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.detail.comment.DetailCommentListFragment;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The comment list of an article: pages, reply, send, report, and a guest sent to login. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    static final String URL = DetailTest.URL;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    static void logIn() {
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001")
                .putString("userEmail", "sari@example.com").putString("userName", "Sari Pembaca").commit();
    }

    @Test
    public void pagesReplyCancelAndSend() throws Exception {
        logIn();
        for (int i = 1; i <= 11; i++) {
            DetailTest.postComment("Komentar " + i);
        }
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailCommentListFragment list = open(activity);
        // 13 comments come in pages of ten, newest first
        RecyclerView rows = list.requireView().findViewById(R.id.commentListRecyclerView);
        TestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 13);
        TestSupport.layout(activity);
        assertEquals("Komentar 11", text(rows, 0, R.id.comment_text));

        // Reply fills the reply box; cancel clears it
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.replycomment).performClick();
        assertEquals(View.VISIBLE, view(list, R.id.boxreply).getVisibility());
        assertEquals("Sari Pembaca", ((TextView) view(list, R.id.usernamecommented)).getText().toString());
        assertEquals("Komentar 10", ((TextView) view(list, R.id.commentreply)).getText().toString());
        view(list, R.id.cancelreply).performClick();
        assertEquals(View.GONE, view(list, R.id.boxreply).getVisibility());
        assertEquals("", ((TextView) view(list, R.id.commentreply)).getText().toString());

        // A reply is sent in its "$//$" form and shows above its parent comment
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.replycomment).performClick();
        ((EditText) view(list, R.id.detail_comment_input)).setText("Setuju");
        view(list, R.id.submit_btn).performClick();
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 14);
        TestSupport.layout(activity);
        assertEquals("Setuju$//$Sari Pembaca$//$Komentar 10", NewsServer.comments(URL).get(0).content);
        assertEquals("Setuju", text(rows, 0, R.id.comment_text));
        assertEquals("Komentar 10", text(rows, 0, R.id.parentcomment));
        assertEquals(View.GONE, view(list, R.id.boxreply).getVisibility());

        // A plain comment
        ((EditText) view(list, R.id.detail_comment_input)).setText("Komentar baru");
        view(list, R.id.submit_btn).performClick();
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 15);
        TestSupport.layout(activity);
        assertEquals("Komentar baru", NewsServer.comments(URL).get(0).content);
        assertEquals("Komentar baru", text(rows, 0, R.id.comment_text));
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentbox).getVisibility());
    }

    @Test
    public void reportAsksThenShowsTheServersMessage() {
        logIn();
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailCommentListFragment list = open(activity);
        RecyclerView rows = list.requireView().findViewById(R.id.commentListRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reportcomment).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.comment_prompt_report), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals("Terima kasih, laporan kamu sudah kami terima", message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals(1, NewsServer.store().reports().size());
        assertEquals("sari@example.com", NewsServer.store().reports().get(0).reporterEmail);
    }

    @Test
    public void guestWhoFocusesTheInputSendsOrReportsGoesToLogin() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailCommentListFragment list = open(activity);
        view(list, R.id.detail_comment_input).requestFocus();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());

        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        assertEquals(R.id.detailcommentFragment, activity.getNavController().getCurrentDestination().getId());
        DetailCommentListFragment again = (DetailCommentListFragment) DetailTest.current(activity);
        view(again, R.id.submit_btn).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());

        // Reporting, too
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        assertEquals(R.id.detailcommentFragment, activity.getNavController().getCurrentDestination().getId());
        RecyclerView rows = DetailTest.current(activity).requireView().findViewById(R.id.commentListRecyclerView);
        TestSupport.idleUntil(() -> rows.getAdapter() != null);
        TestSupport.layout(activity);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reportcomment).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());
        assertTrue(NewsServer.store().reports().isEmpty());
        assertEquals(2, NewsServer.comments(URL).size());
    }

    static DetailCommentListFragment open(MainActivity activity) {
        Bundle args = new Bundle();
        args.putString("link", URL);
        args.putString("title", "Pemerintah umumkan jadwal libur nasional tahun depan");
        activity.getNavController().navigate(R.id.navigateToCommentList, args);
        TestSupport.layout(activity);
        DetailCommentListFragment list = (DetailCommentListFragment) DetailTest.current(activity);
        RecyclerView rows = list.requireView().findViewById(R.id.commentListRecyclerView);
        TestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        TestSupport.layout(activity);
        return list;
    }

    static View view(DetailCommentListFragment list, int id) {
        return list.requireView().findViewById(id);
    }

    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
