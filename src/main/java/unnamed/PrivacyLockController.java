/*
 * Keeps an activity behind a calculator-style privacy lock and keeps the shared PrivacyState, read
 * through PrivacyRegistry, in step with the window. Requests such as config updates, data resets
 * and invalidation change that state and then run onStateChanged. That method settles stale
 * replies, runs applyState and sends a "stateChanged" snapshot over the channel. applyState
 * reconciles FLAG_SECURE, the back callback, the task description, a full-window overlay,
 * detaching of the app content and, on newer releases, a pre-rendered overlay frame placed on
 * SurfaceControl layers. Replies and posted tasks carry a generation or capture id, so work that
 * belongs to an older state can be recognised and ended.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.HardwareBufferRenderer;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.AttachedSurfaceControl;
import android.view.Choreographer;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.peldetia.im_app.MainActivity;
import com.peldetia.im_app.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.MapLibre;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.storage.FileSource;

/**
 * Per-activity controller. The lock state itself lives in PrivacyRegistry.state, and state()
 * throws IllegalStateException when none is registered, so the registry must hold a state before
 * any method that reads it runs.
 */
public final class PrivacyLockController {
    /**
     * Result held while capture protection is pending. Its presence alone keeps FLAG_SECURE set in
     * updateSecureFlag, and failPendingResult ends it with a STALE_STATE error.
     */
    public MethodResult pendingResult;
    /**
     * Content view whose accessibility importance showOverlay changed. It is restored from
     * savedImportantForAccessibility when applyState hides the overlay.
     */
    public View accessibilityHiddenView;
    public int savedImportantForAccessibility;
    /**
     * True only while this controller added FLAG_SECURE itself. updateSecureFlag clears the flag
     * only when this is set, so a flag it did not add is left in place.
     */
    public boolean secureFlagSet;
    /**
     * Reply, generation and Choreographer callback of the single outstanding awaitFrame request.
     * completeFrameReply answers and clears all three together.
     */
    public ChannelReply frameReply;
    public Long frameGeneration;
    public FrameWaiter frameWaiter;
    public Bitmap calculatorIcon;
    public Bitmap launcherIcon;
    /**
     * requiresLock value the task description was last built for. It starts null, so the first
     * attached applyState always sets a description, and later passes rebuild it only when
     * requiresLock flips.
     */
    public Boolean taskDescriptionLocked;
    /**
     * Back-invoked callback registered on API 33+ while isGuarded() is true, and removed by
     * unregisterBackCallback.
     */
    public BackInvokedHandler backCallback;
    public EventSink channel;
    /**
     * Gates all window and view work in showOverlay, applyState and renderOverlayFrame. dispose
     * clears it first, so later calls leave the window alone.
     */
    public boolean attached;
    /**
     * Cached task handle found by isTaskOnTop. It is dropped whenever a lookup throws, so the next
     * call searches the task list again.
     */
    public ActivityManager.AppTask appTask;
    /**
     * Calculator overlay, created lazily by showOverlay and added to the decor view at full size.
     */
    public CalculatorView overlay;
    /**
     * Surface resources for the pre-rendered overlay frame. renderOverlayFrame creates them, and
     * they are closed when the app is unconfigured and protection is not visible, or on dispose.
     */
    public SurfaceSession surfaces;
    /**
     * Snapshot reply parked by captureSnapshot while protection is pending. It is answered with
     * the current state snapshot when completed.
     */
    public ChannelReply captureReply;
    /**
     * Content view removed from its parent while protection is visible, with its parent, index and
     * layout params, so that applyState can put it back in the same slot.
     */
    public View detachedContent;
    public ViewGroup detachedParent;
    public int detachedIndex;
    public ViewGroup.LayoutParams detachedLayoutParams;
    /**
     * Whether the soft keyboard was hidden when the current capture cycle began. beginCapture sets
     * it only at the start of a cycle, and both updateSecureFlag and updateCapture require it.
     */
    public boolean imeHiddenAtCapture;
    /**
     * Observer and pre-draw listener that retry updateCapture before the next draw, plus the
     * capture id they were installed for.
     */
    public ViewTreeObserver preDrawObserver;
    public PreDrawWaiter preDrawWaiter;
    public Long preDrawCaptureId;
    /**
     * Capture id and overlay layout revision last handed to the surfaces. They let updateCapture
     * skip presenting the same frame twice; they are cleared when presentation fails, so the next
     * call retries.
     */
    public Long presentedCaptureId;
    public Long presentedRevision;
    /**
     * Capture id for which a ViewAttachTask was posted. updateCapture therefore posts at most once
     * per id until closeOverlayCapture clears it.
     */
    public Long postedCaptureId;
    public OverlayCapture overlayCapture;
    public final MainActivity activity;
    /**
     * Lazy holders whose values are built on first access; preferences() and secureStore() cast
     * them to SharedPreferences and ComponentStateManager.
     */
    public final LazyValue preferencesHolder;
    public final LazyValue secureStoreHolder;
    /**
     * Capture protection starts in the HIDDEN state.
     */
    public final CaptureProtection capture;
    /**
     * Caches the four frame-marker values, keyed by the generation they were drawn for.
     */
    public final KeyedCache frameMarkers;
    public final SurfaceFrameScheduler snapshotter;
    /**
     * Generation of the last snapshot attempt; captureSnapshot tries at most one snapshot per
     * generation.
     */
    public long lastSnapshotGeneration;
    /**
     * Generations tied to the parked capture reply and the pending result. onStateChanged compares
     * them with the state to decide whether to end those requests.
     */
    public long captureGeneration;
    public long pendingGeneration;

    /**
     * Only records collaborators and starting values. Preferences and the secure store are not
     * created until first used, and the three generation fields start at -1 as their none-yet
     * value.
     */
    public PrivacyLockController(MainActivity activity) {
        this.activity = activity;
        ControllerTask preferencesTask = new ControllerTask(this, 1);
        preferencesHolder = new LazyValue(preferencesTask);
        ControllerTask storeTask = new ControllerTask(this, 2);
        secureStoreHolder = new LazyValue(storeTask);
        CaptureProtection captureState = new CaptureProtection();
        captureState.state = CaptureState.HIDDEN;
        capture = captureState;
        frameMarkers = new KeyedCache(14);
        snapshotter = new SurfaceFrameScheduler();
        lastSnapshotGeneration = -1L;
        captureGeneration = -1L;
        pendingGeneration = -1L;
    }

