/*
 * Computes a value on the first getValue call by running the initializer under a lock, then serves
 * the cached result to later calls. toString shows the value only once it is cached, so printing
 * never triggers the computation.
 */
package result;

import java.io.Serializable;

import e9.a_2;
import app.util.b_2;
import s8.c_2;

public final class SynchronizedLazy implements u8.c_2, Serializable {
    public volatile Object cachedValue;
    public a_2 initializer;
    public final Object lock;


    public SynchronizedLazy(a_2 initializer) {
        b_2.e("initializer", initializer);
        this.initializer = initializer;
        // getValue and toString treat a cachedValue equal to c_2.Q as not yet computed.
        this.cachedValue = c_2.Q;
        this.lock = this;
    }

    // Double-checked locking: the initializer runs at most once, then is released.
    public Object getValue() {
        Object value = this.cachedValue;
        if (value != c_2.Q) {
            return value;
        } else {
            Object lock = this.lock;

            synchronized(lock) {
                Object lockedValue = this.cachedValue;
                if (lockedValue == c_2.Q) {
                    a_2 currentInitializer = this.initializer;
                    b_2.c(currentInitializer);
                    // If invoke throws, both fields stay unchanged, so a later call runs the
                    // initializer again.
                    lockedValue = currentInitializer.invoke();

                    this.cachedValue = lockedValue;
                    this.initializer = null;
                }

                return lockedValue;
            }
        }
    }

    @Override
    public String toString() {
        return this.cachedValue != c_2.Q ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
