/*
 * Lists hymns in a single column for the playlist held in the playlist field, reloading from
 * HinoDAO whenever the search text changes. The same playlist goes to the adapter, so each row can
 * show whether the hymn belongs to it. updateList replaces hinoList and the adapter's list
 * together, which lets a click position index hinoList directly. The result Intent is set before
 * any user action, so every exit path carries the playlist.
 */
package br.com.melnozo.harpacrista.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.adapter.HinoEscolherRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.preferences.Preference;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Escolha dos hinos de uma playlist. Com TYPE_ACTION "CREATE" e sem o extra "playlist", uma
 * playlist vazia é salva primeiro, pois o adapter lê os itens dela. Cada toque numa linha põe ou
 * tira o hino da playlist na hora. Ao concluir (fabNext), o título é pedido e volta RESULT_OK.
 * Sair sem concluir devolve RESULT_CANCELED com a playlist, que quem chamou então exclui.
 */
public class EscolherHinosActivity extends AppCompatActivity {

    protected Context context = this;
    protected Playlist playlist;

    private RecyclerView recyclerView;
    private HinoEscolherRecyclerViewAdapter adapter;
    private List<Hino> hinoList;
    private TextView textViewVazio;
    private String orderColuna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escolher_hinos_recycler);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        playlist = (Playlist) getIntent().getSerializableExtra("playlist");
        if (playlist == null) {
            playlist = new Playlist("", "");
            PlaylistDAO.getInstance(context).save(playlist);
        }

        // This is set first so that back, up or any finish without concluir returns the cancel
        // code with the playlist. PlayListFormActivity replaces this result right after
        // super.onCreate.
        Intent data = new Intent();
        data.putExtra("playlist", playlist);
        setResult(RESULT_CANCELED, data);

        // Mesma ordem da lista de hinos (HinoTodosFragment).
        orderColuna = new Preference(context).getOrdernarHinoBy() == 0 ? "ID" : "NOME";

        textViewVazio = findViewById(R.id.textViewVazio);
        recyclerView = findViewById(R.id.recyclerEscolherHino);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        adapter = new HinoEscolherRecyclerViewAdapter(context, new ArrayList<Hino>(), playlist);
        adapter.setmOnItemClickListenerLinerLayout(new HinoEscolherRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {
                // position must index hinoList, which holds because updateList hands that same
                // list to the adapter.
                Hino hino = hinoList.get(position);
                // A non-null item means the hymn is already in the playlist, so the tap deletes
                // it. Otherwise a new item linking the playlist id to the hymn id is saved.
                PlaylistItem playlistItem = adapter.existHinoIntoPlayListObject(hino.getId());
                if (playlistItem != null) {
                    PlaylistItemDAO.getInstance(context).delete(playlistItem);
                } else {
                    PlaylistItemDAO.getInstance(context).save(new PlaylistItem(playlist.getIdPlaylist(), hino.getId()));
                }
                // Asks the adapter to refresh which rows are marked after the database change.
                adapter.updateSelected();
            }
        });
        recyclerView.setAdapter(adapter);
        // This call must come after setAdapter and after textViewVazio is found, because
        // updateList uses both of them.
        updateList(null);

        FloatingActionButton fabNext = findViewById(R.id.fabNext);
        fabNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pedirTitulo();
            }
        });
    }

    /**
     * A null filter lists every hymn.
     */
    public void updateList(String pesquisar) {
        if (pesquisar == null) {
            hinoList = HinoDAO.getInstance(context).list(orderColuna);
        } else {
            hinoList = HinoDAO.getInstance(context).list(pesquisar, orderColuna);
        }
        // The empty-state text shows whenever the DAO returns no rows, for example a search that
        // matches no hymn.
        textViewVazio.setVisibility(hinoList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.updateList(hinoList);
        adapter.notifyDataSetChanged();
    }

    public void pedirTitulo() {
        final EditText editText = new EditText(context);
        // The field is prefilled with the current title, so renaming starts from it.
        editText.setText(playlist.getTitulo());
        new AlertDialog.Builder(context)
                .setTitle("Título da playlist")
                .setView(editText)
                .setPositiveButton("Salvar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String titulo = editText.getText().toString().trim();
                        // A blank or whitespace-only title shows a toast and saves nothing. The
                        // dialog still closes, so the user has to tap fabNext again.
                        if (titulo.equals("")) {
                            Toast.makeText(context, "Informe o título da playlist.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        playlist.setTitulo(titulo);
                        // The title is stored before concluir builds the result and finishes.
                        PlaylistDAO.getInstance(context).updade(playlist);
                        concluir();
                    }
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    /**
     * "result" "OK" is what PlayListaDetalheListActivity reads; the create callers only look at
     * the result code.
     */
    protected void concluir() {
        Intent data = new Intent();
        data.putExtra("playlist", playlist);
        data.putExtra("result", "OK");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_escolher_hinos, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_seach));
        searchView.setQueryHint("Pesquisar hino...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                updateList(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // A blank or whitespace-only query falls back to the full list instead of
                // searching for spaces.
                if (query.trim().equals("")) {
                    updateList(null);
                } else {
                    updateList(query);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without concluir, so the result already set in onCreate is the one returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
