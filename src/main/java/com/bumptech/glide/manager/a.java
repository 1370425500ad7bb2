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

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Util;

import unnamed.EmptyNotifier;
import unnamed.LifecycleEntryListener;

public final class a {
   /**
    * Keyed by the lifecycle passed in, not by its wrapper, so repeated calls with the same
    * lifecycle get the same handle.
    */
   public final HashMap a = new HashMap();
   public final RequestManagerRetriever.RequestManagerFactory b;

   public a(RequestManagerRetriever.RequestManagerFactory factory) {
      this.b = factory;
   }

   public final RequestManager a(Context context, Glide glide, androidx.lifecycle.Lifecycle lifecycle, FragmentManager childHost, boolean isParentVisible) {
      Util.assertMainThread();
      Util.assertMainThread();
      HashMap managers = this.a;
      RequestManager handle = (RequestManager) managers.get(lifecycle);
      if(handle == null) {
         LifecycleLifecycle lifecycle1 = new LifecycleLifecycle(lifecycle);
         EmptyNotifier notifier = new EmptyNotifier(this, childHost);
         RequestManagerRetriever.RequestManagerFactory factory = this.b;
         factory.getClass();
         handle = new RequestManager(glide, lifecycle1, notifier, context);
         managers.put(lifecycle, handle);
         lifecycle1.addListener(new LifecycleEntryListener(this, lifecycle));
         if(isParentVisible) {
            handle.onStart();
         }

         return handle;
      } else {
         return handle;
      }
   }
}
