/*
 * Merged class; kinds 17, 18, 24: a TaskCallback that ignores both the result and the error.
 * Kind 0 (Glide's request-manager retriever, child fragment manager): the tree node that lists the
 * request managers of the child fragments' lifecycles.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.HashSet;
import java.util.Set;

public final class EmptyNotifier implements TaskCallback, RequestManagerTreeNode {
    public final int kind;
    public final Object first, second;

    public EmptyNotifier(int kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public EmptyNotifier() {
        this(17);
    }

    public EmptyNotifier(Object first, Object second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Set<RequestManager> getDescendants() {
        HashSet<RequestManager> result = new HashSet<>();
        collect((FragmentManager) this.second, result);
        return result;
    }

    private void collect(FragmentManager fragments, Set<RequestManager> result) {
        for (Fragment fragment : fragments.getFragments()) {
            RequestManager manager = (RequestManager) ((com.bumptech.glide.manager.a) this.first).lifecycleToRequestManager.get(fragment.getLifecycle());
            if (manager != null) {
                result.add(manager);
            }
            collect(fragment.getChildFragmentManager(), result);
        }
    }

    @Override
    public final void onResult(Object result) {
    }

    @Override
    public final void onError(AppException error) {
    }
}
