/*
 * Stand-in for the natives of utils/Bridge (the S line's back-end address and checks), which loads
 * the app's native "encryptionlib" (absent here); the build links this file into the same stand-in
 * library as encryptionlib.c. It hands the app this machine's settings, read from a Java system
 * property with a default for a stand-in server on this machine:
 *   internetaccess.sApi (default http://127.0.0.1:8080/s), the S line's API base without a
 *   trailing slash.
 * The stand-in server answers plain JSON, so aesDecrypt has nothing to decrypt and gives its input
 * back; no root, debugger or hook checks, and no hidden value.
 */
#include <jni.h>

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_evlavia_internetaccess_utils_Bridge_##name

NATIVE(jstring, getAPIBaseURL)(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "internetaccess.sApi"),
                                                    (*env)->NewStringUTF(env, "http://127.0.0.1:8080/s"));
}

NATIVE(jstring, aesDecrypt)(JNIEnv *env, jobject self, jstring text) {
    return text;
}

NATIVE(jboolean, isDebuggerAttached)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

NATIVE(jboolean, isHooked)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

NATIVE(jboolean, isDeviceRooted)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

NATIVE(jboolean, isDeviceSecure)(JNIEnv *env, jobject self) {
    return JNI_TRUE;
}

NATIVE(jint, getSecurityStatus)(JNIEnv *env, jobject self) {
    return 0;
}
