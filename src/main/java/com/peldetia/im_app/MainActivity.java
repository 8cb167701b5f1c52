/*
 * Hosts the Flutter engine for the messaging app and connects native controllers to named method
 * channels: privacy disguise, message and call notifications, location sharing, chat location and
 * camera, map storage, public resources, theme effects, incoming shares and the reminder clock.
 * configureFlutterEngine creates each channel and hands it to its controller, and
 * cleanUpFlutterEngine and onDestroy detach them again. The lifecycle callbacks pass foreground,
 * lock and permission events on to the same controllers. Privacy state lives in the static
 * PresentationState, which onCreate builds once from stored preferences and which is shared by
 * whichever PrivacyLockController is active. Document picks return through activity results with
 * request codes 10001 and 10002, and their storage work runs on a single-thread worker whose
 * unanswered results are failed when the activity is destroyed.
 */
package com.peldetia.im_app;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageItemInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

import unnamed.ActivityLazyFactory;
import unnamed.BotReminderClockController;
import unnamed.IncomingCallNotifier;
import unnamed.CallbackAdapter;
import unnamed.CallbackAdapter2;
import unnamed.CameraCaptureNode;
import unnamed.CameraController;
import unnamed.SessionHandler;
import unnamed.CameraSession;
import unnamed.CaptureState;
import unnamed.CaptureProtection;
import unnamed.ChannelDispatcher;
import unnamed.ClipItemFunction;
import unnamed.ClockChannelHandler;
import unnamed.CollectionUtils;
import unnamed.CompletionCallback;
import unnamed.ComponentStateManager;
import unnamed.Converter;
import unnamed.ContentUriTask;
import unnamed.CloseUtils;
import unnamed.Defaults;
import unnamed.Failures;
import unnamed.TaggedPair;
import unnamed.EmptySet;
import unnamed.EngineBinding;
import unnamed.EngineInfo;
import unnamed.EventChannelHelper;
import unnamed.EventSink;
import unnamed.FragmentContainer;
import unnamed.HostActivity;
import unnamed.IteratorSequence;
import unnamed.IteratorWrapper;
import unnamed.KeyValue;
import unnamed.LazyValue;
import unnamed.LocationCache;
import unnamed.LocationPlugin;
import unnamed.LocationSharingManager;
import unnamed.MainMethodHandler;
import unnamed.MapBuilder;
import unnamed.MapHandler;
import unnamed.MapStorageBridge;
import unnamed.MethodChannelResult;
import unnamed.MethodResultHandle;
import unnamed.NalScanner;
import unnamed.MessageNotifier;
import unnamed.PendingTapStore;
import unnamed.PendingCounter;
import unnamed.PendingFlag;
import unnamed.PickedDocuments;
import unnamed.PluginRegistrar;
import unnamed.PresentationState;
import unnamed.PrivacyConfig;
import unnamed.PrivacyState;
import unnamed.PrivacyLockController;
import unnamed.PublicResourceDownloader;
import unnamed.PublicResourcePlugin;
import unnamed.ReceiverBroadcast;
import unnamed.ReceiverRegistrar;
import unnamed.RequestKey;
import unnamed.RequestSlotManager;
import unnamed.RunnableTask;
import unnamed.IncomingShareHandler;
import unnamed.ShareListener;
import unnamed.ShareRuntime;
import unnamed.ConnectionSpecBuilder;
import unnamed.SharingRequest;
import unnamed.SingletonSet;
import unnamed.StorageTask;
import unnamed.StorageWork;
import unnamed.Intrinsics;
import unnamed.StringFunctions;
import unnamed.SwitchCallback;
import unnamed.ThemeEffectsPlugin;
import unnamed.TrustAnchorSource;
import unnamed.ViewFactoryRegistry;

public final class MainActivity extends HostActivity {
  public static final int NO_REQUEST = 0;

  /**
   * Channel "app.file_save", created at the end of configureFlutterEngine; onDestroy removes its
   * handler and sets the field to null.
   */
  public EventSink fileSaveChannel;

  /**
   * Channel "app.local_security", created in configureFlutterEngine; onDestroy removes its handler
   * and sets the field to null.
   */
  public EventSink localSecurityChannel;

  /**
   * Channel "app.chat_media_clipboard". Unlike the other two activity channels, it is also
   * unhooked in cleanUpFlutterEngine, so it does not outlive the engine.
   */
  public EventSink chatMediaClipboardChannel;

  /**
   * Set as the first step of onDestroy. runOnStorageWorker checks it together with finished and
   * refuses new work once it is set. The field is volatile, so a read on any thread sees the
   * write.
   */
  public volatile boolean destroyed;

  public volatile boolean finished;

  /**
   * Read when work is queued and passed into each StorageTask, so every task carries the
   * generation that was current when it was submitted.
   */
  public volatile long generation;

  // Result for the persistable-URI request (request code 10001).
  public MethodChannelResult pendingOpenResult;

  // Result for the document pick request (request code 10002).
  public MethodChannelResult pendingPickResult;

  /**
   * When this is non-null, a 10002 result is turned into a document list through PickedDocuments.
   * When it is null, a single content URI is expected. It is always cleared together with
   * pendingPickResult.
   */
  public Integer pendingPickMode;

  public final LinkedHashMap cachedChannels = new LinkedHashMap();

  public final LinkedHashMap pendingCalls = new LinkedHashMap();

  /**
   * A single thread runs the storage tasks one at a time in submission order. onDestroy queues one
   * last task and then shuts the worker down.
   */
  public final ExecutorService storageWorker = Executors.newSingleThreadExecutor();

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Results that have been handed to the storage worker but not yet answered. onDestroy fails
   * every result still in this set with ACTIVITY_DESTROYED.
   */
  public final LinkedHashSet activeResults = new LinkedHashSet();

  /**
   * Each controller below is held in a LazyValue built by ActivityLazyFactory from this activity
   * and a selector number. The getters that follow cast getValue() to the controller type.
   */
  public final LazyValue session = new LazyValue(new ActivityLazyFactory(this, 5));

  public final LazyValue messageNotifications = new LazyValue(new ActivityLazyFactory(this, 12));

  public final LazyValue callNotifications = new LazyValue(new ActivityLazyFactory(this, 13));

  public final LazyValue locationSharing = new LazyValue(new ActivityLazyFactory(this, 14));

  public final LazyValue chatLocation = new LazyValue(new ActivityLazyFactory(this, 15));

