/*
 * List factories (Guava ImmutableList.of).
 */
package unnamed;

public final class Vs {
    private Vs() {
    }

    public static PG n(Object element) {
        PG list = new PG();
        list.add(element);
        list.r = 1;
        return list;
    }
}
