/*
 * A shuffle order (media3 ShuffleOrder.DefaultShuffleOrder): b the shuffled indices, a its Random.
 */
package unnamed;

import java.util.Random;

public final class SJ {
    public final Random a;
    public final int[] b;

    public SJ(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    /** Returns an order with count more indices appended after the current ones. */
    public final SJ a(int count) {
        int[] grown = java.util.Arrays.copyOf(this.b, this.b.length + count);
        for (int i = this.b.length; i < grown.length; i++) {
            grown[i] = i;
        }
        return new SJ(grown, new Random(this.a.nextLong()));
    }
}
