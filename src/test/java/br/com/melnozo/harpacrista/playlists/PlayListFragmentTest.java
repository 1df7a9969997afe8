/*
 * Drives TabActivity's playlist tab through Robolectric as a user would: it seeds playlists
 * through the DAOs, opens the tab, reads rows back as 'title | count' strings and compares them.
 * The tests expect two built-in playlists at the start, 'Corinhos Evangélicos' and 'Corinhos Top
 * 10', with two hymns each, so every total here includes those two. Creation flows capture the
 * intent the tab starts, open EscolherHinosActivity from it with abrir and act in it. They then
 * hand its result back with receiveResult, because Robolectric does not pass results between the
 * activities it builds. A following idle() lets the tab reload.
 */
package br.com.melnozo.harpacrista.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.SobreActivity;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.activity.EscolherHinosActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.objetos.Playlist;

/** Tab 0 of TabActivity: the playlist list, its search, empty state and menu, and creating a playlist. */
@RunWith(RobolectricTestRunner.class)
public class PlayListFragmentTest extends PlaylistsBase {

    @Test
    public void listShowsTitlesCountsAndRoundCovers() throws Exception {
        // The cover is a real PNG in the app's files dir, so the adapter can load it by path;
        // 80x40 is not square, so the 50x50 checked below shows the output size does not follow
        // the source.
        File arquivo = new File(app.getFilesDir(), "capa.png");
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hymn ids 1, 2 and 5 give the count of 3 checked below; the second playlist points at a
        // file that is never written.
        playlist("Minha lista", arquivo.getPath(), 1, 2, 5);
        playlist("Sem capa", new File(app.getFilesDir(), "nada.png").getPath(), 3);

        TabActivity tab = abaPlaylist();
        // The two built-ins come first with 2 hymns each, then the seeded playlists; the count
        // text is compared as the adapter writes it, '1 hinos' included.
        assertEquals(List.of("Corinhos Evangélicos | 2 hinos", "Corinhos Top 10 | 2 hinos", "Minha lista | 3 hinos", "Sem capa | 1 hinos"), playlists(tab));

        // Picasso reads on its own threads and batches its answers. The built-in covers and the
        // file come out as CircleTransform's 50dp square; a missing file shows none.
        RecyclerView rv = tab.findViewById(R.id.recycler_view_fragment_play_list);
        // Waits for row 2, the file-backed cover, for at most 50 rounds. Each round sleeps 100 ms
        // of real time for Picasso's threads, then runs 300 ms of main-looper work so their
        // results are delivered, about 5 s of wall time in all.
        for (int i = 0; i < 50 && capa(rv, 2) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // Rows 0 and 1 are the built-in covers and row 2 is the PNG; all three come out 50 by 50
        // whatever their source size.
        for (int i = 0; i < 3; i++) {
            assertEquals(50, capa(rv, i).getWidth());
            assertEquals(50, capa(rv, i).getHeight());
        }
        // Row 3's path names no file, so its view ends with no drawable at all.
        assertNull(capa(rv, 3));
    }

    /**
     * Returns the bitmap in a row's cover view, or null when none is set; any drawable there must
     * be a BitmapDrawable or the cast fails. getChildAt needs the row laid out, which the tall
     * screen of the base class provides.
     */
    private static Bitmap capa(RecyclerView rv, int linha) {
        ImageView imagem = rv.getChildAt(linha).findViewById(R.id.imageViewPlaylistRecyclerViewAdapterImagem);
        return imagem.getDrawable() == null ? null : ((BitmapDrawable) imagem.getDrawable()).getBitmap();
    }

    @Test
    public void searchFiltersByTitlePrefixAndSaysWhenNothingMatches() {
        playlist("Louvor da manhã", "", 1);
        TabActivity tab = abaPlaylist();
        // The search view is the action view of the toolbar's action_seach item, so the tab's menu
        // must already be inflated into R.id.toolbar.
        SearchView busca = (SearchView) menu(tab, R.id.toolbar).findItem(R.id.action_seach).getActionView();
        assertEquals("Pesquisar playlist...", busca.getQueryHint().toString());

        // With submit false the filter comes from the query-text listener, as typing would;
        // 'Corinhos T' keeps Top 10 and drops Evangélicos and 'Louvor da manhã'.
        busca.setQuery("Corinhos T", false);
        idle();
        assertEquals(List.of("Corinhos Top 10 | 2 hinos"), playlists(tab));
        // textViewVazio is the no-results message, hidden while any row matches.
        assertEquals(View.GONE, naAba(tab, R.id.textViewVazio).getVisibility());
        busca.setQuery("Xyz", false);
        idle();
        assertEquals(List.of(), playlists(tab));
        assertEquals(View.VISIBLE, naAba(tab, R.id.textViewVazio).getVisibility());
        // There are two empty views: textViewVazio for a search with no hits, and linerLayoutVazio
        // for having no playlists at all, which stays hidden because three exist.
        assertEquals(View.GONE, naAba(tab, R.id.linerLayoutVazio).getVisibility());
        // A lone space brings back all three rows (two built-ins plus 'Louvor da manhã'), so a
        // blank query acts as no filter.
        busca.setQuery(" ", false);
        idle();
        assertEquals(3, playlists(tab).size());
    }

    @Test
    public void emptyStateButtonCreatesAPlaylistWithHymnsPickedAlsoFromASearch() {
        // Removing every playlist, built-ins included, is what makes the no-playlists layout and
        // its create button appear.
        PlaylistDAO.getInstance(app).deleteAll();
        TabActivity tab = abaPlaylist();
        assertEquals(View.VISIBLE, naAba(tab, R.id.linerLayoutVazio).getVisibility());

        naAba(tab, R.id.buttonPlaylistCreate).performClick();
        // The click only starts an activity; the test takes that intent and opens the chooser
        // itself.
        Intent pedido = shadowOf(tab).getNextStartedActivity();
        assertEquals("CREATE", pedido.getStringExtra("TYPE_ACTION"));
        EscolherHinosActivity escolha = abrir(EscolherHinosActivity.class, pedido);
        tocarHinos(escolha, "Luz da Manhã");
        SearchView busca = (SearchView) menu(escolha, androidx.appcompat.R.id.action_bar).findItem(R.id.action_seach).getActionView();
        // 'Sem' sits in the middle of 'Graça Sem Fim' and leaves that single row, so this search
        // is not limited to the start of a name.
        busca.setQuery("Sem", false);
        idle();
        assertEquals(1, ((RecyclerView) escolha.findViewById(R.id.recyclerEscolherHino)).getChildCount());
        // Tapping in the filtered list keeps the earlier pick of 'Luz da Manhã', as the final '2
        // hinos' proves.
        tocarHinos(escolha, "Graça Sem Fim");
        // Concluding while the filter shows no rows still saves both picked hymns, so the saved
        // selection does not depend on which rows are visible.
        busca.setQuery("Zzz", false);
        idle();
        assertEquals(View.VISIBLE, escolha.findViewById(R.id.textViewVazio).getVisibility());
        concluir(escolha, "Domingo");
        assertTrue(escolha.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(escolha).getResultCode());

        // The tab gets the chooser's result intent as it would on return, reloads its list, and
        // its empty layout goes away.
        shadowOf(tab).receiveResult(pedido, Activity.RESULT_OK, shadowOf(escolha).getResultIntent());
        idle();
        assertEquals(List.of("Domingo | 2 hinos"), playlists(tab));
        assertEquals(View.GONE, naAba(tab, R.id.linerLayoutVazio).getVisibility());
    }

    @Test
    public void leavingTheChooserDeletesTheNewPlaylistAndItsItems() {
        TabActivity tab = abaPlaylist();
        PlaylistDAO dao = PlaylistDAO.getInstance(tab);
        // The tab's FAB is visible while tab 0 is selected.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fabTab).getVisibility());
        // The tab's FAB (TabActivity takes the result), then the tab's menu (the fragment does).
        for (int entrada = 0; entrada < 2; entrada++) {
            // Both rounds must leave the same state, because the second one again expects the
            // total to go from 2 to 3 and back.
            if (entrada == 0) tab.findViewById(R.id.fabTab).performClick();
            else shadowOf(tab).clickMenuItem(R.id.action_fragment_playlist_criar_play_list_icon);
            Intent pedido = shadowOf(tab).getNextStartedActivity();
            EscolherHinosActivity escolha = abrir(EscolherHinosActivity.class, pedido);
            tocarHinos(escolha, "Caminho de Paz");
            // The playlist and its item are written as soon as a hymn is tapped: the chooser's
            // pending result already holds the playlist whose id is read here, and the total has
            // gone from 2 to 3.
            int id = ((Playlist) shadowOf(escolha).getResultIntent().getSerializableExtra("playlist")).getIdPlaylist();
            assertEquals(3, dao.getTotal());
            assertEquals(1, PlaylistItemDAO.getInstance(tab).list(id).size());

            // Back gives RESULT_CANCELED; once the tab has that result, the new playlist and its
            // item are gone and the count is back to the two built-ins.
            escolha.onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(escolha).getResultCode());
            shadowOf(tab).receiveResult(pedido, Activity.RESULT_CANCELED, shadowOf(escolha).getResultIntent());
            idle();
            assertEquals(2, dao.getTotal());
            assertEquals(0, PlaylistItemDAO.getInstance(tab).list(id).size());
            assertEquals(2, playlists(tab).size());
        }
    }

