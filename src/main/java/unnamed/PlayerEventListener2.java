/*
 * Extends OD0 without adding any members of its own.
 */
package unnamed;

public interface PlayerEventListener2 extends OD0 {
}
