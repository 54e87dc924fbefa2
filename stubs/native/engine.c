/*
 * Stand-in for the app's native media engine (FraunhoferAAC, openh264, rtmp, FFMPEG, videoLive,
 * rmh265dec, playercorejni), which cannot be had here. It implements every native method that
 * nativeInterface.playerView and nativeInterface.CameraPreviewInterface declare: nothing is
 * decoded, encoded or sent, but a started play reports "playing" (54) and a started push
 * reports "connected" (1) through the Java class's own JNI_Callback, positions and lengths
 * follow the clock, and the settings it is given are kept.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

#define MAX_PLAYERS 32

static long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000L + ts.tv_nsec / 1000000L;
}

static void callback(JNIEnv *env, jobject obj, int code) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID mid = (*env)->GetMethodID(env, cls, "JNI_Callback", "(I)V");
    if (mid != NULL) {
        (*env)->CallVoidMethod(env, obj, mid, code);
    }
}

/* ---- player (nativeInterface.playerView) ---- */

#define PLAYER_LENGTH_MS 600000

struct player {
    int playing;
    long started;   /* clock when play (re)started */
    long offset;    /* position at that moment */
    int scale;
};

static struct player players[MAX_PLAYERS];
static int next_player = 1;

static struct player *player_of(JNIEnv *env, jobject obj) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID fid = (*env)->GetFieldID(env, cls, "mInstance", "I");
    int id = (*env)->GetIntField(env, obj, fid);
    return &players[(id > 0 && id < MAX_PLAYERS) ? id : 0];
}

static int player_pos(struct player *p) {
    long pos = p->offset + (p->playing ? now_ms() - p->started : 0);
    return (int) (pos > PLAYER_LENGTH_MS ? PLAYER_LENGTH_MS : pos);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeOnCreate(JNIEnv *env, jobject obj) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    int id = next_player < MAX_PLAYERS ? next_player++ : 0;
    memset(&players[id], 0, sizeof(players[id]));
    (*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, "mInstance", "I"), id);
}

