/*
 * Handles the keyboard editor action on a search field: it clears the screen's pending handler
 * work, runs the query at once, then hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SearchActivity;

/** Keyboard "search" action: 0 requests screen, 1 search screen; runs at once and hides the keyboard. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object activity;
    public final int kind;

    public EditorActionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Kind 0 casts to the requests screen and any other kind to the search screen, so a
        // mismatched activity throws ClassCastException.
        if (kind == 0) {
            RequestsActivity act = (RequestsActivity) activity;
            // Removing all callbacks and messages first drops anything already queued on the
            // screen's handler before the immediate run.
            act.handler.removeCallbacksAndMessages(null);
            act.onQueryChanged();
        } else {
            SearchActivity act = (SearchActivity) activity;
            act.handler.removeCallbacksAndMessages(null);
            act.runSearch();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning true marks every actionId as handled, since actionId is not checked.
        return true;
    }
}
