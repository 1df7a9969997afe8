/*
 * Drives the hymn screen, which opens a hymn from HinoDAO, optionally with a Playlist. The tests
 * check the lyrics, font size, night mode, chorus, previous and next navigation, the pinned
 * header, audio playback and sharing. A StubServerProcess class rule lives for the whole class,
 * and the first test waits for the screen to fetch the hymn from it and update both the view and
 * the database. Each test clears the DAO singletons and starts ProvedoresTeste. Helpers open the
 * screen and idle the main looper, fire toolbar items, fake the active network type and count
 * chorus lines. Navigation is observed through the "hino" and "playlist" extras of the next
 * started activity.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.preferences.Preference;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The hymn screen: lyrics refreshed from the server, font, night mode, chorus, prev/next, pin, listen, share. */
@RunWith(RobolectricTestRunner.class)
public class HinoClipesScrollingActivityTest {

    /**
     * One stub server serves every test in the class; the first test expects the composer "Ana
     * Exemplo" to arrive from it.
     */
    @ClassRule
    public static StubServerProcess server = new StubServerProcess();

    /**
     * The chorus line of hymn 1; counting it in the lyrics shows whether the chorus is repeated.
     */
    private static final String CORO = "Luz da manhã, Senhor Jesus";
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        ProvedoresTeste.encerrar();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * playlist may be null, which gives plain number-order navigation. The idle after setup lets
     * work the screen posted during startup finish before the checks.
     */
    private HinoClipesScrollingActivity abrir(int id, Playlist playlist) {
        Intent intent = new Intent(app, HinoClipesScrollingActivity.class)
                .putExtra("hino", HinoDAO.getInstance(app).objetct(id)).putExtra("playlist", playlist);
        HinoClipesScrollingActivity tela = Robolectric.buildActivity(HinoClipesScrollingActivity.class, intent).setup().get();
        idle();
        return tela;
    }

    /** A playlist with hymn 7 and then hymn 3. */
    private Playlist domingo() {
        // The playlist is saved first so getIdPlaylist holds the stored id that the items point
        // to. Saving 7 and then 3 sets the playlist order.
        Playlist playlist = new Playlist("Domingo", "");
        PlaylistDAO.getInstance(app).save(playlist);
        PlaylistItemDAO.getInstance(app).save(new PlaylistItem(playlist.getIdPlaylist(), 7));
        PlaylistItemDAO.getInstance(app).save(new PlaylistItem(playlist.getIdPlaylist(), 3));
        return playlist;
    }

