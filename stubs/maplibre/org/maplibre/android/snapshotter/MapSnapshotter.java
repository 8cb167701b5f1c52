// Stand-in for the MapLibre Android SDK's org.maplibre.android.snapshotter.MapSnapshotter (the
// SDK's renderer is native and not served): the request it answers and the attribution text it
// lays over a snapshot. Names are the obfuscated ones the app uses.
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import unnamed.SnapshotRequest;

public final class MapSnapshotter {
  public final Context a;
  /** The request that a snapshot answers; null once answered. */
  public SnapshotRequest d;
  /** The request that an error answers; null once answered. */
  public SnapshotRequest e;

  public MapSnapshotter(Context context, SnapshotRequest request) {
    this.a = context;
    this.d = request;
    this.e = request;
  }

  /** The snapshot's sources' attribution as a measured text view, short or full, at scale. */
  public TextView a(MapSnapshot snapshot, boolean shortText, float scale) {
    TextView view = new TextView(a);
    view.setText(String.join(shortText ? " " : " | ", snapshot.getAttributions()));
    view.setTextSize((shortText ? 8.0f : 10.0f) * scale);
    view.setTextColor(Color.BLACK);
    int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(unspecified, unspecified);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    return view;
  }
}
