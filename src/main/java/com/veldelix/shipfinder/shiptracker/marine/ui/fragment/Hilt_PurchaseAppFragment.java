/*
 * Injects a purchase fragment through Hilt: it caches a fragment-bound context wrapper at attach
 * time and fills both the shared BaseFragment fields and a BillingManager field. The component
 * comes from the inherited generatedComponent() and is cast to reach singletonComponent. injected3
 * limits injection to one run per instance. Both onAttach overloads call the superclass first,
 * then build the wrapper, then inject, so the wrapper never sees a null context on those paths.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import fragmentinjectors.PurchaseAppFragment_GeneratedInjector;

import ads.interstitial.InterstitialAdManager;

import nativeads.NativeAdLoader;

import app.ads2.BillingManager;
import app.ads2.NetworkChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_PurchaseAppFragment extends BaseFragment {
  /**
   * Wrapper over the attached context, built once and then returned by getContext.
   */
  public ContextWrapper componentManager3;

  /**
   * True when isFragmentGetContextFixDisabled reports the fix is disabled; getContext then keeps
   * returning componentManager3 after detach.
   */
  public boolean contextReady3;

  public boolean injected3 = false;

  public Hilt_PurchaseAppFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected3) {
      // Marked before the lookups, so a failure part-way through is not attempted again.
      injected3 = true;
      PurchaseAppFragment_GeneratedInjector component3 = (PurchaseAppFragment_GeneratedInjector) generatedComponent();
      PurchaseAppFragment fragment = (PurchaseAppFragment) this;
      SingletonComponentImpl impl2 = ((FragmentComponentImpl) component3).singletonComponent;
      fragment.injectedDependency = impl2.newInjectedDependency();
      fragment.networkChecker = (NetworkChecker) impl2.networkCheckerProvider.get();
      fragment.interstitialAdManager = (InterstitialAdManager) impl2.interstitialAdManagerProvider.get();
      fragment.nativeAdLoader = (NativeAdLoader) impl2.nativeAdLoaderProvider.get();
      // This is the only field beyond the four shared base fields; it is filled from
      // billingManagerProvider.
      fragment.mProductsPurchaseHelper = (BillingManager) impl2.billingManagerProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null until the first attach, unless contextReady3 is true, and that happens only
    // after the wrapper is built.
    if (super.getContext() == null && !contextReady3) {
      return null;
    }
    ensureComponentManager3();
    return componentManager3;
  }

  public final void ensureComponentManager3() {
    if (componentManager3 == null) {
      // Reads super.getContext(), which the attach paths guarantee is set before this runs.
      componentManager3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager3();
    // Runs after the wrapper exists; injected3 makes a repeat attach skip the assignments.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a fresh wrapper around the inflater instead of reusing componentManager3.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Also checks that the fragment is not attached to a different activity
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper component3 = componentManager3;
    // A first attach always passes; a later one must use the activity findActivity yields for
    // componentManager3.
    Preconditions.checkState(component3 == null || FragmentComponentManager.findActivity(component3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // On a valid reattach the wrapper is kept, so the cached context stays tied to the first
    // activity.
    ensureComponentManager3();
    inject();
  }
}
