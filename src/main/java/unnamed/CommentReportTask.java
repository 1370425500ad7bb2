/*
 * Background task that sends one comment report. The reason index picks the value sent from
 * CommentsActivity.reportReasons, and the comment id is read from the listener passed in.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.CommentsActivity;

import org.json.JSONObject;

/** 0: reports a comment (POST /comentarios/{id}/denunciar) with the picked reason. */
public final class CommentReportTask implements BackgroundTask {
    public final int reason;
    public final int kind;
    public final CommentActionListener listener;

    public CommentReportTask(int reason, int kind, CommentActionListener listener) {
        this.reason = reason;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Object run() throws AppException {
        JSONObject body = new JSONObject();
        // The reason must be a valid index into reportReasons, or this throws before any request.
        ApiClient.put(body, "motivo", CommentsActivity.reportReasons[reason]);
        // The id is URL-encoded into the path, and the response is returned as the task result.
        return MovixApp.instance.apiClient.request("POST", "/comentarios/" + ApiClient.encode(listener.comment.id) + "/denunciar", body);
    }
}
