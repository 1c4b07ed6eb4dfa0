package callbacks;

/**
 * Stand-in for a Play Core callback interface (shortened name implemented by
 * app.util.AssetPackSyncListener). Its members are not used by the app.
 */
public interface Callback {
}
