/*
 * Robolectric tests that drive TabActivity from outside and check what a user would see. Each test
 * opens the screen with abrirAbas, acts on tabs, the navigation drawer, dialogs, Back or
 * permission results, and then reads view state, started intents, toasts and values read back from
 * Preference. setUp resets singletons, the test providers and the static flags of AdmobKey and
 * InfoAnuncioApps, so static state from one test does not reach the next. The menu helper fires a
 * drawer item and then idles the main looper, so the asserts see the handler's effects.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.billingv7.MainSubscribeActivity;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;
import br.com.melnozo.harpacrista.fragments.HinoFavoritosFragment;
import br.com.melnozo.harpacrista.fragments.HinoTodosFragment;
import br.com.melnozo.harpacrista.fragments.PlayListFragment;
import br.com.melnozo.harpacrista.fragments.VideosYoutubeDashboardFragment;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.services.InfoAnuncioApps;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen (TabActivity): tabs, drawer, its dialogs, back, the permission card and the own-app panel. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A class rule, so one stub server process is started for the whole class rather than for each
     * test; the own-app announcement test waits for content that reaches the screen while it runs.
     */
    @ClassRule
    public static StubServerProcess server = new StubServerProcess();

    private Application app;
    /**
     * Shared Preference bound to the test application; tests write through it but read back
     * through new Preference instances, so each check sees what was saved rather than this
     * object's own fields.
     */
    private Preference preference;

    @Before
    public void setUp() throws Exception {
        // Order matters: singletons are reset before the providers are set up again, so the
        // providers bind to this test's application.
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        StartFlowTest.esquecerTelasAntigas();
        app = RuntimeEnvironment.getApplication();
        preference = new Preference(app);
        // These statics live in the JVM across tests, so each is set explicitly here; the
        // announcement panel flag starts off, and only the test that sets it true expects the
        // panel.
        AdmobKey.showAnuncio = true;
        AdmobKey.flMenuBottonShowMinhaNotificacao = false;
        InfoAnuncioApps.texto = "";
        InfoAnuncioApps.FL_CLICOU_INFO_APP = false;
        InfoAnuncioApps.FL_TEM_ANUNCIO = true;
    }

    @After
    public void tearDown() throws Exception {
        StartFlowTest.esquecerTelasAntigas();
        // Night mode is a process-wide default that the dark mode test sets to MODE_NIGHT_YES, so
        // it is put back here for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ProvedoresTeste.encerrar();
    }

    /**
     * setup() runs the activity through create, start, resume and visible; idling the main looper
     * then runs work posted during startup, such as a dialog shown on start. Some tests call this
     * again to get a new screen that rereads stored preferences.
     */
    private TabActivity abrirAbas() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /**
     * Routes the item through the NavigationView menu as a tap would, then idles the looper so the
     * drawer close, tab switch or started activity has happened before the caller checks it.
     */
    private static void menu(TabActivity tab, int item) {
        NavigationView nav = tab.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no fragment was added under that tag, which is how tests assert that a
     * dialog did not appear.
     */
    private static DialogFragment dialogo(TabActivity tab, String tag) {
        return (DialogFragment) tab.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The screen opens on tab index 1 with the FAB hidden; only tab 0 shows the FAB, and selecting
     * a tab also changes the title and the checked drawer item.
     */
    @Test
    public void fourTabsWithIconsFabOnPlaylistsAndTitles() {
        TabActivity tab = abrirAbas();
        TabLayout abas = tab.findViewById(R.id.tabanim_tabs);
        ViewPager pager = tab.findViewById(R.id.tabanim_viewpager);
        Menu drawer = ((NavigationView) tab.findViewById(R.id.nav_view)).getMenu();
        View fab = tab.findViewById(R.id.fabTab);

        assertEquals(4, abas.getTabCount());
        Class<?>[] telas = {PlayListFragment.class, HinoTodosFragment.class, HinoFavoritosFragment.class, VideosYoutubeDashboardFragment.class};
        for (int i = 0; i < 4; i++) {
            assertNotNull(abas.getTabAt(i).getIcon());
            // getItem(i) is checked against the class at the same index of telas, so that array
            // fixes the expected tab order.
            assertTrue(telas[i].isInstance(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, fab.getVisibility());
        assertTrue(drawer.findItem(R.id.nav_todos_hinos).isChecked());

        abas.getTabAt(0).select();
        assertEquals(View.VISIBLE, fab.getVisibility());
        abas.getTabAt(3).select();
        assertEquals(View.GONE, fab.getVisibility());
        assertEquals("Oração e Bíblia - Vídeo", tab.getTitle().toString());
        abas.getTabAt(2).select();
        assertEquals("Minha Harpa Cristã", tab.getTitle().toString());
        assertTrue(drawer.findItem(R.id.nav_favoritos).isChecked());
    }

    /**
     * Covers four kinds of drawer item: links that start an intent carrying the given data string
     * and close the drawer, items that start an app activity, items that switch tabs, and the
     * rating item that shows a dialog.
     */
    @Test
    public void drawerHeaderAndItemsOpenTheirTargets() {
        TabActivity tab = abrirAbas();
        assertEquals("Sua Harpa Cristã", ((TextView) tab.findViewById(R.id.textViewMenuNome)).getText().toString());
        Menu drawer = ((NavigationView) tab.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_app_radios).getTitle().toString().endsWith("   NOVO"));

        Object[][] links = {
                {R.id.nav_criar_curriculo_portugues, "https://play.google.com/store/apps/details?id=com.example.curriculo"},
                {R.id.nav_app_agenda_contatos, "https://play.google.com/store/apps/details?id=com.example.agendadecontatos"},
                {R.id.nav_app_facecard, "https://bit.ly/exemplo-facecard"},
                {R.id.nav_app_quebracabeca, "https://bit.ly/exemplo-quebracabeca"},
                {R.id.nav_app_instagram, "https://bit.ly/exemplo-instagram"},
                {R.id.nav_app_montar_palavras, "https://bit.ly/exemplo-palavras"},
                {R.id.nav_politica_privacidade, "https://apps.example/politica-e-privacidade.html"},
                {R.id.nav_whatspp, "https://whatsapp.com/channel/CANAL_WHATSAPP_ID"},
                {R.id.nav_canal_youtube, "https://www.youtube.com/channel/CANAL_YOUTUBE_ID?sub_confirmation=1"},
                {R.id.nav_duvidas, "https://wa.me/5500000000000?text=Informe+sua+d%C3%BAvida+ou+sugest%C3%A3o."},
        };
        DrawerLayout gaveta = tab.findViewById(R.id.drawer_layout);
        for (Object[] link : links) {
            // The drawer is opened before each item so that the assertFalse below shows that the
            // item's handler closed it.
            gaveta.openDrawer(GravityCompat.START);
            menu(tab, (Integer) link[0]);
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent its own item started.
            assertEquals(link[1], shadowOf(app).getNextStartedActivity().getDataString());
            assertFalse(gaveta.isDrawerOpen(GravityCompat.START));
        }

        Object[][] telas = {
                {R.id.nav_app_radios, RadiosActivity.class},
                {R.id.nav_notiication_messing, NoticationInscritoMsgActivity.class},
                {R.id.nav_remover_anuncio, MainSubscribeActivity.class},
                {R.id.nav_versiculo, CompartilharMensagnsActivity.class},
        };
        for (Object[] tela : telas) {
            menu(tab, (Integer) tela[0]);
            Intent aberta = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) tela[1]).getName(), aberta.getComponent().getClassName());
        }
        menu(tab, R.id.nav_remover_anuncio);
        // The default true makes this check fail if the extra is missing, so it proves the
        // subscription screen is opened with validar_assinatura set to false.
        assertFalse(shadowOf(app).getNextStartedActivity().getBooleanExtra("validar_assinatura", true));
        menu(tab, R.id.nav_versiculo);
        assertNotNull(shadowOf(app).getNextStartedActivity().getStringExtra("versiculo"));

        menu(tab, R.id.nav_share);
        assertEquals("Compartilhando....", ShadowToast.getTextOfLatestToast());
        // Sharing shows a toast first and then starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        ViewPager pager = tab.findViewById(R.id.tabanim_viewpager);
        menu(tab, R.id.nav_app_youtube);
        assertEquals(3, pager.getCurrentItem());
        menu(tab, R.id.nav_favoritos);
        assertEquals(2, pager.getCurrentItem());
        menu(tab, R.id.nav_todos_hinos);
        assertEquals(1, pager.getCurrentItem());

        menu(tab, R.id.nav_avaliar);
        assertTrue(dialogo(tab, "fragment_alert") instanceof RateDialog);

        // The drawer header shows the stored share name instead of its default text; the name is
        // read when a screen opens, so a new screen is needed to see the change.
        preference.setCompartilharDe("Maria");
        preference.save();
        assertEquals("Maria", ((TextView) abrirAbas().findViewById(R.id.textViewMenuNome)).getText().toString());
    }

    @Test
    public void darkModeDialogStoresAndAppliesTheMode() {
        TabActivity tab = abrirAbas();
        // A rating date is stored while the screen is open, so the last assertion checks that
        // saving the chosen mode leaves this value as it was.
        String avaliar = guardarDataDeAvaliacao(20);
        menu(tab, R.id.nav_tema_app);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Escolha o Modo", shadowOf(dialogo).getTitle().toString());
        assertEquals(3, dialogo.getListView().getAdapter().getCount());

        // Row 2 of the three rows picks dark mode: the index 2 is stored, MODE_NIGHT_YES is
        // applied, a toast is shown and the dialog closes.
        shadowOf(dialogo).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, new Preference(app).getModoTemaApp());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Modo escuro ativado", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogo.isShowing());
        assertEquals(avaliar, new Preference(app).getProximoDiaShowAvaliar());
    }

    /** A rating date stored (as RateDialog does) while the main screen is open. */
    private String guardarDataDeAvaliacao(int dias) {
        // With dias 20 this is the current date plus 20 days, in the format Utils produces; load()
        // comes first so this shared instance starts from what is now stored, not from what it
        // held at setUp.
        String data = Utils.dataAddDias(Utils.dataAtual(), dias);
        preference.load();
        preference.setProximoDiaShowAvaliar(data);
        preference.save();
        return data;
    }

    /** Rule: the theme index runs over the 8 rows of the dialog, 0 to 7; each one names a theme and its colours. */
    @Test
    public void themeDialogIndexesEightThemesAndAPickRestartsInItsColours() {
        // Temas keeps four parallel arrays indexed by theme, and all must have one entry per theme
        // and name the right resource type, or a row index would reach a wrong or missing style or
        // colour.
        int temas = Temas.thema.length;
        assertEquals(8, temas);
        for (int[] cores : new int[][]{Temas.colorPrimary, Temas.colorPrimaryDark, Temas.colorAccent}) {
            assertEquals(temas, cores.length);
            for (int cor : cores) assertEquals("color", app.getResources().getResourceTypeName(cor));
        }
        for (int tema : Temas.thema) assertEquals("style", app.getResources().getResourceTypeName(tema));

        TabActivity tab = abrirAbas();
        menu(tab, R.id.nav_tema);
        ListView lista = dialogo(tab, "fragment_dialog_tema").getDialog().findViewById(R.id.listViewListTema);
        assertEquals(temas, lista.getAdapter().getCount());
        // The last row, index 7 of 8, is clicked; the screen stores that index and finishes with
        // RESULT_OK instead of restyling itself.
        lista.performItemClick(null, temas - 1, temas - 1);
        assertEquals(temas - 1, new Preference(app).getCorThema());
        assertTrue(tab.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());

        // MainActivity restarts on that result (StartFlowTest); the screens come back in the new colours.
        int cor = app.getColor(Temas.colorPrimary[temas - 1]);
        // A new TabActivity paints its toolbar with colorPrimary of the stored theme, here
        // colorPrimary[7], and MainActivity's layout below uses the same colour.
        assertEquals(cor, ((ColorDrawable) abrirAbas().findViewById(R.id.toolbar).getBackground()).getColor());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(cor, ((ColorDrawable) main.findViewById(R.id.relativeLayoutMain).getBackground()).getColor());
    }

    @Test
    public void dailyVerseHourDialogSchedulesAndCancels() throws Exception {
        TabActivity tab = abrirAbas();
        String avaliar = guardarDataDeAvaliacao(20);
        menu(tab, R.id.nav_notificacao);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // One row per hour of the day, so the row index is the hour: row 7 gives the 07:00 toast.
        assertEquals(24, dialogo.getListView().getAdapter().getCount());

        shadowOf(dialogo).clickOnItem(7);
        assertEquals("Receberá a palavra de Deus todos os dias às 07:00", ShadowToast.getTextOfLatestToast());
        assertEquals(7, new Preference(app).getHoraVersiculoAlerta());
        assertEquals(avaliar, new Preference(app).getProximoDiaShowAvaliar());
        // get() waits on the future; exactly one entry under the unique work name shows the daily
        // job was enqueued once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MySkeduleReceberVersiculo.NOME_TRABALHO).get().size());

        // A new rating date is stored before cancelling, so the cancel path is also checked to
        // keep it.
        avaliar = guardarDataDeAvaliacao(30);
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling stores -1 as the hour.
        assertEquals(-1, new Preference(app).getHoraVersiculoAlerta());
        assertEquals(avaliar, new Preference(app).getProximoDiaShowAvaliar());
        assertEquals("Notificação da palavra de Deus cancelada.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogOnStartOnlyOnceTheStoredDayHasCome() {
        // A date one day ahead shows no rating dialog on opening; the current date shows
        // RateDialog.
        preference.setProximoDiaShowAvaliar(Utils.dataAddDias(Utils.dataAtual(), 1));
        preference.save();
        assertNull(dialogo(abrirAbas(), "fragment_alert"));

        preference.setProximoDiaShowAvaliar(Utils.dataAtual());
        preference.save();
        assertTrue(dialogo(abrirAbas(), "fragment_alert") instanceof RateDialog);
    }

    /** Rule: Back leaves multi-select first, then offers the rating once (no date stored yet), then leaves. */
    @Test
    public void backLeavesMultiSelectThenOffersRatingThenFinishes() {
        TabActivity tab = abrirAbas();
        // Puts the all-hymns list into multi-select the way the fragment reports it, so the first
        // Back only leaves that mode.
        tab.onFragmentInteractionHinoTodosFragment("2");

        tab.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogo(tab, "fragment_alert"));
        assertFalse(tab.isFinishing());

        tab.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogo(tab, "fragment_alert") instanceof RateDialog);
        assertFalse(tab.isFinishing());

        // The third Back finishes without showing the rating dialog again.
        tab.onBackPressed();
        assertTrue(tab.isFinishing());

        // With a stored subscription, the first Back finishes the screen and no rating is offered.
        AssinaturaPreference assinatura = new AssinaturaPreference(app);
        assinatura.setAssinatura(true);
        assinatura.save();
        TabActivity assinante = abrirAbas();
        assinante.onBackPressed();
        assertTrue(assinante.isFinishing());
    }

    @Test
    public void notificationPermissionCardAsksAndOffersSettingsFromTheThirdDenial() {
        // The card is visible while POST_NOTIFICATIONS is not granted; its button asks for it with
        // request code 105.
        TabActivity tab = abrirAbas();
        View cartao = tab.findViewById(R.id.cardPermissaoNotificacao);
        assertEquals(View.VISIBLE, cartao.getVisibility());

        tab.findViewById(R.id.buttonShowPermissaoNotification).performClick();
        ShadowActivity.PermissionsRequest pedido = shadowOf(tab).getLastRequestedPermission();
        assertEquals(105, pedido.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, pedido.requestedPermissions[0]);

        int[] negada = {PackageManager.PERMISSION_DENIED};
        // The first two denials hide the card and show no dialog; only the third shows a dialog
        // that offers the settings.
        tab.onRequestPermissionsResult(105, pedido.requestedPermissions, negada);
        tab.onRequestPermissionsResult(105, pedido.requestedPermissions, negada);
        assertEquals(View.GONE, cartao.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        tab.onRequestPermissionsResult(105, pedido.requestedPermissions, negada);
        Dialog configuracoes = ShadowDialog.getLatestDialog();
        assertEquals("Ativar Notificação", ((TextView) configuracoes.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // Once the permission is granted, a new screen opens with the card hidden.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(View.GONE, abrirAbas().findViewById(R.id.cardPermissaoNotificacao).getVisibility());
    }

    @Test
    public void ownAppAnnouncementFromTheServerOpensItsLinkAndCloses() throws Exception {
        AdmobKey.flMenuBottonShowMinhaNotificacao = true; // as the served config sets it
        TabActivity tab = abrirAbas();
        View painel = tab.findViewById(R.id.linearLayoutInfoAnuncioApps);
        // Polls for up to 10 seconds of real time, sleeping 50 ms and advancing the paused main
        // looper by 50 ms each pass, because the announcement reaches the screen while the test
        // runs and its UI update must be let through on the main looper.
        for (long fim = System.currentTimeMillis() + 10_000; !painel.isShown() && System.currentTimeMillis() < fim; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Novos clipes de hinos foram adicionados. Toque para ver!",
                ((TextView) tab.findViewById(R.id.textViewInfoAppTexto)).getText().toString());

        // A tap on the panel opens the announced link and hides the panel.
        painel.performClick();
        assertEquals("https://apps.example/harpa/novidades.html", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, painel.getVisibility());
    }
}
