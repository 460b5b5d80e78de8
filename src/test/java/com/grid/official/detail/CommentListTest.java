/*
 * Robolectric tests of the comment list screen for one article. Extra comments are posted straight
 * to the local server with DetailTest.postComment, and the tests check paging, the reply box,
 * sending, reporting, error answers, leaving before an answer, and a guest being sent to login.
 * Signing in means writing preferences with logIn before the activity launches. The open helper
 * navigates with args() and waits until the list has an adapter with rows. leave pops the screen
 * and runs the pending fragment transactions at once, so a late network answer arrives after the
 * screen is gone.
 */
package com.grid.official.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.grid.official.MainActivity;
import com.grid.official.R;
import com.grid.official.TestSupport;
import com.grid.official.detail.comment.DetailCommentListFragment;

import java.net.URL;
import java.util.List;

import newsserver.NewsServer;
import newsserver.NewsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The comment list of an article: pages, reply, send, report, and a guest sent to login. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    /**
     * The same article DetailTest.postComment writes to, so posted comments appear in this list.
     */
    static final String URL = DetailTest.URL;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    static void logIn() {
        // commit writes the preferences at once, so the activity launched after this already sees
        // a signed-in user.
        TestSupport.prefs().edit().putBoolean("loginStatus", true).putString("userId", "1001")
                .putString("userEmail", "sari@example.com").putString("userName", "Sari Pembaca").commit();
    }

    @Test
    public void pagesReplyCancelAndSend() throws Exception {
        logIn();
        // The server already holds 2 comments for this article, so 11 more make the 13 below.
        for (int i = 1; i <= 11; i++) {
            DetailTest.postComment("Komentar " + i);
        }
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailCommentListFragment list = open(activity);
        // 13 comments come in pages of ten, newest first
        RecyclerView rows = list.requireView().findViewById(R.id.commentListRecyclerView);
        // 13 comments need a second page of ten, so this waits until both pages are in the
        // adapter.
        TestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 13);
        TestSupport.layout(activity);
        // The comment posted last is at position 0.
        assertEquals("Komentar 11", text(rows, 0, R.id.comment_text));

        // Reply fills the reply box; cancel clears it
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.replycomment).performClick();
        // Position 1 holds "Komentar 10", the second newest, whose reply icon was clicked.
        assertEquals(View.VISIBLE, view(list, R.id.boxreply).getVisibility());
        // The name comes from the userName stored by logIn.
        assertEquals("Sari Pembaca", ((TextView) view(list, R.id.usernamecommented)).getText().toString());
        assertEquals("Komentar 10", ((TextView) view(list, R.id.commentreply)).getText().toString());
        view(list, R.id.cancelreply).performClick();
        assertEquals(View.GONE, view(list, R.id.boxreply).getVisibility());
        // Cancel hides the box and empties the quoted comment.
        assertEquals("", ((TextView) view(list, R.id.commentreply)).getText().toString());

        // A reply is sent in its "$//$" form and shows above its parent comment
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.replycomment).performClick();
        ((EditText) view(list, R.id.detail_comment_input)).setText("Setuju");
        view(list, R.id.submit_btn).performClick();
        // 13 rows plus the new reply make 14.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 14);
        TestSupport.layout(activity);
        // The server stores the reply text, the user name and the parent comment's text, joined by
        // "$//$".
        assertEquals("Setuju$//$Sari Pembaca$//$Komentar 10", NewsServer.comments(URL).get(0).content);
        assertEquals("Setuju", text(rows, 0, R.id.comment_text));
        // The client splits the stored form again and shows the parent's text in its own field.
        assertEquals("Komentar 10", text(rows, 0, R.id.parentcomment));
        // Sending also closes the reply box.
        assertEquals(View.GONE, view(list, R.id.boxreply).getVisibility());

        // A plain comment
        ((EditText) view(list, R.id.detail_comment_input)).setText("Komentar baru");
        view(list, R.id.submit_btn).performClick();
        // 14 rows plus this comment make 15.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 15);
        TestSupport.layout(activity);
        // A comment sent with no reply open is stored without any "$//$" part.
        assertEquals("Komentar baru", NewsServer.comments(URL).get(0).content);
        assertEquals("Komentar baru", text(rows, 0, R.id.comment_text));
        // A row without a parent hides the parent box entirely.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentbox).getVisibility());
    }

    @Test
    public void eachRowShowsOnlyItsOwnReply() throws Exception {
        // 12 plain comments, 1 with two parts, 10 with three parts and the 2 already on the server
        // make the 25 rows below.
        for (int i = 1; i <= 12; i++) {
            DetailTest.postComment("Komentar " + i);
        }
        // Only text and a name, with no parent text, which is the case row 10 checks below.
        DetailTest.postComment("Setuju$//$Sari Pembaca");
        for (int i = 1; i <= 10; i++) {
            // "Balasan i" quotes "Komentar i" as its parent.
            DetailTest.postComment("Balasan " + i + "$//$Sari Pembaca$//$Komentar " + i);
        }
        // The oldest comment has lost its text on the server
        List<NewsStore.Comment> stored = NewsServer.comments(URL);
        // Row i is checked against stored.get(i), so the list is newest first and its last element
        // is the oldest comment. Its content is set to null before the activity launches, so the
        // first load already sees it.
        stored.get(stored.size() - 1).content = null;
        MainActivity activity = TestSupport.launchMain(new Intent());
        RecyclerView rows = open(activity).requireView().findViewById(R.id.commentListRecyclerView);
        // waits until all 25 are in the adapter, which needs three pages of ten.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 25);

        // Scrolling down, rows that showed a reply are used again for plain comments
        for (int i = 0; i < 25; i++) {
            // TestSupport.row brings each position into view, so holders that showed a reply are
            // rebound to plain comments further down.
            View row = TestSupport.row(activity, rows, i).itemView;
            String content = stored.get(i).content;
            // The parent box must be visible exactly when the content has a "$//$" part; a null
            // content counts as plain.
            assertEquals(content, content != null && content.contains("$//$") ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.parentbox).getVisibility());
        }
        // The comment with null content shows an empty text.
        assertEquals("", text(rows, 24, R.id.comment_text));
        // The loop left the list at its end, so position 10 is brought back into view before its
        // holder is read.
        TestSupport.row(activity, rows, 10);
        // Rows 0 to 9 are the ten three-part replies, newest first, so row 10 is the two-part
        // comment.
        assertEquals("Setuju", text(rows, 10, R.id.comment_text));
        assertEquals("Sari Pembaca", text(rows, 10, R.id.usernameparent));
        // With only two parts, the parent's name is shown and its text is empty.
        assertEquals("", text(rows, 10, R.id.parentcomment));
    }

    @Test
    public void anErrorAnswerEndsTheLoading() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        // The failure is set before navigating, so the very first load gets the 500.
        NewsServer.fail("comments", 500);
        activity.getNavController().navigate(R.id.navigateToCommentList, args());
        TestSupport.layout(activity);
        DetailCommentListFragment list = (DetailCommentListFragment) DetailTest.current(activity);
        SwipeRefreshLayout loading = (SwipeRefreshLayout) view(list, R.id.commentListRootSwipeRefreshLayout);
        TestSupport.idleUntil(() -> !loading.isRefreshing());
        // After an error answer the list never gets an adapter, and the spinner still stops.
        assertNull(((RecyclerView) view(list, R.id.commentListRecyclerView)).getAdapter());
    }

    @Test
    public void leavingBeforeAFailedAnswerArrives() throws Exception {
        logIn();
        MainActivity activity = TestSupport.launchMain(new Intent());
        // Kept so the server can be started again on the same port later in this test.
        int port = new URL(NewsServer.baseUrl()).getPort();
        // With the server down the list is opened, and left at once
        NewsServer.stop();
        activity.getNavController().navigate(R.id.navigateToCommentList, args());
        // Runs the navigation at once, so the fragment is created and its load starts while the
        // server is down.
        screens(activity).executePendingTransactions();
        leave(activity);
        // The failed answer is handled only after the screen is gone; the test passes if that does
        // not crash and the activity stays on the screen it went back to.
        TestSupport.answersArrive(activity);
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());

        // A report is confirmed, the user goes back at once, and then it fails
        NewsServer.start(port);
        // The server must be up for open to see rows, and is stopped right after, so only the
        // report request fails.
        DetailCommentListFragment list = open(activity);
        NewsServer.stop();
        RecyclerView rows = list.requireView().findViewById(R.id.commentListRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reportcomment).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        leave(activity);
        TestSupport.answersArrive(activity);
        // After leaving, the failed report shows no new dialog; the confirm dialog is still the
        // latest one.
        assertSame(confirm, ShadowDialog.getLatestDialog());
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
        // The confirm dialog is replaced by a second dialog once the server has answered.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        // The server's own message text is shown in that second dialog.
        assertEquals("Terima kasih, laporan kamu sudah kami terima", message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals(1, NewsServer.store().reports().size());
        // The reporter is identified by the email logIn stored.
        assertEquals("sari@example.com", NewsServer.store().reports().get(0).reporterEmail);
    }

    @Test
    public void guestWhoFocusesTheInputSendsOrReportsGoesToLogin() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        DetailCommentListFragment list = open(activity);
        // A guest is sent to login as soon as the input gets focus, before typing anything.
        view(list, R.id.detail_comment_input).requestFocus();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());

        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        assertEquals(R.id.detailcommentFragment, activity.getNavController().getCurrentDestination().getId());
        // The current fragment is looked up again after returning, and is not assumed to be the
        // instance from before.
        DetailCommentListFragment again = (DetailCommentListFragment) DetailTest.current(activity);
        view(again, R.id.submit_btn).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());

        // Reporting, too
        activity.getNavController().popBackStack();
        TestSupport.layout(activity);
        assertEquals(R.id.detailcommentFragment, activity.getNavController().getCurrentDestination().getId());
        RecyclerView rows = DetailTest.current(activity).requireView().findViewById(R.id.commentListRecyclerView);
        // Waits for the adapter of the list in the current view before reading its first row.
        TestSupport.idleUntil(() -> rows.getAdapter() != null);
        TestSupport.layout(activity);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reportcomment).performClick();
        TestSupport.layout(activity);
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());
        // None of the three attempts reached the server: no report, and only the 2 comments that
        // were already there.
        assertTrue(NewsServer.store().reports().isEmpty());
        assertEquals(2, NewsServer.comments(URL).size());
    }

    static Bundle args() {
        Bundle args = new Bundle();
        // The comment list reads the article under "link", not "url" as the detail screen does.
        args.putString("link", URL);
        args.putString("title", "Pemerintah umumkan jadwal libur nasional tahun depan");
        return args;
    }

    static FragmentManager screens(MainActivity activity) {
        // The nav host's child fragment manager holds the screens, so its pending transactions are
        // the navigation ones.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    /** Goes back at once, before the main thread handles anything else. */
    static void leave(MainActivity activity) {
        activity.getNavController().popBackStack();
        // Runs the pop at once, so the screen is torn down before any queued answer is handled.
        screens(activity).executePendingTransactions();
    }

    static DetailCommentListFragment open(MainActivity activity) {
        // Waits for at least one row, so open suits only articles with comments, or a guest with
        // the seeded ones.
        activity.getNavController().navigate(R.id.navigateToCommentList, args());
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
        // Like the other helpers, this works only for positions laid out on screen.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
