/*
 * Logs asset-pack sync failures through AssetPackService.logger and also wraps a throwable in a
 * Kotlin Result failure so it can be rethrown later. The shared instance can be registered
 * wherever a failure listener is needed.
 */
package app.util;

import assetpacks.AssetPackService;

import callbacks.Callback;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;

public final class AssetPackSyncListener implements OnFailureListener, Callback {
    public static final AssetPackSyncListener instance = new AssetPackSyncListener();

    public static final Object helper = new Object();

    public static final Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Any value other than a Result.Failure passes through silently; a failure's stored exception
     * is rethrown without a checked declaration.
     */
    public static final void throwIfFailed(Object obj) {
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        AssetPackService.logger.error(String.format("Could not sync active asset packs. %s", exc));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
