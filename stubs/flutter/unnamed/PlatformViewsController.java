package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's PlatformViewsController, which holds the factory registry
 * and does what Dart asks on flutter/platform_views: create makes a view with the factory
 * registered for its type and shows it in the activity's content; dispose takes it away.
 */
public final class PlatformViewsController {
  public final ViewFactoryRegistry registry = new ViewFactoryRegistry();
  public final HashMap<Integer, PlatformViewInstance> views = new HashMap<>();
  public Context context;

  /** The channel's handler slot (SlotHolder kind 15) holds this controller, as its handler. */
  public void attach(Context context, MessengerHandle messenger) {
    this.context = context;
    new SlotHolder(messenger, 15).secondary = this;
  }

  /** Dart's create {id, viewType, params}: params are the creation arguments in the standard codec. */
  public void create(Map<?, ?> request) {
    int id = (Integer) request.get("id");
    PlatformViewFactoryBase factory = (PlatformViewFactoryBase) registry.factories.get(request.get("viewType"));
    if (factory == null) {
      throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.get("viewType"));
    }
    byte[] params = (byte[]) request.get("params");
    PlatformViewInstance view = factory.create(context, id, params == null ? null : DefaultCodec.INSTANCE.decode(ByteBuffer.wrap(params)));
    if (view == null) {
      throw new IllegalStateException("PlatformViewFactory#create returned null for view id " + id);
    }
    views.put(id, view);
    ((Activity) context).addContentView(view.getView(),
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Dart's dispose {id}. */
  public void dispose(int id) {
    PlatformViewInstance view = views.remove(id);
    if (view != null) {
      View shown = view.getView();
      ((ViewGroup) shown.getParent()).removeView(shown);
      view.dispose();
    }
  }
}
