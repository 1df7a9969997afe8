/*
 * Tests VideosYoutubeDashboardFragment inside a bare AppCompatActivity against a
 * StubServerProcess. Each test gets its own server, which answers from a temporary data folder,
 * and tearDown stops it. The fragment fetches off the main thread, so esperar alternates idling
 * the main looper with short real sleeps until a condition holds. linha and texto read rows of the
 * fragment's RecyclerViews. Videos are checked through VideoYtDAO, the app's local store, which
 * the fragment fills from the server.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.activity.VideosYoutubePlaylistListActivity;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.fragments.VideosYoutubeDashboardFragment;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.utils.Utils;

/** The dashboard in a plain host activity (the tab that shows it comes with the main screen). */
@RunWith(RobolectricTestRunner.class)
public class VideosDashboardTest {

    /**
     * The channel URL that the subscribe card, the share text and the "see channel" menu item all
     * lead to.
     */
    private static final String CANAL = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept per test instead of as a class rule, so each test can point the server at its own
     * folder; it stays null in a test that never calls servidor.
     */
    private StubServerProcess server;
    private Path dados;
    private VideoYtDAO dao;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        Robolectric.setupContentProvider(PicassoProvider.class);
        dao = VideoYtDAO.getInstance(RuntimeEnvironment.getApplication());
        dados = tmp.newFolder("data").toPath();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private void servidor(String videosJson) throws Exception {
        // Null leaves the folder without videos.json, which the failure test relies on.
        if (videosJson != null) Files.writeString(dados.resolve("videos.json"), videosJson);
        server = new StubServerProcess(dados);
        server.start();
    }

    private static String videosServidor() throws Exception {
        return Files.readString(Paths.get("stubs", "server-data", "videos.json"));
    }

    private static void esperar(BooleanSupplier feito) throws InterruptedException {
        // Each round idles 200 ms of looper time, checks the condition, then checks the 15 s real
        // deadline and sleeps 50 ms; a condition met on the last round still passes.
        for (long fim = System.currentTimeMillis() + 15000; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (feito.getAsBoolean()) return;
            if (System.currentTimeMillis() > fim) throw new AssertionError("timed out");
        }
    }

