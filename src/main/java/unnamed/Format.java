/*
 * A track format built from a FormatBuilder used as media3 Format.Builder.
 */
package unnamed;

/**
 * Copies six FormatBuilder fields at construction, so later changes to the builder do not reach
 * this Format; the builder's mimeType becomes sampleMimeType.
 */
public final class Format {
    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final int roleFlags;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.sampleMimeType = builder.mimeType;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
    }
}