  public final LazyValue chatCamera = new LazyValue(new ActivityLazyFactory(this, 0));

  public final LazyValue locationMap = new LazyValue(new ActivityLazyFactory(this, 1));

  public final LazyValue linkHandler = new LazyValue(new ActivityLazyFactory(this, 2));

  public final LazyValue intentHandler = new LazyValue(new ActivityLazyFactory(this, 3));

  public final LazyValue themeEffects = new LazyValue(new ActivityLazyFactory(this, 4));

  public final LazyValue publicResources = new LazyValue(new ActivityLazyFactory(this, 8));

  public final LazyValue aiGatewayTrust = new LazyValue(new ActivityLazyFactory(this, 9));

  public final LazyValue incomingShare = new LazyValue(new ActivityLazyFactory(this, 10));

  public final LazyValue botReminderClock = new LazyValue(new ActivityLazyFactory(this, 11));

  /**
   * Combines the outcomes of several parallel operations into one AND result and calls the
   * callback when the last one reports. flag must start true and remaining must start at the
   * number of operations. Example: with remaining 2, a first ok=true leaves flag true and
   * remaining 1. A second ok=false sets flag false and remaining 0, so complete(false) is called.
   * If remaining starts at 0, the first decrement yields -1 and the callback is never called.
   */
  public static final void reportResult(PendingFlag flag, PendingCounter remaining, CompletionCallback callback, boolean ok) {
    boolean allOk = false;
    if (flag.value && ok) {
      allOk = true;
    }

    flag.value = allOk;
    if (--remaining.value == 0) {
      callback.complete(allOk);
    }
  }

  public final CameraController getChatCamera() {
    return (CameraController) this.chatCamera.getValue();
  }

  public final LocationPlugin getChatLocation() {
    return (LocationPlugin) this.chatLocation.getValue();
  }

  public final IncomingShareHandler getIncomingShare() {
    return (IncomingShareHandler) this.incomingShare.getValue();
  }

  public final MapStorageBridge getLocationMap() {
    return (MapStorageBridge) this.locationMap.getValue();
  }

  public final LocationSharingManager getLocationSharing() {
    return (LocationSharingManager) this.locationSharing.getValue();
  }

  public final MessageNotifier getMessageNotifications() {
    return (MessageNotifier) this.messageNotifications.getValue();
  }

  public final PublicResourceDownloader getLinkHandler() {
    return (PublicResourceDownloader) this.linkHandler.getValue();
  }

  public final PublicResourceDownloader getIntentHandler() {
    return (PublicResourceDownloader) this.intentHandler.getValue();
  }

  public final PrivacyLockController getSession() {
    return (PrivacyLockController) this.session.getValue();
  }

  public final IncomingCallNotifier getCallNotifications() {
    return (IncomingCallNotifier) this.callNotifications.getValue();
  }

  /**
   * The getSession() result is discarded; the call only makes sure the session value has been
   * obtained before the shared state is read. When there is no state yet, the content is treated
   * as hidden and the method returns true.
   */
  public final boolean isPrivacyHidden() {
    this.getSession();
    PrivacyState state = PresentationState.state;
    if (state != null) {
      return state.locked;
    }

    return true;
  }

  /**
   * True while a data reset is pending (beginDataReset until completeDataReset): local application
   * data is being cleared, so the download and file channels refuse new work.
   */
  public final boolean isAccessAllowed() {
    PrivacyState state = PresentationState.state;
    return state != null && state.resetPending;
  }

  public final boolean isProtectionActive() {
    this.getSession();
    PrivacyState state = PresentationState.state;
    // With no state the method returns true. Otherwise any one of these is enough: a reset
    // pending, a frame needed, locked, or enabled while in the background. Example: an unlocked,
    // enabled state with background set returns true; the same state in the foreground returns
    // false.
    return state == null || state.resetPending || state.needsFrame || state.locked || state.isEnabled() && state.background;
  }

  public final void clearNotifications() {
    // Share settings are refreshed before the notification state is touched.
    this.getIncomingShare().refreshSettings();
    MessageNotifier notificationController = this.getMessageNotifications();
    MainActivity activity = notificationController.activity;
    PendingTapStore notificationState = notificationController.pendingTapStore;
    // When the privacy lock reports true, a stored notification tap is dropped so it cannot be
    // replayed.
    if ((Boolean) notificationState.privacyLock.invoke()) {
      notificationState.pendingTap = null;
    }

    // While protection is active, the shown message notification is cancelled along with its
    // content PendingIntent.
    if (activity.isProtectionActive()) {
      notificationController.cancelNotification();
      try {
        // The cached intent is used if there is one. Otherwise an existing intent with the same
        // request code and action is looked up, so that it can be cancelled too.
        PendingIntent contentIntent = notificationController.pendingIntent;
        if (contentIntent == null) {
          // FLAG_NO_CREATE | FLAG_IMMUTABLE: only look up an existing intent.
          contentIntent = PendingIntent.getActivity(activity, 41001,
              new Intent(activity, MainActivity.class).setAction("com.peldetia.im_app.MESSAGE_NOTIFICATION"),
              603979776);
        }

        if (contentIntent != null) {
          contentIntent.cancel();
        }
      } catch (RuntimeException ignored) {
      }

      notificationController.pendingIntent = null;
    }

    // The call notification state is reset whether or not protection is active.
    this.getCallNotifications().resetCall();
  }

  public final Map describeDocument(Uri uri) {
    String displayName = uri.getLastPathSegment();
    // Without a last path segment, the fallback name is "download".
    if (displayName == null) {
      displayName = "download";
    }

    // Asks the provider for the display name and size. A missing column or a null value keeps the
    // fallback, and size stays 0 when it is unknown.
    Cursor cursor = this.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
    long size = 0L;
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          int nameIndex = cursor.getColumnIndex("_display_name");
          if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
            displayName = cursor.getString(nameIndex);
          }

