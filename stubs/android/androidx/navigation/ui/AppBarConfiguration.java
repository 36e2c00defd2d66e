// Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui is not served here): the app
// only declares a field of this type and never builds one.
package androidx.navigation.ui;

public final class AppBarConfiguration {
    private AppBarConfiguration() {
    }
}
