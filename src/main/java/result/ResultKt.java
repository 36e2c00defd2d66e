/*
 * Returns the exception held by a Failure result, or null for any other value, null included.
 */
package result;

import java.io.Serializable;

public abstract  class ResultKt implements Serializable{
    public static final  Throwable exceptionOrNull(Object result) {

        if (result instanceof Failure)
            return ((Failure) result).exception;
        else

            return null;

    }

}
