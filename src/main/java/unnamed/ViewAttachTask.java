/*
 * A task a PrivacyLockController schedules for one capture request id and layout revision. When
 * run, it performs one of two steps chosen by kind. Kind 1 checks the capture is still current,
 * re-adds the view with FLAG_SECURE, finishes the capture state, replays a queued capture request
 * and answers a pending method result. Kind 0 checks a long list of presentation conditions and,
 * if all hold, promotes a pending capture to ready. Each constructor fixes the kind, and their
 * argument orders tell them apart.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class ViewAttachTask implements SequenceSource, Runnable {
  public final PrivacyLockController owner;
  /**
   * The capture request this task serves. It is compared with protectionCount and with the
   * presented and posted capture ids.
   */
  public final long requestId;
  public final View view;
  /**
   * Compared with the presented and view layout revisions in kind 0, and passed to
   * isCaptureCurrent in kind 1.
   */
  public final long revision;
  // 0 marks a pending capture as ready, 1 re-adds the view as a secure window.
  public final int kind;

  /**
   * Kind 1 constructor: ids come first, then the controller.
   */
  public ViewAttachTask(
      long requestId,
      long revision,
      PrivacyLockController privacyLockController,
      View view) {
    this.kind = 1;
    this.owner = privacyLockController;
    this.view = view;
    this.requestId = requestId;
    this.revision = revision;
  }

  /**
   * Kind 0 constructor. get() casts view to CalculatorView for kind 0, so only this constructor
   * may produce that kind.
   */
  public ViewAttachTask(
      PrivacyLockController privacyLockController,
      long requestId,
      long revision,
      CalculatorView calculatorView) {
    this.owner = privacyLockController;
    this.requestId = requestId;
    this.revision = revision;
    this.view = calculatorView;
    this.kind = 0;
  }

  /** As the callback of a committed transaction (TransactionCommitListener), it runs its step. */
  @Override
  public void run() {
    get();
  }

  @Override
  public Object get() {
    // Any nonzero kind takes the secure re-add path.
    if (this.kind != 0) {
      if (PrivacyLockController.isCaptureCurrent(this.owner, this.revision, this.requestId)) {
        WindowManager.LayoutParams nativeLayoutParams = new WindowManager.LayoutParams();
        // The re-added view starts from the activity window's current attributes, with the secure
        // flag added and window animations turned off.
        nativeLayoutParams.copyFrom(this.owner.activity.getWindow().getAttributes());
        nativeLayoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        nativeLayoutParams.windowAnimations = 0;
        try {
          this.owner.removePreDrawWaiter();
          this.owner.closeOverlayCapture();
          this.owner.presentedCaptureId = null;
          this.owner.presentedRevision = null;
          // Removed immediately, so the view is detached before addView adds the same instance
          // again; adding a view that is still added would throw.
          this.owner.activity.getWindowManager().removeViewImmediate(this.view);
          SurfaceSession surfaceSession = this.owner.surfaces;
          if (null != surfaceSession) {
            surfaceSession.releaseSurfaces();
          }
          this.owner.activity.getWindowManager().addView(this.view, nativeLayoutParams);
          // After the re-add, the capture must still belong to this request and be pending
          // protection. Otherwise the IllegalStateException falls into the catch below, which
          // resets the state.
          if (!(this.owner.capture.protectionCount == this.requestId
              && this.owner.capture.isProtectionPending())) {
            throw new IllegalStateException("Check failed.");
          }
          this.owner.capture.enabled = false;
          this.owner.capture.state = CaptureState.HIDDEN;
          MethodResult methodResult = this.owner.pendingResult;
          // Taking the result out of its slot ensures it is answered at most once.
          this.owner.pendingResult = null;
          // Evaluated before applyState and the queued request run, so it reflects the state
          // at the moment of restoring.
          boolean stateCurrent = null == methodResult
              || PrivacyLockController.state().setLocked(this.owner.pendingGeneration, false);
          this.owner.applyState();
          // The slot is cleared before captureSnapshot, so that call starts with no pending request.
          ChannelReply pendingRequest = this.owner.captureReply;
          this.owner.captureReply = null;
          if (null != pendingRequest) {
            PrivacyLockController privacyLockController = this.owner;
            privacyLockController.captureSnapshot(privacyLockController.captureGeneration, pendingRequest);
          }
          // The pending result gets the new state as success, or a STALE_STATE error when
          // setLocked returned false.
          if (null != methodResult) {
            if (stateCurrent) {
              this.owner.onStateChanged();
              methodResult.success(this.owner.snapshotState());
            } else {
              methodResult.error("STALE_STATE", "Calculator privacy state changed", this.owner.snapshotState());
            }
          }
        } catch (RuntimeException e) {
          // Any runtime failure during the swap resets the capture state and clears notifications.
          // It also broadcasts stateChanged when a channel exists, instead of passing the failure
          // on.
          this.owner.resetCaptureState();
          this.owner.activity.clearNotifications();
          if (this.owner.channel != null) {
            this.owner.channel.send("stateChanged", this.owner.snapshotState(), null);
          }
        }
      }
      // Runs whether or not the capture was current, and clears the posted id only if it still
      // names this request.
      if (this.owner.postedCaptureId != null
          && this.owner.postedCaptureId.longValue() == this.requestId) {
        this.owner.postedCaptureId = null;
      }
    } else {
      PrivacyLockController privacyLockController2 = this.owner;
      // Every condition must hold, or the task returns without changes. The conditions are an
      // active presentation and a presented id and revision matching this task. The view's layout
      // revision must equal this task's. The state must be configured, valid, not updating, and
      // backgrounded or not started. The view must be visible (0 is View.VISIBLE). Detached
      // content must exist with no parent and not be attached to a window. The IME must not be
      // shown.
      if (!(PresentationState.active == privacyLockController2
          && privacyLockController2.attached
          && (privacyLockController2.presentedCaptureId != null
          && privacyLockController2.presentedCaptureId.longValue() == this.requestId)
          && (privacyLockController2.presentedRevision != null
          && privacyLockController2.presentedRevision.longValue() == this.revision)
          && privacyLockController2.capture.protectionCount == this.requestId
          && ((CalculatorView) this.view).getLayoutRevision() == this.revision
          && PrivacyLockController.state().isConfigured()
          && !PrivacyLockController.state().invalid
          && !PrivacyLockController.state().updating
          && (PrivacyLockController.state().background
          || !PrivacyLockController.state().started)
          && this.view.getVisibility() == 0
          && (privacyLockController2.detachedContent != null
          ? privacyLockController2.detachedContent.getParent()
          : null) == null
          && privacyLockController2.detachedContent != null
          && !privacyLockController2.detachedContent.isAttachedToWindow()
          && !privacyLockController2.isImeVisible())) {
        return UnitValue.INSTANCE;
      }
      // A capture that is not yet ready is promoted only when it is CAPTURE_PENDING for this same
      // request; any other state is left untouched.
      if (!privacyLockController2.capture.isCaptureReady()) {
        if (!(privacyLockController2.capture.protectionCount == this.requestId
            && privacyLockController2.capture.state == CaptureState.CAPTURE_PENDING)) {
          return UnitValue.INSTANCE;
        }
        privacyLockController2.capture.state = CaptureState.CAPTURE_READY;
        privacyLockController2.capture.enabled = true;
      }
      // Reached when the capture was already ready or was just promoted here.
      privacyLockController2.applyState();
    }
    return UnitValue.INSTANCE;
  }
}
