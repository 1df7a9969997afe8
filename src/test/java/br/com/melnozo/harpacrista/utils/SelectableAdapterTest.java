package br.com.melnozo.harpacrista.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The selection behind "select hymns and make a playlist": its count and its saved string form. */
@RunWith(RobolectricTestRunner.class)
public class SelectableAdapterTest {

    private static class Linhas extends SelectableAdapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

        @Override
        public int getItemCount() { return 10; }
    }

    @Test
    public void selectionCountOrderAndStringForm() {
        Linhas adapter = new Linhas();
        assertEquals("", adapter.getItensSelectedToString());

        adapter.toggleSelection(7);
        adapter.toggleSelection(0);
        adapter.toggleSelection(3);
        adapter.toggleSelection(5);
        adapter.toggleSelection(5);

        assertEquals(3, adapter.getSelectedItemCount());
        assertTrue(adapter.isSelected(3));
        assertFalse(adapter.isSelected(5));
        // Ascending, as the playlist items are saved, and in the form the fragment splits on "-".
        assertEquals(Arrays.asList(0, 3, 7), adapter.getSelectedItems());
        assertEquals("0-3-7", adapter.getItensSelectedToString());

        adapter.clearSelection();
        assertEquals(0, adapter.getSelectedItemCount());
        assertEquals("", adapter.getItensSelectedToString());
    }
}
