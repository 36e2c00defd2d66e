/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.beldevio.android.appexe.apphavells.p1;

class  VerhoeffAlgorithm {

}
