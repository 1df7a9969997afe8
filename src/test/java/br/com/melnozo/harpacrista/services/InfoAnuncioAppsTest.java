/*
 * Checks InfoAnuncioApps, which fills a panel with an announcement served by the stub server that
 * the class rule runs for every test here. The first run shows the first announcement, and tapping
 * close hides the panel. A second run, begun like a fresh start, shows the next announcement
 * instead, so the closed one still counts as seen after the static flags are reset.
 */
package br.com.melnozo.harpacrista.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import br.com.melnozo.harpacrista.StubServerProcess;
import br.com.melnozo.harpacrista.admob.AdmobKey;

@RunWith(RobolectricTestRunner.class)
public class InfoAnuncioAppsTest {

    @ClassRule
    public static final StubServerProcess SERVER = new StubServerProcess();

    private Activity activity;
    private LinearLayout panel;
    private LinearLayout close;
    private TextView texto;

    @Before
    public void setUp() {
        // As the served config sets it; a new process starts with empty statics.
        AdmobKey.flMenuBottonShowMinhaNotificacao = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void start() throws Exception {
        // These statics would carry over between runs; clearing them makes each start begin like a
        // new launch.
        InfoAnuncioApps.texto = "";
        InfoAnuncioApps.FL_CLICOU_INFO_APP = false;
        InfoAnuncioApps.FL_TEM_ANUNCIO = true;
        panel = new LinearLayout(activity);
        close = new LinearLayout(activity);
        texto = new TextView(activity);
        List<Boolean> shown = new ArrayList<>();
        // The listener records one Boolean per callback, and the await below idles the main looper
        // and polls until at least one arrives, for up to 15 s.
        new InfoAnuncioApps(activity, panel, close, texto, new ImageView(activity))
                .setOnFragmentInteractionListener(shown::add);
        LoadHarpaConfigTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !shown.isEmpty();
        });
    }

    @Test
    public void showsFirstUnseenAnnouncementAndHidesItForGoodAfterClose() throws Exception {
        start();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Novos clipes de hinos foram adicionados. Toque para ver!", texto.getText().toString());

        close.performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // The same reset as the first run, yet the text differs, because the announcement closed
        // above is skipped.
        start();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Ouça as rádios gospel direto no app.", texto.getText().toString());
    }
}
