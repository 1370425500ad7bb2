/*
 * Adds no fields or methods, so instances behave as a plain PM.
 */
package unnamed;

public final class ViewAdapter extends PM {
}
