package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdRequest {

    public Object requestInfo;
    public int retryCount;
    public int requestFlags;
    public int loadCount;
    public List requestHandler;
    public int height;
    public Object adSize;
    public int slotIndex;
    public String title;
    public String landingUrl;
    public int timeout;
    public int width;
    public String contentUrl;
    public int offset;
    public List keywords;
    public String adUnitId;
    public int queueIndex;
    public String templateId;
    public String format;
    public int revision;
    public long expiresAt;
    public Object adTarget;
    public byte[] payload;

    public int durationSeconds;
    public float rating;
    public float scale;
    public int selectedIndex;
    public int seasonIndex;
    public int position;
    public int lastIndex;
    public int sortOrder;
    public int totalPages;
    public int episodeIndex;
    public int state;
    public int pageIndex;
    public int maxItems;
    public boolean enabled;
    public String mimeType;
    public String language;
    public String label;
    public String id;
    public int selectionFlags;
    public int roleFlags;

    public AdRequest() {
        this.requestHandler = ImmutableList.of();
        this.height = -1;
        this.slotIndex = -1;
        this.seasonIndex = -1;
        this.episodeIndex = -1;
        this.expiresAt = Long.MAX_VALUE;
        this.durationSeconds = -1;
        this.offset = -1;
        this.rating = -1.0f;
        this.scale = 1.0f;
        this.position = -1;
        this.pageIndex = -1;
        this.totalPages = -1;
        this.maxItems = -1;
        this.selectedIndex = -1;
        this.sortOrder = 1;
        this.lastIndex = -1;
        this.queueIndex = -1;
        this.state = 0;
        this.revision = 0;
    }

    public AdRequest(int i) {
    }
}
