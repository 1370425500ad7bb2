/*
 * Timing state an AppOpListener updates: when the op became active (a), a reference start (b),
 * the last measured duration (c) and whether the op is active now (d).
 */
package unnamed;

public final class T10 {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
