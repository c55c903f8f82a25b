// Stand-in for AppIconNameChanger (in.myinnos.library.AppIconNameChanger; the library is not
// served by the registry), with the members ChangeIconDefault and ActivityChangeIconFInal call:
// it enables the chosen launcher activity-alias and disables the others through PackageManager.
package in.myinnos.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AppIconNameChanger {

    private final Activity activity;
    private final String activeName;
    private final List<String> disableNames;
    private final String packageName;

    private AppIconNameChanger(Builder builder) {
        activity = builder.activity;
        activeName = builder.activeName;
        disableNames = builder.disableNames;
        packageName = builder.packageName;
    }

    /** Applies the change at once; the launcher drops the app if it kills it. */
    public void setNow() {
        PackageManager pm = activity.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(packageName, activeName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        for (String name : disableNames) {
            pm.setComponentEnabledSetting(new ComponentName(packageName, name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public static class Builder {

        private final Activity activity;
        private String activeName;
        private List<String> disableNames = new ArrayList<>();
        private String packageName;

        public Builder(Activity activity) {
            this.activity = activity;
            this.packageName = activity.getPackageName();
        }

        /** Full class name of the alias to enable. */
        public Builder activeName(String activeName) {
            this.activeName = activeName;
            return this;
        }

        /** Full class names of the aliases to disable. */
        public Builder disableNames(List<String> disableNames) {
            this.disableNames = disableNames;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AppIconNameChanger build() {
            return new AppIconNameChanger(this);
        }
    }
}
