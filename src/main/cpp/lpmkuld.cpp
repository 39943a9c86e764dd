// The app's native library: the startup screen, its tally and the picture of it.
#include <jni.h>
#include <cstdarg>
#include <cstdio>
#include <cstring>

// JNI names; ON calls an ActivityController method on the same activity.
#define CONTROLLER(method) Java_ActivityController_##method
#define DRAWING(method) Java_NativeDrawing_##method
#define CHECKER(method) Java_ContextChecker_##method
#define ACTIVITY_METHOD(method, ...) void CONTROLLER(method)(JNIEnv *env, jclass, jobject activity, ##__VA_ARGS__)
#define ON(method, ...) CONTROLLER(method)(env, nullptr, activity, ##__VA_ARGS__)

#define ACTIVITY "(Landroid/app/Activity;)V"
#define CONTEXT "(Landroid/content/Context;)V"
#define CHARS "(Ljava/lang/CharSequence;)V"
#define BITMAP "(Landroid/graphics/Bitmap;)V"

static jint count;
static jboolean ready;
static jfloat density;

// Calls a method by name and signature; the signature's return type picks the call.
static jvalue call(JNIEnv *env, jobject object, const char *name, const char *sig, ...) {
    va_list args;
    va_start(args, sig);
    jmethodID method = env->GetMethodID(env->GetObjectClass(object), name, sig);
    jvalue result{};
    switch (strchr(sig, ')')[1]) {
    case 'V': env->CallVoidMethodV(object, method, args); break;
    case 'Z': result.z = env->CallBooleanMethodV(object, method, args); break;
    case 'I': result.i = env->CallIntMethodV(object, method, args); break;
    default: result.l = env->CallObjectMethodV(object, method, args);
    }
    va_end(args);
    return result;
}

static jobject make(JNIEnv *env, const char *name, const char *sig, ...) {
    va_list args;
    va_start(args, sig);
    jclass type = env->FindClass(name);
    jobject object = env->NewObjectV(type, env->GetMethodID(type, "<init>", sig), args);
    va_end(args);
    return object;
}

static jobject view(JNIEnv *env, jobject activity, jint id) {
    return call(env, activity, "findViewById", "(I)Landroid/view/View;", id).l;
}

static jobject held(JNIEnv *env, jobject holder) {
    return env->GetObjectField(holder, env->GetFieldID(env->GetObjectClass(holder), "activity", "Landroid/app/Activity;"));
}

// A NativeDrawing cache, set first when a value is given.
static jobject cache(JNIEnv *env, const char *name, jobject value = nullptr) {
    jclass drawing = env->FindClass("NativeDrawing");
    jfieldID field = env->GetStaticFieldID(drawing, name, "Ljava/lang/Object;");
    if (value) env->SetStaticObjectField(drawing, field, value);
    return env->GetStaticObjectField(drawing, field);
}

static void post(JNIEnv *env, jobject activity, jobject runnable) {
    jobject executor = call(env, activity, "getMainExecutor", "()Ljava/util/concurrent/Executor;").l;
    call(env, executor, "execute", "(Ljava/lang/Runnable;)V", runnable);
}

