/*
 * Covers PlayListaDetalheListActivity and the screens it leads to: a playlist's header and hymn
 * rows, its search, and stepping through a playlist in HinoClipesScrollingActivity. It also covers
 * the edit controls that built-in playlists hide, and editing or deleting through
 * PlayListFormActivity or the detail menu. Screens are opened either by tapping row 2 of the
 * playlist tab, the first row after the two built-ins, or directly with detalhe. Results of child
 * screens are fed back with receiveResult, and the assertions then read the reloaded header and
 * rows.
 */
package br.com.melnozo.harpacrista.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.activity.PlayListFormActivity;
import br.com.melnozo.harpacrista.activity.PlayListaDetalheListActivity;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;

/** The playlist detail screen: header, hymns, search, opening a hymn, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class PlayListaDetalheTest extends PlaylistsBase {

    /**
     * Opens the detail screen straight from a 'playlist' extra, without going through the playlist
     * tab.
     */
    PlayListaDetalheListActivity detalhe(Playlist playlist) {
        return abrir(PlayListaDetalheListActivity.class, new Intent(app, PlayListaDetalheListActivity.class).putExtra("playlist", playlist));
    }

    /** "numero | nome" of each hymn row. */
    static List<String> hinos(Activity a) {
        // Rows are joined by linhas, e.g. '2 | Caminho de Paz'.
        return linhas(a, R.id.recyclerViewPlaylistItemList, R.id.textViewRecyclerViewAdapterIdPlaylistItemNumero, R.id.textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem);
    }

    static String cabecalho(Activity a) {
        // The header reads as 'title | total', e.g. 'Minha lista | 3 hinos'.
        return ((TextView) a.findViewById(R.id.textViewPlayListTitle)).getText() + " | " + ((TextView) a.findViewById(R.id.textViewDetalheTotalPlayList)).getText();
    }

    @Test
    public void openingAPlaylistShowsHeaderHymnsSearchAndOpensAHymnWithThePlaylist() {
        // Hymns are saved in the order 5, 1, 2, and the rows below keep that order instead of
        // sorting by number.
        playlist("Minha lista", "", 5, 1, 2);
        TabActivity tab = abaPlaylist();
        ((RecyclerView) tab.findViewById(R.id.recycler_view_fragment_play_list)).getChildAt(2).performClick();
        // Row 2 of the tab is this playlist, after the two built-ins.
        PlayListaDetalheListActivity a = abrir(PlayListaDetalheListActivity.class, shadowOf(tab).getNextStartedActivity());
        assertEquals("Minha lista | 3 hinos", cabecalho(a));
        assertEquals(List.of("5 | Graça Sem Fim", "1 | Luz da Manhã", "2 | Caminho de Paz"), hinos(a));

        // The detail screen has its own search item id, separate from the tab's action_seach.
        SearchView busca = (SearchView) menu(a, R.id.toolbar).findItem(R.id.action_activity_playlist_item_seach).getActionView();
        busca.setQuery("Ca", false);
        idle();
        assertEquals(List.of("2 | Caminho de Paz"), hinos(a));
        // With no match, the empty view shows the search message instead of the 'Não há registro.'
        // of an empty playlist.
        busca.setQuery("Zz", false);
        idle();
        TextView vazio = a.findViewById(R.id.textViewPlaylistItemVazio);
        assertEquals(View.VISIBLE, vazio.getVisibility());
        assertEquals("Pesquisa não encontrada.", vazio.getText().toString());
        // Clearing the query restores all three rows; this must come before the click below, which
        // picks row 1 of the full list.
        busca.setQuery("", false);
        idle();

        ((RecyclerView) a.findViewById(R.id.recyclerViewPlaylistItemList)).getChildAt(1)
                .findViewById(R.id.linerLayoutPlayListaDetalheRecyclerViewAdapterLine).performClick();
        // Row 1 is 'Luz da Manhã'. The hymn screen gets both the hymn and the playlist, and the
        // playlist is what lets it step to neighbouring entries, as the next test shows.
        Intent hino = shadowOf(a).getNextStartedActivity();
        assertEquals(HinoClipesScrollingActivity.class.getName(), hino.getComponent().getClassName());
        assertEquals("Luz da Manhã", ((Hino) hino.getSerializableExtra("hino")).getNome());
        assertEquals("Minha lista", ((Playlist) hino.getSerializableExtra("playlist")).getTitulo());
    }

    @Test
    public void anEmptyPlaylistSaysItHasNoHymnsAndHasNothingToPlay() {
        // A playlist saved with no hymn ids.
        PlayListaDetalheListActivity a = detalhe(playlist("Vazia", ""));
        assertEquals("Vazia | 0 hinos", cabecalho(a));
        assertEquals("Não há registro.", ((TextView) a.findViewById(R.id.textViewPlaylistItemVazio)).getText().toString());
        // With no items, the dialog_supespense menu item only shows this toast.
        shadowOf(a).clickMenuItem(R.id.action_activity_playlist_dialog_supespense);
        assertEquals("Não há item na playlist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHymnScreenFollowsThePlaylistAndNextAtItsEndCloses() {
        // The playlist order is 5, 1, 9, and the hymn screen opens on 1, the middle entry.
        Playlist playlist = playlist("Ordem", "", 5, 1, 9);
        // objetct(1) loads the hymn with id 1 from HinoDAO.
        Intent intent = new Intent(app, HinoClipesScrollingActivity.class)
                .putExtra("hino", HinoDAO.getInstance(app).objetct(1)).putExtra("playlist", playlist);
        HinoClipesScrollingActivity a = abrir(HinoClipesScrollingActivity.class, intent);
        // button6 steps forward in the playlist: from 1 it goes to 9, the next entry, not to hymn
        // 2.
        a.findViewById(R.id.button6).performClick();
        Intent proximo = shadowOf(a).getNextStartedActivity();
        assertEquals(9, ((Hino) proximo.getSerializableExtra("hino")).getId());
        assertEquals(playlist.getIdPlaylist(), ((Playlist) proximo.getSerializableExtra("playlist")).getIdPlaylist());

        // A fresh screen is opened from the same intent, because the first one has already started
        // the next hymn.
        a = abrir(HinoClipesScrollingActivity.class, intent);
        // button5 steps back, from 1 to 5.
        a.findViewById(R.id.button5).performClick();
        assertEquals(5, ((Hino) shadowOf(a).getNextStartedActivity().getSerializableExtra("hino")).getId());

        // putExtra changes the shared intent in place, so this screen opens on 9, the last entry.
        a = abrir(HinoClipesScrollingActivity.class, intent.putExtra("hino", HinoDAO.getInstance(app).objetct(9)));
        a.findViewById(R.id.button6).performClick();
        // Past the end no activity starts; the screen shows a toast and finishes.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Não há mais hino para a playlist.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void builtInPlaylistsShowTheirCoverAndHideEditAndDelete() throws Exception {
        // get(0) is the first built-in, whose image is the name 'IMG-COURINHO' rather than a file
        // path, yet its cover still loads.
        Playlist corinhos = PlaylistDAO.getInstance(app).list().get(0);
        assertEquals("IMG-COURINHO", corinhos.getImagem());
        PlayListaDetalheListActivity a = detalhe(corinhos);
        assertEquals("Corinhos Evangélicos | 2 hinos", cabecalho(a));
        ImageView capa = a.findViewById(R.id.imageViewPlayListImage);
        // This uses the same polling as the playlist tab test: up to 50 rounds of a 100 ms sleep
        // and 300 ms of main-looper time while the cover loads.
        for (int i = 0; i < 50 && capa.getDrawable() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertTrue(capa.getDrawable() != null);
        // The built-in playlist hides the FAB and the add and delete menu items; the user playlist
        // below shows all three.
        Menu menu = menu(a, R.id.toolbar);
        assertEquals(View.GONE, a.findViewById(R.id.fabPlaylistItemList).getVisibility());
        assertFalse(menu.findItem(R.id.action_activity_playlist_item_add_hino).isVisible());
        assertFalse(menu.findItem(R.id.action_activity_playlist_item_delete_plasylist).isVisible());

        // A user-made playlist, for contrast.
        a = detalhe(playlist("Minha", "", 1));
        menu = menu(a, R.id.toolbar);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fabPlaylistItemList).getVisibility());
        assertTrue(menu.findItem(R.id.action_activity_playlist_item_add_hino).isVisible());
        assertTrue(menu.findItem(R.id.action_activity_playlist_item_delete_plasylist).isVisible());
    }

    @Test
    public void editingChangesHymnsAndTitleAndTheScreenReloadsOrClosesOnDelete() {
        Playlist playlist = playlist("Antiga", "", 1, 2);
        PlayListaDetalheListActivity a = detalhe(playlist);
        // The add_hino menu item and the FAB both start PlayListFormActivity; the menu's intent is
        // consumed here, so the FAB's intent is the one kept as pedido.
        shadowOf(a).clickMenuItem(R.id.action_activity_playlist_item_add_hino);
        assertEquals(PlayListFormActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.fabPlaylistItemList).performClick();
        Intent pedido = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayListFormActivity.class.getName(), pedido.getComponent().getClassName());

        PlayListFormActivity form = abrir(PlayListFormActivity.class, pedido);
        // Starting from hymns 1 and 2, tapping 2 removes it and tapping 3 and 5 adds them, giving
        // 1, 3, 5 as the rows below show.
        tocarHinos(form, "Caminho de Paz", "Firme na Rocha", "Graça Sem Fim");
        concluir(form, "Nova");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form reports an edit with result 'OK', and on receiving it the detail screen shows
        // the new title and hymns.
        assertEquals("OK", shadowOf(form).getResultIntent().getStringExtra("result"));
        shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        assertEquals("Nova | 3 hinos", cabecalho(a));
        assertEquals(List.of("1 | Luz da Manhã", "3 | Firme na Rocha", "5 | Graça Sem Fim"), hinos(a));

        // The form is reopened from the same request to test the other outcome, deletion.
        form = abrir(PlayListFormActivity.class, pedido);
        shadowOf(form).clickMenuItem(R.id.action_activity_playlist_item_delete_plasylist);
        assertTrue(form.isFinishing());
        // Deleting reports 'DELETE' and removes the playlist and its items from both DAOs.
        assertEquals("DELETE", shadowOf(form).getResultIntent().getStringExtra("result"));
        assertNull(PlaylistDAO.getInstance(app).objetct(playlist.getIdPlaylist()));
        assertEquals(0, PlaylistItemDAO.getInstance(app).list(playlist.getIdPlaylist()).size());
        // On getting 'DELETE', the detail screen finishes.
        shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletingFromTheMenuRemovesPlaylistItemsAndCoverAndTheListReloads() throws Exception {
        File capa = new File(app.getFilesDir(), "capa.jpg");
        // An empty file is enough as a cover, since only its removal is checked.
        assertTrue(capa.createNewFile());
        Playlist playlist = playlist("Descartar", capa.getPath(), 1, 2);
        TabActivity tab = abaPlaylist();
        ((RecyclerView) tab.findViewById(R.id.recycler_view_fragment_play_list)).getChildAt(2).performClick();
        Intent pedido = shadowOf(tab).getNextStartedActivity();
        PlayListaDetalheListActivity a = abrir(PlayListaDetalheListActivity.class, pedido);

        // Deleting from the detail menu needs no form: the playlist, its items and the cover file
        // are removed, a toast is shown and the screen finishes.
        shadowOf(a).clickMenuItem(R.id.action_activity_playlist_item_delete_plasylist);
        assertEquals("Playlist Descartar excluido com sucesso.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(PlaylistDAO.getInstance(app).objetct(playlist.getIdPlaylist()));
        assertEquals(0, PlaylistItemDAO.getInstance(app).list(playlist.getIdPlaylist()).size());
        assertFalse(capa.exists());

        // The return comes as RESULT_CANCELED with no data, and the tab reloads anyway, leaving
        // the two built-ins.
        shadowOf(tab).receiveResult(pedido, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(2, playlists(tab).size());
    }
}
