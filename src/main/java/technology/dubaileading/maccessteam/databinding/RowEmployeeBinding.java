/*
 * Binds the row_employee layout. inflate creates the row and passes its root to bind, which finds
 * designation, employee id and name TextViews and a divider View by id and stores them with the
 * LinearLayout root. bind returns only a complete binding; when a child is missing it throws
 * NullPointerException naming the first missing id in its lookup order.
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

public final class RowEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView employeeIdTextView;

  @NonNull
  public final TextView nameTextView;

  private RowEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designationTextView, @NonNull View dividerView,
      @NonNull TextView employeeIdTextView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.designationTextView = designationTextView;
    this.dividerView = dividerView;
    this.employeeIdTextView = employeeIdTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the LayoutParams here; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order designation, divider, employee id, name; each null jumps out of the
    // block with id pointing at the view that was not found.
    missingId: {
      id = R.id.designationTextView;
      TextView designationTextView = ViewBindings.findChildViewById(rootView, id);
      if (designationTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.employeeIdTextView;
      TextView employeeIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeIdTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new RowEmployeeBinding((LinearLayout) rootView, designationTextView, dividerView,
          employeeIdTextView, nameTextView);
    }
    // getResourceName gives the id's full name for the message, for example
    // package:id/nameTextView when nameTextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
