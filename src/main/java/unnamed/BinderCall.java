/*
 * A single-method callback: dispatch() takes nothing and returns nothing.
 */
package unnamed;

public interface BinderCall {
    void dispatch();
}
