/*
 * Updates the TV launcher's "continue watching" row (TvContract.WatchNextPrograms) on a background
 * thread. Kind 0 adds or updates the entry of a ReportInfo; kind 1 removes a title's entry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.tv.TvContract;

public final class WatchNextTask implements Runnable {
    public final Context context;
    public final int kind;
    public final Object data;

    public WatchNextTask(Context context, int kind, Object data) {
        this.context = context;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        ContentResolver resolver = context.getContentResolver();
        // Every operation keys rows by COLUMN_INTERNAL_PROVIDER_ID, so the media id ties updates,
        // inserts and deletes to one program row.
        String where = TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID + "=?";
        // Any RuntimeException from the resolver or from a cast is swallowed below, so a failure
        // ends the task without any notice.
        try {
            switch (kind) {
                case 1:
                    // Kind 1 expects data to be the media id String; deleting no rows is not
                    // treated as an error.
                    resolver.delete(TvContract.WatchNextPrograms.CONTENT_URI, where, new String[]{(String) data});
                    return;
                default:
                    // Every kind other than 1 lands here, so data must be a ReportInfo or the cast
                    // fails inside the swallowed catch.
                    ReportInfo info = (ReportInfo) data;
                    ContentValues values = new ContentValues();
                    values.put(TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, info.mediaId);
                    values.put(TvContract.WatchNextPrograms.COLUMN_TITLE, info.title);
                    values.put(TvContract.WatchNextPrograms.COLUMN_EPISODE_TITLE, info.episodeTitle);
                    values.put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, info.image);
                    values.put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, (int) info.position);
                    values.put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, (int) info.duration);
                    // The engagement time is the moment this task runs, not when the report was
                    // built.
                    values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, System.currentTimeMillis());
                    // A finished title is offered as the next item to watch; otherwise it is
                    // offered to continue.
                    values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, info.finished
                            ? TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT : TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE);
                    // A non-null episodeId decides both the program type and whether the season
                    // and episode numbers are written.
                    values.put(TvContract.WatchNextPrograms.COLUMN_TYPE, info.episodeId != null
                            ? TvContract.PreviewPrograms.TYPE_TV_EPISODE : TvContract.PreviewPrograms.TYPE_MOVIE);
                    if (info.episodeId != null) {
                        values.put(TvContract.WatchNextPrograms.COLUMN_SEASON_DISPLAY_NUMBER, String.valueOf(info.season));
                        values.put(TvContract.WatchNextPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, String.valueOf(info.number));
                    }
                    // Update comes first and insert only when no row matched, so repeated reports
                    // for one media id do not add rows once one exists.
                    if (resolver.update(TvContract.WatchNextPrograms.CONTENT_URI, values, where, new String[]{info.mediaId}) <= 0) {
                        resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, values);
                    }
                    return;
            }
        } catch (RuntimeException ignored) {
        }
    }
}
