/*
 * Contract for an asynchronous, cancellable call that can be copied through clone.
 */
package app.network;

public interface Call<T> extends Cloneable {

    void enqueue(Callback callback);
    boolean isCanceled();
    void cancel();
    Call clone();

}
