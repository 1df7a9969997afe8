/*
 * Starts the LoadHarpaConfig service against a stub server process fed a chosen config file, and
 * checks what follows. A good config is copied into AdmobKey's static fields. A config that fails
 * to parse, or a server with no config to serve, makes the app start ServidorFuncService, whose
 * mail ends up in the stub's mail log. Each test builds its own server over a fresh copy of the
 * stub data and stops it afterwards.
 */
package br.com.melnozo.harpacrista.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import br.com.melnozo.harpacrista.StubServerProcess;
import br.com.melnozo.harpacrista.admob.AdmobKey;

@RunWith(RobolectricTestRunner.class)
public class LoadHarpaConfigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServerProcess server;

    @Before
    public void setUp() {
        // Start values differ from the served ones (45 and true), so a change proves the config
        // was applied.
        AdmobKey.tempoShowAnuncioSeconds1 = 30;
        AdmobKey.flMenuBottonShowMinhaNotificacao = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 50 ms on the real clock and fails after 15 s; InfoAnuncioAppsTest uses it too.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /** Runs LoadHarpaConfig against a server with the given config file, then any e-mail it asks for. */
    private String runConfig(String config) throws Exception {
        Path data = tmp.newFolder("data").toPath();
        for (String f : new String[]{"config.json", "notificacoes.json"}) {
            Files.copy(Paths.get("stubs", "server-data", f), data.resolve(f));
        }
        // null removes config.json so the server has none to serve; an empty string keeps the
        // stock file; any other text replaces it.
        if (config == null) Files.delete(data.resolve("config.json"));
        else if (!config.isEmpty()) Files.writeString(data.resolve("config.json"), config);
        server = new StubServerProcess(data);
        server.start();

        // Waits for the service to stop itself, which marks the end of loading whatever the
        // outcome.
        ServiceController<LoadHarpaConfig> load = Robolectric.buildService(LoadHarpaConfig.class).create().startCommand(0, 1);
        await(() -> shadowOf(load.get()).isStoppedBySelf());
        // A service started after loading is the mail request; without one no mail was asked for
        // and the method returns null.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (mail == null) return null;
        // As Android would, start the service the app asked for.
        ServiceController<ServidorFuncService> send = Robolectric.buildService(ServidorFuncService.class, mail).create().startCommand(0, 2);
        await(() -> shadowOf(send.get()).isStoppedBySelf());
        return StubServerProcess.readMailLog();
    }

    @Test
    public void servedConfigFillsAdmobKey() throws Exception {
        assertNull(runConfig(""));
        assertEquals(45, AdmobKey.tempoShowAnuncioSeconds1);
        assertTrue(AdmobKey.flMenuBottonShowMinhaNotificacao);
    }

    @Test
    public void configThatDoesNotParseSendsTheErrorMail() throws Exception {
        String mail = runConfig("{\"showAnuncio\": true, \"anuncioMuted\": \"talvez\"}");
        assertTrue(mail, mail.contains("ERRO AO PARSE JSON - CONFIG APP"));
        // The config that fails to parse is not applied, and the value keeps the 30 from setUp.
        assertEquals(30, AdmobKey.tempoShowAnuncioSeconds1);
    }

    @Test
    public void serverErrorSendsTheErrorMail() throws Exception {
        String mail = runConfig(null);
        assertTrue(mail, mail.contains("SERVIDOR  INDISPONIVEL - CONFIG APP"));
    }
}
