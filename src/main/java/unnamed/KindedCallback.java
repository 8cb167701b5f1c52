package unnamed;

import io.flutter.view.TextureRegistry;

/**
 * A callback whose kind says what target holds: the committed content (the IME's content info),
 * or 19 the surface request a surface producer serves.
 */
public final class KindedCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public KindedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
