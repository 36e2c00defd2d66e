/*
 * Computes a version string from a Context; LibraryVersionComponent calls it.
 */
package library.version;

import android.content.Context;

public interface VersionProvider {
   String getVersion(Context context);
}
