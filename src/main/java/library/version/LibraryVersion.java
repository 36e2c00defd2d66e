/*
 * Immutable value pairing a library name with its version string, with value-based equals,
 * hashCode and toString so instances can be compared and used as hash keys.
 */
package library.version;

import androidx.appcompat.app.e_2;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   /**
    * Both fields are required: a null name or version throws NullPointerException naming that
    * field, and the name is checked first.
    */
   public LibraryVersion(String libraryName, String version) {
      if (libraryName == null) {
         throw new NullPointerException("Null libraryName");
      } else {
         this.libraryName = libraryName;
         if (version == null) {
            throw new NullPointerException("Null version");
         } else {
            this.version = version;
         }
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof LibraryVersion) {
         LibraryVersion other = (LibraryVersion)o;
         return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
      } else {
         return false;
      }
   }

   /**
    * Mixes the name hash with 1000003 and XORs in the version hash, so objects that are equal
    * under equals always hash alike.
    */
   @Override
   public final int hashCode() {
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }

   @Override
   public final String toString() {
      String name = this.libraryName;
      String ver = this.version;
      StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
      sb.append(name);
      sb.append(", version=");
      return e_2.j(sb, ver, "}");
   }
}
