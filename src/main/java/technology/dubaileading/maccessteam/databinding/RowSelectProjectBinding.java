/*
 * Binds the row_select_project layout, finding a divider View and a name TextView under the
 * LinearLayout root and holding them in final fields. inflate creates the row and passes the root
 * to bind, which throws NullPointerException naming the missing id if either child is absent.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import technology.dubaileading.maccessteam.R;

public final class RowSelectProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameTextView;

  private RowSelectProjectBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through the addView below when attachToParent is true; a null parent in that
    // case throws NullPointerException.
    View root = inflater.inflate(R.layout.row_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectProjectBinding bind(@NonNull View rootView) {
    int id;
    // dividerView is looked up before nameTextView, so if both are missing the message names the
    // divider.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowSelectProjectBinding((LinearLayout) rootView, dividerView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
