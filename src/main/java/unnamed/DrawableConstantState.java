/*
 * Shares one DrawableStateData and builds a new StateDrawable bound to this state on each
 * newDrawable call, reporting no changing configurations.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {

    public final DrawableStateData source;

    public DrawableConstantState(DrawableStateData source) {
        this.source = source;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new StateDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new StateDrawable(this);
    }
}
