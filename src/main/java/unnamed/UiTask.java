/*
 * Runs one of many unrelated UI or cleanup actions selected by kind, casting the stored owner to
 * the type that kind expects. Each branch is one short step: dispatching lifecycle events,
 * requesting focus or scrolling, reloading lists, settling a side sheet, releasing a surface,
 * starting a background task, deleting update files or showing the keyboard. A kind paired with
 * the wrong owner type throws ClassCastException, and any kind outside 0 to 12 treats the owner as
 * a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.SearchActivity;
import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.SupportActivity;
import com.braravio.app.ui.UpdateActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UiTask implements Runnable {

    public final int kind;
    public final Object owner;

    public UiTask(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ProcessLifecycle processLifecycleOwner = (ProcessLifecycle) obj;
                Objects.requireNonNull(processLifecycleOwner, "this$0");
                int resumedCount = processLifecycleOwner.resumedCount;
                LifecycleRegistry registry = processLifecycleOwner.lifecycleRegistry;
                // When resumedCount is 0, isFirstResume is set and ON_PAUSE is dispatched. The stop
                // check runs afterwards, so ON_PAUSE always comes before ON_STOP, and ON_STOP fires
                // only when startedCount is also 0 and isFirstResume is set, after which pauseSent
                // is set.
                if (resumedCount == 0) {
                    processLifecycleOwner.isFirstResume = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.startedCount == 0 && processLifecycleOwner.isFirstResume) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.pauseSent = true;
                    return;
                }
                return;
            case 1:
                ProfilesActivity profilesActivity = (ProfilesActivity) ((ProfilesLoadCallback) obj).activity;
                View child = ((RecyclerView) profilesActivity.findViewById(R.id.profiles_list)).getChildAt(0);
                // An empty list has no child 0, so nothing receives focus.
                if (child != null) {
                    child.requestFocus();
                    return;
                }
                return;
            case 2:
                int[] profileFlags = ProfilesActivity.PROFILE_COLORS;
                ((ProfilesActivity) obj).loadProfiles();
                return;
            case 3:
                ((ZF) obj).m();
                return;
            case 4:
                int searchFlag = SearchActivity.STATE_NONE;
                ((SearchActivity) obj).runSearch();
                return;
            case 5:
                e8 tracker = (e8) obj;
                // c is cleared first. While dragHelper.continueSettling(true) is true, tracker.c(b)
                // runs again; otherwise the sheet is set to state b, and only when its state is 2.
                tracker.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.e;
                ViewDragHelper dragHelper = tracker.i;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.c(tracker.b);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(tracker.b);
                        return;
                    }
                    return;
                }
            case 6:
                MK mk = (MK) obj;
                Surface surface = mk.v;
                // Each listener receives t2(null) before the texture and surface are released.
                // Iterating the CopyOnWriteArrayList tolerates listeners being added or removed
                // during the loop.
                if (surface != null) {
                    for (Yl listener : (CopyOnWriteArrayList<Yl>) mk.o) {
                        listener.o.t2(null);
                    }
                }
                SurfaceTexture surfaceTexture = mk.u;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run skip the release calls through the
                // null checks.
                mk.u = null;
                mk.v = null;
                return;
            case 7:
                StartActivity startActivity = (StartActivity) obj;
                int startFlag = StartActivity.FLAG_PERMISSION;
                MultiTypeHandler multiTypeHandler = MovixApp.instance.appState;
                // Shows the loading state before starting the AppTaskFactory(14) task with a
                // kind-10 TaskWrapper bound to the activity and the app state.
                startActivity.showLoading();
                BackgroundExecutor.execute(new AppTaskFactory(14), new TaskWrapper(10, startActivity, multiTypeHandler, false));
                return;
            case 8:
                int supportFlag = SupportActivity.FLAG_NONE;
                ((ScrollView) obj).fullScroll(130);
                return;
            case 9:
                ((SupportActivity) obj).finish();
                return;
            case 10:
                CommentCallback commentCallback = (CommentCallback) obj;
                int supportFlag2 = SupportActivity.FLAG_NONE;
                ((SupportActivity) commentCallback.screen).loadConversations(true);
                return;
            case 11:
                ((TextInputLayout) obj).requestLayout();
                return;
            case 12:
                Context context = (MovixApp) obj;
                int updateFlag = UpdateActivity.FLAG_NONE;
                File updateDir = new File(context.getCacheDir(), "atualizacao");
                // The partial file is always deleted. The complete apk is kept only when
                // UpdateActivity.B returns more than 1 and is deleted otherwise; nothing more
                // happens when it is missing or is not a regular file.
                new File(updateDir, "MOVIX.apk.part").delete();
                File apkFile = new File(updateDir, "MOVIX.apk");
                if (!apkFile.isFile()) {
                    return;
                }
                if (UpdateActivity.B(context, apkFile) > 1) {
                    return;
                }
                apkFile.delete();
                return;
            default:
                View view = (View) obj;
                // Requests the soft keyboard for this view with flag 1, using the
                // InputMethodManager obtained from the view's context.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
