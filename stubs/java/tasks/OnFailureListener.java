package tasks;

/**
 * Stand-in for com.google.android.gms.tasks.OnFailureListener (shortened name used by
 * app.util.AssetPackSyncListener): told when a task fails.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
