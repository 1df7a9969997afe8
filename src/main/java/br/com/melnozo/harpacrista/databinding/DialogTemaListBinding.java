/*
 * Binds the dialog_tema_list layout, a LinearLayout root holding a ListView and a TextView, to
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up both children
 * by id in order and throws naming the first one absent, so a returned binding always has both.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class DialogTemaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewListTema;

  @NonNull
  public final TextView textView7;

  private DialogTemaListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewListTema, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.listViewListTema = listViewListTema;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only when asked, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tema_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemaListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.listViewListTema;
      ListView listViewListTema = ViewBindings.findChildViewById(rootView, id);
      if (listViewListTema == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new DialogTemaListBinding((LinearLayout) rootView, listViewListTema, textView7);
    }
    // If both children are missing, the message names listViewListTema, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
