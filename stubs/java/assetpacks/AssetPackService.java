package assetpacks;

import android.util.Log;

/**
 * Stand-in for the Play Core asset-pack service (shortened name used by
 * app.util.AssetPackSyncListener): only its shared logger.
 */
public final class AssetPackService {
    public static final Logger logger = new Logger("AssetPackService");

    private AssetPackService() {
    }

    /** Writes to the Android log under a fixed tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void error(String message) {
            Log.e(tag, message);
        }
    }
}
