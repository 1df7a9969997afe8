/*
 * Binds the row_dialog_tema_list layout, which has a LinearLayout root and one required
 * LinearLayout child, to typed fields. inflate passes the inflated root to bind, which looks up
 * that child by ID.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class RowDialogTemaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this view by ID, unlike rootView, which is the layout root itself.
   */
  @NonNull
  public final LinearLayout linerLayoutDialogList;

  private RowDialogTemaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerLayoutDialogList) {
    this.rootView = rootView;
    this.linerLayoutDialogList = linerLayoutDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogTemaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogTemaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout parameters. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dialog_tema_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogTemaListBinding bind(@NonNull View rootView) {
    // There is no labeled block here; a missing view throws at once.
    int id = R.id.linerLayoutDialogList;
    LinearLayout linerLayoutDialogList = ViewBindings.findChildViewById(rootView, id);
    if (linerLayoutDialogList == null) {
      // getResourceName gives the full name of the ID, of the form package:type/entry, for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child exists; the cast requires the root to be a LinearLayout.
    return new RowDialogTemaListBinding((LinearLayout) rootView, linerLayoutDialogList);
  }
}
