/*
 * Holds two values as an immutable pair, either possibly null, and compares, hashes and prints it
 * from both.
 */
package result;

import java.io.Serializable;

import app.util.b_2;

public final class Pair2 implements Serializable {

    public final Object first;

    public final Object second;

    public Pair2(Object first, Serializable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Any argument that is not a Pair2, null included, becomes null here, so equals returns
        // false.
        Pair2 stringResultPair = other instanceof Pair2 ? (Pair2) other : null;
        if (stringResultPair == null)
            return false;

        if (!b_2.a(this.first, stringResultPair.first))
            return false;

        if (!b_2.a(this.second, stringResultPair.second))
            return false;
        return true;
    }

    public int hashCode() {
        // A null half hashes as 0. For example, a first value hashing to 2 and a second hashing to
        // 5 give 2 * 31 + 5 = 67.
        int hashCode = (this.first == null ? 0 : this.first.hashCode()) * 31
                + (this.second == null ? 0 : this.second.hashCode());
        return hashCode;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
