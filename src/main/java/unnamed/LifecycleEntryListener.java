/*
 * Glide lifecycle listener of one lifecycle key: drops the key's request manager when the
 * lifecycle is destroyed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public final class LifecycleEntryListener implements LifecycleListener {
    public final com.bumptech.glide.manager.a owner;
    public final Object lifecycle;

    public LifecycleEntryListener(com.bumptech.glide.manager.a owner, Object lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        this.owner.lifecycleToRequestManager.remove(this.lifecycle);
    }
}
