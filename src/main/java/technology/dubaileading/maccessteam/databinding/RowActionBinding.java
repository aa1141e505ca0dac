/*
 * Binds the row_action layout, a row whose LinearLayout root holds an action image, a title
 * TextView, a right arrow image, a tick Lottie animation, a divider View and an inner
 * LinearLayout. inflate creates the views and passes the root to bind. bind finds the six children
 * by id in alphabetical order and either builds the binding with all of them or throws
 * NullPointerException naming the first id not found. getRoot returns the outer LinearLayout,
 * which is a different object from mainLinearLayout.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import technology.dubaileading.maccessteam.R;

public final class RowActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  /**
   * Typed only as View; bind asks nothing of this view's class beyond being a View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Found by id among the root's descendants, so it is a different object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final LottieAnimationView tickLottieAnimation;

  @NonNull
  public final TextView titleImageView;

  private RowActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImageView,
      @NonNull View dividerView, @NonNull LinearLayout mainLinearLayout,
      @NonNull ImageView rightArrowImageView, @NonNull LottieAnimationView tickLottieAnimation,
      @NonNull TextView titleImageView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.dividerView = dividerView;
    this.mainLinearLayout = mainLinearLayout;
    this.rightArrowImageView = rightArrowImageView;
    this.tickLottieAnimation = tickLottieAnimation;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies LayoutParams, and the addView below does
    // the attaching when attachToParent is true (a null parent there throws NullPointerException).
    View root = inflater.inflate(R.layout.row_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the code after the block, with id still set to the
    // id just searched.
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.tickLottieAnimation;
      LottieAnimationView tickLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tickLottieAnimation == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      TextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RowActionBinding((LinearLayout) rootView, actionImageView, dividerView,
          mainLinearLayout, rightArrowImageView, tickLottieAnimation, titleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
