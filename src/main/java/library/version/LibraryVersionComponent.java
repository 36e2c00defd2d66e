/*
 * Component provider that builds a LibraryVersion for a fixed name, computing the version from the
 * container's Context on each create call.
 */
package library.version;

import android.content.Context;

import components.ComponentProvider;
import components.DependencyContainer;

public final class LibraryVersionComponent implements ComponentProvider {
   public final String name;
   public final VersionProvider versionProvider;

   public LibraryVersionComponent(String name, VersionProvider versionProvider) {
      this.name = name;
      this.versionProvider = versionProvider;
   }

   /**
    * Requires a Context in the container, and the provider must return a non-null version or the
    * LibraryVersion constructor throws.
    */
   @Override
   public final Object create(DependencyContainer container) {
      Context context = (Context)container.get(Context.class);
      String version = this.versionProvider.getVersion(context);
      return new LibraryVersion(this.name, version);
   }
}
