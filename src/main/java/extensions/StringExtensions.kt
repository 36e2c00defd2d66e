package extensions

/** The project's test of a user status: "ACTIVE" lets the user in. */
fun String.isActive(): Boolean = this == "ACTIVE"
