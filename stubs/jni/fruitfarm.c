/*
 * Stand-in for the game's native library (the game itself can't be had here): it receives the
 * reward of a watched video and prints it to Android's log, as the game's own logging would.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_belvalix_fruitfarm_My2dxHelper_ShowShipinCallBack(JNIEnv *env, jclass helper, jint num)
{
    char text[64];
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");

    snprintf(text, sizeof text, "reward received: %d", (int) num);
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, text));
}
