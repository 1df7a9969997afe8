/*
 * Builds a tappable list from the string-array resource named in the arguments. The inner adapter
 * reads the dialog's itensFiltrados and selecionado directly, so the search watcher and row taps
 * change those fields and then ask it to redraw. Every returned choice goes through retornar,
 * which calls the host's listener with the requestCode from the arguments and closes the sheet.
 */
package br.com.melnozo.harpacrista.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.databinding.DialogSheetBottomListUtilsBinding;
import br.com.melnozo.harpacrista.databinding.DialogSheetBottomListUtilsItemBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet that lists the items of a string-array with the current one checked, and returns the
 * chosen item to the host activity through Listener.SpinnerListDialogSheets together with the
 * request code it was opened with.
 */
public class UtilsListBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Implemented by the host activity, which onAttach checks; requestCode tells the host which of
     * its sheets answered.
     */
    public interface Listener {
        void SpinnerListDialogSheets(String opitionSelected, int requestCode);
    }

    /**
     * Set in onAttach, which throws if the host activity does not implement Listener.
     */
    private Listener mListener;
    /**
     * Set in onCreateView; the search watcher reads it afterwards to show or hide the no-result
     * line.
     */
    private DialogSheetBottomListUtilsBinding binding;
    /**
     * The full array in resource order; filtering never changes it.
     */
    private List<String> itens;
    /**
     * What the adapter shows; final because the adapter reads this same list, which filtering
     * clears and refills in place rather than replacing.
     */
    private final List<String> itensFiltrados = new ArrayList<>();
    /**
     * Current choice: starts from the argument, changes on each tap when taps do not close the
     * sheet, and is what Confirmar returns.
     */
    private String selecionado;

    /**
     * @param requestCode        returned with the choice
     * @param selecionado        item shown checked
     * @param subtitulo          HTML text under the title; null hides it
     * @param exibirRadioButton  each row shows a RadioButton, checked on the selected item
     * @param fecharAoSelecionar a tap returns the item and closes the sheet (with a Fechar button);
     *                           otherwise a tap only checks it, Confirmar returns it and Cancelar
     *                           closes
     * @param exibirPesquisa     shows the field that filters the items by text
     * @param icone              drawable shown on every row, 0 for none
     */
    public static UtilsListBottomSheetDialog newInstance(int requestCode, String selecionado, String titulo, String subtitulo,
                                                         boolean exibirRadioButton, boolean fecharAoSelecionar, boolean exibirPesquisa,
                                                         @ArrayRes int arrayItens, @DrawableRes int icone) {
        UtilsListBottomSheetDialog dialog = new UtilsListBottomSheetDialog();
        // Options go in the arguments Bundle, so they are still there when the system recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putString("selecionado", selecionado);
        args.putString("titulo", titulo);
        args.putString("subtitulo", subtitulo);
        args.putBoolean("exibirRadioButton", exibirRadioButton);
        args.putBoolean("fecharAoSelecionar", fecharAoSelecionar);
        args.putBoolean("exibirPesquisa", exibirPesquisa);
        args.putInt("arrayItens", arrayItens);
        args.putInt("icone", icone);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            // Fails at attach time, so retornar can call mListener without a null check.
            throw new RuntimeException(context.toString() + " falta implementar UtilsListBottomSheetDialog.Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        binding = DialogSheetBottomListUtilsBinding.inflate(inflater, container, false);

        selecionado = args.getString("selecionado");
        // A fixed-size list view over the resource array, only read from here on.
        itens = Arrays.asList(getResources().getStringArray(args.getInt("arrayItens")));
        // Starts with every item, so the list is full before any search text is typed.
        itensFiltrados.addAll(itens);

        binding.textTituloSpinnerList.setText(args.getString("titulo"));
        String subtitulo = args.getString("subtitulo");
        if (subtitulo == null) {
            binding.textTituloSubtitulo.setVisibility(View.GONE);
        } else {
            binding.textTituloSubtitulo.setText(Html.fromHtml(subtitulo));
        }
        // The web view and the no-result line start hidden; only the search can show the line
        // again.
        binding.webViewSubtitulo.setVisibility(View.GONE);
        binding.textTituloResultPesquisa.setVisibility(View.GONE);

        boolean fecharAoSelecionar = args.getBoolean("fecharAoSelecionar");
        // Exactly one of the two button bars is visible: Fechar alone when a tap closes, Cancelar
        // and Confirmar otherwise.
        binding.layoutButtonAction.setVisibility(fecharAoSelecionar ? View.GONE : View.VISIBLE);
        binding.layoutButtonActionInformation.setVisibility(fecharAoSelecionar ? View.VISIBLE : View.GONE);
        binding.buttonSheetInfFechar.setOnClickListener(v -> dismiss());
        binding.buttonSheetCancelar.setOnClickListener(v -> dismiss());
        // The lambda reads selecionado when clicked, so Confirmar returns the last row tapped, not
        // the initial value.
        binding.buttonSheetConfirmar.setOnClickListener(v -> retornar(selecionado));

        ItemAdapter adapter = new ItemAdapter(args.getBoolean("exibirRadioButton"), fecharAoSelecionar, args.getInt("icone"));
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);

        if (args.getBoolean("exibirPesquisa")) {
            binding.editTextTextPesquisar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Case-insensitive substring match on trimmed text: "sen" keeps "Senhor", and
                    // blank text keeps every item.
                    String texto = s.toString().trim().toLowerCase();
                    itensFiltrados.clear();
                    for (String item : itens) {
                        if (item.toLowerCase().contains(texto)) {
                            itensFiltrados.add(item);
                        }
                    }
                    // The filtered list may have changed size and order, so every row is rebound.
                    adapter.notifyDataSetChanged();
                    // The message quotes the text as typed, untrimmed, and is shown only when
                    // nothing matched.
                    binding.textTituloResultPesquisa.setText("Nenhum resultado para '" + s + "'");
                    binding.textTituloResultPesquisa.setVisibility(itensFiltrados.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            binding.editTextTextPesquisar.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    private void retornar(String item) {
        // With nothing selected, Confirmar just closes the sheet without calling the listener.
        if (item != null) {
            mListener.SpinnerListDialogSheets(item, requireArguments().getInt("requestCode"));
        }
        dismiss();
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        private final boolean exibirRadioButton;
        private final boolean fecharAoSelecionar;
        private final int icone;

        ItemAdapter(boolean exibirRadioButton, boolean fecharAoSelecionar, int icone) {
            this.exibirRadioButton = exibirRadioButton;
            this.fecharAoSelecionar = fecharAoSelecionar;
            this.icone = icone;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(DialogSheetBottomListUtilsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Positions index the filtered list, not the original array.
            String item = itensFiltrados.get(position);
            holder.item.text.setText(item);
            holder.item.textTitulo.setVisibility(View.GONE);
            holder.item.radioButton.setVisibility(exibirRadioButton ? View.VISIBLE : View.GONE);
            // Checked by text equality with selecionado, so equal entries in the array all appear
            // checked.
            holder.item.radioButton.setChecked(item.equals(selecionado));
            // The row takes the tap, not the RadioButton.
            holder.item.radioButton.setClickable(false);
            // An icon resource of 0 means no icon, and the image view is hidden.
            if (icone != 0) {
                holder.item.imageViewIcon.setImageResource(icone);
            } else {
                holder.item.imageViewIcon.setVisibility(View.GONE);
            }
            // The listener captures this row's text at bind time and acts on it when tapped.
            holder.item.linearLayoutClique.setOnClickListener(v -> {
                if (fecharAoSelecionar) {
                    retornar(item);
                } else {
                    selecionado = item;
                    // Rebinds every row so the previously checked RadioButton is cleared and the
                    // new one is checked.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so it shrinks and grows with the search.
            return itensFiltrados.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final DialogSheetBottomListUtilsItemBinding item;

            ItemViewHolder(DialogSheetBottomListUtilsItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