    private static String texto(HinoClipesScrollingActivity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static void menu(HinoClipesScrollingActivity tela, int id) {
        ((Toolbar) tela.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void rede(int tipo) {
        // Sets the active network as connected with the given type, which picks between the Wi-Fi
        // path and the mobile-data path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, tipo, 0, true, true));
    }

    private static int vezes(String texto, String trecho) {
        // A limit of -1 keeps trailing empty pieces, so the count is pieces minus one even when
        // the text ends with trecho. For example, "aXbX" split on "X" gives ["a","b",""], which
        // counts 2. trecho is used as a regex, and CORO holds no special characters.
        return texto.split(trecho, -1).length - 1;
    }

    @Test
    public void showsTheHymnAndRefreshesItFromTheServer() throws Exception {
        HinoClipesScrollingActivity tela = abrir(1, null);
        assertEquals("1 - Luz da Manhã", texto(tela, R.id.textViewTitulo));

        // Polls up to 100 times, 50 ms apart, until the composer field is filled from the server
        // reply.
        for (int i = 0; i < 100 && texto(tela, R.id.textViewCompositor).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(texto(tela, R.id.textViewHino).contains("E canta toda a criação"));
        assertEquals("Ana Exemplo", texto(tela, R.id.textViewCompositor));
        // The refreshed composer was also written back to the database.
        assertEquals("Ana Exemplo", HinoDAO.getInstance(app).objetct(1).getCompositor());
    }

    @Test
    public void fontSizeStepsWithinItsLimitsAndIsKept() {
        HinoClipesScrollingActivity tela = abrir(2, null);
        // Eight increases reach the top limit of 26 sp. getTextSize is in pixels, so it is divided
        // by scaledDensity to get sp.
        for (int i = 0; i < 8; i++) tela.findViewById(R.id.fabAumentarLetra).performClick();
        TextView hino = tela.findViewById(R.id.textViewHino);
        float sp = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(26f, hino.getTextSize() / sp, 0.01f);
        // A second screen opened afterwards also shows 26, so the size is saved and not just held
        // by one screen.
        assertEquals(26f, ((TextView) abrir(3, null).findViewById(R.id.textViewHino)).getTextSize() / sp, 0.01f);

        tela.findViewById(R.id.fabDiminuirLetra).performClick();
        // Steps are 2 sp, so 26 becomes 24. Eight more steps would reach 8, but the size stops at
        // the floor of 12, which is also the value stored in Preference.
        assertEquals(24f, hino.getTextSize() / sp, 0.01f);
        for (int i = 0; i < 8; i++) tela.findViewById(R.id.fabDiminuirLetra).performClick();
        assertEquals(12f, hino.getTextSize() / sp, 0.01f);
        assertEquals(12, new Preference(app).getSizeFonte());
    }

    @Test
    public void nightModeSurvivesAFontOrChorusChange() {
        HinoClipesScrollingActivity tela = abrir(2, null);
        // Night mode paints a black background with #dbdbdb text.
        menu(tela, R.id.action_hino_clipe_modo_black_white);
        assertEquals(Color.BLACK, ((ColorDrawable) tela.findViewById(R.id.linearLayoutColor).getBackground()).getColor());
        assertEquals(Color.parseColor("#dbdbdb"), ((TextView) tela.findViewById(R.id.textViewHino)).getCurrentTextColor());

        // A font change and a chorus toggle both rebuild the text. Afterwards night mode must
        // still be on in Preference, and a newly opened screen starts black.
        tela.findViewById(R.id.fabAumentarLetra).performClick();
        menu(tela, R.id.action_activity_hino_clipe_coro);

        assertTrue(new Preference(app).isModoNoturno());
        assertEquals(Color.BLACK, ((ColorDrawable) abrir(3, null).findViewById(R.id.linearLayoutColor).getBackground()).getColor());
    }

    @Test
    public void chorusOnAndOff() {
        HinoClipesScrollingActivity tela = abrir(1, null);
        // Hymn 1 shows its chorus once. The chorus toggle makes it appear three times, and a
        // second toggle brings it back to once.
        assertEquals(1, vezes(texto(tela, R.id.textViewHino), CORO));

        menu(tela, R.id.action_activity_hino_clipe_coro);
        assertTrue(new Preference(app).isHinoComCoro());
        assertEquals(3, vezes(texto(tela, R.id.textViewHino), CORO));
        menu(tela, R.id.action_activity_hino_clipe_coro);
        assertEquals(1, vezes(texto(tela, R.id.textViewHino), CORO));

        // The "mais" and "menos" items switch the same chorus setting, and "menos" leaves it off
        // in Preference.
        menu(tela, R.id.action_activity_hino_form_mais);
        assertEquals(3, vezes(texto(tela, R.id.textViewHino), CORO));
        menu(tela, R.id.action_activity_hino_form_menos);
        assertEquals(1, vezes(texto(tela, R.id.textViewHino), CORO));
        assertFalse(new Preference(app).isHinoComCoro());

        // Hymns listed in HinoJson.hinoNaoAddCoro have no chorus toggle.
        Toolbar barra = abrir(4, null).findViewById(R.id.toolbar);
        assertFalse(barra.getMenu().findItem(R.id.action_activity_hino_clipe_coro).isVisible());
    }

    @Test
    public void prevAndNextByNumberStopAtTheEnds() {
        HinoClipesScrollingActivity tela = abrir(5, null);
        // button6 goes to the next hymn: it finishes this screen and starts hymn 6. button5 goes
        // to the previous hymn.
        tela.findViewById(R.id.button6).performClick();
        assertTrue(tela.isFinishing());
        assertEquals("6", ((Hino) shadowOf(tela).getNextStartedActivity().getSerializableExtra("hino")).getNumero());

        tela = abrir(5, null);
        tela.findViewById(R.id.button5).performClick();
        assertEquals("4", ((Hino) shadowOf(tela).getNextStartedActivity().getSerializableExtra("hino")).getNumero());

        // Going back from hymn 1, or forward from hymn 12, the last of the twelve, only shows a
        // toast and keeps the screen open.
        tela = abrir(1, null);
        tela.findViewById(R.id.button5).performClick();
        assertEquals("Está no primeiro hino.", ShadowToast.getTextOfLatestToast());
        assertFalse(tela.isFinishing());

        tela = abrir(12, null);
        tela.findViewById(R.id.button6).performClick();
        assertEquals("Não tem mais hino.", ShadowToast.getTextOfLatestToast());
        assertFalse(tela.isFinishing());
    }

    @Test
    public void prevAndNextFollowThePlaylistOrder() {
        Playlist playlist = domingo();

        // In the playlist, hymn 7 is first, so "previous" only shows a toast. "Next" starts hymn 3
        // and passes the same playlist along.
        HinoClipesScrollingActivity tela = abrir(7, playlist);
        tela.findViewById(R.id.button5).performClick();
        assertEquals("Está no começo da playlist.", ShadowToast.getTextOfLatestToast());
        tela.findViewById(R.id.button6).performClick();
        Intent proximo = shadowOf(tela).getNextStartedActivity();
        assertEquals("3", ((Hino) proximo.getSerializableExtra("hino")).getNumero());
        assertEquals(playlist.getIdPlaylist(), ((Playlist) proximo.getSerializableExtra("playlist")).getIdPlaylist());

        tela = abrir(3, playlist);
        // At the playlist's last hymn, "next" shows a toast and still finishes the screen, unlike
        // the number-order case.
        tela.findViewById(R.id.button6).performClick();
        assertEquals("Não há mais hino para a playlist.", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void floatingPlayerNextFollowsItsPlaylistOnceAfterTheScreenComesBack() {
        Playlist playlist = domingo();
        Intent intent = new Intent(app, HinoClipesScrollingActivity.class).putExtra("hino", HinoDAO.getInstance(app).objetct(7));
        // The screen goes through pause, stop, restart and resume before the broadcast, so the
        // receiver must still work once the screen is back.
        HinoClipesScrollingActivity tela = Robolectric.buildActivity(HinoClipesScrollingActivity.class, intent)
                .setup().pause().stop().restart().resume().get();
        idle();

        app.sendBroadcast(new Intent("ToActivityHinoPlay").putExtra("hino_close", false).putExtra("hino_play", "7")
                .putExtra("hino_direcao", "next").putExtra("playlist", playlist));
        idle();
        // The broadcast from the floating player asks for the hymn after 7 in the playlist, which
        // is 3. The null check that follows shows the start happened once; a second start would
        // mean the broadcast was handled twice.
        assertEquals("3", ((Hino) shadowOf(tela).getNextStartedActivity().getSerializableExtra("hino")).getNumero());
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    @Test
    public void withoutAHymnTheScreenCloses() {
        Intent intent = new Intent(app, HinoClipesScrollingActivity.class).putExtra("hino", (Hino) null);
        // Only create() runs: with a null hymn the screen shows a toast and finishes during
        // onCreate.
        HinoClipesScrollingActivity tela = Robolectric.buildActivity(HinoClipesScrollingActivity.class, intent).create().get();
        assertEquals("Selecione hino", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void pinKeepsTheHeaderFromScrollingAway() {
        HinoClipesScrollingActivity tela = abrir(1, null);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tela.findViewById(R.id.toolbar_layout).getLayoutParams();
        menu(tela, R.id.action_activity_hino_clipe_fixar);
        // params is the live object, read once. Pinning leaves only SNAP, so the header no longer
        // scrolls away, and unpinning restores SCROLL | EXIT_UNTIL_COLLAPSED.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP, params.getScrollFlags());
        menu(tela, R.id.action_activity_hino_clipe_fixar);
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED,
                params.getScrollFlags());
    }

    @Test
    public void listenPlaysAndStopsEachPageAndAsksOnMobileData() {
        DataSource voz = DataSource.toDataSource("https://media.example/hinos/001.mp3");
        DataSource playback = DataSource.toDataSource("https://media.example/playback/001.mp3");
        // Each source is registered with a duration of 180 s so preparing it succeeds. The create
        // listener records every MediaPlayer in creation order, so players.get(n) is the nth one
        // made.
        ShadowMediaPlayer.addMediaInfo(voz, new ShadowMediaPlayer.MediaInfo(180_000, 0));
        ShadowMediaPlayer.addMediaInfo(playback, new ShadowMediaPlayer.MediaInfo(180_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        rede(ConnectivityManager.TYPE_WIFI);
        HinoClipesScrollingActivity tela = abrir(1, null);
        ViewPager pager = tela.findViewById(R.id.gallery_item);
        // The pager has two pages, voice and playback, and the radio group holds one button per
        // page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((RadioGroup) tela.findViewById(R.id.radiogroup)).getChildCount());
        assertEquals("\uD83C\uDFA4 Hino com Voz", ((TextView) pager.getChildAt(0).findViewById(R.id.textTitulo)).getText().toString());

        // The FAB plays the current page's source. A second click releases the player, which
        // leaves it in the END state.
        tela.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(voz, shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        tela.findViewById(R.id.fab).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // Turning to page 1 checks radio id 1 and starts the playback source in a new player
        // without any FAB click. The FAB click that follows stops it.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, ((RadioGroup) tela.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
        assertEquals(playback, shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
        tela.findViewById(R.id.fab).performClick();

        // On mobile data the FAB asks first, and no new player is made until the positive button
        // is pressed.
        rede(ConnectivityManager.TYPE_MOBILE);
        tela.findViewById(R.id.fab).performClick();
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, players.size());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(players.get(2).isPlaying());
    }

    @Test
    public void shareAsTextAsImageAndTheClipLink() {
        HinoClipesScrollingActivity tela = abrir(1, null);
        tela.findViewById(R.id.buttonCompartilharLetraMusica).performClick();
        ListView itens = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the share dialog sends plain text that starts with "Hino: ", the title and
        // then the lyrics.
        itens.performItemClick(null, 0, 0);
        Intent texto = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(texto.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hino: 1 - Luz da Manhã\n\nDesperta a luz sobre o vale"));

        tela.findViewById(R.id.buttonCompartilharLetraMusica).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent imagem = shadowOf(tela).getNextStartedActivity();
        assertEquals(CompartilharHinoComImagemActivity.class.getName(), imagem.getComponent().getClassName());
        assertEquals("1", ((Hino) imagem.getSerializableExtra("hino")).getNumero());

        // The video button shares a text that holds the hymn's YouTube link.
        tela.findViewById(R.id.buttonCompartilharLetraMusicaVideo).performClick();
        Intent video = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(video.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=Qw1Er2Ty3Ui"));
    }
}
