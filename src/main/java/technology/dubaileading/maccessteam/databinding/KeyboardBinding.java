/*
 * Binds the keyboard layout. inflate turns the layout into views and hands the root to bind, which
 * looks up a TableLayout and twelve TextView keys by id and keeps them in final fields next to the
 * LinearLayout root. Callers either inflate fresh views through one of the two inflate overloads
 * or call bind on a view tree they already have. Either way, every field is non-null once a
 * binding exists, because bind throws rather than return a partial binding.
 */
package technology.dubaileading.maccessteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import technology.dubaileading.maccessteam.R;

public final class KeyboardBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout keyboard;

  /**
   * Each of t9Key0 to t9Key9 holds the view whose id ends in the same digit, t9_key_0 to t9_key_9.
   */
  @NonNull
  public final TextView t9Key0;

  @NonNull
  public final TextView t9Key1;

  @NonNull
  public final TextView t9Key2;

  @NonNull
  public final TextView t9Key3;

  @NonNull
  public final TextView t9Key4;

  @NonNull
  public final TextView t9Key5;

  @NonNull
  public final TextView t9Key6;

  @NonNull
  public final TextView t9Key7;

  @NonNull
  public final TextView t9Key8;

  @NonNull
  public final TextView t9Key9;

  @NonNull
  public final TextView t9KeyBackspace;

  @NonNull
  public final TextView t9KeyClear;

  /**
   * Private, so a binding is only built by bind after every lookup has succeeded; the constructor
   * itself only stores references and checks nothing.
   */
  private KeyboardBinding(@NonNull LinearLayout rootView, @NonNull TableLayout keyboard,
      @NonNull TextView t9Key0, @NonNull TextView t9Key1, @NonNull TextView t9Key2,
      @NonNull TextView t9Key3, @NonNull TextView t9Key4, @NonNull TextView t9Key5,
      @NonNull TextView t9Key6, @NonNull TextView t9Key7, @NonNull TextView t9Key8,
      @NonNull TextView t9Key9, @NonNull TextView t9KeyBackspace, @NonNull TextView t9KeyClear) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent type from which to build
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false), but a given parent still lets it build
    // LayoutParams of the parent's type; attaching happens on the next line.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException, so a
    // null parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view was attached, so a missing id throws while the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the view
    // that was not found, which the error message below reports.
    int id;
    // Each lookup breaks out of missingId on null; only when all thirteen lookups succeed does the
    // return inside the block run.
    missingId: {
      id = R.id.keyboard;
      // findChildViewById searches beneath rootView. Lookups go in field order, so when several
      // views are missing, the first in this order (here the TableLayout) is the one named in the
      // exception.
      TableLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.t9_key_0;
      TextView t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      TextView t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      TextView t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      TextView t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      TextView t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      TextView t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      TextView t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      TextView t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      TextView t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      TextView t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9_key_backspace;
      TextView t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      TextView t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new KeyboardBinding((LinearLayout) rootView, keyboard, t9Key0, t9Key1, t9Key2, t9Key3,
          t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9, t9KeyBackspace, t9KeyClear);
    }
    // Turns the numeric id into its resource name, so a missing t9_key_5, for example, is reported
    // as package:id/t9_key_5 rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try; the message is the fixed prefix
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
