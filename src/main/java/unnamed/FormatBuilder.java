/*
 * Mutable set of track and request settings, filled field by field and read by Format's
 * constructor. The no-argument constructor sets defaults: -1 for most counts, sizes, rates and
 * bitrates, Long.MAX_VALUE for the subsample offset, -1.0 for frame rate, 1.0 for pixel ratio, and
 * an empty list of labels. The int constructor sets none of these, so its fields keep Java
 * defaults such as 0, 0.0 and null.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class FormatBuilder {

    public Object requestInfo;
    public int retryCount;
    public int requestFlags;
    public int loadCount;
    public List labels;
    public int averageBitrate;
    public Object adSize;
    public int peakBitrate;
    public String title;
    public String landingUrl;
    public int timeout;
    public int width;
    public String contentUrl;
    public int height;
    public List keywords;
    public String adUnitId;
    public int tileCountVertical;
    public String templateId;
    public String format;
    public int revision;
    public long subsampleOffsetUs;
    public Object adTarget;
    public byte[] payload;

    public int durationSeconds;
    public float frameRate;
    public float pixelWidthHeightRatio;
    public int accessibilityChannel;
    public int maxInputSize;
    public int stereoMode;
    public int tileCountHorizontal;
    public int cueReplacementBehavior;
    public int sampleRate;
    public int maxNumReorderSamples;
    public int cryptoType;
    public int channelCount;
    public int pcmEncoding;
    public boolean enabled;
    public String mimeType;
    public String language;
    public String label;
    public String id;
    public int selectionFlags;
    public int roleFlags;

    public FormatBuilder() {
        // The empty list is immutable, so callers must replace labels rather than add to it.
        this.labels = ImmutableList.of();
        this.averageBitrate = -1;
        this.peakBitrate = -1;
        this.maxInputSize = -1;
        this.maxNumReorderSamples = -1;
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.durationSeconds = -1;
        this.height = -1;
        this.frameRate = -1.0f;
        this.pixelWidthHeightRatio = 1.0f;
        this.stereoMode = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.pcmEncoding = -1;
        this.accessibilityChannel = -1;
        this.cueReplacementBehavior = 1;
        this.tileCountHorizontal = -1;
        this.tileCountVertical = -1;
        this.cryptoType = 0;
        this.revision = 0;
    }

    /**
     * Leaves labels null, unlike the no-argument constructor.
     */
    public FormatBuilder(int i) {
    }
}
