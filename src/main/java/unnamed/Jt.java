/*
 * String glue: a text followed by a number.
 */
package unnamed;

public final class Jt {
    private Jt() {
    }

    public static String o(String text, int value) {
        return text + value;
    }
}
