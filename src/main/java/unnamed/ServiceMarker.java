/*
 * Abstract BaseService subclass that adds no members of its own.
 */
package unnamed;

public abstract class ServiceMarker extends BaseService {}
