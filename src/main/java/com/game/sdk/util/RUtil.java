/*
 * Looks up a resource id by name and type in the calling app's package, returning 0 when no such
 * resource exists.
 */
package com.game.sdk.util;

import android.content.Context;

public class RUtil {
    public static int getRInfo(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
