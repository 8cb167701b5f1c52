package androidx.window.extensions.layout;

/** Stand-in for the OEM window layout component (folds and hinges); no device here has one. */
public interface WindowLayoutComponent {
}
