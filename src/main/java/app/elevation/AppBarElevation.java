/*
 * Builds a StateListAnimator that animates a view's elevation from its drawable state. The view
 * sits flat while liftable but not lifted, rises to the given elevation when enabled, and drops to
 * zero at once in any other state.
 */
package app.elevation;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.evrirel.paino.R;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class AppBarElevation {

  public static final int STATE_LIST_ANIMATOR_ATTRS[] =
      new int[] { android.R.attr.stateListAnimator };

  /**
   * The animator uses the first state set the view matches, so the liftable-not-lifted entry must
   * come before the plain enabled entry. The minus sign on state_lifted means that state must be
   * absent.
   */
  public static void setAppBarElevation(@NonNull View target, float elevation) {
    int duration = target.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

    StateListAnimator stateListAnimator = new StateListAnimator();

    // Liftable but not lifted: no elevation
    stateListAnimator.addState(
        new int[] {
            android.R.attr.state_enabled,
            R.attr.state_liftable,
            -R.attr.state_lifted
        },
        ObjectAnimator.ofFloat(target, "elevation", 0).setDuration(duration));

    // Enabled state
    stateListAnimator.addState(new int[] {android.R.attr.state_enabled}, ObjectAnimator
        .ofFloat(target, "elevation", elevation).setDuration(duration));

    // Default state
    stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(target,
        "elevation", 0).setDuration(0));

    target.setStateListAnimator(stateListAnimator);
  }
}
