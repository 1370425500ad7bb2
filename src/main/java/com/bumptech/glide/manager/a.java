/*
 * Keeps one RequestManager per lifecycle key and creates it on the first request only. A new
 * manager gets a LifecycleLifecycle wrapper and an EmptyNotifier bound to this object and the child
 * fragment manager. A LifecycleEntryListener holding the same key is then passed to the wrapper.
 * Only a newly created manager is started, and only when the parent is visible; a cached manager is
 * returned untouched.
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
    * lifecycle get the same manager.
    */
   public final HashMap lifecycleToRequestManager = new HashMap();
   public final RequestManagerRetriever.RequestManagerFactory factory;

   public a(RequestManagerRetriever.RequestManagerFactory factory) {
      this.factory = factory;
   }

   public final RequestManager getOrCreate(Context context, Glide glide, androidx.lifecycle.Lifecycle lifecycle, FragmentManager childFragmentManager, boolean isParentVisible) {
      Util.assertMainThread();
      Util.assertMainThread();
      HashMap managers = this.lifecycleToRequestManager;
      RequestManager requestManager = (RequestManager) managers.get(lifecycle);
      if(requestManager == null) {
         LifecycleLifecycle glideLifecycle = new LifecycleLifecycle(lifecycle);
         EmptyNotifier notifier = new EmptyNotifier(this, childFragmentManager);
         this.factory.getClass();
         requestManager = new RequestManager(glide, glideLifecycle, notifier, context);
         managers.put(lifecycle, requestManager);
         glideLifecycle.addListener(new LifecycleEntryListener(this, lifecycle));
         if(isParentVisible) {
            requestManager.onStart();
         }

         return requestManager;
      } else {
         return requestManager;
      }
   }
}
