/*
 * Holds the surface controls and the two frame transactions of one session and releases them.
 * releaseSurfaces frees both surface controls and clears the attached view and control. close also
 * marks the session closed and releases the front and back transactions.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.View;

import java.util.concurrent.Executor;

public final class SurfaceSession implements AutoCloseable {
  public final Executor executor;
  public final SequenceSource owner;
  public final int[] locationBuffer;
  public View attachedView;
  public boolean closed;
  public AttachedSurfaceControl attachedControl;
  public SurfaceControl surfaceControl;
  public SurfaceControl overlayControl;
  public RenderedFrame frontTransaction;
  public RenderedFrame backTransaction;
  public Long pendingId;

  public SurfaceSession(Executor executor, SequenceSource surfaceOwner) {
    this.executor = executor;
    this.owner = surfaceOwner;
    this.locationBuffer = new int[2];
  }

  /**
   * Fields are nulled after release, so a repeated call or a later close does not release the same
   * control again.
   */
  public void releaseSurfaces() {
    SurfaceControl primaryControl = this.surfaceControl;
    SurfaceControl overlay = this.overlayControl;
    if (null != primaryControl) {
      primaryControl.release();
    }
    if (null != overlay) {
      overlay.release();
    }
    this.surfaceControl = null;
    this.overlayControl = null;
    this.attachedControl = null;
    this.attachedView = null;
  }

  @Override
  public void close() {
    this.closed = true;
    releaseSurfaces();
    // Each transaction is released only if present and then cleared, so calling close twice
    // releases nothing twice.
    if (null != this.frontTransaction) {
      this.frontTransaction.release();
    }
    this.frontTransaction = null;
    if (null != this.backTransaction) {
      this.backTransaction.release();
    }
    this.backTransaction = null;
  }
}
