package br.com.melnozo.harpacrista.utils.helper;

/**
 * Implemented by an adapter whose rows SimpleItemTouchHelperCallback moves or dismisses.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called each time a dragged row passes over another row.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when a row is swiped away.
     */
    void onItemDismiss(int position);
}
