/*
 * A singleton that returns the platform SDK extension version through
 * WindowInsetsCompat.getExtensionVersion.
 */
package window.insets;

public final class ExtensionVersionProvider {
    public static final ExtensionVersionProvider INSTANCE = new ExtensionVersionProvider();

    public final int getExtensionVersion() {
        return WindowInsetsCompat.getExtensionVersion();
    }
}