    private AppCompatActivity abrirDashboard() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when abrirDashboard
        // returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideosYoutubeDashboardFragment()).commitNow();
        return host;
    }

    private static View linha(AppCompatActivity a, int recycler, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be read this way.
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardFillsFromTheServerKeepingSeenFlagsAndOpensAVideo() throws Exception {
        // Two rows are stored before the server starts, so the fetch has to merge with local data;
        // this one is already marked seen.
        VideoYt visto = VideosTest.video("Hinos da Harpa", "x", "qW3eR5tY7uI", "S", "2024-05-02 19:30:00", "1", "PT1M");
        dao.save(visto);
        dao.save(VideosTest.video("Antigos", "Saiu do canal", "ZZZZZZZZZZZ", "N", "2024-01-01 10:00:00", "1", "PT1M"));
        servidor(videosServidor());

        AppCompatActivity a = abrirDashboard();
        RecyclerView categorias = a.findViewById(R.id.recyclerViewUtilsCategorias);
        // Waits for both the stored count and the category list, because the list can update after
        // the rows are saved.
        esperar(() -> dao.getTotal() == 10 && categorias.getAdapter().getItemCount() == 3);
        // The server's "N" does not undo the seen flag kept here.
        assertEquals("S", dao.list("Luz da Manhã", "Hinos da Harpa", null).get(0).getFlVisto());
        assertEquals(View.GONE, a.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutRecyclerView).getVisibility());

        // Categories, newest first, with their counts; updated more than 15 days ago: no date line.
        View louvores = linha(a, R.id.recyclerViewUtilsCategorias, 0);
        assertEquals("Louvores", texto(louvores, R.id.category_title));
        assertEquals("3 Vídeos", texto(louvores, R.id.video_quantidades_video));
        assertEquals("3 vídeos não vistos", texto(louvores, R.id.category_unwatched_count));
        // The category subtitle is hidden; the newest video in Louvores is older than 15 days at
        // run time.
        assertEquals(View.GONE, louvores.findViewById(R.id.category_subtitle).getVisibility());
        assertEquals("Mensagens", texto(linha(a, R.id.recyclerViewUtilsCategorias, 1), R.id.category_title));
        View hinos = linha(a, R.id.recyclerViewUtilsCategorias, 2);
        assertEquals("Hinos da Harpa", texto(hinos, R.id.category_title));
        assertEquals("4 Vídeos", texto(hinos, R.id.video_quantidades_video));
        assertEquals("3 vídeos não vistos", texto(hinos, R.id.category_unwatched_count));

        // Destaques: the top VIEWS of each category, newest first. VIEWS is TEXT and the given SQL
        // compares it as text, so "980" tops "2310" in Hinos da Harpa.
        RecyclerView destaques = a.findViewById(R.id.recyclerViewUtilsDestaques);
        assertEquals(3, destaques.getAdapter().getItemCount());
        View primeiro = linha(a, R.id.recyclerViewUtilsDestaques, 0);
        assertEquals("Hinos da Harpa", texto(primeiro, R.id.video_title));
        assertEquals("Caminho de Paz - Irmãos Exemplo", texto(primeiro, R.id.video_subtitle));
        // The expected date goes through the same Utils.formatRelativeDate, so the test does not
        // depend on the day it runs.
        assertEquals(Utils.formatRelativeDate("2024-05-10 20:00:00"), texto(primeiro, R.id.video_subtitle2));
        assertEquals("4:10", texto(primeiro, R.id.video_duration));

        primeiro.performClick();
        // Tapping a highlight marks it seen before the dialog asks whether to open it.
        assertEquals("S", dao.list("Caminho de Paz", "Hinos da Harpa", null).get(0).getFlVisto());
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming opens the video through a vnd.youtube: URI carrying the video id.
        assertEquals("vnd.youtube:aS4dF6gH8jK", shadowOf(a).getNextStartedActivity().getDataString());

        hinos.performClick();
        Intent lista = shadowOf(a).getNextStartedActivity();
        assertEquals(VideosYoutubePlaylistListActivity.class.getName(), lista.getComponent().getClassName());
        assertEquals("Hinos da Harpa", lista.getStringExtra("playlist"));
    }

    @Test
    public void withNothingStoredAFailedFetchShowsTheErrorAndRetryLoads() throws Exception {
        servidor(null); // no videos file: the server answers 500
        AppCompatActivity a = abrirDashboard();
        View erro = a.findViewById(R.id.errorLayout);
        esperar(() -> erro.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.layoutRecyclerView).getVisibility());

        // A list that does not parse is reported by e-mail and stores nothing.
        Files.writeString(dados.resolve("videos.json"), "[{\"idVideo\": 1}]");
        a.findViewById(R.id.retryButton).performClick();
        // peek waits without consuming, so the next line can still take the e-mail intent.
        esperar(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(email.getStringExtra("assunto").endsWith("Erro ao obter os dados do videos do youtube."));
        assertEquals(0, dao.getTotal());

        Files.writeString(dados.resolve("videos.json"), videosServidor());
        a.findViewById(R.id.retryButton).performClick();
        esperar(() -> a.findViewById(R.id.layoutRecyclerView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, erro.getVisibility());
        assertEquals(10, dao.getTotal());
    }

    @Test
    public void subscribeCardAndMenuOpenTheChannelShareItAndOpenTheRadios() throws Exception {
        // No server is needed: this test only uses the card and the menu.
        AppCompatActivity a = abrirDashboard();

        a.findViewById(R.id.linearLayouCardSeInscrever).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deseja se inscrever no nosso canal no YouTube?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CANAL, shadowOf(a).getNextStartedActivity().getDataString());

        shadowOf(a).clickMenuItem(R.id.action_fragment_compartilhar_canal);
        // Sharing goes through a chooser, which wraps the real intent in EXTRA_INTENT; its text
        // ends with the channel URL plus ?sub_confirmation=1.
        Intent enviado = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(enviado.getStringExtra(Intent.EXTRA_TEXT).endsWith(CANAL + "?sub_confirmation=1"));

        shadowOf(a).clickMenuItem(R.id.action_fragment_radio);
        assertEquals(RadiosActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        shadowOf(a).clickMenuItem(R.id.action_fragment_ver_canal);
        assertEquals("Abrindo o canal no Youtube...", ShadowToast.getTextOfLatestToast());
        assertEquals(CANAL, shadowOf(a).getNextStartedActivity().getDataString());
        // Each action started exactly one activity, so nothing is left in the queue.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
