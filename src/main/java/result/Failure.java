package result;

import java.io.Serializable;

import app.util.b_2;

/** Class that represents error results of failed computations. */
public final class Failure implements Serializable {

    /** The exception that caused the computation to fail. */
    public final Throwable exception;

    /**
     * Creates a `Failure` with the given [exception].
     */
    public Failure(Throwable exception) {
        b_2.e("exception", exception);
        this.exception = exception;
    }

    /**
     * Any non-Failure, including null, is unequal; otherwise the wrapped exceptions decide.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Failure &&
                b_2.a(this.exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        // Reads exception directly, so this relies on it being non-null.
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
