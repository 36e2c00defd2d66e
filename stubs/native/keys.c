/* Stand-in for the app's native "keys" library (System.loadLibrary("keys") in SplashActivity).
 * It holds no key: each function returns a Java system property that the run sets
 * ("app.aes.key" and "app.aes.iv"), the same values the server stand-in is given. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
    if (value == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), name);
    }
    return value;
}

JNIEXPORT jstring JNICALL
Java_com_beldevio_android_appexe_apphavells_p1_ui_splash_SplashActivity_getAESEncryptionKey(JNIEnv *env, jobject self) {
    return property(env, "app.aes.key");
}

JNIEXPORT jstring JNICALL
Java_com_beldevio_android_appexe_apphavells_p1_ui_splash_SplashActivity_getAESIV(JNIEnv *env, jobject self) {
    return property(env, "app.aes.iv");
}
