/*
 * Represents a version compared by its numeric code and printed as a fixed dotted string. The only
 * constructor sets code to 67093, so all instances are equal.
 */
package result;

import app.util.b_2;

public final class Version implements Comparable {

    public final int code;

    /** The current version. */
    public static final Version CURRENT = new Version();



    public Version() {
        this.code = 67093;
    }

    @Override
    public int compareTo(Object other) {
        Version otherVersion = (Version) other;
        b_2.e("other", otherVersion);
        // A non-Version argument throws ClassCastException at the cast. Between two instances this
        // returns 0, because both codes are 67093.
        return this.code - otherVersion.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        Version expected = other instanceof Version ? (Version) other : null;
        if (expected == null)
            return false;

        if (this.code != expected.code)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "1.6.21";
    }

}
