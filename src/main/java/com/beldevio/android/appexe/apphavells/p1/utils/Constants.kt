package com.beldevio.android.appexe.apphavells.p1.utils

class Constants {
    companion object {
        // An IFSC is 4 bank letters, a 0, then 6 letters or digits of the branch.
        val IFSC_REGEX = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")

        // Set from each dashboard reply: true while the user's profile is not e-verified.
        var profileNotEverify = false

        // Set after pins were accumulated, so the Sampark dashboard reloads on its next resume.
        var IS_ACCUMULATED = false
    }
}
