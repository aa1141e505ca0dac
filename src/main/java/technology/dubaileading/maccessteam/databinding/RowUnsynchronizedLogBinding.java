/*
 * Binds the row_unsynchronized_log layout. inflate creates the row and passes the root to bind,
 * which finds an action image, an action type TextView, a date/time TextView, a name TextView and
 * a divider View by id, and stores them with the LinearLayout root. Every field is non-null in a
 * returned binding, because bind throws NullPointerException naming the first missing id instead
 * of returning partial results.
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

public final class RowUnsynchronizedLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final TextView actionTypeTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameTextView;

  private RowUnsynchronizedLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionImageView, @NonNull TextView actionTypeTextView,
      @NonNull TextView dateTimeTextView, @NonNull View dividerView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionTypeTextView = actionTypeTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.dividerView = dividerView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUnsynchronizedLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUnsynchronizedLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for LayoutParams; the addView below attaches the row when
    // asked, and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.row_unsynchronized_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUnsynchronizedLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action image, action type, date/time, divider, name; after a null, the break
    // leaves id on that view's id. A row without dateTimeTextView, for example, is reported by
    // that name even if nameTextView is missing too.
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.actionTypeTextView;
      TextView actionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTypeTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RowUnsynchronizedLogBinding((LinearLayout) rootView, actionImageView,
          actionTypeTextView, dateTimeTextView, dividerView, nameTextView);
    }
    // getResourceName turns the int id into a readable name for the message; it is called only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
