package app.common.text;

import com.kupi.R;

/**
 * Resource ids (animation) under the names the callers use; the values come from the app's R.
 */
public final class AnimRes {
  public static final int ROTATE = R.anim.rotate;
}
