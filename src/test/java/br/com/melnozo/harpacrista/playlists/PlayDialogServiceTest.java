/*
 * Tests the floating player PlayDialogService, opened from the playlist detail menu and from the
 * hymn screen menu, through its overlay windows, controls and broadcasts. app, playlist, abrir and
 * idle come from PlaylistsBase. Opening the player takes two steps that the helpers answer in
 * order. videoPremiado completes the rewarded-video screen with RESULT_OK and feeds that result
 * back; permissao then sets the overlay permission and returns from the settings screen. Only
 * after both does the caller start the service intent, which tocar runs. janelas, player and video
 * read the overlay windows and the YouTube embed address, and ultimoAviso returns the service's
 * latest broadcast.
 */
package br.com.melnozo.harpacrista.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.activity.PlayListaDetalheListActivity;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.playdialog.PlayDialogService;
import br.com.melnozo.harpacrista.playdialog.VideoPremiadoShowActivity;

/** The floating player: how the detail and hymn screens open it, its window, controls and broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PlayDialogServiceTest extends PlaylistsBase {

    /** The rewarded-video screen the caller started; the ads stand-in answers "no fill", which lets the user through. */
    private static void videoPremiado(Activity chamador) {
        // getNextStartedActivityForResult consumes the request, so each call handles one launch;
        // the class check fails if some other screen opened first.
        Intent pedido = shadowOf(chamador).getNextStartedActivityForResult().intent;
        assertEquals(VideoPremiadoShowActivity.class.getName(), pedido.getComponent().getClassName());
        VideoPremiadoShowActivity premiado = abrir(VideoPremiadoShowActivity.class, pedido);
        // With no ad loaded, the rewarded screen must finish at once with RESULT_OK.
        assertTrue(premiado.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premiado).getResultCode());
        // Handing this result to the caller lets it go on to the permission step.
        shadowOf(chamador).receiveResult(pedido, Activity.RESULT_OK, shadowOf(premiado).getResultIntent());
    }

    /** Answers the overlay-permission screen the caller opened. */
    private static void permissao(Activity chamador, boolean concedida) {
        Intent pedido = shadowOf(chamador).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pedido.getAction());
        // The permission value is set before the result arrives, so the caller sees the answer
        // when it resumes; the settings screen returns RESULT_CANCELED with no data either way.
        ShadowSettings.setCanDrawOverlays(concedida);
        shadowOf(chamador).receiveResult(pedido, Activity.RESULT_CANCELED, null);
    }

    private PlayDialogService tocar(Intent intent) {
        // create and startCommand run onCreate and onStartCommand with this intent, using flags 0
        // and start id 1.
        return Robolectric.buildService(PlayDialogService.class, intent).create().startCommand(0, 1).get();
    }

    /** The overlay windows on screen (the player and its close target). */
    private List<View> janelas() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> janelas = new ArrayList<>();
        for (View v : wm.getViews()) {
            // Only overlay-type windows count, which leaves out any ordinary activity windows.
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) janelas.add(v);
        }
        return janelas;
    }

    private View player() {
        // Of the two overlays, the player is the one containing linearPlay; the other is the close
        // target.
        for (View v : janelas()) if (v.findViewById(R.id.linearPlay) != null) return v;
        throw new AssertionError("no player window");
    }

    /** The YouTube embed address in the HTML the player's WebView loaded. */
    private String video() {
        WebView web = (WebView) ((ViewGroup) player().findViewById(R.id.linearPlay)).getChildAt(0);
        // The WebView was given base64 HTML; decoding it gives back the page. The address ends at
        // the next double quote, so it must sit inside a quoted attribute, and substring throws if
        // the embed address is absent.
        String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
        int inicio = html.indexOf("https://www.youtube.com/embed/");
        return html.substring(inicio, html.indexOf('"', inicio));
    }

    private static final String EMBED = "https://www.youtube.com/embed/";

    @Test
    public void theDetailMenuPlaysThePlaylistInTheOverlayWithTheRestQueued() {
        // A playlist of hymns 1, 2 and 5: the playing hymn's video leads the embed path, and the
        // rest follow in the playlist parameter.
        Playlist playlist = playlist("Tocar", "", 1, 2, 5);
        PlayListaDetalheListActivity a = abrir(PlayListaDetalheListActivity.class, new Intent(app, PlayListaDetalheListActivity.class).putExtra("playlist", playlist));
        shadowOf(a).clickMenuItem(R.id.action_activity_playlist_dialog_supespense);
        videoPremiado(a);
        permissao(a, true);

        // The service intent carries the first hymn of the playlist, "Luz da Manhã".
        Intent servico = shadowOf(app).getNextStartedService();
        assertEquals(PlayDialogService.class.getName(), servico.getComponent().getClassName());
        assertEquals("Luz da Manhã", ((Hino) servico.getSerializableExtra("hino")).getNome());
        tocar(servico);

        // Two overlays: the player and its close target.
        assertEquals(2, janelas().size());
        assertEquals("Tocar", ((TextView) player().findViewById(R.id.textViewTitulo)).getText().toString());
        assertEquals(EMBED + "Qw1Er2Ty3Ui?enablejsapi=1&autoplay=1&playlist=Mn2Bv3Cx4Za,Ys1Dt2Fu3Gi", video());
    }

    @Test
    public void controlsFollowThePlaylistTellTheHymnScreenAndCloseReopensIt() {
        ShadowSettings.setCanDrawOverlays(true);
        Playlist playlist = playlist("Tocar", "", 1, 2, 5);
        PlayDialogService servico = tocar(new Intent(app, PlayDialogService.class)
                .putExtra("hino", HinoDAO.getInstance(app).objetct(1)).putExtra("playlist", playlist).putExtra("stop", false));

        player().findViewById(R.id.imageViewHinoNext).performClick();
        // After next, the second video plays with only the third queued, and the broadcast names
        // the direction and carries "1" under hino_play.
        assertEquals(EMBED + "Mn2Bv3Cx4Za?enablejsapi=1&autoplay=1&playlist=Ys1Dt2Fu3Gi", video());
        Intent aviso = ultimoAviso();
        assertEquals("next", aviso.getStringExtra("hino_direcao"));
        assertEquals("1", aviso.getStringExtra("hino_play"));

        player().findViewById(R.id.imageViewHinoPrev).performClick();
        assertTrue(video().startsWith(EMBED + "Qw1Er2Ty3Ui?"));
        assertEquals("prev", ultimoAviso().getStringExtra("hino_direcao"));

        // At the playlist's end next stays on the last hymn.
        player().findViewById(R.id.imageViewHinoNext).performClick();
        player().findViewById(R.id.imageViewHinoNext).performClick();
        // On the last hymn the address has no playlist parameter, because nothing is left to
        // queue.
        assertEquals(EMBED + "Ys1Dt2Fu3Gi?enablejsapi=1&autoplay=1", video());
        player().findViewById(R.id.imageViewHinoNext).performClick();
        assertEquals("Não há mais hino para a playlist.", ShadowToast.getTextOfLatestToast());
        assertTrue(video().startsWith(EMBED + "Ys1Dt2Fu3Gi?"));

        // Refresh reloads the same video and only confirms it with a toast.
        player().findViewById(R.id.imageViewHinoRefresh).performClick();
        assertEquals("Recarregado o vídeo.", ShadowToast.getTextOfLatestToast());

        // Closing removes both windows, stops the service, and broadcasts hino_close. It then
        // starts HinoClipesScrollingActivity on the hymn playing at that moment, followed by
        // TabActivity.
        player().findViewById(R.id.imageViewDialogClose).performClick();
        assertTrue(janelas().isEmpty());
        assertTrue(shadowOf(servico).isStoppedBySelf());
        assertTrue(ultimoAviso().getBooleanExtra("hino_close", false));
        Intent hinoTela = shadowOf(app).getNextStartedActivity();
        assertEquals(HinoClipesScrollingActivity.class.getName(), hinoTela.getComponent().getClassName());
        assertEquals("Graça Sem Fim", ((Hino) hinoTela.getSerializableExtra("hino")).getNome());
        assertEquals(TabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent ultimoAviso() {
        List<Intent> avisos = shadowOf(app).getBroadcastIntents();
        // The action check confirms the latest broadcast came from the player.
        Intent ultimo = avisos.get(avisos.size() - 1);
        assertEquals(PlayDialogService.ACTION_STRING_ACTIVITY, ultimo.getAction());
        return ultimo;
    }

    @Test
    public void theHymnScreenOpensThePlayerAndEachFollowsTheOther() {
        Playlist playlist = playlist("Tocar", "", 1, 2, 5);
        Intent intent = new Intent(app, HinoClipesScrollingActivity.class)
                .putExtra("hino", HinoDAO.getInstance(app).objetct(2)).putExtra("playlist", playlist);
        HinoClipesScrollingActivity a = abrir(HinoClipesScrollingActivity.class, intent);
        shadowOf(a).clickMenuItem(R.id.action_activity_hino_clipe_play_dialog);
        videoPremiado(a);
        // Refusing the permission leaves the player closed and shows a toast; opening it again
        // repeats the whole flow, rewarded screen included.
        permissao(a, false);
        assertEquals("Necessário aceitar para abrir janela flutuante", ShadowToast.getTextOfLatestToast());
        shadowOf(a).clickMenuItem(R.id.action_activity_hino_clipe_play_dialog);
        videoPremiado(a);
        permissao(a, true);
        Intent servico = shadowOf(app).getNextStartedService();
        // The service gets the same playlist, matched by id.
        assertEquals(playlist.getIdPlaylist(), ((Playlist) servico.getSerializableExtra("playlist")).getIdPlaylist());
        tocar(servico);
        // Starting from hymn 2, the second video plays with only the third queued.
        assertEquals(EMBED + "Mn2Bv3Cx4Za?enablejsapi=1&autoplay=1&playlist=Ys1Dt2Fu3Gi", video());
        // While the player is open, the hymn screen hides its gallery_item.
        assertEquals(View.GONE, a.findViewById(R.id.gallery_item).getVisibility());

        // Next on the hymn screen moves the player too.
        a.findViewById(R.id.button6).performClick();
        // Idling delivers the broadcasts, so the player and the screens can follow each other.
        idle();
        assertTrue(video().startsWith(EMBED + "Ys1Dt2Fu3Gi?"));
        // Next on the hymn screen starts another hymn screen for the next hymn; b is that screen.
        HinoClipesScrollingActivity b = abrir(HinoClipesScrollingActivity.class, shadowOf(a).getNextStartedActivity());

        // Previous on the player moves the hymn screen.
        player().findViewById(R.id.imageViewHinoPrev).performClick();
        idle();
        // Previous on the player makes b open the previous hymn, "Caminho de Paz", and finish.
        assertEquals("Caminho de Paz", ((Hino) shadowOf(b).getNextStartedActivity().getSerializableExtra("hino")).getNome());
        assertTrue(b.isFinishing());

        // Closing the player brings the clips back on the hymn screen.
        player().findViewById(R.id.imageViewDialogClose).performClick();
        idle();
        // After close, the first hymn screen shows gallery_item again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.gallery_item).getVisibility());
    }
}
