/*
 * The event flags of one listener batch (media3 FlagSet), with its builder.
 */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * Wraps a SparseBooleanArray of event flags; contains returns false for any flag that was never
 * added.
 */
public final class FlagSetCompat {
    public final SparseBooleanArray flags;

    public FlagSetCompat(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public final boolean contains(int flag) {
        return this.flags.get(flag);
    }

    public static final class Builder {
        public SparseBooleanArray flags = new SparseBooleanArray();

        public final void add(int flag) {
            // append is fastest when flags arrive in ascending order but still stores out-of-order
            // keys, and adding a flag twice leaves it true.
            this.flags.append(flag, true);
        }

        /**
         * Hands over the builder's own array, so flags added after build also appear in the built
         * set.
         */
        public final FlagSetCompat build() {
            return new FlagSetCompat(this.flags);
        }
    }
}