          int sizeIndex = cursor.getColumnIndex("_size");
          if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
            size = cursor.getLong(sizeIndex);
          }
        }
      } catch (Throwable e) {
        // On failure the cursor is closed with the error and the error is rethrown. On success it
        // is closed just below.
        CloseUtils.closeFinally(cursor, e);
        throw e;
      }

      cursor.close();
    }

    String provider = uri.getAuthority();
    if (provider == null) {
      provider = "";
    }

    // An authority that resolves to an installed provider is replaced by that provider's label,
    // but only if the label is not blank. A null authority has already become "".
    PackageItemInfo providerInfo = this.getPackageManager().resolveContentProvider(provider, 0);
    if (providerInfo != null) {
      CharSequence label = providerInfo.loadLabel(this.getPackageManager());
      if (label != null) {
        String providerLabel = label.toString();
        if (providerLabel != null) {
          if (StringFunctions.isBlank(providerLabel)) {
            providerLabel = null;
          }

          if (providerLabel != null) {
            provider = providerLabel;
          }
        }
      }
    }

    KeyValue[] entries = new KeyValue[4];
    entries[0] = new KeyValue("uri", uri.toString());
    entries[1] = new KeyValue("displayName", displayName);
    Long boxedSize = size;
    entries[2] = new KeyValue("size", boxedSize);
    entries[3] = new KeyValue("provider", provider);
    return MapBuilder.mapOf(entries);
  }

  public final void runOnStorageWorker(MethodChannelResult result, StorageWork work) {
    // Work is refused once the activity is destroyed or finished, and the caller gets
    // ACTIVITY_DESTROYED at the end.
    if (!this.destroyed && !this.finished) {
      // The result is registered before the task is queued, so onDestroy can fail it even if the
      // task never runs.
      this.activeResults.add(result);
      long currentGeneration = this.generation;
      try {
        this.storageWorker.execute(new StorageTask(this, currentGeneration, work, result));
        return;
      } catch (RejectedExecutionException e) {
        // The error is sent only if this call actually removed the result, which avoids replying
        // twice when the result has already left the set.
        if (this.activeResults.remove(result)) {
          result.error("IO_ERROR", "Storage worker is unavailable", null);
        }

        return;
      }
    }

    result.error("ACTIVITY_DESTROYED", "Activity was destroyed", null);
  }

  @Override
  public final void cleanUpFlutterEngine(EngineBinding engineBinding) {
    // Detaches the engine-bound controllers in turn. The notification, call and clock channels and
    // the file-save and local-security channels are not torn down here; onDestroy handles them.
    this.getSession().dispose();
    this.getIncomingShare().close();
    this.getLocationSharing().detach();
    this.getChatLocation().detach();
    this.getChatCamera().detach();
    this.getLocationMap().detach();
    this.getLinkHandler().detach();
    this.getIntentHandler().detach();
    ((ThemeEffectsPlugin) this.themeEffects.getValue()).detach();
    ((PublicResourcePlugin) this.publicResources.getValue()).detach();
    ((TrustAnchorSource) this.aiGatewayTrust.getValue()).detach();
    EventSink clipboardChannel = this.chatMediaClipboardChannel;
    if (clipboardChannel != null) {
      clipboardChannel.setHandler(null);
    }

    this.chatMediaClipboardChannel = null;
  }

  @Override
  public final void configureFlutterEngine(EngineBinding engineBinding) {
    EngineInfo engineInfo = engineBinding.engineInfo;
    FragmentContainer fragmentContainer = this.flutterFragment;
    if (fragmentContainer == null) {
      fragmentContainer = (FragmentContainer) getHostFragmentManager().findFragmentByTag("flutter_fragment");
    }

    // Plugins are registered here unless a Flutter fragment exists whose delegate reports
    // engineFromHost.
    if (fragmentContainer == null || !fragmentContainer.delegate.engineFromHost) {
      PluginRegistrar.registerAll(engineBinding);
    }

    PrivacyLockController session = this.getSession();
    // Both names refer to the same engine messenger; every channel below is created on it.
    NalScanner browserMessenger = engineInfo.messenger;
    NalScanner sessionMessenger = engineInfo.messenger;
    // Each controller's old channel has its handler removed before the new one is made. This way,
    // reconfiguring for a new engine does not leave the old channel still dispatching to the
    // controller.
    EventSink previousPrivacyChannel = session.channel;
    if (previousPrivacyChannel != null) {
      previousPrivacyChannel.setHandler(null);
    }

    EventSink privacyChannel = new EventSink(browserMessenger, "app.calculator_privacy");
    privacyChannel.setHandler(new ChannelDispatcher(0, session));
    session.channel = privacyChannel;
    MessageNotifier notificationController = this.getMessageNotifications();
    EventSink previousNotificationChannel = notificationController.channel;
    if (previousNotificationChannel != null) {
      previousNotificationChannel.setHandler(null);
    }

    EventSink notificationChannel = new EventSink(sessionMessenger, "app.message_notifications");
    notificationChannel.setHandler(new ChannelDispatcher(19, notificationController));
    notificationController.channel = notificationChannel;
    IncomingCallNotifier callNotificationController = this.getCallNotifications();
    EventSink previousCallChannel = callNotificationController.channel;
    if (previousCallChannel != null) {
      previousCallChannel.setHandler(null);
    }

    EventSink callChannel = new EventSink(sessionMessenger, "app.call_notifications");
    callChannel.setHandler(new ChannelDispatcher(1, callNotificationController));
    callNotificationController.channel = callChannel;
    // The reject receiver is registered only once. If registration throws, the flag stays false,
    // so the next configure tries again.
    if (!callNotificationController.receiverRegistered) {
      try {
        IntentFilter intentFilter = new IntentFilter("com.peldetia.im_app.CALL_NOTIFICATION_REJECT");
        intentFilter.addDataScheme("peldetia-call");
        intentFilter.addDataAuthority("notification", null);
        ReceiverRegistrar.register(callNotificationController.activity.getApplicationContext(), callNotificationController.rejectReceiver, intentFilter, null, 4);
        callNotificationController.receiverRegistered = true;
      } catch (RuntimeException runtimeException) {
      }
    }

    LocationSharingManager locationLeaseController = this.getLocationSharing();
    // Several controllers are detached before they are rebound, which clears any binding left from
    // an earlier engine.
    locationLeaseController.detach();
    EventSink sharingChannel = new EventSink(sessionMessenger, "app.location_sharing");
    sharingChannel.setHandler(new ChannelDispatcher(18, locationLeaseController));
    locationLeaseController.pluginBinding = sharingChannel;
    LocationPlugin locationPlugin = this.getChatLocation();
    locationPlugin.detach();
    EventSink chatLocationChannel = new EventSink(sessionMessenger, "app.chat_location");
    chatLocationChannel.setHandler(new ChannelDispatcher(6, locationPlugin));
    locationPlugin.pluginBinding = chatLocationChannel;
    CameraController cameraPlugin = this.getChatCamera();
    cameraPlugin.detach();
    // detach may leave the camera executor shut down, so a fresh single-thread executor is created
    // before the camera is used again.
    if (cameraPlugin.executor.isShutdown()) {
      cameraPlugin.executor = Executors.newSingleThreadExecutor();
    }

    ViewFactoryRegistry registry = engineBinding.platformViews.registry;
    Defaults defaults = Defaults.INSTANCE;
    SessionHandler previewFactory = new SessionHandler(cameraPlugin);
    HashMap factories = registry.factories;
    // The preview view factory is added only if the key is absent, so an existing registration is
    // kept.
    if (!factories.containsKey("app.chat_camera.preview")) {
      factories.put("app.chat_camera.preview", previewFactory);
    }

    EventSink cameraChannel = new EventSink(sessionMessenger, "app.chat_camera");
    cameraChannel.setHandler(new ChannelDispatcher(5, cameraPlugin));
    cameraPlugin.channel = cameraChannel;
    MapStorageBridge mapStorageBridge = this.getLocationMap();
    EventSink mapChannel = new EventSink(sessionMessenger, "app.location_map");
    mapChannel.setHandler(new MapHandler(mapStorageBridge, 0));
    mapStorageBridge.primaryChannel = mapChannel;
    // The map bridge's executor is replaced in the same way when it has been shut down.
    if (mapStorageBridge.executor.isShutdown()) {
      mapStorageBridge.executor = Executors.newSingleThreadExecutor();
    }

    EventSink mapStorageChannel = new EventSink(sessionMessenger, "nox/map_storage");
    mapStorageChannel.setHandler(new MapHandler(mapStorageBridge, 1));
    mapStorageBridge.secondaryChannel = mapStorageChannel;
    PublicResourceDownloader linkDownloader = this.getLinkHandler();
    linkDownloader.attach(sessionMessenger);
    PublicResourceDownloader intentDownloader = this.getIntentHandler();
    intentDownloader.attach(sessionMessenger);
    ThemeEffectsPlugin themeEffectsPlugin = (ThemeEffectsPlugin) this.themeEffects.getValue();
    themeEffectsPlugin.detach();
    EventSink themeChannel = new EventSink(sessionMessenger, "app.theme_effects");
    themeChannel.setHandler(new CallbackAdapter(themeEffectsPlugin));
    themeEffectsPlugin.channel = themeChannel;
    EventChannelHelper eventChannelHelper = new EventChannelHelper(sessionMessenger, "app.theme_effects/events");
    eventChannelHelper.setStreamHandler(themeEffectsPlugin);
    themeEffectsPlugin.eventChannel = eventChannelHelper;
    PublicResourcePlugin publicResourcePlugin = (PublicResourcePlugin) this.publicResources.getValue();
    publicResourcePlugin.detach();
    EventSink publicResourceChannel = new EventSink(sessionMessenger, "com.peldetia/public_resources");
    publicResourceChannel.setHandler(new ChannelDispatcher(28, publicResourcePlugin));
    publicResourcePlugin.channel = publicResourceChannel;
    TrustAnchorSource trustAnchorSource = (TrustAnchorSource) this.aiGatewayTrust.getValue();
    trustAnchorSource.detach();
    EventSink trustChannel = new EventSink(sessionMessenger, "com.peldetia/ai_gateway_trust");
    trustAnchorSource.channel = trustChannel;
    trustChannel.setHandler(new CallbackAdapter2(trustAnchorSource, 0, trustChannel));
    // The launch intent is passed to both downloaders only after they are attached, so their
    // channels exist when the intent is handled.
    this.getLinkHandler().handleIntent(this.getIntent());
    this.getIntentHandler().handleIntent(this.getIntent());
    IncomingShareHandler shareController = this.getIncomingShare();
    // The share controller is closed before it is rebound. Its reset and close listeners are then
    // added to the static ShareRuntime lists.
    shareController.close();
    EventSink shareChannel = new EventSink(sessionMessenger, "app.incoming_share");
    shareChannel.setHandler(new ChannelDispatcher(12, shareController));
    shareController.bridge = shareChannel;
    ConnectionSpecBuilder registryState = ShareRuntime.registry;
    ShareListener shareListener = shareController.resetListener;
    ShareRuntime.resetListeners.add(shareListener);
    ShareListener pendingListener = shareController.closeListener;
    ShareRuntime.closeListeners.add(pendingListener);
    shareController.refreshSettings();
    BotReminderClockController botReminderClockController = (BotReminderClockController) this.botReminderClock.getValue();
    ReceiverBroadcast clockReceiver = botReminderClockController.receiver;
    Context activityContext = botReminderClockController.context;
    // Any earlier clock channel and receiver are removed first, so only one
    // TIME_SET/TIMEZONE_CHANGED receiver stays registered per controller.
    EventSink previousClockChannel = botReminderClockController.channel;
    if (previousClockChannel != null) {
      previousClockChannel.setHandler(null);
    }

    botReminderClockController.channel = null;
    if (botReminderClockController.receiverRegistered) {
      activityContext.unregisterReceiver(clockReceiver);
      botReminderClockController.receiverRegistered = false;
    }

    EventSink clockChannel = new EventSink(sessionMessenger, "app.bot_reminder_clock");
    botReminderClockController.channel = clockChannel;
    clockChannel.setHandler(new ClockChannelHandler());
    IntentFilter intentFilter2 = new IntentFilter();
    intentFilter2.addAction("android.intent.action.TIME_SET");
    intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
    // The receiver listens for manual time changes and time zone changes. Unlike the call
    // receiver, it is registered without a try block.
    ReceiverRegistrar.register(activityContext, clockReceiver, intentFilter2, null, 2);
    botReminderClockController.receiverRegistered = true;
    EventSink clipboardChannel = new EventSink(sessionMessenger, "app.chat_media_clipboard");
    clipboardChannel.setHandler(new MainMethodHandler(this, 0));
    this.chatMediaClipboardChannel = clipboardChannel;
    // The navigation and install channels are not stored in fields, so nothing in this class
    // unhooks them later.
    new EventSink(sessionMessenger, "app.navigation").setHandler(new MainMethodHandler(this, 1));
    new EventSink(sessionMessenger, "app.install").setHandler(new MainMethodHandler(this, 2));
    EventSink securityChannel = new EventSink(sessionMessenger, "app.local_security");
    securityChannel.setHandler(new MainMethodHandler(this, 3));
    this.localSecurityChannel = securityChannel;
    EventSink saveChannel = new EventSink(sessionMessenger, "app.file_save");
    saveChannel.setHandler(new MainMethodHandler(this, 4));
    this.fileSaveChannel = saveChannel;
  }

  @Override
  public final void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
    // While the disguise is active, the real task label and icon are replaced with the calculator
    // label "计算器" and the calculator icon. The icon bitmap is decoded once and then cached on the
    // controller.
    PrivacyLockController privacyActivity = this.getSession();
    PrivacyState state = PresentationState.state;
    if (state != null && state.isDisguiseActive()) {
      if (privacyActivity.calculatorIcon == null) {
        privacyActivity.calculatorIcon = BitmapFactory.decodeResource(privacyActivity.activity.getResources(), R.mipmap.ic_calculator);
      }

      taskDescription = new ActivityManager.TaskDescription("计算器", privacyActivity.calculatorIcon, -16777216);
    }

    super.setTaskDescription(taskDescription);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Request code 10002 answers a document pick; 10001 answers a persistable open. Any other code
    // is only passed to super.
    if (requestCode == 10002) {
      MethodChannelResult pickResult = this.pendingPickResult;
      if (pickResult != null) {
        Integer pickMode = this.pendingPickMode;
        // Both pending fields are cleared before replying, so a later result with the same code
        // finds nothing and is ignored.
        this.pendingPickResult = null;
        this.pendingPickMode = null;
        // -1 is Activity.RESULT_OK. A cancel or any other code completes the call with null rather
        // than an error.
        if (resultCode != -1) {
          pickResult.success(null);
          return;
        }

        if (pickMode != null) {
          try {
            ClipData clipData = null;
            if (intent != null) {
              clipData = intent.getClipData();
            }

            String dataUri = null;
            if (intent != null) {
              Uri pickedData = intent.getData();
              if (pickedData != null) {
                dataUri = pickedData.toString();
              }
            }

            // Collects the picked URIs from the single data URI and any ClipData items. The app's
            // own fileprovider authority is passed along, and metadata is then requested for the
            // whole list. An IllegalArgumentException from either step becomes INVALID_SOURCE.
            List list = PickedDocuments.collect(pickMode.intValue(), dataUri, clipData != null ? clipData.getItemCount() : 0, this.getPackageName() + ".fileprovider", new ClipItemFunction(clipData));
            this.getIncomingShare().requestDocumentMetadata(list, pickResult);
          } catch (IllegalArgumentException invalidSource) {
            pickResult.error("INVALID_SOURCE", "Storage provider returned invalid documents", null);
          }

          return;
        }

        Uri uri = null;
        if (intent != null) {
          uri = intent.getData();
        }

        // The single-pick path accepts only content: URIs, which are described on the storage
        // worker. Any other scheme, or no URI at all, gives INVALID_URI.
        if (uri != null && Intrinsics.areEqual(uri.getScheme(), "content")) {
          this.runOnStorageWorker(pickResult, new ContentUriTask(this, uri, 0));
          return;
        }

        pickResult.error("INVALID_URI", "Storage provider returned no content URI", null);
        return;
      }
    } else if (requestCode == 10001) {
      MethodChannelResult openResult = this.pendingOpenResult;
      // The pending open is cleared even when no result is waiting.
      this.pendingOpenResult = null;
      if (openResult != null) {
        if (resultCode == -1) {
          Uri data;
          if (intent != null) {
            data = intent.getData();
          } else {
            data = null;
          }

          if (data == null) {
            openResult.error("INVALID_URI", "Storage provider returned no URI", null);
            return;
          }

          try {
            int flags = 0;
            if (intent != null) {
              flags = intent.getFlags();
            }

            // Keep only the read/write grant bits.
            this.getContentResolver().takePersistableUriPermission(data, flags & 3);
            // The storage work runs only after the persistable grant has been taken. Any exception
            // from taking the grant is reported as PERSIST_PERMISSION_FAILED with its message.
            this.runOnStorageWorker(openResult, new ContentUriTask(this, data, 1));
          } catch (Exception persistPermissionFailed) {
            openResult.error("PERSIST_PERMISSION_FAILED", persistPermissionFailed.getMessage(), null);
          }

          return;
        }

        openResult.success(null);
      }
    }
  }

  @Override
  public final void onBackPressed() {
    this.getSession();
    // While the controller reports guarded, Back moves the whole task to the background instead of
    // running the default back handling.
    if (PrivacyLockController.isGuarded()) {
      this.moveTaskToBack(true);
      return;
    }

    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    PrivacyLockController calculatorPrivacyActivity = this.getSession();
    // The shared privacy state is built only once per process, the first time any instance is
    // created while the static is still null.
    if (PresentationState.state == null) {
      PrivacyState gate;
      try {
        ComponentStateManager privacyStore = calculatorPrivacyActivity.secureStore();
        boolean containsConfig = calculatorPrivacyActivity.preferences().contains("config_v1");
        Converter reader = privacyStore.store;
        // A clear marker of 1 means local data was wiped. If no config survived, the components
        // are disabled. The marker is then written back to 0 and read again, and the check fails
        // if it is not 0.
        if (((Number) reader.convert(".CalculatorDataClearMarker")).intValue() == 1) {
          if (!containsConfig) {
            privacyStore.setComponentsEnabled(false);
          }

          privacyStore.editor.apply(".CalculatorDataClearMarker", 0);
          if (((Number) reader.convert(".CalculatorDataClearMarker")).intValue() != 0) {
            Failures.fail("Check failed.");
          }
        }

        boolean resetPending = calculatorPrivacyActivity.preferences().getBoolean("reset_pending_v1", false);
        String configString = calculatorPrivacyActivity.preferences().getString("config_v1", null);
        if (configString == null) {
          // With no saved config, the state follows whether the launcher component is explicitly
          // enabled (setting 1) or a reset is pending.
          boolean launcherEnabled = calculatorPrivacyActivity.activity.getPackageManager().getComponentEnabledSetting(calculatorPrivacyActivity.component(".CalculatorLauncher")) == 1;
          gate = new PrivacyState(null, launcherEnabled || resetPending, resetPending);
        } else {
          // A stored config longer than 1024 characters is rejected. The resulting exception falls
          // to the catch below.
          if (configString.length() > 1024) {
            throw new IllegalArgumentException("Failed requirement.");
          }

          JSONObject jsonObject = new JSONObject(configString);
          Iterator<String> jsonKeys = jsonObject.keys();
          IteratorWrapper wrapper = new IteratorWrapper(1, jsonKeys);
          // Collects the JSON object's keys into a set that is empty, a singleton, or an ordered
          // set, depending on how many keys there are.
          Iterator iterator = new IteratorSequence(wrapper).iterator();
          Set keys;
          if (!iterator.hasNext()) {
            keys = EmptySet.INSTANCE;
          } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
              keys = SingletonSet.of(first);
            } else {
              LinkedHashSet linkedHashSet = new LinkedHashSet();
              linkedHashSet.add(first);
              while (iterator.hasNext()) {
                linkedHashSet.add(iterator.next());
              }

              keys = linkedHashSet;
            }
          }

          // The keys version, enabled and sequence are required, and clearSequence is the only
          // optional key allowed. Example: {"version","enabled","sequence"} passes; adding "extra"
          // or leaving out "sequence" throws.
          if (!keys.containsAll(CollectionUtils.asList(new String[]{"version", "enabled", "sequence"}))) {
            throw new IllegalArgumentException("Failed requirement.");
          }

          if (!keys.isEmpty()) {
            for (Object key : keys) {
              if (!CollectionUtils.asList(new String[]{"version", "enabled", "sequence", "clearSequence"}).contains(key)) {
                throw new IllegalArgumentException("Failed requirement.");
              }
            }
          }

          KeyValue[] entries = new KeyValue[4];
          entries[0] = new KeyValue("version", jsonObject.get("version"));
          entries[1] = new KeyValue("enabled", jsonObject.get("enabled"));
          entries[2] = new KeyValue("sequence", PrivacyLockController.readMap(jsonObject, "sequence"));
          entries[3] = new KeyValue("clearSequence", PrivacyLockController.readMap(jsonObject, "clearSequence"));
          PrivacyConfig privacyConfigValue = PrivacyConfig.parse(MapBuilder.mapOf(entries));
          // A pending reset counts for the second flag only when the saved config is not enabled.
          gate = new PrivacyState(privacyConfigValue, resetPending && !privacyConfigValue.enabled, resetPending);
        }
      } catch (Exception unused) {
        // Any failure while reading or validating falls back to a fixed state with no config, the
        // second flag true and no reset pending.
        gate = new PrivacyState(null, true, false);
      }

      PresentationState.state = gate;
    }

    // This instance's controller becomes the active one, the session is reset, and the controller
    // it replaced is disposed.
    PrivacyLockController currentSession = PresentationState.active;
    PresentationState.active = calculatorPrivacyActivity;
    PrivacyLockController.state().resetSession();
    if (currentSession != null) {
      currentSession.dispose();
    }

    // A pending clear wipes the store. Otherwise the store is saved with the current enabled flag.
    // Store failures invalidate the privacy state rather than aborting creation.
    try {
      if (PrivacyLockController.state().resetPending) {
        calculatorPrivacyActivity.secureStore().setComponentsEnabled(true);
      } else {
        calculatorPrivacyActivity.secureStore().setComponentsEnabled(PrivacyLockController.state().isEnabled());
      }
    } catch (RuntimeException unused2) {
      calculatorPrivacyActivity.invalidate();
    }

    // The state is applied before super.onCreate, so it is in place before the host creates the
    // engine.
    calculatorPrivacyActivity.applyState();
    super.onCreate(bundle);
    // The controller is marked attached only after super.onCreate has returned, and then it is
    // notified of the state.
    PrivacyLockController privacyActivity2 = this.getSession();
    privacyActivity2.attached = true;
    privacyActivity2.onStateChanged();
    // The launch intent goes to the message, call and location sharing handlers, and the share
    // handler consumes it too.
    this.getMessageNotifications().handleIntent(this.getIntent());
    this.getCallNotifications().handleIntent(this.getIntent());
    this.getLocationSharing().handleIntent(this.getIntent());
    this.getIncomingShare();
    IncomingShareHandler.consumeIntent(this.getIntent());
  }

  @Override
  public final void onDestroy() {
    // Set first so that runOnStorageWorker rejects any work submitted during teardown.
    this.destroyed = true;
    ((TrustAnchorSource) this.aiGatewayTrust.getValue()).detach();
    this.getSession().dispose();
    BotReminderClockController botReminderClockController = (BotReminderClockController) this.botReminderClock.getValue();
    EventSink clockChannel = botReminderClockController.channel;
    if (clockChannel != null) {
      clockChannel.setHandler(null);
    }

    botReminderClockController.channel = null;
    if (botReminderClockController.receiverRegistered) {
      botReminderClockController.context.unregisterReceiver(botReminderClockController.receiver);
      botReminderClockController.receiverRegistered = false;
    }

    this.getIncomingShare().close();
    MessageNotifier notificationController = this.getMessageNotifications();
    EventSink notificationChannel = notificationController.channel;
    if (notificationChannel != null) {
      notificationChannel.setHandler(null);
    }

    notificationController.channel = null;
    IncomingCallNotifier callNotificationController = this.getCallNotifications();
    EventSink callChannel = callNotificationController.channel;
    if (callChannel != null) {
      callChannel.setHandler(null);
    }

    callNotificationController.channel = null;
    // The flag is cleared before unregistering, so a failed unregister does not lead to a second
    // attempt.
    if (callNotificationController.receiverRegistered) {
      callNotificationController.receiverRegistered = false;
      try {
        callNotificationController.activity.getApplicationContext().unregisterReceiver(callNotificationController.rejectReceiver);
      } catch (RuntimeException unused3) {
      }
    }

    callNotificationController.callStore.reset();
    callNotificationController.cancelNotification(false);
    callNotificationController.cancelPendingIntents();
    this.getChatCamera().detach();
    this.getLocationSharing().detach();
    this.getChatLocation().detach();
    this.getLocationMap().detach();
    this.getLinkHandler().detach();
    this.getIntentHandler().detach();
    ((ThemeEffectsPlugin) this.themeEffects.getValue()).detach();
    // Any open or pick still waiting for an activity result gets ACTIVITY_DESTROYED and is
    // cleared.
    MethodChannelResult openResult = this.pendingOpenResult;
    if (openResult != null) {
      openResult.error("ACTIVITY_DESTROYED", "Activity was destroyed", null);
    }

    this.pendingOpenResult = null;
    MethodChannelResult pickResult = this.pendingPickResult;
    if (pickResult != null) {
      pickResult.error("ACTIVITY_DESTROYED", "Activity was destroyed", null);
    }

    this.pendingPickResult = null;
    this.pendingPickMode = null;
    // The replies iterate over a copy of the set, so the set may change while they are sent. The
    // set is cleared afterwards.
    Iterator iterator = CollectionUtils.toList(this.activeResults).iterator();
    while (iterator.hasNext()) {
      ((MethodResultHandle) iterator.next()).error("ACTIVITY_DESTROYED", "Activity was destroyed", null);
    }

    this.activeResults.clear();
    EventSink saveChannel = this.fileSaveChannel;
    if (saveChannel != null) {
      saveChannel.setHandler(null);
    }

    this.fileSaveChannel = null;
    EventSink channel = this.localSecurityChannel;
    if (channel != null) {
      channel.setHandler(null);
    }

    this.localSecurityChannel = null;
    // A final task is queued before shutdown. shutdown still runs tasks that are already queued
    // and rejects any new ones.
    this.storageWorker.execute(new RunnableTask(6, this));
    this.storageWorker.shutdown();
    super.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return this newer intent. Each handler then receives
    // it.
    this.setIntent(intent);
    this.getMessageNotifications().handleIntent(intent);
    this.getCallNotifications().handleIntent(intent);
    this.getLocationSharing().handleIntent(intent);
    this.getLinkHandler().handleIntent(intent);
    this.getIntentHandler().handleIntent(intent);
    this.getIncomingShare();
    IncomingShareHandler.consumeIntent(intent);
  }

  @Override
  public final void onPause() {
    PrivacyLockController privacyActivity = this.getSession();
    // These steps run only while this instance holds the active session; pausing marks it as not
    // resumed and updates the capture and secure-flag state.
    if (PresentationState.active == privacyActivity) {
      PrivacyLockController.state().resumed = false;
      privacyActivity.completeFrameReply();
      privacyActivity.beginCapture();
      privacyActivity.updateSecureFlag();
    }

    this.getIncomingShare().refreshSettings();
    super.onPause();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The permission result is offered to each controller in turn, and each one acts only on its
    // own request code.
    LocationSharingManager locationLeaseController = this.getLocationSharing();
    SharingRequest locRequest = locationLeaseController.pendingRequest;
    if (locRequest != null) {
      try {
        switch (requestCode) {
          case 43002:
            // For a pending sharing request, 43002 continues with ensureStarted and 43003 with
            // startService. A RuntimeException from either fails the request with
            // permissionDenied.
            locationLeaseController.ensureStarted(locRequest);
            break;
          case 43003:
            locationLeaseController.startService(locRequest);
            break;
        }
      } catch (RuntimeException ex) {
        locationLeaseController.fail(locRequest, "permissionDenied");
      }
    }

    LocationPlugin locationPlugin = this.getChatLocation();
    LocationCache permissionState = locationPlugin.state;
    String requestedPermission = null;
    // The stored request code is cleared once it matches, so a repeated callback is ignored. The
    // pending request is resumed only if it asked for the same permission.
    Integer locationRequestCode = permissionState.requestCode;
    if (locationRequestCode != null && locationRequestCode.intValue() == requestCode) {
      permissionState.requestCode = null;
      requestedPermission = permissionState.permission;
    }

    if (requestedPermission != null) {
      CameraCaptureNode pendingLocation = locationPlugin.pendingRequest;
      if (pendingLocation != null) {
        CameraCaptureNode matchingLocation = Intrinsics.areEqual((String) pendingLocation.first, requestedPermission) ? pendingLocation : null;
        if (matchingLocation != null) {
          try {
            locationPlugin.startLocating(matchingLocation);
          } catch (SecurityException ex2) {
            locationPlugin.finishWithError(matchingLocation, "permissionDenied");
          } catch (RuntimeException ex) {
            locationPlugin.finishWithError(matchingLocation, "serviceUnavailable");
          }
        }
      }
    }

    CameraController chatCamera = this.getChatCamera();
    RequestSlotManager requestSlotManager = chatCamera.sessionRegistry;
    RequestKey grantedRequest = null;
    // The slot manager is locked while the primary request's id is checked and cleared, so only
    // one callback can claim it.
    synchronized (requestSlotManager) {
      RequestKey primaryActiveRequest = requestSlotManager.primary;
      if (primaryActiveRequest != null) {
        Integer cameraRequestCode = primaryActiveRequest.assignedId;
        if (cameraRequestCode != null && cameraRequestCode.intValue() == requestCode) {
          primaryActiveRequest.assignedId = null;
          grantedRequest = primaryActiveRequest;
        }
      }
    }

    if (grantedRequest != null) {
      CameraSession captureRequest2 = chatCamera.session;
      if (captureRequest2 != null) {
        // The session is resumed only if it belongs to the claimed request. Permission is checked
        // again, so a denial closes the session with permissionDenied.
        CameraSession pendingCapture = captureRequest2.key == grantedRequest ? captureRequest2 : null;
        if (pendingCapture != null) {
          try {
            if (!chatCamera.hasCameraPermission()) {
              chatCamera.closeSession(pendingCapture, "permissionDenied", true);
            } else {
              chatCamera.startSession(pendingCapture);
            }
          } catch (RuntimeException ex) {
            chatCamera.closeSession(pendingCapture, "cameraUnavailable", true);
          }
        }
      }
    }

    PublicResourceDownloader linkDownloader = this.getLinkHandler();
    // Each downloader compares the code with the permission request code of its own kind and
    // restarts its active request on a match.
    if (requestCode == linkDownloader.kind.permissionRequestCode()) {
      TaggedPair linkRequest = linkDownloader.activeRequest;
      if (linkRequest != null) {
        linkDownloader.startService(linkRequest);
      }
    }

    PublicResourceDownloader intentDownloader = this.getIntentHandler();
    if (requestCode == intentDownloader.kind.permissionRequestCode()) {
      TaggedPair intentRequest = intentDownloader.activeRequest;
      if (intentRequest != null) {
        intentDownloader.startService(intentRequest);
      }
    }
  }

  @Override
  public final void onResume() {
    PrivacyLockController privacyActivity = this.getSession();
    CaptureProtection captureState = privacyActivity.capture;
    if (PresentationState.active == privacyActivity) {
      // checkResume decides whether access is restored on resume. If it is, the controller is
      // notified; if not, only the secure flag is updated.
      boolean allowAccess = PrivacyLockController.state().checkResume();
      // Capture protection is either reset or has its protection counter incremented, depending on
      // whether it is enabled or visible.
      if (captureState.enabled || captureState.isVisible()) {
        captureState.reset();
      } else {
        captureState.protectionCount = captureState.protectionCount + 1L;
        captureState.state = captureState.enabled ? CaptureState.PROTECTION_PENDING : CaptureState.HIDDEN;
      }

      if (allowAccess) {
        privacyActivity.onStateChanged();
      } else {
        privacyActivity.updateSecureFlag();
      }
    }

    this.getIncomingShare().refreshSettings();
    super.onResume();
  }

  @Override
  public final void onStart() {
    PrivacyLockController currentSession = this.getSession();
    // When another controller was active, this one takes over as in onCreate: the session is
    // reset, the previous controller is disposed and this one is notified. Otherwise only started
    // is set.
    PrivacyLockController previousSession = PresentationState.active;
    if (previousSession != currentSession) {
      PresentationState.active = currentSession;
      PrivacyLockController.state().resetSession();
      if (previousSession != null) {
        previousSession.dispose();
      }

      PrivacyLockController.state().started = true;
      currentSession.onStateChanged();
    } else {
      PrivacyLockController.state().started = true;
    }

    MessageNotifier notificationController = this.getMessageNotifications();
    PendingTapStore notificationState = notificationController.pendingTapStore;
    // In the foreground, any pending shown message is dropped and both the message and call
    // notifications are cancelled.
    notificationState.foreground = true;
    notificationState.pendingShown = null;
    notificationController.cancelNotification();
    IncomingCallNotifier callNotificationController = this.getCallNotifications();
    callNotificationController.callStore.foreground = true;
    callNotificationController.cancelNotification(true);
    this.getLocationSharing().foregroundActive = true;
    this.getChatLocation().foreground = true;
    this.getChatCamera().foreground = true;
    this.getLinkHandler().foreground = true;
    this.getIntentHandler().foreground = true;
    super.onStart();
  }

  @Override
  public final void onStop() {
    PrivacyLockController currentSession = this.getSession();
    if (PresentationState.active == currentSession) {
      PrivacyState gateState = PrivacyLockController.state();
      gateState.resumed = false;
      boolean locked;
      // The state locks only if it was started. started is cleared before lock() is called, and
      // the controller is notified only when lock() returns true.
      if (!gateState.started) {
        locked = false;
      } else {
        gateState.started = false;
        locked = gateState.lock();
      }

      if (locked) {
        currentSession.onStateChanged();
      }
    }

    this.getMessageNotifications().pendingTapStore.foreground = false;
    IncomingCallNotifier callNotificationController = this.getCallNotifications();
    callNotificationController.callStore.foreground = false;
    callNotificationController.updateNotification();
    this.getLocationSharing().foregroundActive = false;
    LocationPlugin locationPlugin = this.getChatLocation();
    locationPlugin.foreground = false;
    // Going to the background ends a pending location request with backgrounded.
    CameraCaptureNode locRequest = locationPlugin.pendingRequest;
    if (locRequest != null) {
      locationPlugin.finishWithError(locRequest, "backgrounded");
    }

    CameraController chatCamera = this.getChatCamera();
    chatCamera.foreground = false;
    RequestSlotManager requestSlotManager = chatCamera.sessionRegistry;
    // A preview handle, if the slot manager yields one for its current token, is released through
    // the native camera code before the session is closed.
    Long previewHandle = requestSlotManager.tryAcquire(requestSlotManager.token);
    if (previewHandle != null) {
      ChatPhotoNative.INSTANCE.release(previewHandle);
    }

    CameraSession captureRequest2 = chatCamera.session;
    if (captureRequest2 != null) {
      chatCamera.closeSession(captureRequest2, "backgrounded", true);
    }

    this.getLinkHandler().foreground = false;
    this.getIntentHandler().foreground = false;
    super.onStop();
  }

  @Override
  public final void onTopResumedActivityChanged(boolean isTopResumed) {
    PrivacyLockController privacyActivity = this.getSession();
    CaptureProtection captureState = privacyActivity.capture;
    if (PresentationState.active == privacyActivity && PrivacyLockController.state().started && PrivacyLockController.state().resumed) {
      boolean multiWindowMode = privacyActivity.activity.isInMultiWindowMode();
      boolean shouldLock = false;
      // Losing top focus leads to a lock only outside multi-window mode, while the disguise is
      // active, no config update is running and this task is on top.
      boolean lockOnLeave = !isTopResumed && !multiWindowMode && PrivacyLockController.state().isDisguiseActive() && !PrivacyLockController.state().updating && privacyActivity.isTaskOnTop();
      PrivacyState state = PrivacyLockController.state();
      if (state.started && state.resumed) {
        if (isTopResumed) {
          // Gaining top focus runs the resume check. A true result resets or counts the capture
          // protection, as in onResume.
          shouldLock = state.checkResume();
        } else if (!multiWindowMode && (lockOnLeave && state.isDisguiseActive() && state.started && state.resumed ? state.lock() : false)) {
          shouldLock = true;
        }
      }

      // On a loss of focus that locked, capture starts instead. Either way, the controller is then
      // notified.
      if (shouldLock) {
        if (isTopResumed) {
          if (captureState.enabled || captureState.isVisible()) {
            captureState.reset();
          } else {
            captureState.protectionCount = captureState.protectionCount + 1L;
            captureState.state = captureState.enabled ? CaptureState.PROTECTION_PENDING : CaptureState.HIDDEN;
          }
        } else {
          privacyActivity.beginCapture();
        }

        privacyActivity.onStateChanged();
      }
    }

    // The platform added this callback in API 29, so super is called only from that level up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      super.onTopResumedActivityChanged(isTopResumed);
    }
  }

  @Override
  public final void onUserLeaveHint() {
    PrivacyLockController privacyActivity = this.getSession();
    // Leaving the app locks and hides only while disguised, resumed and not saving a config, and
    // only if this activity is on top of its task.
    if (PresentationState.active == privacyActivity && PrivacyLockController.state().isDisguiseActive() && PrivacyLockController.state().resumed && !PrivacyLockController.state().updating) {
      PrivacyState gate = PrivacyLockController.state();
      // lock() is called only when the task is on top and the state is still disguised, started
      // and resumed. A true result starts capture and notifies the controller.
      if (privacyActivity.isTaskOnTop() && gate.isDisguiseActive() && gate.started && gate.resumed ? gate.lock() : false) {
        privacyActivity.beginCapture();
        privacyActivity.onStateChanged();
      }
    }

    super.onUserLeaveHint();
  }
}
