/*
 * Robolectric tests for the periodic verse worker. One test schedules the work twice and checks
 * that a single unique entry exists, then checks that cancelling leaves that same entry in the
 * cancelled state. The other runs doWork directly with different saved alert hours and checks what
 * reaches the shadow notification manager. Each test resets the app singletons and starts the test
 * providers first, then stops them afterwards.
 */
package br.com.melnozo.harpacrista.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.ProvedoresTeste;
import br.com.melnozo.harpacrista.Versiculos;
import br.com.melnozo.harpacrista.preferences.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MySkeduleReceberVersiculoTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        ProvedoresTeste.iniciar();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        ProvedoresTeste.encerrar();
    }

    @Test
    public void scheduleIsUniqueKeptAndCancelled() throws Exception {
        MySkeduleReceberVersiculo.startSchedulePeriodicWork(context);
        // A second call must not add another entry under the unique name, as the size check below
        // shows.
        MySkeduleReceberVersiculo.startSchedulePeriodicWork(context);
        WorkManager wm = WorkManager.getInstance(context);
        List<WorkInfo> infos = wm.getWorkInfosForUniqueWork(MySkeduleReceberVersiculo.NOME_TRABALHO).get();
        assertEquals(1, infos.size());
        UUID id = infos.get(0).getId();

        MySkeduleReceberVersiculo.cancelAllWork(context);
        infos = wm.getWorkInfosForUniqueWork(MySkeduleReceberVersiculo.NOME_TRABALHO).get();
        // After cancelling, the same work id is still listed under the unique name, and only its
        // state has changed.
        assertEquals(id, infos.get(0).getId());
        assertEquals(WorkInfo.State.CANCELLED, infos.get(0).getState());
    }

    @Test
    public void postsTheVerseOnlyAtTheChosenHour() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        ShadowNotificationManager notificacoes = shadowOf(manager);
        int agora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Neither -1 nor the next hour may post anything; the modulo wraps hour 23 to 0.
        rodarComHora(-1);
        rodarComHora((agora + 1) % 24);
        assertEquals(0, notificacoes.size());

        rodarComHora(agora);
        assertEquals(1, notificacoes.size());
        Notification n = notificacoes.getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        // The title has two spaces before the zero-padded hour, for example "Palavra de Deus das
        // 07 horas" for hour 7.
        assertEquals(String.format("Palavra de Deus das  %02d horas", agora), n.extras.getString(Notification.EXTRA_TITLE));

        ShadowPendingIntent toque = shadowOf(n.contentIntent);
        assertTrue(toque.isImmutable());
        Intent intent = toque.getSavedIntent();
        assertEquals("br.com.melnozo.harpacrista.MainActivity", intent.getComponent().getClassName());
        int posicao = intent.getIntExtra("extra_notificacao", 0);
        // Index 0 is never picked, so the verse position lies between 1 and length - 1.
        assertTrue(posicao >= 1 && posicao < Versiculos.versiculos.length);
        // The notification text is the part of the verse entry after the '@' separator, with
        // whitespace trimmed.
        assertEquals(Versiculos.versiculos[posicao].split("@")[1].trim(), n.extras.getString(Notification.EXTRA_TEXT));
    }

    private void rodarComHora(int hora) {
        Preference preference = new Preference(context);
        // The worker is expected to read the alert hour from saved preferences, so the hour is
        // stored before every run.
        preference.setHoraVersiculoAlerta(hora);
        preference.save();
        // The parameters are built by hand with an executor that runs tasks inline, so the worker
        // can be created and doWork called without WorkManager scheduling it.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        new MySkeduleReceberVersiculo(context, params).doWork();
    }
}
