/*
 * Live playback settings (media3 MediaItem.LiveConfiguration).
 */
package unnamed;

public final class LiveConfig {
    public final long targetOffset;
    public final long minOffset;
    public final long maxOffset;
    public final float minSpeed;
    public final float maxSpeed;

    /**
     * Copies the builder's current values; later changes to the builder do not affect this config.
     */
    public LiveConfig(ConfigBuilder builder) {
        this.targetOffset = builder.targetOffset;
        this.minOffset = builder.minOffset;
        this.maxOffset = builder.maxOffset;
        this.minSpeed = builder.minSpeed;
        this.maxSpeed = builder.maxSpeed;
    }

    /**
     * Copies all five values into a new builder, so a changed copy can be built without touching
     * this instance.
     */
    public final ConfigBuilder toBuilder() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.targetOffset = this.targetOffset;
        builder.minOffset = this.minOffset;
        builder.maxOffset = this.maxOffset;
        builder.minSpeed = this.minSpeed;
        builder.maxSpeed = this.maxSpeed;
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof LiveConfig)) {
            return false;
        }
        LiveConfig other = (LiveConfig) obj;
        // Equal only when all five values match field by field.
        return this.targetOffset == other.targetOffset && this.minOffset == other.minOffset && this.maxOffset == other.maxOffset && this.minSpeed == other.minSpeed && this.maxSpeed == other.maxSpeed;
    }

    @Override
    public int hashCode() {
        // Hashes the five values that equals compares, in the same order, boxing each.
        return java.util.Objects.hash(this.targetOffset, this.minOffset, this.maxOffset, this.minSpeed, this.maxSpeed);
    }
}