    /**
     * True only when this controller is the active, attached one, the app is started and in the
     * foreground, the state generation matches exactly, and the protection count still equals
     * captureId with protection pending. A caller holding an older generation or capture id gets
     * false.
     */
    public static final boolean isCaptureCurrent(PrivacyLockController controller, long generation, long captureId) {
        if (PrivacyRegistry.active == controller && controller.attached && state().started && !state().background
                && state().generation == generation) {
            CaptureProtection capture = controller.capture;
            if (capture.protectionCount == captureId && capture.isProtectionPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Allows a snapshot only for the active attached controller in a configured, valid, locked,
     * started foreground state, while protection is not visible and the generation is still
     * current.
     */
    public static final boolean canSnapshot(PrivacyLockController controller, long generation) {
        return PrivacyRegistry.active == controller && controller.attached && state().isConfigured()
                && !state().invalid && state().locked && state().started && !state().background
                && !controller.capture.isVisible() && state().isCurrent(generation);
    }

    /**
     * A missing state counts as guarded. Because && binds tighter than ||, this reads needsFrame
     * || (requiresLock && locked): for example needsFrame false, requiresLock true and locked
     * false gives false.
     */
    public static boolean isGuarded() {
        PrivacyState state = PrivacyRegistry.state;
        return state == null || state.needsFrame || state.requiresLock() && state.locked;
    }

    /**
     * Non-null accessor for the shared state; the exception text matches other required-value
     * checks in this class.
     */
    public static PrivacyState state() {
        PrivacyState state = PrivacyRegistry.state;
        if (state != null) {
            return state;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Returns null when the key is absent or JSON null. It copies only the top-level entries in
     * key order, so nested objects stay JSONObject or JSONArray values; a non-object value makes
     * getJSONObject throw JSONException.
     */
    public static final LinkedHashMap readMap(JSONObject object, String name) throws JSONException {
        if (object.has(name) && !object.isNull(name)) {
            JSONObject json = object.getJSONObject(name);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        }
        return null;
    }

    /**
     * An observer that is no longer alive throws IllegalStateException on removal, so removal
     * happens only on a live one. The fields are cleared in every case.
     */
    public final void removePreDrawWaiter() {
        PreDrawWaiter waiter = this.preDrawWaiter;
        if (waiter != null) {
            ViewTreeObserver observer = this.preDrawObserver;
            if (observer != null) {
                if (!observer.isAlive()) {
                    observer = null;
                }
                if (observer != null) {
                    observer.removeOnPreDrawListener(waiter);
                }
            }
        }
        this.preDrawWaiter = null;
        this.preDrawObserver = null;
        preDrawCaptureId = null;
    }

    /**
     * Refuses while locked and answers at once when the config is unchanged. Otherwise it locks
     * and redraws, writes the JSON to preferences and the component states to the secure store,
     * then unlocks according to the new config. Any failure restores both stores to their earlier
     * values.
     */
    public final void updateConfig(PrivacyConfig config, ChannelResult result) {
        if (!state().isUnlocked()) {
            result.error("PRIVACY_LOCKED", "Unlock the foreground application first", snapshotState());
            return;
        }
        if (Objects.equals(state().config, config)) {
            result.success(snapshotState());
            return;
        }
        // Earlier config, stored JSON and component states are captured before anything changes,
        // so the rollback can restore them.
        PrivacyConfig previousConfig = state().config;
        String previousJson = preferences().getString("config_v1", null);
        LinkedHashMap previousSecrets = secureStore().currentComponentStates();
        PrivacyState state = state();
        if (!state.isUnlocked()) {
            throw new IllegalStateException("Check failed.");
        }
        // Locks and raises the generation before any write, so the overlay covers the app during
        // the save and replies tied to the old generation become stale.
        state.updating = true;
        state.locked = true;
        state.generation += 1L;
        state.needsFrame = true;
        applyState();
        this.activity.clearNotifications();
        try {
            // commit() writes synchronously and returns false on failure; throwing here routes
            // that failure into the rollback.
            if (!preferences().edit().putString("config_v1", new JSONObject(config.toMap()).toString()).commit()) {
                throw new IllegalStateException("Check failed.");
            }
            secureStore().setComponentsEnabled(config.enabled);
            PrivacyState updated = state();
            updated.config = config;
            updated.updating = false;
            // After a successful save the lock follows the new config's requirement rather than
            // staying forced on.
            updated.locked = updated.requiresLock();
            updated.needsFrame = true;
            onStateChanged();
            result.success(snapshotState());
        } catch (Exception e) {
            // Roll back both the stored JSON and the secure store to the previous configuration.
            boolean preferencesRestored;
            // A null earlier value means the key did not exist, so it is removed instead of
            // written back.
            try {
                SharedPreferences.Editor editor = preferences().edit();
                if (previousJson == null) {
                    editor.remove("config_v1");
                } else {
                    editor.putString("config_v1", previousJson);
                }
                preferencesRestored = editor.commit();
            } catch (RuntimeException e1) {
                preferencesRestored = false;
            }
            boolean secretsRestored = false;
            try {
                secureStore().applyComponentStates(previousSecrets);
                secretsRestored = true;
            } catch (RuntimeException e1) {
            }
            PrivacyState reverted = state();
            reverted.config = previousConfig;
            reverted.updating = false;
            reverted.locked = reverted.requiresLock();
            reverted.needsFrame = true;
            // If either store could not be restored, the stored config no longer matches memory,
            // so the state is marked invalid and locked.
            if (!preferencesRestored || !secretsRestored) {
                invalidate();
            }
            onStateChanged();
            result.error("PRIVACY_SAVE_FAILED", "Calculator privacy settings could not be saved", snapshotState());
        }
    }

    /**
     * Does nothing unless attached. The overlay is created once, and the calculator is drawn only
     * for a configured, valid state that is not updating; otherwise the overlay still covers the
     * window.
     */
    public final void showOverlay() {
        if (attached) {
            CalculatorView current = this.overlay;
            Activity activity = this.activity;
            if (current == null) {
                CalculatorView view = new CalculatorView(activity);
                view.setOnLayoutChanged(new ControllerTask(this, 0));
                this.overlay = view;
                View decorView = activity.getWindow().getDecorView();
                ((ViewGroup) decorView).addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
            }
            CalculatorView shown = this.overlay;
            if (shown != null) {
                shown.setShowCalculator(state().isConfigured() && !state().invalid && !state().updating);
            }
            // Accessibility is hidden only once per overlay showing. The saved content view is
            // preferred because a detached content view can no longer be found by id.
            if (accessibilityHiddenView == null) {
                View content = this.detachedContent;
                if (content == null) {
                    content = activity.findViewById(android.R.id.content);
                }
                if (content != null) {
                    accessibilityHiddenView = content;
                    savedImportantForAccessibility = content.getImportantForAccessibility();
                    // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    content.setImportantForAccessibility(4);
                }
            }
            View visibleOverlay = this.overlay;
            if (visibleOverlay != null) {
                visibleOverlay.setVisibility(View.VISIBLE);
            }
            // bringToFront keeps the overlay above views added to the decor view after it.
            View frontOverlay = this.overlay;
            if (frontOverlay != null) {
                frontOverlay.bringToFront();
            }
        }
    }

    /**
     * Builds the state map sent back to callers. frameMarker is an empty list unless a frame is
     * needed for a configured, valid state.
     */
    public final Map snapshotState() {
        PrivacyState state = state();
        PrivacyConfig config = state.config;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("config", config != null ? config.toMap() : null);
        map.put("generation", state.generation);
        map.put("locked", state.locked);
        map.put("invalid", state.invalid);
        map.put("needsFrame", state.needsFrame);
        map.put("resetPending", state.resetPending);
        map.put("background", state.background);
        boolean needsFrame = state().needsFrame;
        Object frameMarker = Collections.emptyList();
        if (needsFrame && state().isConfigured() && !state().invalid) {
            long generation = state().generation;
            KeyedCache markers = this.frameMarkers;
            Long cachedGeneration = (Long) markers.key;
            // Four 24-bit marker values, regenerated once per generation.
            if (cachedGeneration == null || cachedGeneration.longValue() != generation) {
                int[] values = new int[4];
                for (int index = 0; index < 4; index++) {
                    // The mask keeps the low 24 bits, so a source value of -1 becomes 16777215.
                    values[index] = ((Number) markers.source.invoke()).intValue() & 0xffffff;
                }
                markers.value = values;
                markers.key = generation;
            }
            int[] values = (int[]) markers.value;
            int length = values.length;
            if (length != 0) {
                if (length != 1) {
                    ArrayList<Integer> list = new ArrayList<>(values.length);
                    frameMarker = list;
                    for (int value : values) {
                        list.add(Integer.valueOf(value));
                    }
                } else {
                    frameMarker = Collections.singletonList(values[0]);
                }
            }
        }
        map.put("frameMarker", frameMarker);
        return map;
    }

    /**
     * Ends every outstanding capture, frame and pending request, drops the pre-draw waiter and
     * resets protection. When a lock or frame is still needed, it reapplies the secure flag and
     * overlay before broadcasting the state.
     */
    public final void resetCaptureState() {
        closeOverlayCapture();
        completeCaptureReply();
        completeFrameReply();
        failPendingResult();
        removePreDrawWaiter();
        capture.reset();
        if (state().requiresLock() || state().needsFrame) {
            updateSecureFlag();
            showOverlay();
        }
        PlatformChannel channel = this.channel;
        if (channel != null) {
            channel.send("stateChanged", snapshotState(), null);
        }
    }

    /**
     * Back-invoked callbacks exist only from API 33, so older releases return at once. The field
     * is cleared even when nothing was registered.
     */
    public final void unregisterBackCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        BackInvokedHandler callback = backCallback;
        if (callback != null) {
            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
        }
        backCallback = null;
    }

    /**
     * Central reconciliation pass run after state changes. It resets capture when the config is
     * unusable and updates the secure flag; when attached it also syncs the back callback, task
     * description, content detachment, surfaces, overlay visibility and frame, and the capture
     * presentation.
     */
    public final void applyState() {
        boolean configured = state().isConfigured();
        CaptureProtection capture = this.capture;
        // A capture cycle cannot continue without a usable config, so a pending or ready capture
        // is reset while unconfigured, invalid or updating.
        if ((!configured || state().invalid || state().updating)
                && (capture.isCaptureReady() || capture.state == CaptureState.CAPTURE_PENDING)) {
            capture.reset();
        }
        updateSecureFlag();
        if (this.attached) {
            int sdk = Build.VERSION.SDK_INT;
            MainActivity activity = this.activity;
            if (sdk >= 33) {
                if (!isGuarded()) {
                    unregisterBackCallback();
                } else if (backCallback == null) {
                    BackInvokedHandler callback = new BackInvokedHandler(1, this);
                    SurfaceCompat.registerBackCallback(activity.getOnBackInvokedDispatcher(), callback);
                    backCallback = callback;
                }
            }
            // Rebuilt only when requiresLock changes. The launcher icon is decoded once, and only
            // while no lock is required; the label comes from the application info, with an opaque
            // black color.
            if (!Objects.equals(taskDescriptionLocked, state().requiresLock())) {
                if (!state().requiresLock() && launcherIcon == null) {
                    launcherIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                }
                activity.setTaskDescription(new ActivityManager.TaskDescription(activity.getApplicationInfo()
                        .loadLabel(activity.getPackageManager()).toString(), launcherIcon, -16777216));
                taskDescriptionLocked = state().requiresLock();
            }
            // The content's parent, index and layout params are recorded before removal so it can
            // be reinserted later.
            if (capture.isVisible()) {
                // Detach the app content so that it cannot be drawn behind the calculator.
                if (this.detachedContent == null) {
                    View view = activity.findViewById(android.R.id.content);
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                            group = (ViewGroup) parent;
                        } else {
                            group = null;
                        }
                        if (group != null) {
                            this.detachedContent = view;
                            this.detachedParent = group;
                            this.detachedIndex = group.indexOfChild(view);
                            detachedLayoutParams = view.getLayoutParams();
                            view.clearAnimation();
                            // The layout transition is removed for the removal so it is not
                            // animated, and start/endViewTransition bracket it. The finally block
                            // restores the transition even if removeView throws.
                            LayoutTransition layoutTransition = group.getLayoutTransition();
                            if (layoutTransition != null) {
                                group.setLayoutTransition(null);
                            }
                            group.startViewTransition(view);
                            try {
                                group.removeView(view);
                            } finally {
                                group.endViewTransition(view);
                                if (layoutTransition != null) {
                                    group.setLayoutTransition(layoutTransition);
                                }
                            }
                        }
                    }
                }
            } else {
                // When protection is not visible, both overlay layers are hidden and detached in
                // one transaction. It is applied with the next draw of the root surface when one
                // was attached, and immediately otherwise; the host view is then invalidated and
                // the surfaces released.
                SurfaceSession surfaces = this.surfaces;
                if (surfaces != null) {
                    SurfaceControl overlaySurface = surfaces.surfaceControl;
                    SurfaceControl probeSurface = surfaces.overlayControl;
                    if (overlaySurface != null || probeSurface != null) {
                        try (SurfaceControl.Transaction transaction = SurfaceCompat.newTransaction()) {
                            if (overlaySurface != null) {
                                SurfaceCompat.detach(SurfaceCompat.hide(transaction, overlaySurface), overlaySurface);
                            }
                            if (probeSurface != null) {
                                SurfaceCompat.detach(SurfaceCompat.hide(transaction, probeSurface), probeSurface);
                            }
                            AttachedSurfaceControl rootSurface = surfaces.attachedControl;
                            if (rootSurface == null) {
                                transaction.apply();
                            } else {
                                SurfaceCompat.applyOnDraw(rootSurface, transaction);
                            }
                        }
                        View hostView = surfaces.attachedView;
                        if (hostView != null) {
                            hostView.invalidate();
                        }
                        surfaces.releaseSurfaces();
                    }
                }
                View content = this.detachedContent;
                if (content != null) {
                    ViewGroup parent = this.detachedParent;
                    if (parent == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // Reinserted only when the content is parentless and detached. The saved index
                    // is clamped: a saved index of 3 with a parent now holding 2 children inserts
                    // at 2.
                    if (content.getParent() == null && !content.isAttachedToWindow()) {
                        int index = this.detachedIndex;
                        int childCount = parent.getChildCount();
                        parent.addView(content, index > childCount ? childCount : index, detachedLayoutParams);
                        this.detachedContent = null;
                        this.detachedParent = null;
                        detachedLayoutParams = null;
                    } else if (content.getParent() != parent || parent.indexOfChild(content) < 0) {
                        invalidate();
                        showOverlay();
                    } else {
                        this.detachedContent = null;
                        this.detachedParent = null;
                        detachedLayoutParams = null;
                    }
                }
            }
            // The overlay is hidden only when no frame is needed and protection is not visible.
            // Hiding it also restores accessibility importance and closes any overlay capture.
            if (!state().needsFrame && !capture.isVisible()) {
                View overlayView = this.overlay;
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
                View view = accessibilityHiddenView;
                if (view != null) {
                    view.setImportantForAccessibility(savedImportantForAccessibility);
                }
                accessibilityHiddenView = null;
                closeOverlayCapture();
            } else {
                showOverlay();
            }
            // Both run on every attached pass, so a frame is prepared and presented as soon as
            // layout and capture state allow.
            renderOverlayFrame();
            updateCapture();
            // Surfaces are kept while configured, so that a later capture can reuse them.
            if (!state().isConfigured() && !capture.isVisible()) {
                SurfaceSession surfaces = this.surfaces;
                if (surfaces != null) {
                    surfaces.close();
                }
                this.surfaces = null;
            }
        }
    }

    /**
     * Keeps FLAG_SECURE set unless nothing needs protecting or a capture is allowed. A pending
     * result or pending protection always keeps it set.
     */
    public final void updateSecureFlag() {
        boolean imeHidden = this.imeHiddenAtCapture;
        CaptureProtection capture = this.capture;
        // A capture is allowed only if the keyboard was hidden when the cycle began, the capture
        // is ready, the app is backgrounded or not started, and the keyboard is hidden now.
        boolean captureAllowed = imeHidden && capture.isCaptureReady()
                && (state().background || !state().started) && !isImeVisible();
        ChannelResult result = pendingResult;
        Activity activity = this.activity;
        if (result == null && !capture.isProtectionPending()) {
            PrivacyState state = state();
            // Example: with no lock required and no frame needed, and no pending result or
            // protection, the flag is cleared. With a lock required it stays set unless
            // captureAllowed is true.
            if (!state.requiresLock() && !state.needsFrame && (!state().requiresLock() || !isImeVisible())
                    || captureAllowed) {
                if (secureFlagSet) {
                    // FLAG_SECURE
                    activity.getWindow().clearFlags(8192);
                    secureFlagSet = false;
                    return;
                }
                return;
            }
        }
        // The window's own flags are checked, so the flag is not added twice.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            secureFlagSet = true;
        }
    }

    /**
     * Two modes. While protection is pending, a ViewAttachTask is posted once per capture id.
     * While a capture is pending or ready on API 34+, the rendered overlay frame is placed on its
     * own SurfaceControl layers above the window.
     */
    public final void updateCapture() {
        CaptureProtection capture = this.capture;
        boolean overlayReady = capture.isProtectionPending();
        Activity activity = this.activity;
        if (overlayReady) {
            removePreDrawWaiter();
            // Posting happens only in the foreground; the generation and capture id travel with
            // the task so it can check isCaptureCurrent later.
            if (this.attached && state().started && !state().background) {
                Long posted = this.postedCaptureId;
                long captureId = capture.protectionCount;
                if (posted == null || posted.longValue() != captureId) {
                    long currentCaptureId = capture.protectionCount;
                    View decorView = activity.getWindow().getDecorView();
                    long generation = state().generation;
                    closeOverlayCapture();
                    this.postedCaptureId = currentCaptureId;
                    decorView.post(new ViewAttachTask(currentCaptureId, generation, this, decorView));
                }
            }
            return;
        }
        // Surface presentation needs a pending or ready capture, a keyboard hidden at cycle start
        // and API 34+; otherwise any waiter is dropped.
        if (capture.state != CaptureState.CAPTURE_PENDING && !capture.isCaptureReady() || !imeHiddenAtCapture
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            removePreDrawWaiter();
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        CalculatorView overlay = this.overlay;
        if (overlay == null) {
            return;
        }
        long captureId = capture.protectionCount;
        View content = this.detachedContent;
        // Presents only while the content is actually out of the window, so the app is never shown
        // behind the frame.
        if (content == null || content.getParent() != null || content.isAttachedToWindow()) {
            return;
        }
        // A waiter installed for an earlier capture id is discarded so a fresh one can be
        // installed below.
        if (preDrawWaiter != null) {
            Long waitingId = this.preDrawCaptureId;
            if (waitingId == null || waitingId.longValue() != captureId) {
                removePreDrawWaiter();
            }
        }
        // Needs a laid-out overlay, a root surface control and a hidden keyboard; otherwise it
        // waits for the next pre-draw.
        if (overlay.getWidth() > 0 && overlay.getHeight() > 0 && decorView.getRootSurfaceControl() != null
                && !isImeVisible()) {
            removePreDrawWaiter();
            // Returns until the frame for the current layout revision has finished rendering.
            if (!renderOverlayFrame()) {
                return;
            }
            long layoutRevision = overlay.getLayoutRevision();
            Long presentedId = this.presentedCaptureId;
            // The same capture id and layout revision were already presented, so nothing is sent
            // again.
            if (presentedId != null && presentedId.longValue() == captureId) {
                Long revision = this.presentedRevision;
                if (revision != null && revision.longValue() == layoutRevision) {
                    return;
                }
            }
            this.presentedCaptureId = captureId;
            this.presentedRevision = layoutRevision;
            SurfaceSession surfaces = this.surfaces;
            if (surfaces != null) {
                ViewAttachTask callback = new ViewAttachTask(this, captureId, layoutRevision, overlay);
                int[] location = surfaces.locationBuffer;
                RenderedFrame frame = surfaces.frontTransaction;
                // Presents only a front frame rendered for the current layout revision.
                if (frame != null && frame.revision == overlay.getLayoutRevision()) {
                    AttachedSurfaceControl rootSurfaceControl = decorView.getRootSurfaceControl();
                    if (rootSurfaceControl != null) {
                        try {
                            // Overlay and probe layers are built once and kept in the session for
                            // reuse.
                            SurfaceControl overlaySurface = surfaces.surfaceControl;
                            if (overlaySurface == null) {
                                SurfaceCompat.noOp();
                                overlaySurface = SurfaceCompat.asBufferLayer(SurfaceCompat.setOpaque(
                                        SurfaceCompat.nameOverlay(SurfaceCompat.newSurfaceBuilder()))).build();
                                surfaces.surfaceControl = overlaySurface;
                            }
                            SurfaceControl probeSurface = surfaces.overlayControl;
                            if (probeSurface == null) {
                                SurfaceCompat.noOp();
                                probeSurface = SurfaceCompat.asBufferLayer(SurfaceCompat.setOpaque(
                                        SurfaceCompat.nameProbe(SurfaceCompat.newSurfaceBuilder()))).build();
                                surfaces.overlayControl = probeSurface;
                            }
                            // Both layers must reparent to the root surface; if either transaction
                            // is null, nothing is presented and the presented ids are cleared.
                            try (SurfaceControl.Transaction transaction =
                                         rootSurfaceControl.buildReparentTransaction(overlaySurface)) {
                                if (transaction != null) {
                                    boolean merged;
                                    try (SurfaceControl.Transaction probeTransaction =
                                                 rootSurfaceControl.buildReparentTransaction(probeSurface)) {
                                        merged = probeTransaction != null;
                                        if (merged) {
                                            SurfaceCompat.mergeTransaction(transaction, probeTransaction);
                                        }
                                    }
                                    if (merged) {
                                        overlay.getLocationInSurface(location);
                                        // Surface positions must fit into 16 bits.
                                        if (location[0] >= 0 && location[1] >= 0
                                                && (long) decorView.getWidth() + location[0] < 65536L
                                                && (long) decorView.getHeight() + location[1] < 65536L) {
                                            // Builds one transaction: the probe gets the frame
                                            // buffer cropped to 1x1, the overlay gets the full
                                            // buffer at the overlay's position in the surface.
                                            // Both are shown and raised, and a committed listener
                                            // runs the callback on the session executor.
                                            SurfaceCompat.addCommittedListener(
                                                    SurfaceCompat.raise(SurfaceCompat.show(SurfaceCompat.setOverlayLayer(
                                                            SurfaceCompat.raise(SurfaceCompat.show(SurfaceCompat.setProbeLayer(
                                                                    SurfaceCompat.markProbe(transaction
                                                                            .setBuffer(probeSurface,
                                                                                    (HardwareBuffer) frame.buffer,
                                                                                    (SyncFence) frame.fence)
                                                                            .setCrop(probeSurface,
                                                                                    new Rect(0, 0, 1, 1)),
                                                                            probeSurface),
                                                                    probeSurface), probeSurface), probeSurface)
                                                                    .setBuffer(overlaySurface,
                                                                            (HardwareBuffer) frame.buffer,
                                                                            (SyncFence) frame.fence)
                                                                    .setPosition(overlaySurface, location[0],
                                                                            location[1]),
                                                            overlaySurface), overlaySurface), overlaySurface),
                                                    surfaces.executor, new TransactionCommitListener(callback));
                                            surfaces.attachedControl = rootSurfaceControl;
                                            surfaces.attachedView = decorView;
                                            // When the root accepts the transaction for its next
                                            // draw, the decor view is invalidated so that draw
                                            // happens.
                                            if (rootSurfaceControl.applyTransactionOnDraw(transaction)) {
                                                decorView.invalidate();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (RuntimeException e) {
                            // Presenting the frame is best effort.
                        }
                    }
                }
            }
            // Reached on any failure or skipped step, so the next call presents again.
            this.presentedCaptureId = null;
            this.presentedRevision = null;
        } else if (preDrawWaiter == null) {
            this.preDrawObserver = decorView.getViewTreeObserver();
            this.preDrawCaptureId = captureId;
            PreDrawWaiter waiter = preDrawWaiter = new PreDrawWaiter(this, captureId);
            ViewTreeObserver observer = this.preDrawObserver;
            if (observer != null) {
                observer.addOnPreDrawListener(waiter);
            }
        }
    }

    /**
     * Allowed only when the state can reset and no reset is running. It locks and marks the reset
     * pending in memory first; if the persisted flag cannot be saved, the caller gets an error
     * while the in-memory pending mark remains.
     */
    public final void requestDataReset(ChannelResult result) {
        if (state().canReset() && !PrivacyRegistry.resetting) {
            PrivacyState state = state();
            if (!state.canReset()) {
                throw new IllegalStateException("Check failed.");
            }
            state.resetPending = true;
            state.locked = true;
            failPendingResult();
            boolean saved = false;
            try {
                saved = preferences().edit().putBoolean("reset_pending_v1", true).commit();
            } catch (RuntimeException e) {
            }
            onStateChanged();
            if (saved) {
                result.success(snapshotState());
            } else {
                result.error("DATA_RESET_FAILED", "Calculator data reset could not be saved", snapshotState());
            }
            return;
        }
        result.error("DATA_RESET_UNAVAILABLE", "Calculator data reset is unavailable", snapshotState());
    }

    /**
     * Starts a capture cycle only for a configured, valid state that is not updating. A new cycle
     * raises the protection count (for example 4 to 5) and becomes CAPTURE_PENDING. A repeated
     * call during a pending or ready cycle keeps the count and the keyboard reading, but still
     * hides the soft keyboard.
     */
    public final void beginCapture() {
        closeOverlayCapture();
        if (state().isConfigured() && !state().invalid && !state().updating) {
            CaptureProtection capture = this.capture;
            CaptureState phase = capture.state;
            CaptureState pending = CaptureState.CAPTURE_PENDING;
            boolean alreadyCapturing = phase == pending || capture.isCaptureReady();
            if (capture.state != pending && !capture.isCaptureReady()) {
                capture.protectionCount += 1L;
                capture.state = pending;
            }
            if (!alreadyCapturing) {
                imeHiddenAtCapture = !isImeVisible();
            }
            MainActivity activity = this.activity;
            Object systemService = activity.getSystemService("input_method");
            InputMethodManager manager;
            if (systemService instanceof InputMethodManager) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * The field is cleared before replying, so a reentrant call cannot answer the same reply
     * twice.
     */
    public final void completeCaptureReply() {
        ChannelReply reply = this.captureReply;
        this.captureReply = null;
        if (reply != null) {
            reply.success(snapshotState());
        }
    }

    /**
     * Removes the frame callback before replying, so the waiter cannot fire after its reply has
     * been answered.
     */
    public final void completeFrameReply() {
        FrameWaiter waiter = frameWaiter;
        if (waiter != null) {
            Choreographer.getInstance().removeFrameCallback(waiter);
        }
        frameWaiter = null;
        ChannelReply reply = frameReply;
        if (reply != null) {
            reply.success(snapshotState());
        }
        frameReply = null;
        frameGeneration = null;
    }

    public final void failPendingResult() {
        ChannelResult result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.error("STALE_STATE", "Calculator privacy state changed", snapshotState());
        }
    }

    /**
     * Requires a pending, configured, valid reset with none running. It re-persists the pending
     * flag, marks the reset running, ends every outstanding activity result and download, then
     * runs three independent clearing steps that report to one completion.
     */
    public final void performDataReset(ChannelResult result) {
        if (state().resetPending && state().isConfigured() && !state().invalid && !PrivacyRegistry.resetting) {
            boolean saved = false;
            try {
                saved = preferences().edit().putBoolean("reset_pending_v1", true).commit();
            } catch (RuntimeException e) {
            }
            // Without the persisted flag the reset could not resume after a restart, so nothing is
            // cleared.
            if (!saved) {
                result.error("DATA_RESET_FAILED", "Calculator data reset could not be saved", snapshotState());
                return;
            }
            PrivacyRegistry.resetting = true;
            PrivacyRegistry.resetFinished = false;
            Handler handler = new Handler(Looper.getMainLooper());
            MainActivity activity = this.activity;
            ResetCompletion completion = new ResetCompletion(this, result, handler, 0);
            // Finishing the activity and raising its generation marks work started before the
            // reset as stale.
            activity.finished = true;
            activity.generation += 1L;
            MethodChannelResult primaryResult = activity.pendingOpenResult;
            if (primaryResult != null) {
                primaryResult.error("DATA_RESET", "Local application data is being cleared", null);
            }
            activity.pendingOpenResult = null;
            MethodChannelResult secondaryResult = activity.pendingPickResult;
            if (secondaryResult != null) {
                secondaryResult.error("DATA_RESET", "Local application data is being cleared", null);
            }
            activity.pendingPickResult = null;
            activity.pendingPickMode = null;
            for (Object reply : new ArrayList<>(activity.activeResults)) {
                ((MethodChannelResult) reply).error("DATA_RESET", "Local application data is being cleared", null);
            }
            activity.activeResults.clear();
            PublicResourceDownloader primarySession = activity.getLinkHandler();
            primarySession.foreground = false;
            String primaryId = primarySession.activeResourceId;
            if (primaryId != null) {
                primarySession.stopDownload(primaryId, "dataReset");
            }
            ThemeWorker primaryConnection = primarySession.helper;
            if (primaryConnection != null) {
                primaryConnection.cancel("dataReset");
            }
            PublicResourceDownloader secondarySession = activity.getIntentHandler();
            secondarySession.foreground = false;
            String secondaryId = secondarySession.activeResourceId;
            if (secondaryId != null) {
                secondarySession.stopDownload(secondaryId, "dataReset");
            }
            ThemeWorker secondaryConnection = secondarySession.helper;
            if (secondaryConnection != null) {
                secondaryConnection.cancel("dataReset");
            }
            // Three independent steps must finish before the reset completes.
            PendingCounter remaining = new PendingCounter();
            remaining.value = 3;
            PendingFlag succeeded = new PendingFlag();
            succeeded.value = true;
            ResetStepCallback cacheStep = new ResetStepCallback(succeeded, remaining, completion, 0);
            ShareRuntime.dataResetInProgress = true;
            ConnectionSpecBuilder cacheState = ShareRuntime.registry;
            // The share registry is locked and emptied under its own monitor, then listeners are
            // notified from a copy so one can unregister safely.
            synchronized (cacheState) {
                cacheState.locked = true;
                cacheState.extra = null;
                cacheState.enabled = false;
                ((LinkedHashMap) cacheState.value).clear();
            }
            for (Object listener : new ArrayList<>(ShareRuntime.resetListeners)) {
                ((SequenceSource) listener).invoke();
            }
            try {
                ShareRuntime.cancelExecutor.execute(new CacheClearTask(cacheStep, 0));
            } catch (RejectedExecutionException e) {
                cacheStep.invoke(Boolean.FALSE);
            }
            MapStorageBridge mapStore = activity.getLocationMap();
            ResetStepCallback mapStep = new ResetStepCallback(succeeded, remaining, completion, 1);
            Context context = mapStore.context;
            mapStore.paused = true;
            mapStore.attached = false;
            mapStore.generation += 1L;
            mapStore.initialized = false;
            mapStore.notifyUnavailable();
            // A map store that was never opened has nothing to clear and succeeds at once.
            if (!MapStorageBridge.storeOpened) {
                mapStep.invoke(Boolean.TRUE);
            } else {
                try {
                    // Clears only when FileSource.d reports the app files directory, and refuses
                    // when that directory or the offline database or its -journal, -wal or -shm
                    // files are symbolic links.
                    if (!Objects.equals(FileSource.d(context), context.getFilesDir().getAbsolutePath())) {
                        throw new IllegalStateException("Check failed.");
                    }
                    FileCheck isSymbolicLink = new PathCheck(20);
                    File filesDir = context.getFilesDir();
                    if ((Boolean) isSymbolicLink.invoke(filesDir)) {
                        throw new IOException("Unexpected symbolic link in application storage");
                    }
                    for (String suffix : Arrays.asList("", "-journal", "-wal", "-shm")) {
                        if ((Boolean) isSymbolicLink.invoke(new File(context.getFilesDir(), "mbgl-offline.db" + suffix))) {
                            throw new IOException("Unexpected symbolic link in application storage");
                        }
                    }
                    // Network use is turned off before the offline manager is asked to reset, with
                    // the map step as its completion.
                    MapLibre.setConnected(Boolean.FALSE);
                    Context applicationContext = context.getApplicationContext();
                    OfflineManager manager = OfflineManager.Companion.getInstance(applicationContext);
                    manager.f(new OfflineResetCallback(mapStore, manager, mapStep));
                } catch (Exception e) {
                    mapStep.invoke(Boolean.FALSE);
                } catch (LinkageError e) {
                    mapStep.invoke(Boolean.FALSE);
                }
            }
            try {
                // Third step, run on the activity's storage worker; a rejection is reported as a
                // failure.
                activity.storageWorker.execute(new DispatchTask(activity, succeeded, remaining, completion, 7));
            } catch (RejectedExecutionException e) {
                MainActivity.reportResult(succeeded, remaining, completion, false);
            }
            return;
        }
        result.error("DATA_RESET_UNAVAILABLE", "Calculator data reset is unavailable", snapshotState());
    }

    /**
     * Clears postedCaptureId too, so updateCapture may post again for the same capture id.
     */
    public final void closeOverlayCapture() {
        OverlayCapture capture = this.overlayCapture;
        if (capture != null) {
            capture.close();
        }
        this.overlayCapture = null;
        postedCaptureId = null;
    }

    /**
     * Runs after a finished reset. It removes the persisted pending flag, unlocks the share
     * registry and map store and keeps the app locked; if removal fails, the flag is written back
     * as true so the reset stays pending.
     */
    public final void completeDataReset(ChannelResult result) {
        if (state().resetPending && !PrivacyRegistry.resetting && PrivacyRegistry.resetFinished) {
            boolean cleared = false;
            try {
                cleared = preferences().edit().remove("reset_pending_v1").commit();
            } catch (RuntimeException e) {
            }
            if (!cleared) {
                try {
                    preferences().edit().putBoolean("reset_pending_v1", true).commit();
                } catch (RuntimeException e) {
                }
                result.error("DATA_RESET_FAILED", "Calculator data reset completion could not be saved", snapshotState());
                return;
            }
            PrivacyState state = state();
            if (!state.resetPending) {
                throw new IllegalStateException("Check failed.");
            }
            state.resetPending = false;
            state.locked = true;
            PrivacyRegistry.resetFinished = false;
            MainActivity activity = this.activity;
            activity.finished = false;
            ConnectionSpecBuilder cacheState = ShareRuntime.registry;
            synchronized (cacheState) {
                cacheState.locked = false;
            }
            ShareRuntime.dataResetInProgress = false;
            activity.getLocationMap().paused = false;
            onStateChanged();
            result.success(snapshotState());
            return;
        }
        result.error("DATA_RESET_UNAVAILABLE", "Calculator data reset is incomplete", snapshotState());
    }

    /**
     * The suffix is appended to the package name: package "a.b" with suffix ".Alias" names class
     * "a.b.Alias".
     */
    public final ComponentName component(String suffix) {
        Context context;
        return new ComponentName(context = this.activity, context.getPackageName() + suffix);
    }

    /**
     * While protection is pending for the current generation, the reply is parked, and any earlier
     * parked reply is answered first. Otherwise, on API 26+, at most one snapshot per generation
     * is taken from the first CaptureSurfaceView under the engine view; every other case answers
     * at once.
     */
    public final void captureSnapshot(long generation, ChannelReply reply) {
        PrivacyLockController active = PrivacyRegistry.active;
        CaptureProtection capture = this.capture;
        if (active == this && attached && state().started && !state().background && state().isCurrent(generation)
                && capture.isProtectionPending()) {
            completeCaptureReply();
            this.captureReply = reply;
            this.captureGeneration = generation;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && lastSnapshotGeneration != generation && canSnapshot(this, generation)) {
            // The generation is recorded before the lookup, so a failed attempt is not retried in
            // the same generation.
            lastSnapshotGeneration = generation;
            RenderHost engineView = (RenderHost) activity.findViewById(HostViewIds.ENGINE_VIEW);
            int childCount = engineView != null ? engineView.getChildCount() : 0;
            CaptureSurfaceView surfaceView = null;
            // Only the first CaptureSurfaceView child is used.
            for (int index = 0; index < childCount && surfaceView == null; index++) {
                View child;
                if (engineView != null) {
                    child = engineView.getChildAt(index);
                } else {
                    child = null;
                }
                if (child instanceof CaptureSurfaceView) {
                    surfaceView = (CaptureSurfaceView) child;
                }
            }
            if (surfaceView == null) {
                reply.success(snapshotState());
                return;
            }
            long captureId = capture.protectionCount;
            if (engineView != null) {
                SnapshotReadyCallback readyCallback = new SnapshotReadyCallback(this, captureId, generation);
                MarkerMatcher startedCallback = new MarkerMatcher(this, generation);
                SnapshotDoneCallback doneCallback = new SnapshotDoneCallback(this, generation, reply);
                SurfaceFrameScheduler snapshotter = this.snapshotter;
                // A destroyed scheduler completes the request empty.
                if (snapshotter.destroyed) {
                    doneCallback.complete(null);
                    return;
                }
                FrameRequest request = new FrameRequest(engineView, surfaceView, readyCallback, startedCallback,
                        doneCallback);
                // While a request is pending, the new one replaces the queued one. The scheduler
                // detaches only when the current request has no copy in progress; otherwise the
                // queued request waits for it.
                if (snapshotter.pendingRequest != null) {
                    // Only the newest queued request is kept; an older one completes empty.
                    FrameRequest queued = snapshotter.activeRequest;
                    if (queued != null) {
                        ((RequestCompleter) queued.completer).complete(null);
                    }
                    snapshotter.activeRequest = request;
                    FrameRequest current = snapshotter.pendingRequest;
                    if (current != null && current.copyPending) {
                        return;
                    }
                    snapshotter.detach(null);
                    return;
                }
                snapshotter.attach(request);
                return;
            }
            throw new IllegalStateException("Required value was null.");
        }
        reply.success(snapshotState());
    }

    /**
     * Only one frame wait exists at a time; an earlier one is answered first. A visible protection
     * or a stale generation answers at once.
     */
    public final void awaitFrame(long generation, ChannelReply reply, SequenceSource onFrame) {
        completeFrameReply();
        if (!capture.isVisible() && state().isCurrent(generation)) {
            frameReply = reply;
            frameGeneration = generation;
            FrameWaiter waiter = new FrameWaiter(this, onFrame, generation);
            Choreographer.getInstance().postFrameCallback(waiter);
            frameWaiter = waiter;
            return;
        }
        reply.success(snapshotState());
    }

    /**
     * Stops everything this controller started. The scheduler is destroyed and its queue completed
     * empty, replies are answered, the pending result fails, waiters and the back callback are
     * removed, and the channel handler is cleared only if this is the active controller.
     */
    public final void dispose() {
        attached = false;
        closeOverlayCapture();
        SurfaceFrameScheduler snapshotter = this.snapshotter;
        snapshotter.destroyed = true;
        snapshotter.generation += 1L;
        SurfaceView view = snapshotter.surfaceView;
        if (view != null) {
            SurfaceHolder holder = view.getHolder();
            if (holder != null) {
                holder.removeCallback(snapshotter);
            }
        }
        snapshotter.surfaceView = null;
        FrameRequest queued = snapshotter.activeRequest;
        if (queued != null) {
            ((RequestCompleter) queued.completer).complete(null);
        }
        snapshotter.activeRequest = null;
        FrameRequest current = snapshotter.pendingRequest;
        // Detaching waits while a copy is in progress, the same rule captureSnapshot follows.
        if (current == null || !current.copyPending) {
            snapshotter.detach(null);
        }
        completeCaptureReply();
        completeFrameReply();
        failPendingResult();
        removePreDrawWaiter();
        unregisterBackCallback();
        if (PrivacyRegistry.active == this) {
            PlatformChannel channel = this.channel;
            if (channel != null) {
                channel.setHandler(null);
            }
        }
        this.channel = null;
        SurfaceSession surfaces = this.surfaces;
        if (surfaces != null) {
            surfaces.close();
        }
        this.surfaces = null;
        calculatorIcon = null;
        launcherIcon = null;
    }

    /**
     * Marks the state invalid and locked and raises the generation, so old replies become stale.
     * It ends capture replies and the pending result and re-enables the components, ignoring
     * failure. It does not apply state; callers do that afterwards.
     */
    public final void invalidate() {
        PrivacyState state = state();
        state.updating = false;
        state.invalid = true;
        state.locked = true;
        state.generation += 1L;
        state.needsFrame = true;
        closeOverlayCapture();
        completeCaptureReply();
        failPendingResult();
        CaptureProtection capture = this.capture;
        // Reset only when visible, so a pending cycle is left for applyState to handle.
        if (capture.isVisible()) {
            capture.reset();
        }
        try {
            secureStore().setComponentsEnabled(true);
        } catch (RuntimeException e) {
        }
    }

    /**
     * First access creates the store through the lazy holder; later calls return the same value.
     */
    public final ComponentStateManager secureStore() {
        return (ComponentStateManager) secureStoreHolder.getValue();
    }

    public final SharedPreferences preferences() {
        return (SharedPreferences) preferencesHolder.getValue();
    }

    /**
     * Missing insets count as keyboard visible, which keeps the secure flag and blocks capture.
     * Before API 30 a bottom system inset larger than the stable inset means visible: 900 against
     * 120 is visible, 120 against 120 is not.
     */
    public final boolean isImeVisible() {
        WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (rootWindowInsets != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return rootWindowInsets.isVisible(WindowInsets.Type.ime());
            }
            if (rootWindowInsets.getSystemWindowInsetBottom() <= rootWindowInsets.getStableInsetBottom()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds this activity's task by id, caches it, and compares the task's top activity with this
     * activity or MainActivity. A missing task, missing info or any RuntimeException gives false,
     * and an exception also drops the cache.
     */
    public final boolean isTaskOnTop() {
        ActivityManager.AppTask task = this.appTask;
        MainActivity activity = this.activity;
        try {
            ActivityManager.RecentTaskInfo info = null;
            if (task == null) {
                ActivityManager manager = (ActivityManager) activity.getSystemService("activity");
                int taskId = activity.getTaskId();
                for (ActivityManager.AppTask candidate : manager.getAppTasks()) {
                    ActivityManager.RecentTaskInfo candidateInfo = candidate.getTaskInfo();
                    if (candidateInfo.id == taskId) {
                        this.appTask = candidate;
                        info = candidateInfo;
                        break;
                    }
                }
            } else {
                info = task.getTaskInfo();
            }
            ComponentName topActivity;
            if (info != null) {
                topActivity = info.topActivity;
            } else {
                topActivity = null;
            }
            if (topActivity != null) {
                return topActivity.equals(activity.getComponentName())
                        || topActivity.equals(new ComponentName(activity, MainActivity.class));
            }
            return false;
        } catch (RuntimeException e) {
            this.appTask = null;
            return false;
        }
    }

    /**
     * Returns true only when a front frame matches the current layout revision. Otherwise it
     * starts an asynchronous render and returns false; a render already in flight or a failed
     * revision also return false.
     */
    public final boolean renderOverlayFrame() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.attached && state().isConfigured() && !state().invalid
                && !state().updating) {
            CalculatorView overlay = this.overlay;
            if (overlay != null) {
                SurfaceSession surfaces = this.surfaces;
                if (surfaces == null) {
                    surfaces = new SurfaceSession(Objects.requireNonNull(activity.getMainExecutor()),
                            new ControllerTask(this, 3));
                    this.surfaces = surfaces;
                }
                if (!surfaces.closed) {
                    Long failedRevision = surfaces.pendingId;
                    long layoutRevision = overlay.getLayoutRevision();
                    // pendingId holds a revision that failed, so it is not retried until layout
                    // changes: revision 7 failing blocks retries until the revision becomes 8.
                    if (failedRevision == null || failedRevision.longValue() != layoutRevision) {
                        RenderedFrame frame = surfaces.frontTransaction;
                        boolean drawn = true;
                        if (frame != null && frame.revision == overlay.getLayoutRevision()) {
                            return true;
                        }
                        // A non-null back frame means a render is already running, so no second
                        // one starts.
                        if (surfaces.backTransaction == null && overlay.getWidth() > 0 && overlay.getHeight() > 0) {
                            RenderedFrame staleFrame = surfaces.frontTransaction;
                            if (staleFrame != null) {
                                staleFrame.release();
                            }
                            surfaces.frontTransaction = null;
                            long revision = overlay.getLayoutRevision();
                            RenderNode node = SurfaceCompat.createPreviewNode();
                            SurfaceCompat.setSize(node, overlay.getWidth(), overlay.getHeight());
                            Canvas canvas = node.beginRecording(overlay.getWidth(), overlay.getHeight());
                            try {
                                // The frame starts opaque black, so any area drawCalculator leaves
                                // untouched is covered rather than transparent.
                                canvas.drawColor(-16777216);
                                if (overlay.getWidth() <= 0 || overlay.getHeight() <= 0 || !overlay.drawCalculator(canvas)) {
                                    drawn = false;
                                }
                            } finally {
                                node.endRecording();
                            }
                            // An undrawn calculator marks this revision failed and frees the
                            // display list.
                            if (!drawn) {
                                node.discardDisplayList();
                                surfaces.pendingId = revision;
                                return false;
                            }
                            HardwareBufferRenderer renderer = null;
                            HardwareBuffer buffer = null;
                            // Buffer and renderer are sized to the overlay and drawn on the
                            // session executor; the callback receives the frame and revision.
                            try {
                                buffer = SurfaceCompat.createBuffer(overlay.getWidth(), overlay.getHeight());
                                SurfaceCompat.noOp();
                                renderer = SurfaceCompat.createRenderer(buffer);
                                RenderedFrame pendingFrame = new RenderedFrame(revision, buffer, renderer, node);
                                surfaces.backTransaction = pendingFrame;
                                renderer.setContentRoot(node);
                                renderer.obtainRenderRequest().draw(surfaces.executor,
                                        new RenderCallback(surfaces, pendingFrame, overlay, revision));
                                return false;
                            } catch (RuntimeException e) {
                                // Fall through and release what was created.
                            }
                            // Releases whatever was created before the exception and marks the
                            // revision failed.
                            surfaces.backTransaction = null;
                            if (renderer != null) {
                                renderer.close();
                            }
                            if (buffer != null) {
                                buffer.close();
                            }
                            node.discardDisplayList();
                            surfaces.pendingId = revision;
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Ends requests whose generation is no longer current, then applies the state, clears
     * notifications and broadcasts the snapshot, so listeners hear of the change after the window
     * reflects it.
     */
    public final void onStateChanged() {
        if (captureReply != null && !state().isCurrent(captureGeneration)) {
            completeCaptureReply();
        }
        if (pendingResult != null && !state().isCurrentRequest(pendingGeneration)) {
            failPendingResult();
        }
        if (frameWaiter != null) {
            PrivacyState state = state();
            Long generation = frameGeneration;
            if (!state.isCurrent(generation != null ? generation.longValue() : -1L)) {
                completeFrameReply();
            }
        }
        applyState();
        activity.clearNotifications();
        PlatformChannel channel = this.channel;
        if (channel != null) {
            channel.send("stateChanged", snapshotState(), null);
        }
    }
}
