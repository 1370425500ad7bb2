/*
 * A shuffle order (media3 ShuffleOrder.DefaultShuffleOrder): the shuffled indices and its Random.
 */
package unnamed;

import java.util.Random;

public final class ShuffleOrder {
    public final Random random;
    public final int[] shuffled;

    public ShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    /** Returns an order with count more indices appended after the current ones. */
    public final ShuffleOrder cloneAndAppend(int count) {
        int[] grown = java.util.Arrays.copyOf(this.shuffled, this.shuffled.length + count);
        for (int i = this.shuffled.length; i < grown.length; i++) {
            grown[i] = i;
        }
        return new ShuffleOrder(grown, new Random(this.random.nextLong()));
    }
}
