/*
 * A constraint controller handed out by ConstraintControllerFactory.
 */
package unnamed;

public interface ConstraintController {
}
