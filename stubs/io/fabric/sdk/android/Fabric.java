// Stand-in for the crash-report service's start-up: it sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Empty, unlike Fabric.with, which starts the given kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
