package com.peldetia.im_app;

import static com.peldetia.im_app.DartPlayer.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/** app.calculator_privacy: the disguise's config, the lock and the data reset. */
@RunWith(RobolectricTestRunner.class)
public final class CalculatorPrivacyTest {
  private static final String CHANNEL = "app.calculator_privacy";

  private static Map<String, Object> config(boolean enabled) {
    return args("version", 1, "enabled", enabled, "sequence", args("digits", "1234"));
  }

  @Test
  public void configLocksDisguisesAndResetsData() throws Exception {
    DartPlayer player = new DartPlayer();
    Map<?, ?> state = (Map<?, ?>) player.call(CHANNEL, "getState", null).result;
    assertNull(state.get("config"));
    assertEquals(false, state.get("locked"));

    // Enabling the disguise saves the config, locks, and swaps the launchers.
    DartSide.Reply saved = player.call(CHANNEL, "setConfig", args("config", config(true)));
    Map<?, ?> locked = (Map<?, ?>) saved.result;
    assertEquals(config(true), locked.get("config"));
    assertEquals(true, locked.get("locked"));
    long generation = ((Number) locked.get("generation")).longValue();
    assertTrue(generation > 0);
    Context context = player.activity;
    JSONObject stored = new JSONObject(
        context.getSharedPreferences("calculator_privacy", 0).getString("config_v1", null));
    assertTrue(stored.getBoolean("enabled"));
    PackageManager pm = context.getPackageManager();
    assertEquals(2, pm.getComponentEnabledSetting(new ComponentName(context, "com.peldetia.im_app.DefaultLauncher")));
    assertEquals(1, pm.getComponentEnabledSetting(new ComponentName(context, "com.peldetia.im_app.CalculatorLauncher")));
    assertEquals(2, pm.getComponentEnabledSetting(new ComponentName(context, "com.peldetia.im_app.ShareReceiverActivity")));
    assertTrue(player.count(CHANNEL, "stateChanged") > 0);

    // Unlocking with the current generation answers once the calculator is covered: unlocked,
    // with a newer generation.
    DartSide.Reply unlocked = player.call(CHANNEL, "setLocked", args("locked", false, "generation", generation));
    Map<?, ?> open = (Map<?, ?>) unlocked.result;
    assertEquals(unlocked.toString(), false, open.get("locked"));
    assertTrue(((Number) open.get("generation")).longValue() > generation);

    // The data reset: begin marks it pending and locks; complete clears the mark and stays locked.
    Map<?, ?> resetting = (Map<?, ?>) player.call(CHANNEL, "beginDataReset", null).result;
    assertEquals(true, resetting.get("resetPending"));
    assertEquals(true, resetting.get("locked"));
    assertTrue(context.getSharedPreferences("calculator_privacy", 0).getBoolean("reset_pending_v1", false));
    assertTrue(context.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.k", "v").commit());
    File kept = new File(context.getFilesDir(), "chat.db");
    assertTrue(kept.createNewFile());
    File media = new File(context.getExternalMediaDirs()[0], "photo.jpg");
    assertTrue(media.createNewFile());
    // The wipe clears the app's own storage, internal and external (a device's layout:
    // Android/data/<package>/files and .../cache, Android/media/<package>), but spares the
    // calculator's preferences; completing the reset clears its mark and stays locked.
    DartSide.Reply cleared = player.call(CHANNEL, "clearLocalData", null);
    assertNull(cleared.toString(), cleared.error);
    assertTrue(!kept.exists());
    assertTrue(!media.exists());
    assertTrue(!context.getSharedPreferences("FlutterSharedPreferences", 0).contains("flutter.k"));
    assertTrue(context.getSharedPreferences("calculator_privacy", 0).getBoolean("reset_pending_v1", false));
    DartSide.Reply done = player.call(CHANNEL, "completeDataReset", null);
    assertEquals(done.toString(), false, ((Map<?, ?>) done.result).get("resetPending"));
    assertEquals(true, ((Map<?, ?>) done.result).get("locked"));
    assertTrue(!context.getSharedPreferences("calculator_privacy", 0).getBoolean("reset_pending_v1", false));
  }

  @Test
  public void badArgumentsAndStaleGenerationsAreRefusedWithTheState() {
    DartPlayer player = new DartPlayer();
    // Exactly {config}; an extra key, a disabled config without its sequence key, a long config.
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setConfig", args("config", config(false), "x", 1)).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setConfig", args("config", args("version", 1, "enabled", false))).error.code);
    StringBuilder longDigits = new StringBuilder();
    for (int i = 0; i < 1100; i++) {
      longDigits.append('1');
    }
    DartSide.Reply tooLong = player.call(CHANNEL, "setConfig",
        args("config", args("version", 1, "enabled", true, "sequence", args("digits", longDigits.toString()))));
    assertEquals("INVALID_ARG", tooLong.error.code);
    // The error carries the state, which is unchanged.
    assertNull(((Map<?, ?>) tooLong.error.details).get("config"));
    assertEquals("INVALID_ARG", player.call(CHANNEL, "confirmCalculatorFrame", args("generation", -1)).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "beginDataReset", args()).error.code);
    assertEquals("INVALID_ARG", player.call(CHANNEL, "setLocked", args("locked", "no", "generation", 0)).error.code);

    // A generation that is not the current one is stale; so is an unlock with nothing to unlock.
    Map<?, ?> locked = (Map<?, ?>) player.call(CHANNEL, "setConfig", args("config", config(true))).result;
    long generation = ((Number) locked.get("generation")).longValue();
    DartSide.Reply stale = player.call(CHANNEL, "setLocked", args("locked", false, "generation", generation - 1));
    assertEquals("STALE_STATE", stale.error.code);
    assertEquals(true, ((Map<?, ?>) stale.error.details).get("locked"));
    // While locked, the config can't change.
    assertEquals("PRIVACY_LOCKED", player.call(CHANNEL, "setConfig", args("config", config(false))).error.code);
  }

  @Test
  public void aStoredSequenceWithAListReadsBackAtTheNextStart() {
    Map<String, Object> config = args("version", 1, "enabled", true,
        "sequence", args("keys", java.util.Arrays.asList("1", "3", "7", "9", "="), "hold", args("ms", 500)));
    assertNull(new DartPlayer().call(CHANNEL, "setConfig", args("config", config)).error);
    // A new process loads the stored config as MainActivity starts.
    Map<?, ?> state = (Map<?, ?>) new DartPlayer().call(CHANNEL, "getState", null).result;
    assertEquals(config, state.get("config"));
  }

}
