package com.peldetia.im_app;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/**
 * The start command (README), not a test: surefire runs it only when named (-Dtest=DartConsole).
 * It starts MainActivity under Robolectric and plays the Dart side from the file named by
 * -Dcalls (./start writes standard input to a file when it names none: a forked test JVM does
 * not get the user's input): each line `<channel> <method> <JSON arguments>` is sent
 * as a method call (`listen` subscribes to an event channel, and `cancel` on a channel listened to
 * ends that), and its reply is printed
 * after every call and event that the app sent to Dart meanwhile, in order. A line
 * `device location <latitude> <longitude> <accuracyMeters>` hands the device a gps fix, and
 * `device camera <image file>` puts that picture in front of its cameras (a relative path is
 * from the project's root); a call
 * with no reply within ten seconds has it printed once it comes, after a later line.
 */
@RunWith(RobolectricTestRunner.class)
public final class DartConsole {
  @Test
  public void play() throws Exception {
    DartPlayer player = new DartPlayer();
    player.sink = line -> System.out.println("  to Dart: " + line);
    // What the replies so far held, by key ({"$reply": key} in a later line), as Dart keeps them.
    Map<Object, Object> replied = new HashMap<>();
    // Calls whose reply is not printed yet: one that comes after ten seconds is printed after a later line.
    Map<String, CompletableFuture<DartSide.Reply>> waiting = new LinkedHashMap<>();
    try (BufferedReader lines = Files.newBufferedReader(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
      for (String line; (line = lines.readLine()) != null; ) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] parts = line.split("\\s+", 3);
        System.out.println("> " + line);
        if (parts[0].equals("device") && parts[1].equals("location")) {
          String[] fix = parts[2].split("\\s+");
          player.fix(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), Float.parseFloat(fix[2]));
        } else if (parts[0].equals("device") && parts[1].equals("camera")) {
          player.camera(new java.io.File(parts[2]));
        } else {
          Object arguments = parts.length > 2 ? DartPlayer.fromJson(new JSONTokener(parts[2]).nextValue(), replied) : null;
          CompletableFuture<DartSide.Reply> reply = parts[1].equals("listen") ? player.dart.listen(parts[0], arguments)
              : parts[1].equals("cancel") ? player.dart.cancel(parts[0], arguments)
              : player.dart.invokeMethod(parts[0], parts[1], arguments);
          waiting.put(line, reply);
          try {
            DartPlayer.await(reply);
          } catch (AssertionError e) {
            // A call that waits on the device (a fix) or the user (a picker) has no reply yet.
            System.out.println("< " + e.getMessage() + "; it is printed when it comes");
          }
        }
        // The replies that have come, in the order of their calls.
        for (Iterator<Map.Entry<String, CompletableFuture<DartSide.Reply>>> calls = waiting.entrySet().iterator(); calls.hasNext(); ) {
          Map.Entry<String, CompletableFuture<DartSide.Reply>> call = calls.next();
          if (!call.getValue().isDone()) {
            continue;
          }
          calls.remove();
          DartSide.Reply reply = call.getValue().join();
          if (reply.result instanceof Map) {
            replied.putAll((Map<?, ?>) reply.result);
          }
          System.out.println("< " + (call.getKey().equals(line) ? "" : "(" + call.getKey() + ") ")
              + (reply.notImplemented ? "notImplemented"
              : reply.error != null ? "error(" + reply.error.code + ", " + reply.error.getMessage() + ", "
                  + DartPlayer.show(reply.error.details) + ")"
              : "success(" + DartPlayer.show(reply.result) + ")"));
        }
      }
    }
    player.controller.pause().stop().destroy();
  }
}
