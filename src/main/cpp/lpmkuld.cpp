// The app's native library: the startup screen, its tally and its bar.
#include <jni.h>
#include <string>

// JNI names; ON and HELD call an ActivityController method on this or a holder's activity.
#define CONTROLLER(method) Java_ActivityController_##method
#define DRAWING(method) Java_NativeDrawing_##method
#define CHECKER(method) Java_ContextChecker_##method
#define ACTIVITY_METHOD(method, ...) void CONTROLLER(method)(JNIEnv *env, jclass, jobject activity, ##__VA_ARGS__)
#define ON(method, ...) CONTROLLER(method)(env, nullptr, activity, ##__VA_ARGS__)
#define HOLDER_METHOD(method, ...) void Java_##method(JNIEnv *env, jobject holder, ##__VA_ARGS__)
#define FIELD(name, sig) env->GetFieldID(env->GetObjectClass(holder), name, sig)
#define HELD(method, ...) CONTROLLER(method)(env, nullptr, env->GetObjectField(holder, FIELD("activity", "Landroid/app/Activity;")), ##__VA_ARGS__)
#define VIEW(id) call(env, activity, "findViewById", "(I)Landroid/view/View;", id).l

#define ACTIVITY "(Landroid/app/Activity;)V"
#define CONTEXT "(Landroid/content/Context;)V"
#define CHARS "(Ljava/lang/CharSequence;)V"
#define BITMAP "(Landroid/graphics/Bitmap;)V"

static jint count;
static jfloat density;

