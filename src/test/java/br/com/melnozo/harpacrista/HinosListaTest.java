/*
 * Drives TabActivity's hymn list and favourites tabs over the twelve test hymns, with a stub
 * server running for the whole class. setUp clears the singletons, starts ProvedoresTeste, builds
 * the activity and idles. Helpers read the row numbers from a RecyclerView, find views inside a
 * row, type into the search view, inject a speech result and pick from the latest list dialog. The
 * tests cover search, voice search, sort order kept across starts, favourites, multi-select into a
 * new playlist, and the menu's screens and dialogs.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.activity.ContatoActivity;
import br.com.melnozo.harpacrista.activity.EscolherHinosActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.dialog.TemaListDialog;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hymn list (the tab TabActivity shows first), the favourites tab and the selection that makes a playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HinosListaTest {

    @ClassRule
    public static StubServerProcess server = new StubServerProcess();

    private static final int TODOS = R.id.recycler_view_fragment_hino_todos;
    private static final int FAVORITOS = R.id.recycler_view_fragment_hino_favoritos;
    /**
     * The controller is kept so a test can recreate or destroy this same activity.
     */
    private ActivityController<TabActivity> controller;
    private TabActivity tab;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        controller = Robolectric.buildActivity(TabActivity.class).setup();
        tab = controller.get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        ProvedoresTeste.encerrar();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        tab.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private RecyclerView lista(int id) {
        // Idling first lets pending adapter updates be laid out before the rows are read.
        idle();
        return tab.findViewById(id);
    }

    /** Numbers shown by the rows of a list, in order. */
    private List<String> numeros(int id) {
        RecyclerView rv = lista(id);
        List<String> numeros = new ArrayList<>();
        // findViewHolderForAdapterPosition returns only rows that are laid out. The tall h1600dp
        // screen lets all twelve be laid out; on a short screen this would hit null.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            numeros.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNumero)).getText().toString());
        }
        return numeros;
    }

    private View linha(int id, int posicao, int viewId) {
        return lista(id).findViewHolderForAdapterPosition(posicao).itemView.findViewById(viewId);
    }

    /** The "no match" text of the list's own screen (both tabs have one). */
    private TextView vazio(int lista) {
        // Both tabs have a textViewVazio, so the search starts from the list's own parent to find
        // the right one.
        return ((View) tab.findViewById(lista).getParent()).findViewById(R.id.textViewVazio);
    }

    private View semFavoritos() {
        return ((View) tab.findViewById(FAVORITOS).getParent()).findViewById(R.id.linerLayoutVazio);
    }

    private void pesquisar(String texto) {
        // With submit set to false, only the text-change listener fires, which is what filters the
        // list.
        tab.hinoTodosFragment.searchView.setQuery(texto, false);
        idle();
    }

    private void ouvir(String falado) {
        menu(R.id.action_fragment_hino_voice);
        Intent voz = shadowOf(tab).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voz.getAction());
        // receiveResult hands back RESULT_OK with the phrase list, as if a speech recognizer had
        // answered.
        shadowOf(tab).receiveResult(voz, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(falado))));
        idle();
    }

    private static void escolher(int posicao) {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A row view built by the adapter is passed in, as a real tap would supply.
        lv.performItemClick(lv.getAdapter().getView(posicao, null, lv), posicao, posicao);
        idle();
    }

    @Test
    public void listShowsEveryHymnAndARowOpensIt() {
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"),
                numeros(TODOS));
        assertEquals("Luz da Manhã", ((TextView) linha(TODOS, 0,
                R.id.textViewHinoTodosRecyclerViewAdapterNome)).getText().toString());

        linha(TODOS, 2, R.id.linerLayoutAdapterRecyclerviewProdutos).performClick();

        Intent aberto = shadowOf(tab).getNextStartedActivity();
        assertEquals(HinoClipesScrollingActivity.class.getName(), aberto.getComponent().getClassName());
        assertEquals("Firme na Rocha", ((Hino) aberto.getSerializableExtra("hino")).getNome());
    }

    @Test
    public void searchByNumberNameAndComposer() {
        Hino hino = HinoDAO.getInstance(tab).objetct(7);
        hino.setCompositor("Joana Exemplo");
        HinoDAO.getInstance(tab).updade(hino);

        pesquisar("1");
        // "1" matches every number that has a 1 in it, and lowercase "paz" finding hymn 2 shows
        // the search ignores case. "Joana" matches only the composer set above.
        assertEquals(Arrays.asList("1", "10", "11", "12"), numeros(TODOS));
        pesquisar("paz");
        assertEquals(Arrays.asList("2"), numeros(TODOS));
        pesquisar("Joana");
        assertEquals(Arrays.asList("7"), numeros(TODOS));

        pesquisar("xyz");
        TextView vazio = vazio(TODOS);
        assertEquals(View.VISIBLE, vazio.getVisibility());
        assertEquals("Pesquisa não encontrada.", vazio.getText().toString());
        pesquisar(" ");
        // A query of only a space shows all twelve hymns again.
        assertEquals(12, numeros(TODOS).size());
    }

    @Test
    public void voiceSearchOpensANumberAndFiltersByName() {
        // A spoken number opens that hymn and shows a toast; a spoken word filters the list
        // instead.
        ouvir("5");
        Intent aberto = shadowOf(tab).getNextStartedActivity();
        assertEquals("5", ((Hino) aberto.getSerializableExtra("hino")).getNumero());
        assertEquals("Exibindo hino 5 - Graça Sem Fim", ShadowToast.getTextOfLatestToast());

        ouvir("rocha");
        assertEquals(Arrays.asList("3"), numeros(TODOS));
        assertEquals("Filtro para rocha", ShadowToast.getTextOfLatestToast());

        // With activity checking on, an intent that no activity resolves fails to start, so the
        // screen reports voice search as unsupported.
        shadowOf(tab.getApplication()).checkActivities(true); // no speech recognizer installed
        menu(R.id.action_fragment_hino_voice);
        assertEquals("Não suportado o comando por voz.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortByNameIsKeptForTheNextStart() {
        menu(R.id.action_fragment_hino_order_by);
        // Option 1 sorts by name, and the choice is stored as 1 in Preference. The activity is
        // then destroyed and rebuilt, and the same order comes back.
        escolher(1);
        List<String> porNome = Arrays.asList("12", "2", "8", "10", "11", "3", "5", "1", "9", "4", "6", "7");
        assertEquals(porNome, numeros(TODOS));
        assertEquals(1, new Preference(tab).getOrdernarHinoBy());

        controller.pause().stop().destroy();
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        assertEquals(porNome, numeros(TODOS));
    }

    @Test
    public void heartTogglesAFavouriteAndTheFavouritesTabFollows() {
        // The "no favourites" placeholder shows at start. The heart on row 1, hymn 2, stores "S",
        // puts the hymn in the favourites tab and hides the placeholder.
        assertEquals(View.VISIBLE, semFavoritos().getVisibility());

        linha(TODOS, 1, R.id.imageViewHinoTodosRecyclerViewAdapterFavorito).performClick();
        idle();

        assertEquals("S", HinoDAO.getInstance(tab).objetct(2).getIsFavorito());
        assertEquals(Arrays.asList("2"), numeros(FAVORITOS));
        assertEquals(View.GONE, semFavoritos().getVisibility());
    }

    @Test
    public void favouritesListSearchSortAndUnfavourite() {
        // The favourites are marked straight in the database, so testeUpdate is called to make the
        // tab reload; by default it lists them by number.
        for (int id : new int[]{9, 3, 4}) {
            Hino h = HinoDAO.getInstance(tab).objetct(id);
            h.setIsFavorito("S");
            HinoDAO.getInstance(tab).updade(h);
        }
        tab.tabLayout.getTabAt(2).select();
        idle();
        tab.hinoFavoritosFragment.testeUpdate();
        assertEquals(Arrays.asList("3", "4", "9"), numeros(FAVORITOS));
        assertEquals(View.GONE, semFavoritos().getVisibility());

        SearchView pesquisa = (SearchView) tab.toolbar.getMenu().findItem(R.id.action_seach).getActionView();
        // "O Bom" matches only hymn 9. "Luz" matches no favourite, so the empty text shows.
        pesquisa.setQuery("O Bom", false);
        assertEquals(Arrays.asList("9"), numeros(FAVORITOS));
        pesquisa.setQuery("Luz", false);
        assertEquals(View.VISIBLE, vazio(FAVORITOS).getVisibility());
        pesquisa.setQuery("", false);

        menu(R.id.action_fragment_hino_favorito_order_by);
        // Option 1 sorts the favourites by name, giving 3, 9, 4. Clearing the heart on row 0, hymn
        // 3, stores "N" and drops it from the list.
        escolher(1);
        assertEquals(Arrays.asList("3", "9", "4"), numeros(FAVORITOS));

        linha(FAVORITOS, 0, R.id.imageViewHinoTodosRecyclerViewAdapterFavorito).performClick();
        idle();
        assertEquals("N", HinoDAO.getInstance(tab).objetct(3).getIsFavorito());
        assertEquals(Arrays.asList("9", "4"), numeros(FAVORITOS));
    }

    @Test
    public void longPressSelectsAndCriarPlaylistSavesAndOpensTheChooser() {
        // The playlist count and the tab bar height are recorded so the cancelled flow can be
        // checked against them.
        int playlists = PlaylistDAO.getInstance(tab).getTotal();
        int alturaDasAbas = tab.tabLayout.getHeight();

        // The long press is consumed: lifting the finger must not click (and unselect) the row again.
        assertTrue(linha(TODOS, 3, R.id.linerLayoutAdapterRecyclerviewProdutos).performLongClick());
        // While rows are selected, the title shows how many are selected.
        assertEquals("1", tab.getTitle().toString());
        linha(TODOS, 1, R.id.linerLayoutAdapterRecyclerviewProdutos).performClick();
        assertEquals("2", tab.getTitle().toString());
        assertTrue(tab.toolbar.getMenu().findItem(R.id.action_fragment_criar_playlist).isVisible());
        assertFalse(tab.toolbar.getMenu().findItem(R.id.action_fragment_hino_voice).isVisible());

        // The selection is kept through a recreation (saved as "1-3", restored by the menu).
        tab = controller.recreate().get();
        idle();
        assertEquals("2", tab.getTitle().toString());
        assertEquals(View.VISIBLE, linha(TODOS, 3, R.id.imageViewSelected).getVisibility());

        menu(R.id.action_fragment_criar_playlist);

        Intent escolher = shadowOf(tab).getNextStartedActivity();
        assertEquals(EscolherHinosActivity.class.getName(), escolher.getComponent().getClassName());
        assertEquals("CREATE", escolher.getStringExtra("TYPE_ACTION"));
        Playlist playlist = (Playlist) escolher.getSerializableExtra("playlist");
        assertEquals(playlists + 1, PlaylistDAO.getInstance(tab).getTotal());
        // The items follow list order, hymn 2 then hymn 4, not the order in which they were
        // picked.
        assertEquals(2, playlist.getPlayListItem(tab).get(0).getIdHino());
        assertEquals(4, playlist.getPlayListItem(tab).get(1).getIdHino());
        assertFalse(tab.toolbar.getMenu().findItem(R.id.action_fragment_criar_playlist).isVisible());

        // Back from the chooser without creating: the playlist made here goes away again.
        shadowOf(tab).receiveResult(escolher, Activity.RESULT_CANCELED, new Intent().putExtra("playlist", playlist));
        idle();
        assertEquals(playlists, PlaylistDAO.getInstance(tab).getTotal());
        assertEquals(alturaDasAbas, tab.tabLayout.getHeight());

        // The selection is over: the next Back acts as on the plain list (it offers the rating).
        tab.onBackPressed();
        idle();
        assertTrue(tab.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof RateDialog);
    }

    @Test
    public void menuItemsOpenTheirScreensAndDialogs() {
        menu(R.id.action_fragment_hino_compartilhar_link);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tab).getNextStartedActivity().getAction());
        menu(R.id.action_fragment_hino_entre_contato);
        assertEquals(ContatoActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.action_fragment_hino_sobre);
        assertEquals(SobreActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.action_fragment_radio);
        assertEquals(RadiosActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        menu(R.id.action_fragment_hino_avaliar);
        RateDialog avaliar = (RateDialog) tab.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        avaliar.getView().findViewById(R.id.buttonRateAvaliar).performClick();
        // Rating opens the market page for the package and moves the next prompt 100 days past
        // today.
        assertEquals("market://details?id=br.com.melnozo.harpacrista", shadowOf(tab).getNextStartedActivity().getDataString());
        assertEquals(Utils.dataAddDias(Utils.dataAtual(), 100), new Preference(tab).getProximoDiaShowAvaliar());

        // Picking a colour saves it and closes the main screen for its host to restart it.
        menu(R.id.action_fragment_hino_tema);
        TemaListDialog tema = (TemaListDialog) tab.getSupportFragmentManager().findFragmentByTag("fragment_dialog_tema");
        ListView cores = tema.getView().findViewById(R.id.listViewListTema);
        // Item 2 stores colour 2 and finishes the screen with RESULT_OK.
        cores.performItemClick(cores.getAdapter().getView(2, null, cores), 2, 2);
        assertEquals(2, new Preference(tab).getCorThema());
        assertTrue(tab.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
    }
}
