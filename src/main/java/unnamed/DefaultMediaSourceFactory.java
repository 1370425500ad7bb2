/*
 * Builds a MediaPeriod for each MediaRequest by passing it to a delegate factory chosen from the
 * request's URI and MIME type, then wraps the result for clipping. FactoryHolder is the shared
 * state. It holds the delegate cache, the providers, the current ProgressState and enable flag,
 * and a SharedState object whose fields are written under its own lock. setEnabled and
 * setProgressState push new values into the holder and into every cached delegate. Delegates
 * created later take the holder's values, so each setting reaches every delegate whatever the call
 * order.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultMediaSourceFactory implements MediaSourceFactory {
    /**
     * Unlike the live defaults this field is not final. The constructor also stores it in the
     * holder.
     */
    public LoaderFactory loaderFactory;
    public final FactoryHolder factoryState;
    /**
     * These defaults are copied into a request's live config only for the fields the request
     * leaves unset.
     */
    public final long liveTargetOffset;
    public final long minLiveOffset;
    public final long maxLiveOffset;
    public final float minSpeed;
    public final float maxSpeed;
    /**
     * Holds the last setEnabled value and is read when a request carries streams.
     */
    public boolean enabled;

    public DefaultMediaSourceFactory(DefaultLoaderFactory loaderFactory, SharedState sharedState) {
        this.loaderFactory = loaderFactory;
        ProgressState progressState = new ProgressState(0);
        FactoryHolder holder = new FactoryHolder();
        holder.sharedState = sharedState;
        holder.progressState = progressState;
        // The delegate map is keyed by the int type from MediaUtil.detectType, boxed as an
        // Integer.
        holder.factoryProviders = new HashMap();
        holder.factories = new HashMap();
        holder.dispatchEnabled = true;
        this.factoryState = holder;
        // Stores the loader factory in the holder. Clearing both maps on a change means no
        // provider or delegate tied to another loader factory stays cached.
        if (loaderFactory != this.factoryState.loaderFactory) {
            this.factoryState.loaderFactory = loaderFactory;
            this.factoryState.factoryProviders.clear();
            this.factoryState.factories.clear();
        }
        // C.TIME_UNSET and C.RATE_UNSET are the same values createMediaSource treats as unset. With
        // these defaults the fill-in step copies the marker back over the marker, so a request's
        // live fields come out as they went in.
        this.liveTargetOffset = C.TIME_UNSET;
        this.minLiveOffset = C.TIME_UNSET;
        this.maxLiveOffset = C.TIME_UNSET;
        this.minSpeed = C.RATE_UNSET;
        this.maxSpeed = C.RATE_UNSET;
        this.enabled = true;
    }

    /**
     * Needs a public constructor that takes one LoaderFactory. A missing constructor, a failed
     * instantiation or an exception thrown inside the constructor all surface as
     * IllegalStateException, with the original exception as the cause.
     */
    public static MediaSourceFactory newFactory(Class mediaSourceFactoryClass, LoaderFactory loaderFactory) {
        try {
            return (MediaSourceFactory) mediaSourceFactoryClass.getConstructor(LoaderFactory.class).newInstance(loaderFactory);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        FactoryHolder holder = this.factoryState;
        // dispatchEnabled is written first, so a delegate created later in createMediaSource also
        // starts with the new value, not only the ones already cached.
        holder.dispatchEnabled = enabled;
        SharedState sharedState = holder.sharedState;
        synchronized (sharedState) {
            sharedState.enabled = enabled;
        }
        for (MediaSourceFactory factory : (Collection<MediaSourceFactory>) holder.factories.values()) {
            factory.setEnabled(enabled);
        }
    }

    @Override
    public final MediaPeriod createMediaSource(MediaRequest mediaRequest) {
        MediaRequest request = mediaRequest;
        // Fails fast with a NullPointerException when the request has no spec.
        mediaRequest.spec.getClass();
        String scheme = mediaRequest.spec.uri.getScheme();
        if (scheme != null && scheme.equals("ssai")) {
            throw null;
        }
        if (Objects.equals(mediaRequest.spec.mimeType, "application/x-image-uri")) {
            throw null;
        }
        RequestSpec spec = mediaRequest.spec;
        // The type both selects the provider and serves as the cache key, so two requests of the
        // same type share one delegate instance.
        int type = MediaUtil.detectType(spec.uri, spec.mimeType);
        // A start time that is set switches SharedState's playbackMode to 1 under its lock, before
        // any delegate is touched.
        if (mediaRequest.spec.startTime != C.TIME_UNSET) {
            SharedState sharedState = this.factoryState.sharedState;
            synchronized (sharedState) {
                sharedState.playbackMode = 1;
            }
        }
        MediaSourceFactory mediaSourceFactory;
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            FactoryHolder factoryState = this.factoryState;
            HashMap factories = factoryState.factories;
            mediaSourceFactory = (MediaSourceFactory) factories.get(type);
            // On the first use of a type, the delegate is created and given the holder's current
            // progress state and enable flag before it is cached. This keeps it in line with
            // delegates that received earlier setter calls. A ClassNotFoundException from the
            // provider lookup becomes an IllegalStateException.
            if (mediaSourceFactory == null) {
                mediaSourceFactory = (MediaSourceFactory) factoryState.getProvider(type).get();
                mediaSourceFactory.setProgressState(factoryState.progressState);
                mediaSourceFactory.setEnabled(factoryState.dispatchEnabled);
                factories.put(type, mediaSourceFactory);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Unset live playback values take this factory's defaults.
        ConfigBuilder builder = mediaRequest.liveConfig.toBuilder();
        LiveConfig liveConfig = mediaRequest.liveConfig;
        // Each field is replaced only when it equals the unset marker. A request minSpeed of
        // 0.97f, for example, is kept.
        if (liveConfig.targetOffset == C.TIME_UNSET) {
            builder.targetOffset = this.liveTargetOffset;
        }
        if (liveConfig.minSpeed == C.RATE_UNSET) {
            builder.minSpeed = this.minSpeed;
        }
        if (liveConfig.maxSpeed == C.RATE_UNSET) {
            builder.maxSpeed = this.maxSpeed;
        }
        if (liveConfig.minOffset == C.TIME_UNSET) {
            builder.minOffset = this.minLiveOffset;
        }
        if (liveConfig.maxOffset == C.TIME_UNSET) {
            builder.maxOffset = this.maxLiveOffset;
        }
        LiveConfig adjustedLiveConfig = new LiveConfig(builder);
        // A changed live config forces a rebuilt request. A null id becomes empty and null
        // metadata becomes MediaMetadata.EMPTY. The start offset, ads metadata and the spec's URI,
        // MIME type, subtitles, streams and start time carry over. A missing spec or URI leaves
        // the new request without a spec.
        if (!adjustedLiveConfig.equals(mediaRequest.liveConfig)) {
            new EmptyNotifier();
            List subtitles = Collections.EMPTY_LIST;
            Playlist streams = CuesList.EMPTY;
            RequestInfo requestInfo = mediaRequest.requestInfo;
            PositionHolder positionHolder = new PositionHolder(0);
            positionHolder.startOffset = requestInfo.startOffset;
            String id = mediaRequest.id;
            MediaMetadata metadata = mediaRequest.metadata;
            mediaRequest.liveConfig.toBuilder();
            EmptyMetadata adsMetadata = mediaRequest.adsMetadata;
            RequestSpec requestSpec = mediaRequest.spec;
            Uri uri;
            String mimeType;
            long startTime;
            if (requestSpec != null) {
                mimeType = requestSpec.mimeType;
                uri = requestSpec.uri;
                subtitles = requestSpec.subtitles;
                streams = requestSpec.streams;
                startTime = requestSpec.startTime;
            } else {
                uri = null;
                mimeType = null;
                startTime = C.TIME_UNSET;
            }
            ConfigBuilder adjustedBuilder = adjustedLiveConfig.toBuilder();
            RequestSpec adjustedSpec = uri != null ? new RequestSpec(uri, mimeType, null, subtitles, streams, startTime) : null;
            request = new MediaRequest(id == null ? "" : id, new BuiltRequestInfo(positionHolder), adjustedSpec,
                    new LiveConfig(adjustedBuilder), metadata == null ? MediaMetadata.EMPTY : metadata, adsMetadata);
        }
        // From here on the possibly rebuilt request is used, including for the stream list and the
        // clip offset.
        MediaPeriod mediaPeriod = mediaSourceFactory.createMediaSource(request);
        List streamList = request.spec.streams;
        if (!streamList.isEmpty()) {
            // One slot per stream, plus slot 0 for the delegate's own period.
            MediaPeriod[] segments = new MediaPeriod[streamList.size() + 1];
            segments[0] = mediaPeriod;
            if (streamList.size() > 0) {
                if (this.enabled) {
                    FormatBuilder formatBuilder = new FormatBuilder();
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.mimeType = null;
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.language = null;
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.selectionFlags = 0;
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.roleFlags = 0;
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.label = null;
                    ((StreamSpec) streamList.get(0)).getClass();
                    formatBuilder.id = null;
                    new Format(formatBuilder);
                    ((StreamSpec) streamList.get(0)).getClass();
                    throw null;
                }
                this.loaderFactory.getClass();
                StreamSpec streamSpec = (StreamSpec) streamList.get(0);
                new ArrayList(1);
                new HashSet(1);
                new CopyOnWriteArrayList();
                new CopyOnWriteArrayList();
                streamSpec.getClass();
                throw null;
            }
            mediaPeriod = new ConcatenatingMediaPeriod(segments);
        }
        long startOffset = request.requestInfo.startOffset;
        // Only exactly Long.MIN_VALUE skips clipping. Any other start offset, including 0 and the
        // C.TIME_UNSET marker, wraps the period in a ClippingMediaPeriod.
        MediaPeriod result = startOffset != Long.MIN_VALUE ? new ClippingMediaPeriod(mediaPeriod, startOffset, true) : mediaPeriod;
        request.spec.getClass();
        request.spec.getClass();
        return result;
    }

    @Override
    public final void setProgressState(ProgressState progressState) {
        FactoryHolder holder = this.factoryState;
        // Same fan-out as setEnabled: the holder first for delegates made later, then SharedState
        // under its lock, then every cached delegate.
        holder.progressState = progressState;
        SharedState sharedState = holder.sharedState;
        synchronized (sharedState) {
            sharedState.progress = progressState;
        }
        for (MediaSourceFactory factory : (Collection<MediaSourceFactory>) holder.factories.values()) {
            factory.setProgressState(progressState);
        }
    }
}
