/*
 * Binds the no_internet layout. inflate builds the view tree and passes its root to bind, which
 * finds a Lottie animation view and a Material card by id and stores them with the LinearLayout
 * root. bind either returns a binding whose fields are all non-null or throws NullPointerException
 * naming the first id it could not find.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import technology.dubaileading.maccessteam.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MaterialCardView tryAgainCardView;

  private NoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull MaterialCardView tryAgainCardView) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.tryAgainCardView = tryAgainCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Looks up lottieAnimation first, then tryAgainCardView; id is left on the one that came back
    // null, so the thrown message names it.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tryAgainCardView;
      MaterialCardView tryAgainCardView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainCardView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new NoInternetBinding((LinearLayout) rootView, lottieAnimation, tryAgainCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
