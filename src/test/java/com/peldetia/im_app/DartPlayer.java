package com.peldetia.im_app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.DartSide;
import unnamed.PresentationState;
import unnamed.ShareRuntime;

/**
 * Plays the Dart side against MainActivity on the engine stand-in: starts the activity under
 * Robolectric, sends method calls and waits for their replies while the main looper runs, and
 * hands every call and event that the app sends to Dart to a sink. The tests and the start
 * command (DartConsole) both drive the app through it.
 */
public final class DartPlayer {
  public final ActivityController<MainActivity> controller;
  public final MainActivity activity;
  public final DartSide dart;
  public final List<String> toDart = new ArrayList<>();
  /** What toDart shows, as values: {channel, name, value} per call or event. */
  public final List<Object[]> received = new ArrayList<>();
  public Consumer<String> sink = line -> {};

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
    // A shown activity's window has focus; Robolectric gives it only when asked.
    controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
    activity = controller.get();
    dart = activity.flutterFragment.delegate.engine.engineInfo.dart;
    dart.listener = (channel, name, value) -> {
      String line = channel + " " + name + " " + show(value);
      toDart.add(line);
      received.add(new Object[] {channel, name, value});
      sink.accept(line);
      return null;
    };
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
    long deadline = System.currentTimeMillis() + 10_000;
    while (!future.isDone()) {
      shadowOf(Looper.getMainLooper()).idle();
      if (future.isDone()) {
        break;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("no reply within ten seconds");
      }
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    return future.join();
  }

  /** Runs the main looper until the condition holds (or ten seconds pass). */
  public static void idleUntil(java.util.function.BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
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

  /** JSON to the standard codec's values; {"$bytes": "<base64>"} is a byte array. */
  public static Object fromJson(Object json) {
    if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      if (object.length() == 1 && object.has("$bytes")) {
        return java.util.Base64.getDecoder().decode(object.optString("$bytes"));
      }
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, fromJson(object.opt(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(fromJson(array.opt(i)));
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
