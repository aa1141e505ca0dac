/*
 * Binds the unsynced_logs_alert_tooltip layout, whose root is a CardView holding one TextView.
 * inflate creates the views and passes the root to bind, which finds tooltipTextView by id and
 * throws NullPointerException naming that id if it is absent.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import technology.dubaileading.maccessteam.R;

public final class UnsyncedLogsAlertTooltipBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tooltipTextView;

  private UnsyncedLogsAlertTooltipBinding(@NonNull CardView rootView,
      @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsyncedLogsAlertTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsyncedLogsAlertTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.unsynced_logs_alert_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsyncedLogsAlertTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout root is another type.
      return new UnsyncedLogsAlertTooltipBinding((CardView) rootView, tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
