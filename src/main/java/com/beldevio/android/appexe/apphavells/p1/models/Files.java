package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A document attached to a legacy {@link User} record; no screen reads its fields.
 */
public class Files {
}
