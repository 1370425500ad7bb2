/*
 * Serves as many unrelated callbacks and helpers in one class, told apart by the type code and by
 * what the untyped first and second fields hold. Each constructor fixes one layout of these
 * fields, and each method casts them to the types it expects. A method therefore works only on an
 * instance built by the matching constructor. Database helpers need a WorkDatabase_Impl in first,
 * lock release needs a map and a LockPool, caption methods need a format list and an output array,
 * and the UI callbacks need an activity in second. Calling a method on an instance built for
 * another role fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.animora.anm.R;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.SearchActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiCallback implements TaskCallback, ManifestParser, BitmapConsumer, Refillable, InstanceProvider,
        StreamFactory, OverlayAction, AdFailureListener, ResultCallback, ListenerEvent {
    /**
     * Chooses the branch taken in onError, onResult, toString and the int-only constructor.
     */
    public final int type;
    /**
     * Untyped slots whose content depends on the constructor used; each method casts them blindly.
     */
    public Object first;
    public Object second;

    /**
     * The flag argument is not stored.
     */
    public MultiCallback(int type, Object first, Object second, boolean flag) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    private final void ignoreError(AppException error) {
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onError(AppException error) {
        // Type 1 reports account errors, type 3 ignores errors, and every other type treats the
        // error as a failed search.
        switch (this.type) {
            case 1: {
                AppShellActivity activity = (AccountActivity) this.second;
                // The activity's shared error handling gets the first chance, and a toast with the
                // message appears only if that did not handle the error.
                if (!activity.handleApiError(error)) {
                    AccessCheck.showToast(activity, error.getMessage());
                }
                return;
            }
            case 3:
                break;
            default: {
                SearchActivity searchActivity = (SearchActivity) this.second;
                String currentQuery = searchActivity.currentQuery;
                // A response for a query that is no longer current is dropped. Clearing
                // currentQuery afterwards also drops any later response for the same query.
                if (!((String) this.first).equals(currentQuery)) {
                    break;
                }
                searchActivity.currentQuery = "";
                searchActivity.showError(error, new UiTask(searchActivity, 4));
                break;
            }
        }
    }

    @Override
    public Object provide() {
        // Builds a HandlerListener from the lazily provided event source, the main-thread handler,
        // which must be non-null, and the graph's background executor.
        EventSource source = (EventSource) ((LazyProvider) this.first).provide();
        Handler handler = MainThread.handler;
        java.util.Objects.requireNonNull(handler);
        BackgroundExecutor executor = ((ComponentGraph) this.second).executor();
        return new HandlerListener(source, handler, executor);
    }

    @Override
    public StreamManifest parse(Uri uri, ManifestInput input) throws IOException {
        // The delegate parses the manifest first. It is then narrowed to the listed keys only when
        // the list is non-null and non-empty; otherwise it is returned unchanged.
        StreamManifest manifest = ((ManifestParser) this.first).parse(uri, input);
        List keys = (List) this.second;
        return keys != null && !keys.isEmpty() ? (StreamManifest) manifest.copy(keys) : manifest;
    }

    @Override
    public void showOverlay(boolean flag, Context context, OverlayContext overlayContext) {
        OverlayInfoHolder holder = (OverlayInfoHolder) this.second;
        AdWebView webView = (AdWebView) this.first;
        // Any failure while launching the overlay is swallowed, so the caller never sees it.
        try {
            OverlayLauncher launcher = AdServices.instance.overlayLauncher;
            OverlayLauncher.launch(context, (AdOverlayInfoParcel) holder.info.get(), true,
                    (OverlayListener) webView.listener);
        } catch (Exception e) {
        }
    }

    public Long getLongValue(String key) {
        // Returns null both when no row matches the key and when its long_value is NULL. The
        // cursor is closed and the query released in finally, even if reading fails.
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(key, 1);
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query.sql, query.args);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void invoke(Object listener) {
        ErrorListener errorListener = (ErrorListener) listener;
        EventContext eventContext = (EventContext) this.first;
        EventOrigin origin = (EventOrigin) eventContext.source;
        Throwable error = (Throwable) this.second;
        errorListener.onError(origin, eventContext.extra, error);
    }

    /**
     * The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
     * is reached only if the insert returns normally, while endTransaction() runs in finally on
     * every path.
     */
    public void insertPreference(PreferenceEntry entry) {
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((InsertionAdapter) this.second).insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deliverBitmap(BitmapPool pool, Bitmap bitmap) {
        // With no stored error nothing happens. With an error, any bitmap is returned to the pool
        // before the IOException is rethrown unchecked through sneakyThrow.
        try {
            IOException error = ((BitmapResult) this.second).error;
            if (error != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw error;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Counts down the holders of the per-key lock under this object's monitor. When the count
     * reaches zero the lock is removed from the map and recycled. The real unlock happens only
     * after the monitor is released.
     */
    public void releaseLock(String key) {
        WriteLock lock;
        synchronized (this) {
            Object entry = ((HashMap) this.first).get(key);
            Preconditions.checkNotNull(entry, "Argument must not be null");
            lock = (WriteLock) entry;
            int holders = lock.interestedThreads;
            // Releasing a lock that nobody holds, with a count below 1, throws instead of going
            // negative.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                        + ", interestedThreads: " + lock.interestedThreads);
            }
            if ((lock.interestedThreads = holders - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.first).remove(key);
                // Guards against the map holding a different lock object for the key than the one
                // just counted down.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                LockPool lockPool = (LockPool) this.second;
                synchronized ((ArrayDeque) lockPool.pool) {
                    // At most 10 idle locks are kept for reuse, and extras are simply dropped. For
                    // example, with 10 already pooled, the removed lock is not offered.
                    if (((ArrayDeque) lockPool.pool).size() < 10) {
                        ((ArrayDeque) lockPool.pool).offer(removed);
                    }
                }
            }
        }
        // The unlock happens outside the synchronized block so waiting threads are not blocked on
        // this monitor as well.
        lock.lock.unlock();
    }

    public void consume(long timeUs, ParsableByteArray data) {
        // Needs at least 9 bytes for two ints and one byte. The header is consumed even when it
        // does not match, and the payload is then ignored.
        if (data.bytesLeft() >= 9) {
            int code = data.readInt();
            int identifier = data.readInt();
            int dataType = data.readUnsignedByte();
            // 1195456820 is "GA94"
            if (code == 434 && identifier == 1195456820 && dataType == 3) {
                CeaUtil.consume(timeUs, data, (TrackOutput[]) this.second);
            }
        }
    }

    public void addSecondItem(ListEntry entry) {
        ((List) this.second).add(entry);
    }

    /**
     * Creates one type-3 track for each caption format, in list order, and stores it in the output
     * array. The array was sized to the list by the List constructor. Each format must be CEA-608
     * or CEA-708, or Assertions.checkArgument rejects it.
     */
    public void createTracks(ExtractorOutput output, TrackIds ids) {
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.second;
            if (i >= outputs.length) {
                return;
            }
            // Track ids advance once per format, so each caption gets its own track and format id.
            ids.generateNewId();
            ids.checkInitialized();
            TrackOutput track = output.track(ids.trackId, 3);
            Format format = (Format) ((List) this.first).get(i);
            String mimeType = format.sampleMimeType;
            boolean isCea608 = "application/cea-608".equals(mimeType);
            boolean valid = true;
            if (!isCea608 && !"application/cea-708".equals(mimeType)) {
                valid = false;
            }
            Assertions.checkArgument(valid, "Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)));
            // The new format copies only the id, MIME type, selection flags, language,
            // accessibility channel and init data from the source format.
            Format.Builder builder = new Format.Builder();
            ids.checkInitialized();
            builder.setId(ids.formatId);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            outputs[i] = track;
            i++;
        }
    }

    /**
     * The lock is first, which the type-12 constructor fills with a plain Object, so swaps of
     * second are serialized with other code that locks the same object.
     */
    public void setSource(SourceRef source) {
        synchronized (this.first) {
            this.second = source;
        }
    }

    public void addFirstItem(ListEntry entry) {
        ((List) this.first).add(entry);
    }

    /**
     * Flags the task as completed, then drops its registry entry under the key held in first.
     */
    @Override
    public void markDone(Object task) {
        ((TaskState) task).completed = true;
        ((TaskManager) this.second).registry.remove((String) this.first);
    }

    @Override
    public void onResult(Object obj) {
        // Type 1 saves a new user name, type 3 loads catalog genres, and every other type shows
        // search results.
        switch (this.type) {
            case 1: {
                JSONObject response = (JSONObject) obj;
                MultiTypeHandler appState = MovixApp.instance.appState;
                // The name is written to shared preferences asynchronously with apply(), then
                // shown in the header and confirmed with a toast.
                String name = (String) this.first;
                ((SharedPreferences) appState.target).edit().putString("name", name).apply();
                AccountActivity accountActivity = (AccountActivity) this.second;
                accountActivity.updateHeader(name);
                AccessCheck.showToast(accountActivity, "Nome atualizado.");
                return;
            }
            case 3: {
                JSONArray genres = ((JSONObject) obj).optJSONArray("generos");
                ArrayList chipLabels = new ArrayList();
                chipLabels.add("Todos");
                CatalogActivity catalogActivity = (CatalogActivity) this.second;
                ArrayList genreNames = catalogActivity.genres;
                genreNames.clear();
                if (genres != null) {
                    for (int i = 0; i < genres.length(); i++) {
                        JSONObject genre = genres.optJSONObject(i);
                        if (genre != null) {
                            genreNames.add(genre.optString("nome"));
                            chipLabels.add(genre.optString("nome"));
                        }
                    }
                }
                ((ChipAdapter) this.first).setItems(0, chipLabels);
                catalogActivity.findViewById(R.id.chips).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                JSONObject response = (JSONObject) obj;
                SearchActivity searchActivity = (SearchActivity) this.second;
                String currentQuery = searchActivity.currentQuery;
                String query = (String) this.first;
                // Results for a superseded query are ignored, so a slow response cannot overwrite
                // newer results.
                if (query.equals(currentQuery)) {
                    ArrayList results = MediaTitle.listFromJson(response.optJSONArray("itens"));
                    searchActivity.resultCount = results.size();
                    searchActivity.resultAdapter.setItems(results);
                    // When nothing is found, signed-in users on non-TV devices get a prompt to
                    // request the title. Guests and TV users get a plain "not found" status.
                    if (results.isEmpty()) {
                        if (!searchActivity.isTv && !MovixApp.instance.appState.isGuest()) {
                            searchActivity.showMessage("Nada encontrado para “" + query
                                    + "”.\nQuer pedir? A gente avisa quando chegar.", new PostedAction(searchActivity, 25, query));
                            ((TextView) searchActivity.findViewById(R.id.status_retry)).setText("Pedir “" + query + "”");
                            return;
                        }
                        searchActivity.showStatus(R.drawable.ic_search, "Nada encontrado",
                                "Não achamos “" + query
                                        + "”. Confira o nome ou tente o nome original.", null, null);
                        return;
                    }
                    // Any non-empty result hides the status view, since the list now shows the
                    // results.
                    searchActivity.hideStatusView();
                }
                return;
            }
        }
    }

    public EntryLists buildPair() {
        List secondList = (List) this.second;
        List firstList = (List) this.first;
        return new EntryLists(firstList, secondList);
    }

    /**
     * Wraps the key with the direct executor in an immutable one-element set; createSetForKey
     * builds the same set.
     */
    public Set createSetForType(ListenerKey key) {
        DirectExecutor executor = ExecutorPool.direct;
        return Collections.singleton(new ListenerBinding(key, executor));
    }

    public Set createSetForKey(ListenerKey key) {
        DirectExecutor executor = ExecutorPool.direct;
        return Collections.singleton(new ListenerBinding(key, executor));
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        // Logs the adapter class and error details, then notifies the listener three ways in
        // order. A RemoteException from any of these calls skips the rest and is logged as a
        // warning.
        MediationListener listener = (MediationListener) this.first;
        try {
            String canonicalName = ((MediationAdapterWrapper) this.second).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = (String) error.message;
            AdLog.info(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = "
                    + message + ". ErrorDomain = " + (String) error.domain);
            listener.onAdFailedWithError(error.toParcel());
            listener.onAdFailedWithMessage(message, code);
            listener.onAdFailedWithCode(code);
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    @Override
    public String toString() {
        // Type 9 prints the nine matrix values followed by the matrix itself; with first null it
        // gives "[ ] null". Type 13 prints the two insets as bounds.
        switch (this.type) {
            case 9: {
                Matrix3 matrix = (Matrix3) this.first;
                String s = "[ ";
                if (matrix != null) {
                    for (int i = 0; i < 9; i++) {
                        s = s + ((Matrix3) this.first).values[i] + " ";
                    }
                }
                return s + "] " + (Matrix3) this.first;
            }
            case 13:
                return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void refill() {
        // Marks every slot as available again, under the pool's own lock.
        BufferPool pool = (BufferPool) this.first;
        synchronized (pool) {
            pool.available = pool.slots.length;
        }
    }

    /**
     * Leaves first and second null, and the flag is ignored.
     */
    public MultiCallback(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Note the argument order: second comes before type.
     */
    public MultiCallback(Object second, int type, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 16: the caption formats go in first, with an output slot for each one in second, which
     * createTracks fills.
     */
    public MultiCallback(List formats) {
        this.type = 16;
        this.first = formats;
        this.second = new TrackOutput[formats.size()];
    }

    public MultiCallback(int type) {
        this.type = type;
        // Type 12 only needs a lock object. Type 15 pairs a 512-byte output buffer with a
        // DataOutputStream writing into it. All other types get the key map and the LockPool that
        // releaseLock uses.
        switch (type) {
            case 12:
                this.first = new Object();
                return;
            case 15: {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.first = byteArrayOutputStream;
                this.second = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            default:
                this.first = new HashMap<>();
                this.second = new LockPool(7);
                return;
        }
    }

    @Override
    public DataStream createStream() {
        AtomicInteger requestCount = NetworkStats.requestCount;
        // Wraps the delegate's stream together with a body over the bytes in second, declaring the
        // length of those bytes as its size.
        DataStream stream = ((StreamFactory) this.first).createStream();
        byte[] bytes;
        ByteArrayBody body = new ByteArrayBody(bytes = (byte[]) this.second);
        return new SizedStream(body, bytes.length, stream);
    }

    /**
     * Type 8: a container builder with empty entry and extra collections and the default hook,
     * plus a registry created with 15.
     */
    public MultiCallback(Dispatcher dispatcher) {
        this.type = 8;
        Hook defaultHook = ContainerBuilder.defaultHook;
        ContainerBuilder builder = new ContainerBuilder();
        builder.entries = new ArrayList<>();
        builder.extras = new HashSet<>();
        builder.dispatcher = dispatcher;
        builder.hook = defaultHook;
        this.second = new SimpleRegistry(15);
        this.first = builder;
    }

    /**
     * Type 0: the database goes in first, with an insertion adapter for it in second, which
     * insertPreference uses.
     */
    public MultiCallback(WorkDatabase_Impl workDatabase_Impl) {
        this.type = 0;
        this.first = workDatabase_Impl;
        this.second = new InsertionAdapter(workDatabase_Impl, 1);
    }

    public MultiCallback(MatrixHolder holder) {
        this.type = 9;
        this.second = holder;
    }

    public MultiCallback(AppShellActivity activity) {
        this.type = 4;
        this.first = activity;
    }

    /**
     * Type 7 gradient: colors and stop positions are unboxed into parallel arrays. positions must
     * have at least as many entries as colors, and a null entry fails when unboxed.
     */
    public MultiCallback(ArrayList colors, ArrayList positions) {
        this.type = 7;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = (Integer) colors.get(i);
            ((float[]) this.second)[i] = (Float) positions.get(i);
        }
    }

    /**
     * For type 29, a zero size uses the shared immutable empty list, so adding to it throws. Any
     * other type builds a two-color gradient with stops at 0 and 1. The marker byte is not stored.
     */
    public MultiCallback(int start, int end, int type, byte marker) {
        this.type = type;
        switch (type) {
            case 29:
                this.first = start == 0 ? Collections.EMPTY_LIST : new ArrayList<>(start);
                this.second = end == 0 ? Collections.EMPTY_LIST : new ArrayList<>(end);
                return;
            default:
                this.first = new int[]{start, end};
                this.second = new float[]{0.0F, 1.0F};
                return;
        }
    }

    /**
     * Three-color gradient with the middle color exactly halfway.
     */
    public MultiCallback(int start, int middle, int end) {
        this.type = 7;
        this.first = new int[]{start, middle, end};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
