// Stand-in for firebase-common-ktx's Firebase entry point (not served here): the object the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
