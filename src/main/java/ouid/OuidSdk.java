/*
 * Wraps the ouidcore provider behind a static init gate. init stores the provider's enabled flag
 * and marks the shared OuidState as initialized. isEnabled and getOuid throw a RuntimeException
 * until init has run. All three calls pass the application context, never the caller's own
 * context.
 */
package ouid;

import android.content.Context;

import ouidcore.OuidProvider;
import ouidcore.OuidState;

public class OuidSdk {

    public static void init(Context apiContext) {
        // The enabled state is read once here and cached; later changes are not seen until init
        // runs again.
        OuidState.sdk = OuidProvider.Holder.INSTANCE.isEnabled(apiContext.getApplicationContext());
        OuidState.initialized = true;
    }

    public static boolean isEnabled() {
        if(OuidState.initialized){
            return OuidState.sdk;
        }else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }

    public static String getOuid(Context context) {
        if(OuidState.initialized){
            // The id is fetched from the provider on every call, keyed by OUID, whether or not the
            // enabled flag cached by init is true.
            return OuidProvider.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
        }else {
            throw new RuntimeException("SDK Need Init First!");
        }
    }

}
