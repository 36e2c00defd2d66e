/*
 * Runtime exception whose getMessage returns only a fixed header about its chain of causes.
 */
package app.exception;

public final class CompositeException extends RuntimeException {
  @Override
  public final String getMessage() {
    StringBuilder builder =
        new StringBuilder("Chain of Causes for CompositeException In Order Received =>");
    return builder.toString();
  }
}
