/*
 * Hands out a constraint controller for the WorkManager trackers.
 */
package unnamed;

public interface ConstraintControllerFactory {
    ConstraintController createController(ConstraintTrackers trackers);
}
