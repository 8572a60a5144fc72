/*
 * Hooks Hilt injection into a BaseFragment subclass: when the fragment attaches, it builds and
 * caches one fragment-bound context wrapper, then fills the BaseFragment fields from the singleton
 * component reached through the inherited generatedComponent(). The injected2 flag makes inject()
 * do its work once per instance. componentManager2 is created lazily and is shared by getContext
 * and the reattach check. Both onAttach overloads run the superclass attach first, so
 * super.getContext() is set before the wrapper is built from it.
 */
package com.veldelix.shipfinder.shiptracker.ads.base;

import dagger.hilt.internal.Preconditions;

import adinjectors.BaseNativeFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import ads.interstitial.InterstitialAdManager;

import nativeads.NativeAdLoader;

import app.ads2.NetworkChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_BaseNativeFragment extends BaseFragment {
  /**
   * Cached wrapper around the attached context; null until the first attach.
   */
  public ContextWrapper componentManager2;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * cached wrapper even after super.getContext() becomes null.
   */
  public boolean contextReady2;

  public boolean injected2 = false;

  public Hilt_BaseNativeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected2) {
      // The flag is set before any lookup, so a call that throws part-way through is not retried.
      injected2 = true;
      BaseNativeFragment_GeneratedInjector injector = (BaseNativeFragment_GeneratedInjector) generatedComponent();
      BaseFragment fragment = (BaseNativeFragment) this;
      // The same component object is cast to both the injector type and FragmentComponentImpl; the
      // second cast reaches singletonComponent.
      SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
      fragment.injectedDependency = singleton.newInjectedDependency();
      fragment.networkChecker = (NetworkChecker) singleton.networkCheckerProvider.get();
      fragment.interstitialAdManager = (InterstitialAdManager) singleton.interstitialAdManagerProvider.get();
      fragment.nativeAdLoader = (NativeAdLoader) singleton.nativeAdLoaderProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach both checks fail and the result is null, so the wrapper is never
    // built from a null context.
    if (super.getContext() == null && !contextReady2) {
      return null;
    }
    ensureComponentManager2();
    return componentManager2;
  }

  public final void ensureComponentManager2() {
    if (componentManager2 == null) {
      // Needs a non-null super.getContext(); the attach and getContext paths reach it only after
      // the superclass attach or once contextReady2 is true.
      componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager2();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built on every call rather than reusing componentManager2, so inflated
    // views see a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Also checks that the fragment is not attached to a different activity
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper component2 = componentManager2;
    // The first attach passes because no wrapper exists yet; later attaches must pass the activity
    // findActivity yields for the existing wrapper.
    Preconditions.checkState(component2 == null || FragmentComponentManager.findActivity(component2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the check passes, the wrapper already exists on a reattach to the same activity, and
    // injected2 stops a second injection.
    ensureComponentManager2();
    inject();
  }
}
