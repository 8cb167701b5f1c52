package com.peldetia.im_app;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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
 * as a method call (`listen` and `cancel` subscribe to an event channel), and its reply is printed
 * after every call and event that the app sent to Dart meanwhile, in order.
 */
@RunWith(RobolectricTestRunner.class)
public final class DartConsole {
  @Test
  public void play() throws Exception {
    DartPlayer player = new DartPlayer();
    player.sink = line -> System.out.println("  to Dart: " + line);
    try (BufferedReader lines = Files.newBufferedReader(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
      for (String line; (line = lines.readLine()) != null; ) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] parts = line.split("\\s+", 3);
        Object arguments = parts.length > 2 ? DartPlayer.fromJson(new JSONTokener(parts[2]).nextValue()) : null;
        System.out.println("> " + line);
        DartSide.Reply reply;
        try {
          if (parts[1].equals("listen")) {
            reply = DartPlayer.await(player.dart.listen(parts[0], arguments));
          } else if (parts[1].equals("cancel")) {
            reply = DartPlayer.await(player.dart.cancel(parts[0], arguments));
          } else {
            reply = player.call(parts[0], parts[1], arguments);
          }
        } catch (AssertionError e) {
          // A call that waits on the user (a permission dialog, a picker) has no reply yet.
          System.out.println("< " + e.getMessage());
          continue;
        }
        System.out.println("< " + (reply.notImplemented ? "notImplemented"
            : reply.error != null ? "error(" + reply.error.code + ", " + reply.error.getMessage() + ", "
                + DartPlayer.show(reply.error.details) + ")"
            : "success(" + DartPlayer.show(reply.result) + ")"));
      }
    }
    player.controller.pause().stop().destroy();
  }
}
