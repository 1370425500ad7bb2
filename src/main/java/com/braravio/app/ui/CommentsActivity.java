/*
 * Shows a paged, sortable comment list for one title and lets the user post comments or replies.
 * loadComments either resets (new generation, page 1, empty list) or continues from the current
 * page. Either way it runs CommentsPageTask in the background and gives CommentsPageCallback the
 * generation, reset flag and page. setSortByLikes switches between recent and most-liked order and
 * reloads. sendComment posts through SendCommentTask, with replyTarget choosing the parent
 * comment. The sending and canComment flags gate posting, and updateEmptyState and updateHeading
 * reflect the comments list and totalCount.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import java.util.ArrayList;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.Comment;
import unnamed.CommentsClickListener;
import unnamed.CommentsPageCallback;
import unnamed.CommentsPageTask;
import unnamed.ContentAdapter;
import unnamed.ListScrollListener;
import unnamed.SendCommentTask;
import unnamed.SendResultCallback;

public class CommentsActivity extends AppShellActivity {

    public String title;
    /**
     * page is the next page loadComments requests; a reset puts it back to 1.
     */
    public int page = 1, totalPages = 1, totalCount;
    public boolean loading = false;
    public boolean sortByLikes = false; // false = recentes, true = curtidos
    // Geração atual: incrementada em loadComments(true) e repassada ao callback do carregamento.
    public int generation = 0;
    public final ArrayList<Comment> comments = new ArrayList<>();
    public ContentAdapter commentsAdapter;
    public Comment replyTarget;
    /**
     * canComment starts false, so sendComment does nothing until it is set to true. sending blocks
     * a second post while one is in flight.
     */
    public boolean sending = false, canComment = false;

    /**
     * reportReasons and reportReasonLabels are parallel arrays and must keep the same length and
     * order.
     */
    public static final String[] reportReasons = {"ofensivo","spoiler","spam"};
    public static final String[] reportReasonLabels = {"Ofensivo","Spoiler sem aviso","Spam / divulgação"};

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        title = getIntent().getStringExtra("titulo");
        // Closes when there is no titulo extra or the app state is restricted. The return stops
        // the rest of setup.
        if (title == null || MovixApp.instance.appState.isRestricted()) { finish(); return; }
        ((TextView) findViewById(R.id.comments_subtitle)).setText(getIntent().getStringExtra("nome"));

        findViewById(R.id.comments_back).setOnClickListener(new CommentsClickListener(this, 0));

        TextView sortRecent = findViewById(R.id.comments_sort_recent);
        TextView sortLikes = findViewById(R.id.comments_sort_likes);
        // Matches the initial sortByLikes value of false.
        sortRecent.setSelected(true);
        sortRecent.setOnClickListener(new CommentsClickListener(this, 1));
        sortLikes.setOnClickListener(new CommentsClickListener(this, 2));

        RecyclerView list = findViewById(R.id.comments_list);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(lm);
        commentsAdapter = new ContentAdapter(this, 2);
        list.setAdapter(commentsAdapter);
        list.setItemAnimator(null); // sem animações de item
        // Rolagem infinita.
        list.addOnScrollListener(new ListScrollListener(this,lm,1));

        findViewById(R.id.comments_send).setOnClickListener(new CommentsClickListener(this, 3));
        findViewById(R.id.comments_reply_cancel).setOnClickListener(new CommentsClickListener(this, 4));

        loadComments(true);
    }

    // ─── Carregamento (paginado + ordenação) ───
    public final void loadComments(boolean reset) {
        // A reset raises generation, returns to page 1, empties comments and shows the loading
        // state before the request starts.
        if (reset) { generation++; page = 1; comments.clear(); commentsAdapter.notifyDataSetChanged(); showLoading(); }
        loading = true;
        // Page, generation and sort are copied into finals at call time, so this request keeps its
        // own values even if the fields change before it finishes.
        final int pageNo = page, gen = generation;
        final boolean byLikes = sortByLikes;
        CommentsPageTask task = new CommentsPageTask(this, byLikes, pageNo);
        CommentsPageCallback callback = new CommentsPageCallback();
        callback.activity = this;
        callback.generation = gen;
        callback.reset = reset;
        callback.page = pageNo;
        BackgroundExecutor.execute(task, callback);
    }

    public final void setSortByLikes(boolean on) {
        // Tapping the already-active sort does nothing, so it does not trigger a reload.
        if (sortByLikes == on) return;
        sortByLikes = on;
        ((TextView) findViewById(R.id.comments_sort_recent)).setSelected(!on);
        ((TextView) findViewById(R.id.comments_sort_likes)).setSelected(on);
        loadComments(true);
    }

    /**
     * For example, totalCount 12 gives "Comentários (12)", while 0 or less shows just
     * "Comentários".
     */
    public final void updateHeading() {
        ((TextView) findViewById(R.id.comments_heading)).setText(
            totalCount > 0 ? "Comentários ("+totalCount+")" : "Comentários");
    }

    // Indica se um comentário com este id já está na lista.
    public final boolean containsCommentId(String id) {
        // Linear scan of the loaded comments, which requires every loaded comment to have a
        // non-null id.
        for (Comment c : comments) if (c.id.equals(id)) return true;
        return false;
    }

    public final void updateEmptyState() {
        if (comments.isEmpty())
            showStatus(R.drawable.ic_comment, "Ainda não há comentários", canComment ? "Seja o primeiro a comentar!" : null, null, null);
        else
            hideStatusView();
    }

    public final void refreshComment(Comment comment) {
        // indexOf returns -1 for a comment that is not in the list, and then nothing is refreshed.
        int index = comments.indexOf(comment);
        if (index >= 0) commentsAdapter.notifyItemChanged(index);
    }

    /** Envia o texto digitado; {@link #replyTarget} define o comentário pai. */
    public final void sendComment(boolean spoilerDefault, final boolean adult) {
        // Does nothing while a send is in progress or when commenting is not allowed.
        if (sending || !canComment) return;
        EditText input = findViewById(R.id.comments_input);
        CheckBox spoiler = findViewById(R.id.comments_spoiler);
        final String text = input.getText().toString().trim();
        // The text is trimmed first, so " a " counts as one letter and shows the toast without
        // sending.
        if (text.length() < 2) { AccessCheck.showToast(this, "Escreva pelo menos 2 letras."); return; }
        // spoilerDefault can only turn the checkbox on. When it is false, the user's choice
        // stands.
        if (spoilerDefault) spoiler.setChecked(true);
        final boolean spoilerFinal = spoiler.isChecked();
        // Replies always attach one level deep: replying to a reply uses that reply's parentId,
        // and replying to a top-level comment uses its id. For example, replying to R whose parent
        // is P sends parentId P.
        final String parentId = replyTarget == null ? null : (replyTarget.parentId != null ? replyTarget.parentId : replyTarget.id);
        sending = true;
        // Dims the send button while the post is in progress.
        findViewById(R.id.comments_send).setAlpha(0.5f);
        BackgroundExecutor.execute(
            new SendCommentTask(this, text, spoilerFinal, parentId, adult),
            new SendResultCallback(this, parentId, input, spoiler, 2)
        );
    }

    /** Define (ou limpa, com null) o comentário sendo respondido. */
    public final void setReplyTarget(Comment comment) {
        replyTarget = comment;
        // Passing null hides the reply bar and skips the focus and keyboard steps.
        findViewById(R.id.comments_reply_bar).setVisibility(comment != null ? View.VISIBLE : View.GONE);
        if (comment != null) {
            ((TextView) findViewById(R.id.comments_reply_label)).setText("Respondendo a "+comment.authorName);
            EditText input = findViewById(R.id.comments_input);
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the keyboard is only requested when a manager
            // is available.
            if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final int getStatusLayoutId() {
        return 3;
    }
}
