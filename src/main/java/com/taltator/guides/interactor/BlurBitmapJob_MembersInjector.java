/*
 * Fills a BlurBitmapJob's RenderScript field. The constructor and create only store the provider;
 * injectMembers does the assignment.
 */
package com.taltator.guides.interactor;

import android.support.v8.renderscript.RenderScript;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlurBitmapJob_MembersInjector implements MembersInjector<BlurBitmapJob> {
  private final Provider<RenderScript> renderScriptProvider;

  public BlurBitmapJob_MembersInjector(Provider<RenderScript> renderScriptProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException in injectMembers.
    assert renderScriptProvider != null;
    this.renderScriptProvider = renderScriptProvider;
  }

  public static MembersInjector<BlurBitmapJob> create(Provider<RenderScript> renderScriptProvider) {  
      return new BlurBitmapJob_MembersInjector(renderScriptProvider);
  }

  @Override
  public void injectMembers(BlurBitmapJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so the binding's scope decides whether jobs share one
    // RenderScript.
    instance.renderScript = renderScriptProvider.get();
  }
}
