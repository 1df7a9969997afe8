package br.com.melnozo.harpacrista.utils;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters whose rows can be selected. The selection is a set of adapter positions;
 * toggleSelection redraws its row, clearSelection leaves the redraw to the caller.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /** The selected positions in ascending order. */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /** The selected positions joined with "-", e.g. "0-3-7"; "" when nothing is selected. */
    public String getItensSelectedToString() {
        StringBuilder sb = new StringBuilder();
        for (Integer posicao : getSelectedItems()) {
            if (sb.length() > 0) sb.append("-");
            sb.append(posicao);
        }
        return sb.toString();
    }
}
