/*
 * Stand-in for the app's native "keys" library, built for the JVM on this machine. The device
 * library hides the real certificate pin and is not in this repository. This one returns a
 * well-formed sha256 pin that matches no real certificate, so pinning fails closed; the stand-in
 * server is plain http on loopback, which pinning does not touch.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lorrator_sihantaias_network_APIClient_getSHAKey(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
}
