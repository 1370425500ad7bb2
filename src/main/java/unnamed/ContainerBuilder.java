/*
 * Mutable holder of entries, extras, a dispatcher and a hook.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public class ContainerBuilder {
    /**
     * One shared Hook that overrides nothing.
     */
    public static final Hook defaultHook = new Hook() {
    };
    public List entries;
    public Set extras;
    public Dispatcher dispatcher;
    public Hook hook;
}
