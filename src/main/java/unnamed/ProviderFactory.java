/*
 * Supplies listener bindings by kind: get() reads the listener from the DependencySource, pairs it
 * with one of the CallbackExecutors executors and returns a new ListenerBinding. Kinds differ only
 * in the listener type they cast to, the executor chosen and the wrapping: kind 8 wraps the
 * binding in a BindingWrapper, kinds 20, 23 and 28 return a one-element Set, and kind 19 returns a
 * request id instead of a binding. The source is queried on every call, so each get() builds a new
 * object.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProviderFactory implements Factory {
    /**
     * Any value outside 0 to 28, negatives included, takes the default branch and binds a
     * LifecycleListener on the primary executor.
     */
    public final int kind;
    /**
     * What it provides must match the type the kind casts to, or get() throws ClassCastException.
     */
    public final DependencySource source;

    public ProviderFactory(DependencySource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        DependencySource dependencySource = this.source;
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 5 are identical: a SessionListener bound to the primary executor,
                // which is first passed to ProvidesPreconditions.ensureNotNull.
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 1: {
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 2: {
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 3: {
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 4: {
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 5: {
                SessionListener listener = (SessionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 6: {
                // Kinds 6 and 9 to 11 bind a LoadListener in the same way on the primary executor.
                LoadListener listener = (LoadListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 7:
                // Kinds on the shared executor use CallbackExecutors.shared directly, without the
                // ProvidesPreconditions.ensureNotNull call made for the primary executor.
                return new ListenerBinding((ClickListener) dependencySource.get(), CallbackExecutors.shared);
            case 8: {
                ImpressionListener listener = (ImpressionListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                ListenerBinding binding = new ListenerBinding(listener, executor);
                // Kind 8 hands back the binding inside a BindingWrapper, so callers of this kind
                // receive a different type from the other binding kinds.
                return new BindingWrapper(binding);
            }
            case 9: {
                LoadListener listener = (LoadListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 10: {
                LoadListener listener = (LoadListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 11: {
                LoadListener listener = (LoadListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 12:
                // Kinds 12 and 13, 14 and 15, 16 and 17, and 21 and 22 are pairwise identical
                // apart from their number.
                return new ListenerBinding((VisibilityListener) dependencySource.get(), CallbackExecutors.shared);
            case 13:
                return new ListenerBinding((VisibilityListener) dependencySource.get(), CallbackExecutors.shared);
            case 14:
                return new ListenerBinding((AppEventListener) dependencySource.get(), CallbackExecutors.shared);
            case 15:
                return new ListenerBinding((AppEventListener) dependencySource.get(), CallbackExecutors.shared);
            case 16:
                return new ListenerBinding((PauseListener) dependencySource.get(), CallbackExecutors.shared);
            case 17:
                return new ListenerBinding((PauseListener) dependencySource.get(), CallbackExecutors.shared);
            case 18: {
                // Kind 18 binds an ErrorListener on the primary executor, like kinds 0 to 6.
                ErrorListener listener = (ErrorListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
            case 19: {
                // Kind 19 returns no binding, only the id string from the provided RequestInfo's
                // params, after passing it to ProvidesPreconditions.ensureNotNull.
                String id = ((RequestInfo) dependencySource.get()).params.id;
                ProvidesPreconditions.ensureNotNull(id);
                return id;
            }
            case 20: {
                RewardListener listener = (RewardListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.shared;
                // Kinds 20, 23 and 28 return an immutable one-element Set from
                // Collections.singleton, so adding to it throws UnsupportedOperationException.
                Set bindings = Collections.singleton(new ListenerBinding(listener, executor));
                ProvidesPreconditions.ensureNotNull(bindings);
                return bindings;
            }
            case 21:
                return new ListenerBinding((ResumeListener) dependencySource.get(), CallbackExecutors.shared);
            case 22:
                return new ListenerBinding((ResumeListener) dependencySource.get(), CallbackExecutors.shared);
            case 23: {
                RewardListener listener = (RewardListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.shared;
                Set bindings = Collections.singleton(new ListenerBinding(listener, executor));
                ProvidesPreconditions.ensureNotNull(bindings);
                return bindings;
            }
            case 24:
                // Kinds 24 to 26 are the only ones bound to the secondary executor.
                return new ListenerBinding((VideoListener) dependencySource.get(), CallbackExecutors.secondary);
            case 25:
                return new ListenerBinding((VideoListener) dependencySource.get(), CallbackExecutors.secondary);
            case 26:
                return new ListenerBinding((VideoListener) dependencySource.get(), CallbackExecutors.secondary);
            case 27:
                return new ListenerBinding((MetadataListener) dependencySource.get(), CallbackExecutors.shared);
            case 28: {
                RewardListener listener = (RewardListener) dependencySource.get();
                Set bindings = Collections.singleton(new ListenerBinding(listener, CallbackExecutors.shared));
                ProvidesPreconditions.ensureNotNull(bindings);
                return bindings;
            }
            default: {
                LifecycleListener listener = (LifecycleListener) dependencySource.get();
                CallbackExecutor executor = CallbackExecutors.primary;
                ProvidesPreconditions.ensureNotNull(executor);
                return new ListenerBinding(listener, executor);
            }
        }
    }
}
