/*
 * Keeps one ImageLoadHandle per lifecycle key and creates it on the first request only. A new
 * handle gets a LifecycleLifecycle wrapper and an EmptyNotifier bound to this object and the child
 * host. A LifecycleEntryListener holding the same key is then passed to the wrapper. Only a newly
 * created handle is started, and only when the parent is visible; a cached handle is returned
 * untouched.
 */
package com.bumptech.glide.manager;

import android.content.Context;

import java.util.HashMap;

import unnamed.ChildHost;
import unnamed.EmptyNotifier;
import unnamed.ImageLoadHandle;
import unnamed.LifecycleEntryListener;
import unnamed.ThreadCheck;

public final class a {
   /**
    * Keyed by the lifecycle passed in, not by its wrapper, so repeated calls with the same
    * lifecycle get the same handle.
    */
   public final HashMap a = new HashMap();
   public final EmptyNotifier b;

   public a(EmptyNotifier factory) {
      this.b = factory;
   }

   public final ImageLoadHandle a(Context context, com.bumptech.glide.a glide, androidx.lifecycle.a lifecycle, ChildHost childHost, boolean isParentVisible) {
      ThreadCheck.assertMainThread();
      ThreadCheck.assertMainThread();
      HashMap managers = this.a;
      ImageLoadHandle handle = (ImageLoadHandle) managers.get(lifecycle);
      if(handle == null) {
         LifecycleLifecycle lifecycle1 = new LifecycleLifecycle(lifecycle);
         EmptyNotifier notifier = new EmptyNotifier(this, childHost);
         EmptyNotifier factory = this.b;
         factory.getClass();
         handle = new ImageLoadHandle(glide, lifecycle1, notifier, context);
         managers.put(lifecycle, handle);
         lifecycle1.j(new LifecycleEntryListener(this, lifecycle));
         if(isParentVisible) {
            handle.onStart();
         }

         return handle;
      } else {
         return handle;
      }
   }
}
