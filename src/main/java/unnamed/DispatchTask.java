/*
 * Packs up to four untyped values and a type code into one Runnable so one class can defer several
 * unrelated jobs: reward handling after an ad, reporting a reward result, releasing an audio
 * track, handling a home-screen click, and rescheduling WorkManager work. run() switches on
 * taskType and casts context, payload, extra and required to whatever that branch expects. The
 * caller must therefore fill the slots to match the type code; a mismatch fails with
 * ClassCastException only when the task runs.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.PlayerActivity;

import java.util.List;

public final class DispatchTask implements Runnable {
    public final Object context;
    public final Object extra;
    public final Object payload;
    public final Object required;
    // Selects which of the bundled actions run() performs.
    public final int taskType;

    /**
     * Builds a type-1 task. The flag and reward arrays are read only when run() executes, so
     * whatever sits in their first element at that moment is what counts.
     */
    public DispatchTask(RewardListener listener, boolean[] rewarded, Activity activity, StringLongPair[] reward) {
        this.taskType = 1;
        this.context = listener;
        this.payload = rewarded;
        this.required = activity;
        this.extra = reward;
    }

    /**
     * Generic constructor for any type code; note the argument order puts payload before context,
     * unlike the field order.
     */
    public DispatchTask(Object payload, Object context, Object extra, Object required, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
        this.required = required;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Minutes are computed only if the shared flag's first element is true; the
                // follow-up Runnable in required runs afterwards whether or not a reward was
                // granted.
                if (((boolean[]) this.payload)[0]) {
                    StringLongPair reward = ((StringLongPair[]) this.extra)[0];
                    PlayerActivity activity = (PlayerActivity) this.context;
                    int minutes = AdManager.computeRewardMinutes(activity, reward);
                    // The message is skipped when no minutes were granted or the activity is
                    // finishing or destroyed, so nothing is shown on a window that is going away.
                    if (minutes > 0 && !activity.isFinishing() && !activity.isDestroyed()) {
                        AccessCheck.showMessage(activity, "+" + AdManager.formatMinutes(minutes) + " sem an\u00fancios");
                    }
                }
                ((Runnable) this.required).run();
                return;
            case 1:
                // The listener is always called back; without a reward it receives 0 minutes and
                // false.
                boolean rewarded = ((boolean[]) this.payload)[0];
                int grantedMinutes = 0;
                if (rewarded) {
                    grantedMinutes = AdManager.computeRewardMinutes((Activity) this.required,
                            ((StringLongPair[]) this.extra)[0]);
                }
                ((RewardListener) this.context)
                        .onResult(grantedMinutes, rewarded);
                return;
            case 2:
                // Releases the track, then notifies the listener and shuts the shared release executor down when idle.
                AudioTrack audioTrack = (AudioTrack) this.payload;
                AudioSinkListener listener = (AudioSinkListener) this.context;
                Handler handler = (Handler) this.extra;
                AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) this.required;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Being in finally, the notification and counter decrement happen even if
                    // flush or release throws. The listener is posted to only while the handler's
                    // looper thread is alive, since a post to a dead looper would not be
                    // delivered.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostedAction(listener, 10, config));
                    }
                    // The shared counter is changed under the lock so concurrent releases agree on
                    // it; e.g. with two pending releases the count goes 2 to 1 to 0, and only the
                    // second one shuts the executor down and nulls it.
                    synchronized (AudioTrackReleases.releaseExecutorLock) {
                        int pending = AudioTrackReleases.pendingReleaseCount - 1;
                        AudioTrackReleases.pendingReleaseCount = pending;
                        if (pending == 0) {
                            AudioTrackReleases.releaseExecutor.shutdown();
                            AudioTrackReleases.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 3:
                // Every click first sends a tracking request tagged with the id in payload, before
                // deciding what to open.
                BackgroundExecutor.execute(new TrackingRequest(0, (String) this.payload, "clique"), new EmptyNotifier(24));
                String url = (String) this.context;
                HomeActivity home = (HomeActivity) this.extra;
                if (url != null) {
                    if (!LinkOpener.open(home, url)) {
                        DialogBuilder dialog = new DialogBuilder(home);
                        dialog.title = "Abra no celular";
                        dialog.message = url.replaceFirst("^https://", "");
                        dialog.buttonText = "Entendi";
                        dialog.buttonListener = null;
                        dialog.show();
                    }
                return;
                }

                // A URL takes precedence: the details id is used only when url is null, and
                // nothing opens when both are null.
                String detailsId = (String) this.required;
                if (detailsId != null) {
                    home.startActivity(
                        DetailsActivity.createIntent(
                            home,
                            detailsId
                        )
                    );
                }
                return;
            default:
                // Default branch: the work id is cancelled on every scheduler before the same list
                // is passed to Schedulers.schedule, so no scheduler keeps the old entry when work
                // is scheduled again.
                List<Scheduler> schedulers = (List) this.payload;

                for (Scheduler scheduler : schedulers) {
                    scheduler.cancel(((WorkGenerationalId) this.context).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) this.extra, (WorkDatabase) this.required, schedulers);
        }
    }
}
