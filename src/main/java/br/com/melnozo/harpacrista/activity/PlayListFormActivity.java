package br.com.melnozo.harpacrista.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;

/**
 * Edição da playlist recebida no extra "playlist" (aberta por PlayListaDetalheListActivity): põe e
 * tira hinos como a escolha de hinos, renomeia ao concluir e exclui pelo menu. Devolve RESULT_OK
 * com "result" "OK", ou "DELETE" depois de excluir a playlist.
 */
public class PlayListFormActivity extends EscolherHinosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Os hinos já ficam salvos a cada toque, então sair sem concluir também atualiza a tela
        // de detalhe.
        setResult("OK");
    }

    private void setResult(String result) {
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(RESULT_OK, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_activity_play_list_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_activity_playlist_item_delete_plasylist) {
            playlist.deletePlayListItem(context);
            PlaylistDAO.getInstance(context).delete(playlist);
            Toast.makeText(context, "Playlist " + playlist.getTitulo() + " excluido com sucesso.", Toast.LENGTH_SHORT).show();
            setResult("DELETE");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
