// What Glide's annotation processor generates for the app's AppGlideModule (no processor runs in this
// build). Glide looks this class up by name, applies MyAppGlideModule and hands out GlideRequests.
package com.bumptech.glide;

import android.content.Context;

import com.beldevio.android.appexe.apphavells.p1.GlideRequests;
import com.beldevio.android.appexe.apphavells.p1.MyAppGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequests::new;
  }
}
