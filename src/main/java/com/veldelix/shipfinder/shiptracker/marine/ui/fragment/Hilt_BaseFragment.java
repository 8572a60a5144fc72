/*
 * Serves as the Hilt base for fragments: it lazily builds a FragmentComponentManager, wraps the
 * attached context in a fragment-bound ContextWrapper, and on attach copies four singleton-scoped
 * dependencies into BaseFragment fields. The component is built once under a lock. The context
 * wrapper and the injected flag are built or set once per instance. getContext returns that
 * wrapper rather than the raw host context. The default ViewModel factory is replaced with a
 * HiltViewModelFactory whose key set is empty, so every ViewModel request falls through to the
 * default factory. Subclasses may override inject, getContext and onAttach, which are not final
 * here.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import fragmentinjectors.BaseFragment_GeneratedInjector;

import ads.interstitial.InterstitialAdManager;

import java.util.Objects;

import nativeads.NativeAdLoader;

import app.ads2.NetworkChecker;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built on the first generatedComponent() call and reused afterwards; written only while holding
   * lock.
   */
  public volatile FragmentComponentManager component;

  public final Object lock = new Object();

  /**
   * Guards inject() so the field assignments happen at most once per fragment instance.
   */
  public boolean injected = false;

  public ContextWrapper componentManager;

  /**
   * Result of isFragmentGetContextFixDisabled; when true, getContext still returns the cached
   * wrapper after the fragment's own context is gone.
   */
  public boolean contextReady;

  public Hilt_BaseFragment() {
  }

  public Hilt_BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: component is volatile so another thread never sees a half-built manager,
    // and the lock ensures it is built at most once.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    // Delegates to the manager, which builds the fragment component from the hosting activity's
    // component.
    return component.generatedComponent();
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls read super.getContext(), which is non-null here because every caller runs after
      // the superclass attach or once contextReady is already true.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set first, so a lookup that throws leaves the flag true and a later attach does not retry.
      injected = true;
      BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) generatedComponent();
      BaseFragment fragment = (BaseFragment) this;
      SingletonComponentImpl singleton = ((FragmentComponentImpl) injector).singletonComponent;
      // newInjectedDependency is called for each injection, while the other three values come from
      // the singleton's providers.
      fragment.injectedDependency = singleton.newInjectedDependency();
      fragment.networkChecker = (NetworkChecker) singleton.networkCheckerProvider.get();
      fragment.interstitialAdManager = (InterstitialAdManager) singleton.interstitialAdManagerProvider.get();
      fragment.nativeAdLoader = (NativeAdLoader) singleton.nativeAdLoaderProvider.get();
    }
  }

  @Override
  public Context getContext() {
    // contextReady becomes true only inside ensureComponentManager, so a true flag means the
    // wrapper already exists.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Looks up the fragment's entry point; fails if its component is missing
    ((FragmentComponentImpl) (DefaultViewModelFactories.FragmentEntryPoint) EntryPoints.get(this, DefaultViewModelFactories.FragmentEntryPoint.class)).parentComponent.getClass();
    // With this empty map, HiltViewModelFactory matches no class names and hands every request to
    // defaultFactory.
    ImmutableMap map = ImmutableMap.of();
    di.ViewModelComponentBuilderImpl helper = new di.ViewModelComponentBuilderImpl();
    // requireNonNull throws if the superclass returned no default factory.
    return new HiltViewModelFactory(map.keySet(), Objects.requireNonNull(defaultFactory), helper);
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach must run first so super.getContext() is available to
    // ensureComponentManager.
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself rather than the fragment context, and does so anew on each call,
    // so views inflated here resolve through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Also checks that the fragment is not attached to a different activity
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper component2 = componentManager;
    // Rejects a second attach whose activity differs from the one findActivity yields for the existing
    // componentManager; the first attach always passes.
    Preconditions.checkState(component2 == null || FragmentComponentManager.findActivity(component2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // A no-op after the first attach, because componentManager is already set.
    ensureComponentManager();
    inject();
  }
}
