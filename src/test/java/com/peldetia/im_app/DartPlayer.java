package com.peldetia.im_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.CameraProvider;
import unnamed.CameraUseCase;
import unnamed.DartSide;
import unnamed.DefaultCodec;
import unnamed.PresentationState;
import unnamed.ShareRuntime;

/**
 * Plays the Dart side against MainActivity on the engine stand-in: starts the activity under
 * Robolectric, sends method calls and waits for their replies while the main looper runs, and
 * hands every call and event that the app sends to Dart to a sink. Between runs of the looper it
 * plays the system and the device's user: it answers each permission request (allowing, unless
 * told to deny) and runs the services that the app starts and stops. The device has a back and a
 * front camera (seeing nothing until a picture is put before them), gps and network location,
 * and the activity's task among the app's tasks. The
 * tests and the start command (DartConsole) both drive the app through it.
 */
public final class DartPlayer {
  public final ActivityController<MainActivity> controller;
  public final MainActivity activity;
  public final DartSide dart;
  public final List<String> toDart = new ArrayList<>();
  /** What toDart shows, as values: {channel, name, value} per call or event. */
  public final List<Object[]> received = new ArrayList<>();
  public Consumer<String> sink = line -> {};
  /** The user's answer to permission requests; a test of a refusal sets it false. */
  public boolean allowPermissions = true;
  /** The services the system runs for the app, by class. */
  public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
  private ShadowActivity.PermissionsRequest answered;
  private int startId;
  // The player whose system await and idleUntil play (the test's or the start command's).
  private static DartPlayer current;

  public DartPlayer() {
    // Each test is a new process: the privacy state that MainActivity loads once per process is
    // dropped, as a process start would.
    PresentationState.state = null;
    PresentationState.active = null;
    PresentationState.resetting = false;
    PresentationState.resetFinished = false;
    // So is the share state: a data reset another test left unfinished keeps the registry locked
    // and every share call answering DATA_RESET.
    ShareRuntime.dataResetInProgress = false;
    ShareRuntime.registry.locked = false;
    ShareRuntime.registry.extra = null;
    ShareRuntime.registry.enabled = false;
    ((LinkedHashMap) ShareRuntime.registry.value).clear();
    ShareRuntime.resetListeners.clear();
    ShareRuntime.closeListeners.clear();
    // No camera is bound in a new process, and none sees a picture yet.
    CameraProvider.DEFAULT.unbind(CameraProvider.DEFAULT.bound.toArray(new CameraUseCase[0]));
    CameraProvider.DEFAULT.view = null;
    // A shown activity's window has focus; Robolectric gives it only when asked.
    controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
    activity = controller.get();
    current = this;
    CameraManager cameras = activity.getSystemService(CameraManager.class);
    try {
      // A second start in one test (a new process) finds the device's cameras in place.
      if (cameras.getCameraIdList().length == 0) {
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
      }
    } catch (android.hardware.camera2.CameraAccessException e) {
      throw new AssertionError(e);
    }
    LocationManager locations = activity.getSystemService(LocationManager.class);
    // Location is on; of the providers only what is off is switched on (Robolectric prints each switch).
    for (String provider : List.of(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
      if (!locations.isProviderEnabled(provider)) {
        shadowOf(locations).setProviderEnabled(provider, true);
      }
    }
    ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
    task.id = activity.getTaskId();
    task.topActivity = activity.getComponentName();
    ActivityManager.AppTask appTask = ShadowAppTask.newInstance();
    shadowOf(appTask).setTaskInfo(task);
    shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(List.of(appTask));
    dart = activity.flutterFragment.delegate.engine.engineInfo.dart;
    dart.listener = (channel, name, value) -> {
      String line = channel + " " + name + " " + show(value);
      toDart.add(line);
      received.add(new Object[] {channel, name, value});
      sink.accept(line);
      return null;
    };
  }

  private static CameraCharacteristics camera(int facing, int sensorOrientation) {
    CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
    shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
    // JPEG output sizes: the map takes the HAL's formats, where a JPEG is a BLOB (0x21).
    shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(0x21, new Size(1600, 1200)).addOutputSize(0x21, new Size(1280, 960))
        .addOutputSize(0x21, new Size(640, 480)).build());
    return camera;
  }

