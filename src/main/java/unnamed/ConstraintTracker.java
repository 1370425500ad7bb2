/*
 * A constraint tracker held by PlayerHolder.
 */
package unnamed;

public class ConstraintTracker {
}