// Calls a method by name and signature; its return type picks the call.
static jvalue call(JNIEnv *env, jobject object, const char *name, const char *sig, ...) {
    va_list args;
    va_start(args, sig);
    jmethodID method = env->GetMethodID(env->GetObjectClass(object), name, sig);
    jvalue result{};
    switch (std::string(sig).back()) {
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

// A NativeDrawing cache, set first when a value is given.
static jobject cache(JNIEnv *env, const char *name, jobject value = nullptr) {
    jclass drawing = env->FindClass("NativeDrawing");
    jfieldID field = env->GetStaticFieldID(drawing, name, "Ljava/lang/Object;");
    if (value) env->SetStaticObjectField(drawing, field, value);
    return env->GetStaticObjectField(drawing, field);
}

static void post(JNIEnv *env, jobject activity, jobject runnable) {
    call(env, call(env, activity, "getMainExecutor", "()Ljava/util/concurrent/Executor;").l, "execute", "(Ljava/lang/Runnable;)V", runnable);
}

extern "C" {

void Java_app_startup_NativeApplication_resetState(JNIEnv *, jclass) { count = 0; }

jint DRAWING(dpToPx)(JNIEnv *, jclass, jint value) { return value * density + 0.5f; }

jint DRAWING(min)(JNIEnv *, jclass, jint value, jint other) { return value < other ? value : other; }

jstring DRAWING(toText)(JNIEnv *env, jclass, jint value) { return env->NewStringUTF(std::to_string(value).c_str()); }

void DRAWING(init)(JNIEnv *env, jclass, jobject context) {
    jobject metrics = call(env, call(env, context, "getResources", "()Landroid/content/res/Resources;").l, "getDisplayMetrics",
            "()Landroid/util/DisplayMetrics;").l;
    jclass type = env->GetObjectClass(metrics), config = env->FindClass("android/graphics/Bitmap$Config");
    density = env->GetFloatField(metrics, env->GetFieldID(type, "density", "F"));
    jint width = env->GetIntField(metrics, env->GetFieldID(type, "widthPixels", "I"));
    jobject argb = env->GetStaticObjectField(config, env->GetStaticFieldID(config, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jclass bitmap = env->FindClass("android/graphics/Bitmap");
    cache(env, "sPaintCache", make(env, "android/graphics/Paint", "()V"));
    cache(env, "sBitmapCache", env->CallStaticObjectMethod(bitmap, env->GetStaticMethodID(bitmap, "createBitmap",
            "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"), width, DRAWING(dpToPx)(env, nullptr, 24), argb));
}

jstring DRAWING(drawRect)(JNIEnv *env, jclass, jobject canvas, jobject paint, jint left, jint top, jint right,
        jint bottom, jboolean dark, jboolean antiAlias) {
    call(env, paint, "setColor", "(I)V", dark ? 0xFF283593 : 0xFFC5CAE9);
    call(env, paint, "setAntiAlias", "(Z)V", antiAlias);
    jobject rect = make(env, "android/graphics/Rect", "(IIII)V", left, top, right, bottom);
    call(env, canvas, "drawRect", "(Landroid/graphics/Rect;Landroid/graphics/Paint;)V", rect, paint);
    return (jstring) call(env, rect, "flattenToString", "()Ljava/lang/String;").l;
}

jboolean CHECKER(hasCaches)(JNIEnv *env, jclass) { return cache(env, "sBitmapCache") != nullptr; }

jboolean CHECKER(isActive)(JNIEnv *env, jclass, jobject ctx) {
    return !env->IsInstanceOf(ctx, env->FindClass("android/app/Activity")) ||
            !(call(env, ctx, "isFinishing", "()Z").z || call(env, ctx, "isDestroyed", "()Z").z);
}

jboolean CONTROLLER(canShow)(JNIEnv *env, jclass, jobject ctx) {
    return CHECKER(hasCaches)(env, nullptr) && CHECKER(isActive)(env, nullptr, ctx);
}

ACTIVITY_METHOD(buildLayout) {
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

ACTIVITY_METHOD(addListeners) {
    jobject watcher = make(env, "ActivityController$ActivityTextWatcher", ACTIVITY, activity);
    call(env, VIEW(1), "addTextChangedListener", "(Landroid/text/TextWatcher;)V", watcher);
    jobject listener = make(env, "ActivityClickListener", ACTIVITY, activity);
    for (jint id = 2; id <= 3; id++) {
        call(env, VIEW(id), "setOnClickListener", "(Landroid/view/View$OnClickListener;)V", listener);
    }
}

ACTIVITY_METHOD(postInitTask) { post(env, activity, make(env, "ActivityInitTask", ACTIVITY, activity)); }

ACTIVITY_METHOD(postRefresh) { post(env, activity, make(env, "ActivityRefresher", ACTIVITY, activity)); }

ACTIVITY_METHOD(init) { ON(postRefresh); }

ACTIVITY_METHOD(setButtonLabel, jint value) {
    call(env, VIEW(2), "setText", CHARS, DRAWING(toText)(env, nullptr, value));
}

ACTIVITY_METHOD(drawBar, jint value) {
    jobject bitmap = cache(env, "sBitmapCache"), canvas = make(env, "android/graphics/Canvas", BITMAP, bitmap);
    jint width = call(env, bitmap, "getWidth", "()I").i, height = call(env, bitmap, "getHeight", "()I").i;
    jint bar = DRAWING(min)(env, nullptr, DRAWING(dpToPx)(env, nullptr, 8) * value, width);
    jstring shown = DRAWING(drawRect)(env, nullptr, canvas, cache(env, "sPaintCache"), 0, 0, bar, height, true, true);
    call(env, VIEW(3), "setImageBitmap", BITMAP, bitmap);
    call(env, VIEW(3), "setContentDescription", CHARS, shown);
}

ACTIVITY_METHOD(showCount, jint value) {
    if (!ON(canShow)) return;
    ON(setButtonLabel, value);
    ON(drawBar, value);
}

ACTIVITY_METHOD(refresh) { ON(showCount, count); }

ACTIVITY_METHOD(reset) {
    count = 0;
    ON(postRefresh);
}

jint Java_NativeCounter_increment(JNIEnv *, jclass) { return ++count; }

ACTIVITY_METHOD(setTitle, jstring text) { call(env, activity, "setTitle", CHARS, text); }

ACTIVITY_METHOD(clearField) { call(env, VIEW(1), "setText", CHARS, nullptr); }

ACTIVITY_METHOD(focusField) { call(env, VIEW(1), "requestFocus", "()Z"); }

ACTIVITY_METHOD(setButtonEnabled, jboolean enabled) { call(env, VIEW(2), "setEnabled", "(Z)V", enabled); }

ACTIVITY_METHOD(submit, jobject) {
    jobject text = call(env, VIEW(1), "getText", "()Landroid/text/Editable;").l;
    ON(setTitle, (jstring) call(env, text, "toString", "()Ljava/lang/String;").l);
    post(env, activity, make(env, "ActivityRunnable", "(Landroid/app/Activity;I)V", activity, Java_NativeCounter_increment(env, nullptr)));
    ON(clearField);
    ON(focusField);
}

ACTIVITY_METHOD(handleClick, jobject clicked) {
    if (call(env, clicked, "getId", "()I").i == 2) return ON(submit, clicked);
    ON(reset);
}

HOLDER_METHOD(ActivityInitTask_run) { HELD(init); }

HOLDER_METHOD(ActivityRefresher_run) { HELD(refresh); }

HOLDER_METHOD(ActivityRunnable_run) { HELD(showCount, env->GetIntField(holder, FIELD("count", "I"))); }

HOLDER_METHOD(ActivityClickListener_onClick, jobject clicked) { HELD(handleClick, clicked); }

HOLDER_METHOD(ActivityController_00024ActivityTextWatcher_beforeTextChanged, jobject, jint, jint, jint) {}

HOLDER_METHOD(ActivityController_00024ActivityTextWatcher_afterTextChanged, jobject) {}

HOLDER_METHOD(ActivityController_00024ActivityTextWatcher_onTextChanged, jobject s, jint, jint, jint) {
    HELD(setButtonEnabled, call(env, s, "length", "()I").i > 0);
}

void Java_app_startup_NativeApplication_attachBaseContext(JNIEnv *env, jobject app, jobject base) {
    jclass type = env->FindClass("android/app/Application");
    env->CallNonvirtualVoidMethod(app, type, env->GetMethodID(type, "attachBaseContext", CONTEXT), base);
    DRAWING(init)(env, nullptr, base);
}

void Java_app_startup_StartupActivity_onCreate(JNIEnv *env, jobject activity, jobject state) {
    jclass type = env->FindClass("android/app/Activity");
    env->CallNonvirtualVoidMethod(activity, type, env->GetMethodID(type, "onCreate", "(Landroid/os/Bundle;)V"), state);
    ON(buildLayout);
    ON(addListeners);
    ON(postInitTask);
}

}
