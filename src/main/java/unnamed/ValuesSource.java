/*
 * Gives access to the values a holder exposes.
 */
package unnamed;

public interface ValuesSource {
    Object getValues();
}