  /**
   * A gps fix five seconds after what came before (the platform drops fixes that come sooner
   * than a listener's interval), which the app's location listeners get.
   */
  public void fix(double latitude, double longitude, float accuracyMeters) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setAccuracy(accuracyMeters);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
    idle();
  }

  /**
   * The user holds a picture in front of the cameras a second after what came before (the same
   * picture again is a new sight of it); each bound image analysis gets a frame of it.
   */
  public void camera(File picture) throws IOException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    CameraProvider.DEFAULT.show(ImageIO.read(picture));
    idle();
  }

  /**
   * The user answers the app's last permission request, delivered as the system does (which also
   * ends the activity's one request at a time); the system runs each service that the app
   * started with its intent, and destroys those stopped by the app or by themselves.
   */
  @SuppressWarnings("unchecked")
  private void playSystem() throws ClassNotFoundException {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null && request != answered) {
      answered = request;
      int[] results = new int[request.requestedPermissions.length];
      if (allowPermissions) {
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
      } else {
        Arrays.fill(results, -1);
      }
      Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
      ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
          ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
    }
    ShadowApplication app = shadowOf(activity.getApplication());
    for (Intent started; (started = app.getNextStartedService()) != null; ) {
      Intent intent = started;
      Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
      services.computeIfAbsent(type, key -> Robolectric.buildService(type, intent).create())
          .withIntent(intent).startCommand(0, ++startId);
    }
    for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
      ServiceController<? extends Service> stopped = services.remove(Class.forName(intent.getComponent().getClassName()));
      if (stopped != null) {
        stopped.destroy();
      }
    }
    services.values().removeIf(service -> {
      boolean stopped = shadowOf(service.get()).isStoppedBySelf();
      if (stopped) {
        service.destroy();
      }
      return stopped;
    });
  }

  /** Runs the main looper, then the system's and the user's part. */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    try {
      current.playSystem();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The value of the last call or event of that name the app sent on the channel (null if none). */
  public Object last(String channel, String name) {
    for (int i = received.size() - 1; i >= 0; i--) {
      Object[] message = received.get(i);
      if (message[0].equals(channel) && message[1].equals(name)) {
        return message[2];
      }
    }
    return null;
  }

  /** How many calls or events of that name the app sent on the channel. */
  public int count(String channel, String name) {
    int count = 0;
    for (Object[] message : received) {
      if (message[0].equals(channel) && message[1].equals(name)) {
        count++;
      }
    }
    return count;
  }

  /** Sends a call and waits (up to ten seconds) for its reply, running the main looper meanwhile. */
  public DartSide.Reply call(String channel, String method, Object arguments) {
    return await(dart.invokeMethod(channel, method, arguments));
  }

  public DartSide.Reply listen(String channel) {
    return await(dart.listen(channel, null));
  }

  public static <T> T await(CompletableFuture<T> future) {
    idleUntil(future::isDone);
    if (!future.isDone()) {
      throw new AssertionError("no reply within ten seconds");
    }
    idle();
    return future.join();
  }

  /** Runs the main looper until the condition holds (or ten seconds pass). */
  public static void idleUntil(java.util.function.BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** A call's argument map from keys and values in turn, as Dart's map literal. */
  public static Map<String, Object> args(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  /**
   * JSON to the standard codec's values; {"$bytes": "<base64>"} is a byte array,
   * {"$encoded": value} the value's bytes in the standard codec (a platform view's params), and
   * {"$reply": key} the value under the key in the replies so far.
   */
  public static Object fromJson(Object json, Map<?, ?> replied) {
    if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      if (object.length() == 1 && object.has("$bytes")) {
        return java.util.Base64.getDecoder().decode(object.optString("$bytes"));
      }
      if (object.length() == 1 && object.has("$encoded")) {
        return encoded(fromJson(object.opt("$encoded"), replied));
      }
      if (object.length() == 1 && object.has("$reply")) {
        return replied.get(object.optString("$reply"));
      }
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, fromJson(object.opt(key), replied));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(fromJson(array.opt(i), replied));
      }
      return list;
    }
    if (json == JSONObject.NULL) {
      return null;
    }
    if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
      return ((Long) json).intValue();
    }
    return json;
  }

  /** A value's bytes in the standard codec, as Dart sends a platform view's creation params. */
  public static byte[] encoded(Object value) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    DefaultCodec.INSTANCE.writeValue(out, value);
    return out.toByteArray();
  }

  /** A value as the start command prints it: byte arrays by their length. */
  public static String show(Object value) {
    if (value instanceof byte[]) {
      return "bytes[" + ((byte[]) value).length + "]";
    }
    if (value instanceof Map) {
      StringBuilder out = new StringBuilder("{");
      for (Object entry : ((Map<?, ?>) value).entrySet()) {
        Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
        out.append(out.length() > 1 ? ", " : "").append(e.getKey()).append('=').append(show(e.getValue()));
      }
      return out.append('}').toString();
    }
    if (value instanceof List) {
      StringBuilder out = new StringBuilder("[");
      for (Object item : (List<?>) value) {
        out.append(out.length() > 1 ? ", " : "").append(show(item));
      }
      return out.append(']').toString();
    }
    return String.valueOf(value);
  }
}
