/*
 * Tests the app's start as the launcher runs it: MainActivity, then the splash and the welcome
 * screens. setUp resets shared state before each test, and tearDown undoes it afterwards.
 * abrirMain builds MainActivity from the package's own launch intent. iniciadas() idles the main
 * looper and moves every activity Robolectric recorded into one list that grows across the test,
 * oldest first. esperar polls that list for screens opened from a background thread. abas reads
 * the for-result queue, which is kept apart from the plain started-activity queue.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import br.com.melnozo.harpacrista.billingv7.MainSubscribeActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.preferences.PreferenceBenVindoHarpa;
import br.com.melnozo.harpacrista.preferences.UpdateJsonPreference;
import br.com.melnozo.harpacrista.services.LoadHarpaConfig;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** App start (MainActivity), splash and welcome, as the launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private Application app;
    /**
     * Accumulates every started activity of the current test; a test clears it between phases so
     * that a later search finds only what that phase opened.
     */
    private final List<Intent> iniciadas = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        app = RuntimeEnvironment.getApplication();
        // TEM_NOTIFICATION is static and tests set it to true, directly or through a notification
        // launch, so it has to be put back before each test or the splash would act as if a
        // notification had opened the app.
        MainActivity.TEM_NOTIFICATION = false;
        esquecerTelasAntigas();
    }

    /** Screens of earlier tests stay in AppCompat's list, and a night-mode change would recreate them here. */
    static void esquecerTelasAntigas() throws Exception {
        // Reaches a private static field by reflection; if AppCompat no longer has a field by this
        // name, getDeclaredField throws and every test fails in setUp.
        Field telas = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        telas.setAccessible(true);
        ((Collection<?>) telas.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // The delegates are cleared before the night mode is reset; the first test switches to
        // night mode, and resetting it while screens are still registered would recreate them.
        esquecerTelasAntigas();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ProvedoresTeste.encerrar();
    }

    private MainActivity abrirMain(Bundle extras) {
        // Uses the launch intent the package manager builds, so MainActivity gets the same action
        // and categories a launcher tap would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) launch.putExtras(extras);
        // setup() drives the activity through create, start and resume, so everything MainActivity
        // starts on opening is already queued on return.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Activities started so far, oldest first (Robolectric hands them back newest first). */
    private List<Intent> iniciadas() {
        // Idling first runs any posted work, so starts that were deferred to the looper are
        // recorded before the queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> novas = new ArrayList<>();
        // Robolectric returns the newest first; inserting each one at the front restores the
        // order. For example, a return of C, B, A becomes A, B, C.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) novas.add(0, i);
        iniciadas.addAll(novas);
        return iniciadas;
    }

    /** Waits (the push routes open their screen from a thread) for a started activity that matches. */
    private Intent esperar(Predicate<Intent> alvo) throws InterruptedException {
        // Checks every 20 ms for up to 5 s, and each check idles the looper through iniciadas(); a
        // match from an earlier phase also counts unless the list was cleared.
        for (long fim = System.currentTimeMillis() + 5000; System.currentTimeMillis() < fim; Thread.sleep(20)) {
            for (Intent i : iniciadas()) if (alvo.test(i)) return i;
        }
        throw new AssertionError("not started; started: " + iniciadas);
    }

    private static Predicate<Intent> tela(Class<?> classe) {
        // Matches by class name only; implicit intents such as ACTION_VIEW have no component and
        // never match.
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(classe.getName());
    }

    /** The tabs as MainActivity asked for them, with their request code. */
    private static ShadowActivity.IntentForResult abas(MainActivity main) {
        // Draining the for-result queue discards any entry before the tabs' entry, so a second
        // call on the same activity would not find the tabs again.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (tela(TabActivity.class).test(i.intent)) return i;
        }
        throw new AssertionError("tabs not asked for");
    }

    private boolean iniciou(Class<?> classe) {
        return iniciadas().stream().anyMatch(tela(classe));
    }

    @Test
    public void launchShowsVerseOpensTabsChecksSubscriptionShowsSplashAndStartsItsWork() throws Exception {
        Preference preference = new Preference(app);
        // Theme mode 2 is saved before launch; the test later expects MODE_NIGHT_YES, which is the
        // mode MainActivity applies for this saved value.
        preference.setModoTemaApp(2);
        preference.save();

        MainActivity main = abrirMain(null);

        String titulo = ((TextView) main.findViewById(R.id.TextViewVersiculoTitulo)).getText().toString();
        String texto = ((TextView) main.findViewById(R.id.TextViewVersiculo)).getText().toString();
        // Each entry of Versiculos.versiculos is "title@text". Both parts are trimmed and must
        // come from the same entry, so a title and a text taken from different verses would fail.
        assertTrue(Arrays.stream(Versiculos.versiculos).anyMatch(v -> v.split("@")[0].trim().equals(titulo)
                && v.split("@")[1].trim().equals(texto)));

        assertEquals(MainActivity.REQ_CHANGE_TEMA, abas(main).requestCode);
        List<Intent> telas = iniciadas();
        // Exactly three screens open on launch, in this order: tabs, subscription check (flagged
        // with validar_assinatura) and splash.
        assertEquals(3, telas.size());
        assertTrue(tela(TabActivity.class).test(telas.get(0)));
        assertTrue(tela(MainSubscribeActivity.class).test(telas.get(1)));
        assertTrue(telas.get(1).getBooleanExtra("validar_assinatura", false));
        assertTrue(tela(SplashActivity.class).test(telas.get(2)));

        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(tela(LoadHarpaConfig.class)));
        // One unique work under this name shows that launch scheduled the daily-verse work once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MySkeduleReceberVersiculo.NOME_TRABALHO).get().size());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(82, new UpdateJsonPreference(app).getLastVesion());

        main.findViewById(R.id.imageViewShared2).performClick();
        // Index 3, because the three launch screens fill positions 0 to 2.
        Intent compartilhar = iniciadas().get(3);
        assertTrue(tela(CompartilharMensagnsActivity.class).test(compartilhar));
        assertEquals(texto, compartilhar.getStringExtra("versiculo"));
        assertEquals(titulo, compartilhar.getStringExtra("versiculoTitulo"));
    }

    @Test
    public void subscriberGetsNoSplash() {
        AssinaturaPreference assinatura = new AssinaturaPreference(app);
        // Marks the user as a subscriber before launch; tabs and the subscription check still
        // open, but the splash does not.
        assinatura.setAssinatura(true);
        assinatura.save();

        abrirMain(null);

        assertTrue(iniciou(TabActivity.class));
        assertTrue(iniciou(MainSubscribeActivity.class));
        assertFalse(iniciou(SplashActivity.class));
    }

    /** A theme picked in the tabs comes back as RESULT_OK: MainActivity starts again; Back (cancel) leaves the verse. */
    @Test
    public void themeResultFromTabsRestartsMainActivity() {
        MainActivity main = abrirMain(null);
        Intent tabs = abas(main).intent;
        // Drains the launch screens now, so that after RESULT_OK the last entry is the relaunch of
        // MainActivity and not an older screen.
        iniciadas();

        shadowOf(main).receiveResult(tabs, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());

        shadowOf(main).receiveResult(tabs, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertTrue(tela(MainActivity.class).test(iniciadas().get(iniciadas.size() - 1)));
    }

    @Test
    public void dailyVerseAndForegroundPushTapsOpenTheirContent() {
        Bundle versiculo = new Bundle();
        // Opens as the daily-verse notification for index 5 into Versiculos.versiculos; that verse
        // is shown, and it is also sent to the share screen with the ad extra "sim".
        versiculo.putInt("extra_notificacao", 5);
        MainActivity main = abrirMain(versiculo);
        String[] partes = Versiculos.versiculos[5].split("@");
        assertEquals(partes[1].trim(), ((TextView) main.findViewById(R.id.TextViewVersiculo)).getText().toString());
        Intent aberta = iniciadas().stream().filter(tela(CompartilharMensagnsActivity.class)).findFirst().get();
        assertEquals(partes[0].trim(), aberta.getStringExtra("versiculoTitulo"));
        assertEquals("sim", aberta.getStringExtra("exbir_anuncio"));
        assertTrue(MainActivity.TEM_NOTIFICATION);

        // The push's tap reaches the running screen as a new intent.
        iniciadas.clear();
        Intent push = new Intent(app, MainActivity.class);
        push.putExtra("extra_cloud_messaging", true);
        push.putExtra("extra_img", "https://img.example/fundo.jpg");
        push.putExtra("extra_livro", "Salmos 23:1");
        push.putExtra("extra_msg", "O Senhor é o meu pastor");
        // The font size arrives as the string "50" and leaves as the int 50, so MainActivity
        // converts it.
        push.putExtra("sizeFontMensagem", "50");
        // A second MainActivity is set up without extras, and the push then reaches it through
        // newIntent, which tests the path for an already running screen.
        Robolectric.buildActivity(MainActivity.class).setup().newIntent(push);
        aberta = iniciadas().stream().filter(tela(CompartilharMensagnsActivity.class)).findFirst().get();
        assertEquals("https://img.example/fundo.jpg", aberta.getStringExtra("img_url"));
        assertEquals("Salmos 23:1", aberta.getStringExtra("versiculo"));
        assertEquals("O Senhor é o meu pastor", aberta.getStringExtra("versiculoTitulo"));
        assertEquals(50, aberta.getIntExtra("sizeFontMensagem", 0));
        assertTrue(aberta.getBooleanExtra("isCloudMessaging", false));
    }

    /** Background push: a video beats a link, a link beats an image; only one screen opens. */
    @Test
    public void backgroundPushExtrasFirstMatchWins() throws Exception {
        Bundle push = new Bundle();
        // All four keys are present at first; each later phase removes the key that won, so the
        // next route in priority gets its turn.
        push.putString("codigoYoutube", "abc123");
        push.putString("titulo", "Culto");
        push.putString("url_compartilhar", "https://apps.example/noticia");
        push.putString("img", "https://img.example/fundo.jpg");
        abrirMain(push);
        Intent video = esperar(tela(YouTubeNoticationFromActivity.class));
        assertEquals("abc123", video.getStringExtra("codigoYoutube"));
        assertEquals("Culto", video.getStringExtra("titulo"));
        assertFalse(iniciou(CompartilharMensagnsActivity.class));
        assertTrue(iniciadas.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));

        iniciadas.clear();
        push.remove("codigoYoutube");
        abrirMain(push);
        // The link route opens an implicit ACTION_VIEW intent with the URL as its data.
        Intent link = esperar(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("https://apps.example/noticia", link.getDataString());
        assertFalse(iniciou(CompartilharMensagnsActivity.class));

        iniciadas.clear();
        push.remove("url_compartilhar");
        push.putString("livro", "João 3:16");
        push.putString("isBlack", "true");
        abrirMain(push);
        Intent imagem = esperar(tela(CompartilharMensagnsActivity.class));
        assertEquals("https://img.example/fundo.jpg", imagem.getStringExtra("img_url"));
        assertEquals("João 3:16", imagem.getStringExtra("versiculo"));
        assertTrue(imagem.getBooleanExtra("isBlack", false));
        // No font size was given in this push, so 27 is the size MainActivity sends by default.
        assertEquals(27, imagem.getIntExtra("sizeFontMensagem", 0));
    }

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // both app-open ads answer "no fill"
        return splash;
    }

    /** First run: the splash goes on to the welcome; once the welcome was seen, or for a notification, it only closes. */
    @Test
    public void splashOpensWelcomeOnFirstRunOnly() {
        // First run: the welcome has not been seen and no notification is pending.
        assertTrue(splash().isFinishing());
        assertTrue(iniciou(BenVindoHarpaActivity.class));

        iniciadas.clear();
        // With a notification pending, the splash closes without the welcome even on a first run.
        MainActivity.TEM_NOTIFICATION = true;
        assertTrue(splash().isFinishing());
        assertFalse(iniciou(BenVindoHarpaActivity.class));

        MainActivity.TEM_NOTIFICATION = false;
        // Notification flag back off, but the welcome is marked as seen, so the splash again opens
        // nothing.
        PreferenceBenVindoHarpa visto = new PreferenceBenVindoHarpa(app);
        visto.setShowTelaBenVindoHarpa(true);
        visto.save();
        assertTrue(splash().isFinishing());
        assertFalse(iniciou(BenVindoHarpaActivity.class));
    }

    @Test
    public void welcomeHasEightPagesWithDotsAndStartRemembersIt() {
        BenVindoHarpaActivity boasVindas = Robolectric.buildActivity(BenVindoHarpaActivity.class).setup().get();
        ViewPager pager = boasVindas.findViewById(R.id.gallery_item);
        RadioGroup pontos = boasVindas.findViewById(R.id.radiogroup);
        Button botao = boasVindas.findViewById(R.id.buttonPular);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(8, pontos.getChildCount());
        assertEquals(View.GONE, boasVindas.findViewById(R.id.imageViewVoltar).getVisibility());
        assertNotNull(pager.findViewById(R.id.imageView4));

        // Seven taps move from page 0 to the last page, 7.
        for (int i = 1; i < 8; i++) botao.performClick();
        assertEquals(7, pager.getCurrentItem());
        // The radio buttons' ids equal their page index, so checked id 7 is the eighth dot.
        assertEquals(7, pontos.getCheckedRadioButtonId());
        assertEquals("Começar", botao.getText().toString());
        assertEquals(View.VISIBLE, boasVindas.findViewById(R.id.imageViewVoltar).getVisibility());

        pontos.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Próximo", botao.getText().toString());
        // Jumping around does not record the welcome as seen; only the button on the last page
        // does.
        assertFalse(new PreferenceBenVindoHarpa(app).isShowTelaBenVindoHarpa());

        pontos.getChildAt(7).performClick();
        botao.performClick();
        assertTrue(new PreferenceBenVindoHarpa(app).isShowTelaBenVindoHarpa());
        assertTrue(boasVindas.isFinishing());
        // Finishing starts no screen, so the user returns to whatever was underneath.
        assertTrue(iniciadas().isEmpty()); // back to the tabs MainActivity opened underneath
    }
}
