/*
 * Reports whether the global transition animation scale setting is set to zero, reading it with
 * 1.0 as the fallback when it is absent.
 */
package unnamed;

import android.provider.Settings;

public final class AnimatorDurationCheck extends AnimatorSetting {
	public final io.flutter.view.e context;
	public final String settingName;
	public final float defaultScale;

	public AnimatorDurationCheck(io.flutter.view.e context, io.flutter.view.b settingsListener) {
		super(context, settingsListener);
		this.context = context;
		this.settingName = "transition_animation_scale";
		this.defaultScale = 1.0f;
	}

	@Override
	public final boolean isActive() {
		// An exact float comparison: a missing setting reads as 1.0 and so counts as not active,
		// as does any scale other than exactly 0.
		return Settings.Global.getFloat(context.f, settingName, defaultScale) == 0.0f;
	}
}
