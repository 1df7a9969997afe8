/*
 * Robolectric tests for the video screens, all working on the VideoYtDAO singleton that setUp
 * fetches after resetting shared singletons. Each test first saves rows built by video(), with
 * timestamps from horasAtras() or ts(). It then either opens the category list activity through
 * abrirHinos() or calls a DAO query directly, and checks the rows, dialogs, toasts and intents
 * that result. The row, text and dialog helpers only work after abrirHinos() has built the
 * activity and drained the main looper. The last test exercises the rounded-corner Picasso
 * transform on its own.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import br.com.melnozo.harpacrista.activity.VideosYoutubePlaylistListActivity;
import br.com.melnozo.harpacrista.adapter.UtilsVideosCategoriasDashboardRecyView.CategoryItem;
import br.com.melnozo.harpacrista.adapter.UtilsVideosDestaquesRecyclerView.VideoItem;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.utils.RoundedCornerTransform;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Milliseconds in one hour (60 × 60 × 1000); horasAtras scales its argument by this.
     */
    private static final long HORA = 3600000L;
    /**
     * Playlist URL stored in every saved video; the floating button test expects this exact string
     * as the data of the intent it starts.
     */
    private static final String PLAYLIST = "https://www.youtube.com/playlist?list=PLhinos";

    private Application app;
    private VideoYtDAO dao;

    @Before
    public void setUp() throws Exception {
        // Called before VideoYtDAO.getInstance below, so the instance used in the test is fetched
        // only after the reset.
        AppTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's content provider, which is how Picasso gets its context, so adapters
        // that load thumbnails through Picasso can run under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Makes any AsyncTask run its background step on the calling thread, so work started by
        // the screens is done by the time the test drains the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dao = VideoYtDAO.getInstance(app);
    }

    /**
     * Same pattern for every timestamp the tests store; "yyyy-MM-dd " is 11 characters, which is
     * why substring(11, 16) later yields the HH:mm part.
     */
    static String ts(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d);
    }

    /**
     * Timestamp the given number of hours before now; for example 0.05 hours is 180,000 ms, three
     * minutes back, and the cast drops any fraction of a millisecond.
     */
    static String horasAtras(double horas) {
        return ts(new Date(System.currentTimeMillis() - (long) (horas * HORA)));
    }

    /**
     * Builds a video with id 0, subtitle "Sub " plus the title, and thumbnail and watch URLs made
     * from the 11-character id; the share assertions depend on that subtitle and watch URL.
     */
    static VideoYt video(String categoria, String titulo, String id, String flVisto, String tsInclusao,
                         String views, String duracao) {
        return new VideoYt(0, categoria, titulo, "Sub " + titulo, "https://img.youtube.com/vi/" + id + "/0.jpg",
                "https://www.youtube.com/watch?v=" + id, flVisto, tsInclusao, views, "0", "0", duracao,
                "", "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID", PLAYLIST);
    }

    /**
     * Saves three "Hinos" videos aged 2, 30 and 50 hours, with only the 30-hour one marked seen
     * ("S"), plus one "Louvor" video, then opens the list for "Hinos". The tests expect rows
     * newest first, so position 0 is "Manhã de louvor", 1 is "Noite de oração" and 2 is "Culto da
     * tarde".
     */
    private VideosYoutubePlaylistListActivity abrirHinos() {
        dao.save(video("Hinos", "Manhã de louvor", "AAAAAAAAAAA", "N", horasAtras(2), "10", "PT4M13S"));
        dao.save(video("Hinos", "Noite de oração", "BBBBBBBBBBB", "S", horasAtras(30), "10", "PT1H2M3S"));
        dao.save(video("Hinos", "Culto da tarde", "CCCCCCCCCCC", "N", horasAtras(50), "10", "PT3M"));
        // Another category whose title holds the word "Hinos": it must stay out of the list.
        dao.save(video("Louvor", "Hinos antigos", "DDDDDDDDDDD", "N", horasAtras(1), "10", "PT3M"));
        // The "playlist" extra carries the category name, which the first test also expects as the
        // activity title.
        Intent it = new Intent(app, VideosYoutubePlaylistListActivity.class).putExtra("playlist", "Hinos");
        VideosYoutubePlaylistListActivity a =
                Robolectric.buildActivity(VideosYoutubePlaylistListActivity.class, it).setup().get();
        // Drains posted work so the list is filled and its rows laid out before any helper reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Row view at an adapter position; findViewHolderForAdapterPosition returns null for rows not
     * laid out, so only positions on screen can be read.
     */
    private static View linha(VideosYoutubePlaylistListActivity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.recyclerViewVideoYtList);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Picasso loads on its own threads, so this polls up to 200 times with 50 ms sleeps (about 10
     * seconds). It drains the main looper each round so delivered results are applied, and fails
     * only if the drawable never comes from resId.
     */
    private static void esperarImagem(ImageView iv, int resId) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (iv.getDrawable() != null && shadowOf(iv.getDrawable()).getCreatedFromResId() == resId) return;
            Thread.sleep(50);
        }
        throw new AssertionError("the image " + resId + " did not show");
    }

    /**
     * Precondition: a click must already have opened the confirmation dialog. This checks its
     * title, presses the positive button and drains the looper so the resulting startActivity is
     * recorded.
     */
    private static void abrirNoYoutube() {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Assistir no YouTube", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Covers the list rows and the tap path: the tap marks the video seen in the DAO, then the
     * confirmed dialog starts a YouTube view intent.
     */
    @Test
    public void categoryListShowsItsVideosAndOpensOneInYoutube() throws Exception {
        VideosYoutubePlaylistListActivity a = abrirHinos();
        assertEquals("Hinos", a.getTitle().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerViewVideoYtList);
        // Three, not four: "Hinos antigos" belongs to "Louvor", so rows are picked by category,
        // not by title text.
        assertEquals(3, rv.getAdapter().getItemCount());

        View primeira = linha(a, 0);
        assertEquals("Manhã de louvor", texto(primeira, R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria));
        // The ...Titulo view carries the relative age and the ...Categoria view the title; a video
        // 2 hours old gives "há 2 horas".
        assertEquals("há 2 horas", texto(primeira, R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo));
        // ISO 8601 durations become clock text: PT4M13S gives 4:13, and PT1H2M3S on the next row
        // gives 1:02:03, with the hour shown and the minutes padded to two digits.
        assertEquals("4:13", texto(primeira, R.id.TextViewVideoDuration));
        // Unseen ("N") rows show the marker; row 1 was saved as "S" and hides it.
        assertEquals(View.VISIBLE, primeira.findViewById(R.id.imageViewNaoLido).getVisibility());
        assertEquals("1:02:03", texto(linha(a, 1), R.id.TextViewVideoDuration));
        assertEquals(View.GONE, linha(a, 1).findViewById(R.id.imageViewNaoLido).getVisibility());
        // The thumbnail host cannot be reached here: Picasso shows the error image.
        esperarImagem(primeira.findViewById(R.id.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria),
                R.drawable.ic_live_tv_24px);

        primeira.findViewById(R.id.linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter).performClick();
        // The row click writes "S" before the dialog is answered; sorted newest first, the DAO's
        // first "Hinos" row is the one tapped.
        assertEquals("S", dao.list(null, "Hinos", "TS_INCLUSAO desc").get(0).getFlVisto());
        abrirNoYoutube();
        Intent aberto = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aberto.getAction());
        // When the app can take it, the dialog opens the vnd.youtube scheme with the bare video
        // id.
        assertEquals("vnd.youtube:AAAAAAAAAAA", aberto.getDataString());
    }

    /**
     * The wrapper throws ActivityNotFoundException for vnd.youtube intents, as startActivity does
     * when no app handles them, and records every other intent, so the test sees the browser
     * fallback.
     */
    @Test
    public void withoutTheYoutubeAppTheVideoOpensInTheBrowser() {
        VideosYoutubePlaylistListActivity a = abrirHinos();
        List<Intent> abertos = new ArrayList<>();
        Context semYoutube = new ContextWrapper(a) {
            @Override
            public void startActivity(Intent intent) {
                if ("vnd.youtube".equals(intent.getScheme())) throw new ActivityNotFoundException();
                abertos.add(intent);
            }
        };

        VideosYoutubePlaylistListActivity.abrirVideoNoYoutubeComDialog(semYoutube, "AAAAAAAAAAA");
        abrirNoYoutube();
        // The fallback is the https watch URL for the same id.
        assertEquals("https://www.youtube.com/watch?v=AAAAAAAAAAA", abertos.get(0).getDataString());

        // A null id shows a toast instead of opening a dialog.
        VideosYoutubePlaylistListActivity.abrirVideoNoYoutubeComDialog(a, null);
        assertEquals("Vídeo indisponível no momento.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sharing sends a chooser wrapping ACTION_SEND, so the inner intent is read from EXTRA_INTENT.
     * Only the tail of the text is checked: blank line, title, subtitle, blank line, watch URL.
     */
    @Test
    public void categoryListSearchesSharesAndOpensThePlaylist() {
        VideosYoutubePlaylistListActivity a = abrirHinos();

        linha(a, 0).findViewById(R.id.linearLayoutCompartilhar).performClick();
        Intent enviado = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, enviado.getAction());
        assertTrue(enviado.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "\n\nManhã de louvor\nSub Manhã de louvor\n\nhttps://www.youtube.com/watch?v=AAAAAAAAAAA"));

        // The floating button opens the playlist URL taken from the saved videos.
        a.findViewById(R.id.fabVideoYtList).performClick();
        assertEquals(PLAYLIST, shadowOf(a).getNextStartedActivity().getDataString());

        Toolbar toolbar = a.findViewById(R.id.toolbar);
        SearchView busca = (SearchView) toolbar.getMenu().findItem(R.id.action_videos_youtube_playlist_list_seac).getActionView();
        // Submitted queries filter within the category: "oração" matches one row, while "antigos"
        // matches nothing because that title sits in "Louvor". The empty-state text then ends with
        // the query in single quotes.
        busca.setQuery("oração", true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.recyclerViewVideoYtList);
        assertEquals(1, rv.getAdapter().getItemCount());
        busca.setQuery("antigos", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        TextView vazio = a.findViewById(R.id.textViewVideoYtVazio);
        assertEquals(View.VISIBLE, vazio.getVisibility());
        assertTrue(vazio.getText().toString().endsWith("'antigos'"));
    }

    /**
     * The filter leaves one row on screen, but the dialog counts the category's 2 unseen videos
     * ("Manhã de louvor" and "Culto da tarde"). Confirming marks only "Hinos" videos, leaving
     * "Louvor" at 1.
     */
    @Test
    public void markAllAsSeenAsksWithTheCountOfTheCategory() {
        VideosYoutubePlaylistListActivity a = abrirHinos();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_videos_youtube_playlist_list_seac).getActionView()).setQuery("oração", true);
        shadowOf(Looper.getMainLooper()).idle();
        View botao = a.findViewById(R.id.buttonMarcarTodosComoVisto);
        assertEquals(View.VISIBLE, botao.getVisibility());
        botao.performClick();
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deseja marcar como visualizados os 2 vídeos do tema: Hinos?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, dao.getTotalPorCategoriaNaoLido("Hinos"));
        assertEquals(1, dao.getTotalPorCategoriaNaoLido("Louvor"));
        // Nothing unseen remains in the category, so the button hides.
        assertEquals(View.GONE, botao.getVisibility());
        assertEquals(View.GONE, linha(a, 0).findViewById(R.id.imageViewNaoLido).getVisibility());
        // The whole category is shown again, and each row shares its own video.
        String titulo = texto(linha(a, 2), R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria);
        // Position 2 exists only because the full list of three rows was restored after the
        // filter.
        linha(a, 2).findViewById(R.id.linearLayoutCompartilhar).performClick();
        Intent enviado = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(enviado.getStringExtra(Intent.EXTRA_TEXT).contains("\n\n" + titulo + "\nSub " + titulo + "\n"));
    }

    /**
     * Trace: "Louvor" has a video saved now, giving "hoje às" with the current HH:mm. "Hinos" has
     * its newest video at 23:59 on the previous day, giving "ontem às 23:59", and one of its two
     * videos is seen. "Oração" is 3 days and 1 hour old. "Antigos", 20 days old, gets an empty
     * subtitle. Each expected subtitle follows the category's newest video.
     */
    @Test
    public void categoriesCountTheirVideosAndTellWhenTheyWereUpdated() {
        // Setting 23:59 on the previous calendar day keeps this timestamp in yesterday and before
        // now.
        Calendar ontem = Calendar.getInstance();
        ontem.add(Calendar.DAY_OF_YEAR, -1);
        ontem.set(Calendar.HOUR_OF_DAY, 23);
        ontem.set(Calendar.MINUTE, 59);
        ontem.set(Calendar.SECOND, 0);
        String agora = ts(new Date());
        dao.save(video("Antigos", "a", "AAAAAAAAAAA", "N", horasAtras(20 * 24), "1", "PT1M"));
        dao.save(video("Hinos", "b", "BBBBBBBBBBB", "S", horasAtras(3 * 24 + 1), "1", "PT1M"));
        dao.save(video("Hinos", "c", "CCCCCCCCCCC", "N", ts(ontem.getTime()), "1", "PT1M"));
        dao.save(video("Oração", "d", "DDDDDDDDDDD", "N", horasAtras(3 * 24 + 1), "1", "PT1M"));
        dao.save(video("Louvor", "e", "EEEEEEEEEEE", "N", agora, "1", "PT1M"));
        dao.save(video("Louvor", "f", "FFFFFFFFFFF", "N", horasAtras(24 * 5), "1", "PT1M"));

        List<String> vistas = new ArrayList<>();
        for (CategoryItem c : dao.getCategoryList()) {
            vistas.add(c.getTitulo() + "|" + c.getSubtitulo() + "|" + c.getTotalVideos() + "|" + c.getUnwatchedVideos());
        }
        // Newest category first.
        assertEquals(List.of(
                "Louvor|Atualizado hoje às " + agora.substring(11, 16) + "|2|2",
                "Hinos|Atualizado ontem às 23:59|2|1",
                "Oração|Atualizado há 3 dias|1|1",
                "Antigos||1|1"), vistas);
    }

    @Test
    public void highlightsPickTheMostViewedOfTodayAndShowDateAndDuration() {
        // Each video is saved 0.05 hours (3 minutes) further back, so index i is 3·(i+1) minutes
        // old, lasts i+1 minutes 5 seconds, and only index 0 is seen. Compared as text, descending
        // order is "900", "7", "50", "3", "20000", "1000", so the first five drop "1000"; those
        // five are then listed newest first.
        String[] views = {"900", "1000", "50", "7", "20000", "3"};
        for (int i = 0; i < views.length; i++) {
            dao.save(video("Hinos", "v" + views[i], "VIDEO00000" + i, i == 0 ? "S" : "N",
                    horasAtras(0.05 * (i + 1)), views[i], "PT" + (i + 1) + "M5S"));
        }
        List<String> destaques = new ArrayList<>();
        for (VideoItem v : dao.getVideosEmDestaques()) {
            destaques.add(v.getTitulo() + "|" + v.getSubtitulo2() + "|" + v.getDuracao() + "|" + v.isNew());
        }
        // The five top VIEWS of today, newest first. VIEWS is TEXT and the given SQL sorts it as
        // text, so "1000" comes last and is left out.
        assertEquals(List.of("v900|há 3 minutos|1:05|false", "v50|há 9 minutos|3:05|true",
                "v7|há 12 minutos|4:05|true", "v20000|há 15 minutos|5:05|true",
                "v3|há 18 minutos|6:05|true"), destaques);
    }

    /**
     * The transform must return a new bitmap of the same 40×20 size and recycle the source, as
     * Picasso requires of a transformation that returns a different bitmap. Its key differs with
     * the radius, so radii 8 and 12 are cached apart.
     */
    @Test
    public void roundedCornerTransformReplacesAndRecyclesTheSource() {
        Bitmap fonte = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        RoundedCornerTransform t = new RoundedCornerTransform(8);
        Bitmap arredondada = t.transform(fonte);
        assertEquals(40, arredondada.getWidth());
        assertEquals(20, arredondada.getHeight());
        assertTrue(fonte.isRecycled());
        assertFalse(arredondada.isRecycled());
        assertFalse(t.key().equals(new RoundedCornerTransform(12).key()));
    }
}
