/*
 * Stand-in for the app's native "encryptionlib" (absent here), behind helper/NativeEncryption.
 * It hands the app this machine's settings, read from Java system properties with defaults for a
 * stand-in server on this machine, Base64-encoded where the app decodes Base64:
 *   internetaccess.apiEndpoint (default http://127.0.0.1:8080/d), internetaccess.domain (the host
 *   and port of the web pages, default 127.0.0.1:8080), internetaccess.apiKey (default standin-local-key).
 * No certificate pins, no root or debugger checks, and no hidden value.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring property(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key),
                                                    (*env)->NewStringUTF(env, fallback));
}

static jstring base64(JNIEnv *env, jstring text) {
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    const char *in = (*env)->GetStringUTFChars(env, text, NULL);
    size_t n = strlen(in);
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = table[(v >> 18) & 63];
        out[o++] = table[(v >> 12) & 63];
        out[o++] = i + 1 < n ? table[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? table[v & 63] : '=';
    }
    out[o] = 0;
    (*env)->ReleaseStringUTFChars(env, text, in);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_evlavia_internetaccess_helper_NativeEncryption_##name

NATIVE(jstring, getApiEndpoint)(JNIEnv *env, jobject self) {
    return base64(env, property(env, "internetaccess.apiEndpoint", "http://127.0.0.1:8080/d"));
}

NATIVE(jstring, getBaseDom)(JNIEnv *env, jobject self) {
    return base64(env, property(env, "internetaccess.domain", "127.0.0.1:8080"));
}

NATIVE(jstring, getEncryptionKey)(JNIEnv *env, jobject self) {
    return property(env, "internetaccess.apiKey", "standin-local-key");
}

NATIVE(jstring, getEncryptionKeyExtras)(JNIEnv *env, jobject self) {
    return property(env, "internetaccess.apiKey", "standin-local-key");
}

NATIVE(jstring, getSSL)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

NATIVE(jstring, getSSLDom)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

NATIVE(jboolean, isDeviceRooted)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

NATIVE(void, startChecks)(JNIEnv *env, jobject self) {
}

NATIVE(void, stopChecks)(JNIEnv *env, jobject self) {
}
