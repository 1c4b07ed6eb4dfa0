package coroutines;

/**
 * Stand-in for a kotlinx.coroutines marker object (shortened name used by
 * app.util.AssetPackSyncListener): an object compared by identity only.
 */
public final class Sentinel {
}
