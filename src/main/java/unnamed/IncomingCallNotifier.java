/*
 * Shows one incoming-call notification under id 41003 and turns taps on it back into checked call
 * actions. updateNotification compares the call state in callStore with the cached ActiveCall,
 * removes a stale notification, and posts a new one whose open, accept and reject PendingIntents
 * come from createPendingIntent. Those PendingIntents are collected in pendingIntents so
 * cancelPendingIntents can void them together. An open or accept intent reaching the activity goes
 * through handleIntent to handleAction, which rebuilds the call key from the extras, checks it
 * against the intent's data URI and callStore, and then signals the channel sink. Nothing is
 * posted or handled while the activity's protection is active or while channel is null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import com.peldetia.im_app.MainActivity;
import com.peldetia.im_app.R;

import java.util.ArrayList;
import java.util.List;

public final class IncomingCallNotifier {
  public final MainActivity activity;
  public final CallStore callStore;
  public final NotificationHelper notificationHelper;
  /**
   * PendingIntents handed out for the current call, kept without duplicates and emptied by
   * cancelPendingIntents.
   */
  public final ArrayList pendingIntents;
  /**
   * Set once createChannel has registered the channel, so later calls return straight away.
   */
  public boolean channelCreated;
  /**
   * Must be true, together with a non-null channel, before updateNotification will post; nothing
   * in this class sets it.
   */
  public boolean receiverRegistered;
  /**
   * True after a post, so cancelNotification can skip the system cancel when nothing is showing,
   * unless forced.
   */
  public boolean notificationShown;
  public EventSink channel;
  /**
   * Key the current PendingIntents belong to; posting a different key cancels the old intents
   * first.
   */
  public CallKey activeCall;
  public final Runnable timeoutTask;
  public final RejectReceiver rejectReceiver;

  public IncomingCallNotifier(MainActivity activity) {
    super();
    this.activity = activity;
    // callStore consults this supplier in resetCall to decide whether to clear its cached call
    // data.
    FlagSupplier supplier = new FlagSupplier(1, this);
    CallStore store = new CallStore();
    store.supplier = supplier;
    this.callStore = store;
    this.notificationHelper = new NotificationHelper(activity);
    this.pendingIntents = new ArrayList();
    this.timeoutTask = this::updateNotification;
    this.rejectReceiver = new RejectReceiver(this);
  }

  /**
   * Builds the same URI that createPendingIntent stores as intent data, so handleAction can
   * compare the two directly.
   */
  public static Uri buildActionUri(CallAction callAction) {
    String auth = "notification";
    CallKey key = callAction.key;
    Uri.Builder builder =
        new Uri.Builder()
            .scheme("peldetia-call")
            .authority(auth)
            .appendPath(key.scope.runtimeToken)
            .appendPath(key.scope.accountScope)
            .appendPath(key.scope.roleId)
            .appendPath(key.callId)
            .appendPath(String.valueOf(key.generation))
            .appendPath(callAction.action);
    return builder.build();
  }

  /**
   * Reject becomes a broadcast, while open and accept start MainActivity. Both kinds carry the
   * call key in the data URI and again in extras.
   */
  public final PendingIntent createPendingIntent(CallKey key, String action) {
    Context context = activity;
    Intent intent;
    if (action.equals("reject")) {
      intent = new Intent("com.peldetia.im_app.CALL_NOTIFICATION_REJECT");
      intent.setPackage(context.getPackageName());
      // The receiver is the one MainActivity registers
      intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
    } else {
      intent = new Intent(context, MainActivity.class);
      intent.setAction(
          action.equals("accept")
              ? "com.peldetia.im_app.CALL_NOTIFICATION_ACCEPT"
              : "com.peldetia.im_app.CALL_NOTIFICATION_OPEN");
      // CLEAR_TOP with SINGLE_TOP lets a running activity receive the intent instead of stacking a
      // new copy.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
    RuntimeKey scope = key.scope;
    // The data URI differs per call, generation and action, so the PendingIntents that share
    // request code 41003 stay separate instead of FLAG_UPDATE_CURRENT folding one into another.
    Uri.Builder builder =
        new Uri.Builder()
            .scheme("peldetia-call")
            .authority("notification")
            .appendPath(scope.runtimeToken)
            .appendPath(scope.accountScope)
            .appendPath(scope.roleId)
            .appendPath(key.callId)
            .appendPath(String.valueOf(key.generation))
            .appendPath(action);
    Uri uri = builder.build();
    intent.setData(uri);
    // The extras repeat the URI parts; handleAction rebuilds the URI from them and drops the
    // intent if the two disagree.
    String field = "runtimeToken";
    intent.putExtra(field, scope.runtimeToken);
    field = "accountScope";
    intent.putExtra(field, scope.accountScope);
    field = "roleId";
    intent.putExtra(field, scope.roleId);
    field = "callId";
    intent.putExtra(field, key.callId);
    field = "actionGeneration";
    intent.putExtra(field, key.generation);
    PendingIntent result;
    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
    if (action.equals("reject")) {
      result = PendingIntent.getBroadcast(context, 41003, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      result = PendingIntent.getActivity(context, 41003, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    // PendingIntent equality follows the underlying system token, so fetching the same intent
    // again adds no second entry.
    if (!this.pendingIntents.contains(result)) {
      this.pendingIntents.add(result);
    }
    return result;
  }

  /**
   * Checks an action tapped on the notification and reports it. Every failed check, and any
   * RuntimeException along the way, ends in a silent return.
   */
  public final void handleAction(Intent intent, String action) {
    if (intent == null) return;
    if (this.channel == null) return;
    if (activity.isProtectionActive()) return;
    try {
      KeyValue runtimeToken = new KeyValue("runtimeToken", intent.getStringExtra("runtimeToken"));
      KeyValue accountScope = new KeyValue("accountScope", intent.getStringExtra("accountScope"));
      KeyValue roleId = new KeyValue("roleId", intent.getStringExtra("roleId"));
      KeyValue callId = new KeyValue("callId", intent.getStringExtra("callId"));
      String field = "actionGeneration";
      // A missing generation reads as 0, so the rebuilt URI ends in 0 and must still match the
      // data exactly.
      KeyValue actionGeneration = new KeyValue(field, Long.valueOf(intent.getLongExtra(field, 0L)));
      KeyValue actionEntry = new KeyValue("action", action);
      CallAction callAction =
          CallActionMapper.fromMap(
              MapBuilder.toMap(
                  new KeyValue[] {runtimeToken, accountScope, roleId, callId, actionGeneration, actionEntry}));
      Uri expectedUri = buildActionUri(callAction);
      // Only act on intents whose data matches the extras they carry
      if (!Intrinsics.equal(intent.getData(), expectedUri)) return;
      // A URI match alone is not enough; callStore must also accept the action for the current
      // call.
      if (!this.callStore.isValid(callAction)) return;
      cancelNotification(false);
      // After accept, the call's PendingIntents are voided so a stale button cannot fire again;
      // open leaves them in place.
      if (!action.equals("open")) {
        cancelPendingIntents();
      }
      EventSink sink = this.channel;
      if (sink != null) {
        // The event carries no arguments; the action details are not passed along with it.
        sink.send("onActionAvailable", null, null);
      }
    } catch (RuntimeException ignored) {
    }
  }

  /**
   * Only the accept and open actions arrive here; reject is sent as a broadcast rather than to the
   * activity.
   */
  public final void handleIntent(Intent intent) {
    String action;
    if (intent != null) {
      action = intent.getAction();
    } else {
      action = null;
    }
    if (action == null) return;
    String mode;
    if (action.equals("com.peldetia.im_app.CALL_NOTIFICATION_ACCEPT")) {
      mode = "accept";
    } else if (action.equals("com.peldetia.im_app.CALL_NOTIFICATION_OPEN")) {
      mode = "open";
    } else {
      return;
    }
    // The finally block scrubs the intent even when handleAction throws or returns early.
    try {
      handleAction(intent, mode);
    } finally {
      // Strip the call data so the same intent is not handled twice
      for (String item :
          (List<String>)
              CollectionUtils.asList(
                  new String[] {"runtimeToken", "accountScope", "roleId", "callId", "actionGeneration"})) {
        intent.removeExtra(item);
      }
      intent.setData(null);
      // With the action reset to MAIN, a later call on this intent returns at the action check.
      intent.setAction("android.intent.action.MAIN");
    }
  }

  /**
   * The cached ActiveCall is always dropped. The system notification is cancelled only if one was
   * posted or force is true, and errors from the manager are swallowed.
   */
  public final void cancelNotification(boolean force) {
    this.callStore.activeNotification = null;
    if (this.notificationShown || force) {
      this.notificationShown = false;
      try {
        this.notificationHelper.notificationManager.cancel(null, 41003);
      } catch (RuntimeException ignored) {
      }
    }
  }

  /**
   * Creates the incoming-calls channel once, on API 26 and above, with vibration and notification
   * sound attributes.
   */
  public final void createChannel() {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt < 26) return;
    if (this.channelCreated) return;
    NotificationManager systemService = this.activity.getSystemService(NotificationManager.class);
    if (systemService == null) return;
    Api26Helper.prepareChannel();
    NotificationChannel channel = Api26Helper.newIncomingCallsChannel();
    AndroidApiHelper.enableVibration(channel);
    // USAGE_NOTIFICATION, CONTENT_TYPE_SONIFICATION
    AudioAttributes attributes =
        new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
    Api26Helper.setSoundAttributes(channel, attributes);
    systemService.createNotificationChannel(channel);
    this.channelCreated = true;
  }

  /**
   * Checks in order: protection, the POST_NOTIFICATIONS grant on API 33+ (0 means granted), the
   * app-wide notification switch, and on API 26+ that the channel exists with an importance other
   * than 0 (blocked).
   */
  public final boolean canShowNotification() {
    MainActivity activity = this.activity;
    if (activity.isProtectionActive()) return false;
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 33) {
      int permission = PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS");
      if (permission != 0) return false;
    }
    NotificationHelper helper = this.notificationHelper;
    boolean enabled = helper.notificationManager.areNotificationsEnabled();
    if (enabled == false) return false;
    if (sdkInt >= 26) {
      NotificationManager manager = activity.getSystemService(NotificationManager.class);
      if (manager == null) return false;
      NotificationChannel channel = AndroidApiHelper.getIncomingCallsChannel(manager);
      if (channel == null) return false;
      if (channel.getImportance() == 0) return false;
    }
    return true;
  }

  /**
   * Clears the store's cached call data when its supplier returns true, leaving notified false so
   * the next post alerts again.
   */
  public final void resetCall() {
    CallStore callStore = this.callStore;
    if ((Boolean) callStore.supplier.invoke()) {
      callStore.activeNotification = null;
      callStore.lastKey = null;
      CallState existing = callStore.state;
      if (existing != null) {
        existing.notified = false;
      }
    }
    MainActivity activity = this.activity;
    boolean locked = activity.isProtectionActive();
    // While protected, the notification is cancelled even if notificationShown is false, and all
    // action intents are voided.
    if (locked) {
      cancelNotification(true);
      cancelPendingIntents();
    }
  }

  /**
   * Brings the posted notification in line with callStore.state. It cancels a stale one first,
   * then builds and posts a new one only when the call is active and its key or deadline changed.
   */
  public final void updateNotification() {
    MainActivity activity = this.activity;
    if (activity.isProtectionActive()) {
      resetCall();
      return;
    }
    CallStore callStore = this.callStore;
    CallState existing = callStore.state;
    if (existing != null) {
      ActiveCall cached = callStore.activeNotification;
      CallKey cachedKey = null;
      if (cached != null) {
        cachedKey = cached.key;
      }
      // A notification for another key, or for a call that is no longer active, is removed before
      // anything else.
      if (!Intrinsics.equal(cachedKey, existing.key) || !callStore.isActive(existing)) {
        cancelNotification(false);
      }
    } else {
      cancelNotification(false);
    }
    // Posting needs both a channel and a registered receiver.
    if (this.channel == null) return;
    if (this.receiverRegistered == false) return;
    existing = callStore.state;
    ActiveCall call = null;
    if (existing != null) {
      CallKey stateKey = existing.key;
      if (callStore.isActive(existing)) {
        ActiveCall cached = callStore.activeNotification;
        CallKey cachedKey = null;
        if (cached != null) {
          cachedKey = cached.key;
        }
        ActiveCall current;
        // Rebuild only when the call or its deadline changed
        if (!Intrinsics.equal(cachedKey, stateKey)
            || (current = callStore.activeNotification) == null
            || current.deadline != existing.deadline) {
          long deadline = existing.deadline;
          // timeout is the time left at build time; for example, a deadline of 90000 ms with an
          // elapsed time of 60000 ms gives 30000 ms.
          long timeout = deadline - ((Number) Clocks.ELAPSED.invoke()).longValue();
          call =
              new ActiveCall(
                  stateKey, existing.type, callStore.sequence, deadline, timeout, existing.notified);
        }
      }
    }
    // A null here means the cached notification already matches key and deadline, so an unchanged
    // call is not posted again.
    if (call == null) return;
    try {
      CallKey key = call.key;
      createChannel();
      if (!canShowNotification()) return;
      // Switching to another call voids the previous call's PendingIntents before new ones are
      // created.
      if (!Intrinsics.equal(this.activeCall, key)) {
        cancelPendingIntents();
      }
      this.activeCall = key;
      NotificationBuilder builder = new NotificationBuilder(activity, "incoming_calls");
      Notification notification = builder.notification;
      notification.icon = R.drawable.ic_message_notification;
      CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
      builder.contentTitle = NotificationBuilder.plainText(label);
      if (call.type.equals("video")) {
        label = "\u6536\u5230\u89c6\u9891\u6765\u7535";
      } else {
        label = "\u6536\u5230\u8bed\u97f3\u6765\u7535";
      }
      builder.contentText = NotificationBuilder.plainText(label);
      builder.category = "call";
      builder.priority = 1;
      notification.defaults = 3;
      // alertOnce follows notified, which is set after the first successful post further down.
      builder.alertOnce = call.notified;
      builder.setFlag(8);
      builder.contentIntent = createPendingIntent(key, "open");
      builder.addAction(
          android.R.drawable.ic_menu_call, createPendingIntent(key, "accept"), "\u63a5\u542c");
      builder.addAction(
          android.R.drawable.ic_menu_close_clear_cancel,
          createPendingIntent(key, "reject"),
          "\u62d2\u63a5");
      builder.setFlag(16);
      // Store state and permission are checked again after building, just before posting.
      if (!callStore.isNotifiable(call)) return;
      if (!canShowNotification()) return;
      // The remaining time is read from the clock again; a deadline already passed skips the post,
      // otherwise it becomes the notification timeout.
      long remaining = call.deadline - SystemClock.elapsedRealtime();
      if (remaining <= 0L) return;
      builder.timeout = remaining;
      Notification built = builder.build();
      NotificationHelper helper = this.notificationHelper;
      helper.postNotification(41003, built);
      this.notificationShown = true;
      // The cache is updated only if the call is still notifiable after posting; otherwise the
      // next update finds no matching cache and cancels.
      if (!callStore.isNotifiable(call)) return;
      callStore.activeNotification = call;
      CallState localCallState = callStore.state;
      localCallState.notified = true;
    } catch (RuntimeException ignored) {
    }
  }

  /**
   * Cancels every collected PendingIntent, ignoring failures on single intents, then forgets them
   * and the key they belonged to.
   */
  public final void cancelPendingIntents() {
    for (Object item : this.pendingIntents) {
      PendingIntent intent = (PendingIntent) item;
      try {
        intent.cancel();
      } catch (RuntimeException ignored) {
      }
    }
    this.pendingIntents.clear();
    this.activeCall = null;
  }
}
