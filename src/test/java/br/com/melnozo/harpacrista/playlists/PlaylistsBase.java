/*
 * Shared setup and readers for the playlist tests. Each test starts with the singletons reset and
 * the ProvedoresTeste providers started, and stops the providers when it ends. abrir builds an
 * activity through its full start-up and then runs pending main-looper work. Rows are read back as
 * joined strings from the laid-out children of a RecyclerView, so the class asks for a screen
 * 1200dp tall to get every row laid out.
 */
package br.com.melnozo.harpacrista.playlists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.ProvedoresTeste;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.fragments.PlayListFragment;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;

/** Test helper: the screens of the playlist tests, opened and read as a user would (a tall screen shows every row). */
@Config(qualifiers = "h1200dp")
abstract class PlaylistsBase {

    /**
     * Robolectric's application for the running test; the DAOs in the helpers are fetched with it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        HinoClipesScrollingActivity.isShowActivity = false; // static: a hymn screen of an earlier test leaves it set
    }

    @After
    public void tearDown() throws Exception {
        ProvedoresTeste.encerrar();
    }

    static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due in that span;
        // posted work such as list reloads and dialog commits depends on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A saved playlist with the hymns of these ids, in this order. */
    Playlist playlist(String titulo, String imagem, int... hinos) {
        Playlist p = new Playlist(titulo, imagem);
        // save must give p its id, because the items below and the callers use getIdPlaylist.
        PlaylistDAO.getInstance(app).save(p);
        // Items are saved in argument order, which is the order the detail screen lists them.
        for (int hino : hinos) PlaylistItemDAO.getInstance(app).save(new PlaylistItem(p.getIdPlaylist(), hino));
        return p;
    }

    static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        // setup() runs create, start, post-create, resume and visible; idle then runs whatever
        // those steps posted.
        T a = Robolectric.buildActivity(tela, intent).setup().get();
        idle();
        return a;
    }

    static TabActivity abaPlaylist() {
        TabActivity tab = abrir(TabActivity.class, null);
        ((TabLayout) tab.findViewById(R.id.tabanim_tabs)).getTabAt(0).select();
        // Tab 0 is the playlist tab; the idle after selecting it lets its fragment lay out its
        // rows.
        idle();
        return tab;
    }

    /** The texts of these views in each row of a list. */
    static List<String> linhas(Activity a, int lista, int... ids) {
        RecyclerView rv = a.findViewById(lista);
        List<String> linhas = new ArrayList<>();
        // Only laid-out children count, so rows scrolled off screen would be missed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder linha = new StringBuilder();
            // ' | ' goes only after a non-empty prefix: if the first view's text were empty, a row
            // of '' and '3 hinos' would read '3 hinos'.
            for (int id : ids) linha.append(linha.length() > 0 ? " | " : "").append(texto(rv.getChildAt(i), id));
            linhas.add(linha.toString());
        }
        return linhas;
    }

    /** "title | count" of each playlist row. */
    static List<String> playlists(Activity tab) {
        return linhas(tab, R.id.recycler_view_fragment_play_list, R.id.textViewPlaylistRecyclerViewAdapterTitulo, R.id.textViewPlaylistRecyclerViewAdapterIdPlaylist);
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A view of the playlist tab (other tabs reuse some ids). */
    static View naAba(TabActivity tab, int id) {
        // Searching inside PlayListFragment's own view means an id shared with another tab finds
        // the playlist tab's copy; without that fragment the lookup fails with AssertionError.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayListFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no playlist tab");
    }

    static Menu menu(Activity a, int toolbar) {
        return ((Toolbar) a.findViewById(toolbar)).getMenu();
    }

    /** The chooser's row of this hymn. */
    static View linhaHino(Activity a, String nome) {
        RecyclerView rv = a.findViewById(R.id.recyclerEscolherHino);
        // Only laid-out rows are searched, so a hymn hidden by the chooser's search cannot be
        // found or tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texto(rv.getChildAt(i), R.id.textViewHinoEscolherRecyclerViewAdapterNome).equals(nome)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + nome);
    }

    static void tocarHinos(Activity escolha, String... nomes) {
        // Taps in the given order and idles once after the last tap.
        for (String nome : nomes) linhaHino(escolha, nome).performClick();
        idle();
    }

    /** Taps fabNext and saves the title in the dialog it opens. */
    static void concluir(Activity escolha, String titulo) {
        escolha.findViewById(R.id.fabNext).performClick();
        // The dialog's view is taken to be the EditText itself, not a layout that holds one.
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialogo).getView()).setText(titulo);
        // The positive button saves the title; idle then runs what the save posted.
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