    @Test
    public void hymnsSelectedInTheHymnListBecomeAPlaylistOrAreDroppedOnCancel() {
        // Opened without selecting tab 0, so the hymn list's recycler is the one read below.
        TabActivity tab = abrir(TabActivity.class, null);
        PlaylistDAO dao = PlaylistDAO.getInstance(tab);
        for (boolean conclui : new boolean[]{false, true}) {
            RecyclerView hinos = tab.findViewById(R.id.recycler_view_fragment_hino_todos);
            // A long click on row 0 starts a selection and a plain click on row 1 adds to it, so
            // two hymns are picked before the create menu item is used.
            hinos.getChildAt(0).findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos).performLongClick();
            hinos.getChildAt(1).findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos).performClick();
            shadowOf(tab).clickMenuItem(R.id.action_fragment_criar_playlist);
            Intent pedido = shadowOf(tab).getNextStartedActivity();
            assertEquals("CREATE", pedido.getStringExtra("TYPE_ACTION"));
            assertNotNull(pedido.getSerializableExtra("playlist"));
            // The playlist already exists when the chooser opens: it travels in the 'playlist'
            // extra and the total is already 3.
            assertEquals(3, dao.getTotal());

            // The chooser shows the selected hymns as picked.
            EscolherHinosActivity escolha = abrir(EscolherHinosActivity.class, pedido);
            // Caminho de Paz is one of the two hymns picked in the list; Firme na Rocha is not.
            assertEquals(View.VISIBLE, linhaHino(escolha, "Caminho de Paz").findViewById(R.id.imageViewSelected).getVisibility());
            assertEquals(View.GONE, linhaHino(escolha, "Firme na Rocha").findViewById(R.id.imageViewSelected).getVisibility());
            if (conclui) concluir(escolha, "Selecionados");
            else escolha.onBackPressed();
            // Round 1 cancels and must drop the pre-created playlist, leaving 2; round 2 concludes
            // and keeps it, leaving 3. Passing the chooser's own result code lets one line serve
            // both rounds.
            shadowOf(tab).receiveResult(pedido, shadowOf(escolha).getResultCode(), shadowOf(escolha).getResultIntent());
            idle();
            assertEquals(conclui ? 3 : 2, dao.getTotal());
        }
        // TabActivity refreshed the playlist tab.
        assertEquals("Selecionados | 2 hinos", playlists(tab).get(2));
    }

    @Test
    public void menuOpensRateDialogAboutAndRadios() {
        TabActivity tab = abaPlaylist();
        // The rate dialog is looked up by the tag 'fragment_alert', and none exists before the
        // menu is used.
        assertNull(tab.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
        shadowOf(tab).clickMenuItem(R.id.action_fragment_playlist_sobre);
        // About and radios open activities; only the class of each started intent is checked.
        assertEquals(SobreActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tab).clickMenuItem(R.id.action_fragment_radio);
        assertEquals(RadiosActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tab).clickMenuItem(R.id.action_fragment_playlist_avaliar);
        // Showing a dialog fragment commits a transaction that runs later on the main looper, so
        // idle is needed before the lookup.
        idle();
        assertTrue(tab.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof RateDialog);
    }
}
