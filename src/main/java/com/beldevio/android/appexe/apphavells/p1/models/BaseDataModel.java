/*
 * Empty generic class with one type parameter T and no members.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public final class BaseDataModel<T> {
}