extern "C" {

void Java_app_startup_NativeApplication_mgb3y0(JNIEnv *, jclass) { count = 0; ready = false; }

jint DRAWING(aichei5Aik3chahw)(JNIEnv *, jclass, jint value) { return value * density + 0.5f; }

jint DRAWING(zoo7Ookaewuriegh)(JNIEnv *, jclass, jint value, jint other) { return value < other ? value : other; }

jstring DRAWING(va6uHom4Aechu4ya)(JNIEnv *env, jclass, jint value) {
    char text[12];
    snprintf(text, sizeof text, "%d", value);
    return env->NewStringUTF(text);
}

void DRAWING(hohtaoMauqui2eje)(JNIEnv *env, jclass, jobject context) {
    jobject resources = call(env, context, "getResources", "()Landroid/content/res/Resources;").l;
    jobject metrics = call(env, resources, "getDisplayMetrics", "()Landroid/util/DisplayMetrics;").l;
    jclass type = env->GetObjectClass(metrics), config = env->FindClass("android/graphics/Bitmap$Config");
    density = env->GetFloatField(metrics, env->GetFieldID(type, "density", "F"));
    jint width = env->GetIntField(metrics, env->GetFieldID(type, "widthPixels", "I"));
    jobject argb = env->GetStaticObjectField(config, env->GetStaticFieldID(config, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jclass bitmap = env->FindClass("android/graphics/Bitmap");
    jmethodID create = env->GetStaticMethodID(bitmap, "createBitmap", "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    cache(env, "sPaintCache", make(env, "android/graphics/Paint", "()V"));
    cache(env, "sBitmapCache", env->CallStaticObjectMethod(bitmap, create, width, DRAWING(aichei5Aik3chahw)(env, nullptr, 24), argb));
}

void DRAWING(Ko5aiboh2loh3eeB)(JNIEnv *env, jclass, jobject bitmap, jint x, jint y, jint width, jint height) {
    call(env, bitmap, "setPixels", "([IIIIIII)V", env->NewIntArray(width * height), 0, width, x, y, width, height);
}

jstring DRAWING(ohcaJ5oghael0hae)(JNIEnv *env, jclass, jobject canvas, jobject paint, jint left, jint top, jint right,
        jint bottom, jboolean firstFlag, jboolean secondFlag) {
    call(env, paint, "setColor", "(I)V", firstFlag ? 0xFF283593 : 0xFFC5CAE9);
    call(env, paint, "setAntiAlias", "(Z)V", secondFlag);
    jobject rect = make(env, "android/graphics/Rect", "(IIII)V", left, top, right, bottom);
    call(env, canvas, "drawRect", "(Landroid/graphics/Rect;Landroid/graphics/Paint;)V", rect, paint);
    return (jstring) call(env, rect, "flattenToString", "()Ljava/lang/String;").l;
}

void DRAWING(aeth2QuoCi8ahza2)(JNIEnv *env, jclass, jint left, jint top, jint right, jint bottom, jboolean firstFlag,
        jboolean secondFlag) {
    jobject canvas = make(env, "android/graphics/Canvas", BITMAP, cache(env, "sBitmapCache"));
    DRAWING(ohcaJ5oghael0hae)(env, nullptr, canvas, cache(env, "sPaintCache"), left, top, right, bottom, firstFlag, secondFlag);
}

jboolean CHECKER(aichei5Aik3chahw)(JNIEnv *env, jclass) { return cache(env, "sBitmapCache") != nullptr; }

jboolean CHECKER(ohcaJ5oghael0hae)(JNIEnv *env, jclass, jobject ctx) {
    if (!env->IsInstanceOf(ctx, env->FindClass("android/app/Activity"))) return true;
    return !call(env, ctx, "isFinishing", "()Z").z && !call(env, ctx, "isDestroyed", "()Z").z;
}

ACTIVITY_METHOD(va6uHom4Aechu4ya) { call(env, activity, "finish", "()V"); }

void CHECKER(zoo7Ookaewuriegh)(JNIEnv *env, jclass, jobject ctx) {
    if (env->IsInstanceOf(ctx, env->FindClass("android/app/Activity"))) CONTROLLER(va6uHom4Aechu4ya)(env, nullptr, ctx);
}

jboolean CONTROLLER(hohtaoMauqui2eje)(JNIEnv *env, jclass, jobject ctx) {
    return CHECKER(aichei5Aik3chahw)(env, nullptr) && CHECKER(ohcaJ5oghael0hae)(env, nullptr, ctx);
}

ACTIVITY_METHOD(Ile1eshaehuseu3O) {
    jobject column = make(env, "android/widget/LinearLayout", CONTEXT, activity);
    call(env, column, "setOrientation", "(I)V", 1);
    const char *views[] = {"android/widget/EditText", "android/widget/Button", "android/widget/ImageView"};
    for (jint id = 1; id <= 3; id++) {
        jobject item = make(env, views[id - 1], CONTEXT, activity);
        call(env, item, "setId", "(I)V", id);
        call(env, item, "setEnabled", "(Z)V", id != 2);
        call(env, column, "addView", "(Landroid/view/View;)V", item);
    }
    call(env, activity, "setContentView", "(Landroid/view/View;)V", column);
}

ACTIVITY_METHOD(Ko5aiboh2loh3eeB) {
    jobject watcher = make(env, "ActivityController$ActivityTextWatcher", ACTIVITY, activity);
    call(env, view(env, activity, 1), "addTextChangedListener", "(Landroid/text/TextWatcher;)V", watcher);
    jobject listener = make(env, "ActivityClickListener", ACTIVITY, activity);
    for (jint id = 2; id <= 3; id++) {
        call(env, view(env, activity, id), "setOnClickListener", "(Landroid/view/View$OnClickListener;)V", listener);
    }
}

ACTIVITY_METHOD(Xee7weeh1eiwulae) { post(env, activity, make(env, "ActivityInitTask", ACTIVITY, activity)); }

ACTIVITY_METHOD(avoh7iv5ivohThoo) { post(env, activity, make(env, "ActivityRefresher", ACTIVITY, activity)); }

ACTIVITY_METHOD(aef1cheMaduyowah) {
    ready = true;
    ON(avoh7iv5ivohThoo);
}

ACTIVITY_METHOD(aichei5Aik3chahw, jint value) {
    call(env, view(env, activity, 2), "setText", CHARS, DRAWING(va6uHom4Aechu4ya)(env, nullptr, value));
}

ACTIVITY_METHOD(aeth2QuoCi8ahza2, jint value) {
    jobject bitmap = cache(env, "sBitmapCache"), picture = view(env, activity, 3);
    jint width = call(env, bitmap, "getWidth", "()I").i, height = call(env, bitmap, "getHeight", "()I").i;
    DRAWING(Ko5aiboh2loh3eeB)(env, nullptr, bitmap, 0, 0, width, height);
    DRAWING(aeth2QuoCi8ahza2)(env, nullptr, 0, 0, width, height, false, true);
    jint bar = DRAWING(zoo7Ookaewuriegh)(env, nullptr, DRAWING(aichei5Aik3chahw)(env, nullptr, 8) * value, width);
    jobject canvas = make(env, "android/graphics/Canvas", BITMAP, bitmap);
    jstring shown = DRAWING(ohcaJ5oghael0hae)(env, nullptr, canvas, cache(env, "sPaintCache"), 0, 0, bar, height, true, true);
    call(env, picture, "setImageBitmap", BITMAP, bitmap);
    call(env, picture, "setContentDescription", CHARS, shown);
}

ACTIVITY_METHOD(Iu9ae2queevi2ooG, jint value) {
    if (!ON(hohtaoMauqui2eje)) return;
    ON(aichei5Aik3chahw, value);
    ON(aeth2QuoCi8ahza2, value);
}

ACTIVITY_METHOD(eHi3ooph3johch1t) { ON(Iu9ae2queevi2ooG, count); }

void Java_ActivityInitTask_run(JNIEnv *env, jobject task) { CONTROLLER(aef1cheMaduyowah)(env, nullptr, held(env, task)); }

void Java_ActivityRefresher_run(JNIEnv *env, jobject task) { CONTROLLER(eHi3ooph3johch1t)(env, nullptr, held(env, task)); }

void Java_app_startup_NativeApplication_attachBaseContext(JNIEnv *env, jobject app, jobject base) {
    jclass type = env->FindClass("android/app/Application");
    env->CallNonvirtualVoidMethod(app, type, env->GetMethodID(type, "attachBaseContext", CONTEXT), base);
    DRAWING(hohtaoMauqui2eje)(env, nullptr, base);
}

void Java_app_startup_StartupActivity_onCreate(JNIEnv *env, jobject activity, jobject state) {
    jclass type = env->FindClass("android/app/Activity");
    env->CallNonvirtualVoidMethod(activity, type, env->GetMethodID(type, "onCreate", "(Landroid/os/Bundle;)V"), state);
    if (!ON(hohtaoMauqui2eje)) return CHECKER(zoo7Ookaewuriegh)(env, nullptr, activity);
    ON(Ile1eshaehuseu3O);
    ON(Ko5aiboh2loh3eeB);
    ON(Xee7weeh1eiwulae);
}

}
