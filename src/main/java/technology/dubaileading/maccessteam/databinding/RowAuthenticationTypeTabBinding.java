/*
 * Binds the row_authentication_type_tab layout. inflate builds the views and passes the root to
 * bind, which finds an image view and a name TextView by id. The root LinearLayout is stored
 * twice, as rootView and as authTypeLinearLayout, so both fields refer to the same object. A
 * missing child makes bind throw NullPointerException naming its id.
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

import technology.dubaileading.maccessteam.R;

public final class RowAuthenticationTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so anything set through either field, such as a click listener,
   * applies to the whole row.
   */
  @NonNull
  public final LinearLayout authTypeLinearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  private RowAuthenticationTypeTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authTypeLinearLayout, @NonNull ImageView imageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.authTypeLinearLayout = authTypeLinearLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAuthenticationTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAuthenticationTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_authentication_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAuthenticationTypeTabBinding bind(@NonNull View rootView) {
    // The root itself is cast rather than looked up, because findChildViewById searches only below
    // rootView and would not return the root. A root that is not a LinearLayout throws
    // ClassCastException here, before any lookup.
    LinearLayout authTypeLinearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new RowAuthenticationTypeTabBinding((LinearLayout) rootView, authTypeLinearLayout,
          imageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