static void player_open(JNIEnv *env, jobject obj, jstring path, int play) {
    struct player *p = player_of(env, obj);
    const char *url = path == NULL ? NULL : (*env)->GetStringUTFChars(env, path, NULL);
    int ok = url != NULL && url[0] != '\0';
    if (url != NULL) {
        (*env)->ReleaseStringUTFChars(env, path, url);
    }
    if (!ok) {
        callback(env, obj, 2);      /* VPC_NO_SOURCE_DEMUX */
        return;
    }
    p->offset = 0;
    p->started = now_ms();
    p->playing = play;
    callback(env, obj, 51);         /* VPC_NOTIFY_MEDIA_INFO */
    callback(env, obj, 53);         /* VPC_PRE_PLAY */
    if (play) {
        callback(env, obj, 54);     /* VPC_START_PLAY */
    }
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerStart(JNIEnv *env, jobject obj, jstring path, jint flip, jint watermark, jint scale) {
    player_of(env, obj)->scale = scale;
    player_open(env, obj, path, 1);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerLoad(JNIEnv *env, jobject obj, jstring path, jint flip, jint watermark, jint scale) {
    player_of(env, obj)->scale = scale;
    player_open(env, obj, path, 0);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerStop(JNIEnv *env, jobject obj) {
    struct player *p = player_of(env, obj);
    p->playing = 0;
    p->offset = 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerResume(JNIEnv *env, jobject obj) {
    struct player *p = player_of(env, obj);
    if (!p->playing) {
        p->started = now_ms();
        p->playing = 1;
        callback(env, obj, 54);
    }
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerPause(JNIEnv *env, jobject obj, jint mute) {
    struct player *p = player_of(env, obj);
    p->offset = player_pos(p);
    p->playing = 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetLength(JNIEnv *env, jobject obj) {
    return PLAYER_LENGTH_MS;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetPlayPos(JNIEnv *env, jobject obj) {
    return player_pos(player_of(env, obj));
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerSeek(JNIEnv *env, jobject obj, jint pos) {
    struct player *p = player_of(env, obj);
    p->offset = pos < 0 ? 0 : (pos > PLAYER_LENGTH_MS ? PLAYER_LENGTH_MS : pos);
    p->started = now_ms();
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeSetSurface(JNIEnv *env, jobject obj, jobject surface) {
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerVideoScale(JNIEnv *env, jobject obj, jint mode) {
    player_of(env, obj)->scale = mode;
    return 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeSurfaceChanged(JNIEnv *env, jobject obj, jobject surface) {
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetBufTime(JNIEnv *env, jobject obj) {
    return player_of(env, obj)->playing ? 3000 : 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativeGetVideoWidth(JNIEnv *env, jobject obj) {
    return 640;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativeGetVideoHeight(JNIEnv *env, jobject obj) {
    return 360;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeOnResume(JNIEnv *env, jobject obj) {
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeOnPause(JNIEnv *env, jobject obj) {
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeOnDelete(JNIEnv *env, jobject obj) {
    memset(player_of(env, obj), 0, sizeof(struct player));
}

/* ---- pusher (nativeInterface.CameraPreviewInterface) ---- */

static struct {
    int instance, pushing, camera_pos, appearance, mute, pitch;
    int width, height, fps, bitrate, sample_rate, channels, audio_bitrate;
    float voice, bgm, reverb;
    int music_on, music_loop;
    long music_started, music_length;
} pusher = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1.0f, 1.0f, 0.0f, 1, 0, 0, 0};

JNIEXPORT jboolean JNICALL Java_nativeInterface_CameraPreviewInterface_initializeAndroidGlobals(JNIEnv *env, jclass cls, jobject context) {
    return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetCaptureObject(JNIEnv *env, jobject obj) {
    jclass cls = (*env)->FindClass(env, "org/webrtc/VideoCapturerAndroid");
    if (cls == NULL) {
        return NULL;
    }
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetup(JNIEnv *env, jobject obj, jstring device) {
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeReleaseStream(JNIEnv *env, jobject obj) {
    pusher.pushing = 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateInstance(JNIEnv *env, jobject obj) {
    pusher.instance = 1;
    return pusher.instance;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeReleaseInstance(JNIEnv *env, jobject obj) {
    pusher.instance = 0;
    pusher.pushing = 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetSurface(JNIEnv *env, jobject obj, jobject surface) {
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStart(JNIEnv *env, jobject obj, jstring url, jint mode) {
    const char *address = url == NULL ? NULL : (*env)->GetStringUTFChars(env, url, NULL);
    int ok = address != NULL && strncmp(address, "rtmp://", 7) == 0;
    if (address != NULL) {
        (*env)->ReleaseStringUTFChars(env, url, address);
    }
    pusher.pushing = ok;
    callback(env, obj, ok ? 1 : 2);  /* NOTIFY_CONNECT_OK or NOTIFY_CONNECT_TIMEOUT */
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetUploadSpeed(JNIEnv *env, jobject obj) {
    return pusher.pushing ? pusher.bitrate + pusher.audio_bitrate : 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetAppearanceLevel(JNIEnv *env, jobject obj, jint level) {
    pusher.appearance = level;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetCameraPos(JNIEnv *env, jobject obj, jint pos) {
    pusher.camera_pos = pos;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStop(JNIEnv *env, jobject obj) {
    pusher.pushing = 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateVideoStream(JNIEnv *env, jobject obj, jint width, jint height, jint fps, jint bitrate) {
    pusher.width = width;
    pusher.height = height;
    pusher.fps = fps;
    pusher.bitrate = bitrate;
    return 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateAudioStream(JNIEnv *env, jobject obj, jint rate, jint channels, jint bitrate) {
    pusher.sample_rate = rate;
    pusher.channels = channels;
    pusher.audio_bitrate = bitrate;
    return 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetAudioMute(JNIEnv *env, jobject obj, jint mute) {
    pusher.mute = mute;
}

/*
 * Background music states, as the caller reads them: 5 ready (reported once after a start),
 * 0 playing, 6 finished, 7 cannot be played, 1 stopped.
 */
enum { MUSIC_PLAYING = 0, MUSIC_STOPPED = 1, MUSIC_READY = 5, MUSIC_FINISHED = 6, MUSIC_ERROR = 7 };

/* The length of an mp3 from its size, at 128 kbit/s. */
JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStartBackgroundMusic(JNIEnv *env, jobject obj, jstring path, jint loop, jstring key) {
    const char *file = path == NULL ? NULL : (*env)->GetStringUTFChars(env, path, NULL);
    struct stat st;
    int ok = file != NULL && stat(file, &st) == 0 && st.st_size > 0;
    pusher.music_length = ok ? (long) (st.st_size * 8 / 128) : 0;
    pusher.music_on = ok ? MUSIC_READY : MUSIC_ERROR;
    pusher.music_loop = loop;
    pusher.music_started = now_ms();
    if (file != NULL) {
        (*env)->ReleaseStringUTFChars(env, path, file);
    }
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStopBackgroundMusic(JNIEnv *env, jobject obj) {
    pusher.music_on = MUSIC_STOPPED;
}

static int music_playing(void) {
    return pusher.music_on == MUSIC_READY || pusher.music_on == MUSIC_PLAYING;
}

static long music_time(void) {
    long elapsed = now_ms() - pusher.music_started;
    if (!music_playing() || pusher.music_length <= 0) {
        return 0;
    }
    if (pusher.music_loop) {
        return elapsed % pusher.music_length;
    }
    if (elapsed >= pusher.music_length) {
        pusher.music_on = MUSIC_FINISHED;
        return pusher.music_length;
    }
    return elapsed;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetBackgroundMusicStatus(JNIEnv *env, jobject obj) {
    int state = pusher.music_on;
    music_time();
    if (state == MUSIC_READY) {
        pusher.music_on = pusher.music_on == MUSIC_FINISHED ? MUSIC_FINISHED : MUSIC_PLAYING;
    }
    return state == MUSIC_READY ? MUSIC_READY : pusher.music_on;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetBackgroundMusicTime(JNIEnv *env, jobject obj) {
    return (jint) music_time();
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetBackgroundMusicLength(JNIEnv *env, jobject obj) {
    return (jint) pusher.music_length;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetMixerParamaters(JNIEnv *env, jobject obj, jfloat voice, jfloat bgm) {
    pusher.voice = voice;
    pusher.bgm = bgm;
}

JNIEXPORT jfloat JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetMixerBGMParamater(JNIEnv *env, jobject obj) {
    return pusher.bgm;
}

JNIEXPORT jfloat JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetMixerVoiceParamater(JNIEnv *env, jobject obj) {
    return pusher.voice;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetPitch(JNIEnv *env, jobject obj, jint pitch) {
    pusher.pitch = pitch;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetPitch(JNIEnv *env, jobject obj) {
    return pusher.pitch;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetReverb(JNIEnv *env, jobject obj, jfloat percent) {
    pusher.reverb = percent;
}

JNIEXPORT jfloat JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetReverb(JNIEnv *env, jobject obj) {
    return pusher.reverb;
}
