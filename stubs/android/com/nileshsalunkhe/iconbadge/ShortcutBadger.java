// Stand-in for the iconbadge ShortcutBadger (com.nileshsalunkhe.iconbadge.ShortcutBadger; the
// library is not served by the registry), with the one member SettingActivity calls: applyCount
// sends the launcher badge broadcast carrying the count for the app's launcher activity.
package com.nileshsalunkhe.iconbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ShortcutBadger {

    private ShortcutBadger() {
    }

    /** Sets the badge count (0 clears it); false when the app has no launcher activity. */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
