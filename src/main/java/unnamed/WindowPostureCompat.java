/*
 * Static helpers read and write the posture and display-feature fields of sidecar objects
 * directly. When a field is missing at runtime and the JVM throws NoSuchFieldError, they call the
 * matching getter or setter by reflection. Reflection failures fall back to defaults: posture 0,
 * the shared empty list, or doing nothing for the setter. getNormalizedPosture clamps any posture
 * outside 0 to 4 to 0.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

// Reads and writes sidecar fields directly, falling back to reflective accessors on older sidecar versions
public abstract class WindowPostureCompat {

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        try {
            return sidecarDeviceState.posture;
        } catch (NoSuchFieldError e) {
            try {
                Method method = SidecarDeviceState.class.getMethod("getPosture", null);
                // The boxed Integer result is unboxed to the int return value.
                return (Integer) method.invoke(sidecarDeviceState, null);
            } catch (NoSuchMethodException e2) {
                // Any reflective failure gives the default posture 0.
                return 0;
            } catch (IllegalAccessException e3) {
                return 0;
            } catch (InvocationTargetException e4) {
                return 0;
            }
        }
    }

    public static int getNormalizedPosture(SidecarDeviceState compatSidecar) {
        int posture = WindowPostureCompat.getPosture(compatSidecar);
        // Only 0 to 4 pass through; for example, 7 or -1 become 0.
        if (!(posture >= 0 && 4 >= posture)) {
            posture = 0;
        }
        return posture;
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        List object;
        try {
            // A null field value is replaced by the empty list below.
            object = sidecarWindowLayoutInfo.displayFeatures;
        } catch (NoSuchFieldError e) {
            try {
                Method method = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", null);
                return (List) method.invoke(sidecarWindowLayoutInfo, null);
            } catch (NoSuchMethodException e2) {
                // Each reflective failure returns the shared EmptyReadOnlyList rather than null.
                return EmptyReadOnlyList.INSTANCE;
            } catch (IllegalAccessException e3) {
                return EmptyReadOnlyList.INSTANCE;
            } catch (InvocationTargetException e4) {
                return EmptyReadOnlyList.INSTANCE;
            }
        }
        if (object == null) {
            object = EmptyReadOnlyList.INSTANCE;
        }
        return object;
    }

    public static void setPosture(SidecarDeviceState sidecarDeviceState, int n) {
        try {
            sidecarDeviceState.posture = n;
        } catch (NoSuchFieldError e) {
            try {
                // Integer.TYPE selects setPosture(int) with a primitive parameter.
                Method method = SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE);
                // If the setter cannot be found or invoked, the failure is swallowed and the
                // posture stays unchanged.
                method.invoke(sidecarDeviceState, n);
            } catch (NoSuchMethodException e2) {
            } catch (IllegalAccessException e3) {
            } catch (InvocationTargetException e4) {
            }
        }
    }
}
