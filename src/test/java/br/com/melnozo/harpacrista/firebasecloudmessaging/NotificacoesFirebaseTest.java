/*
 * Checks the Firebase messaging side with Robolectric. It covers the topic switches of
 * NoticationInscritoMsgActivity writing to NotificationPreference's shared preferences, and
 * MyFirebaseInstanceService turning incoming RemoteMessages into posted notifications. setUp
 * resets the singletons and calls ProvedoresTeste.iniciar, and tearDown calls encerrar, so every
 * test runs between the two. Messages are built with RemoteMessage.Builder and handed straight to
 * onMessageReceived on a service created through Robolectric. The tests then read the shadow
 * NotificationManager and, for the verse push, the intent saved in the notification's
 * PendingIntent.
 */
package br.com.melnozo.harpacrista.firebasecloudmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.widget.Switch;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.ProvedoresTeste;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.preferences.NotificationPreference;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificacoesFirebaseTest {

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
    public void topicSwitchesSaveAndResubscribe() {
        NoticationInscritoMsgActivity activity = Robolectric.buildActivity(NoticationInscritoMsgActivity.class).setup().get();
        // The trailing space is part of the expected title.
        assertEquals("Versículos Diários ", activity.getTitle().toString());
        Switch boaNoite = activity.findViewById(R.id.switchBoaNoite);
        // The good-night topic starts switched on.
        assertTrue(boaNoite.isChecked());

        // Each change goes through NotificationPreference.save(), which unsubscribes or subscribes
        // the topic (the Firebase task stays pending here, without Play services).
        boaNoite.performClick();
        SharedPreferences salvas = context.getSharedPreferences(NotificationPreference.APP_PREFS, Context.MODE_PRIVATE);
        // Each key is read with the opposite default, so a missing key fails the assertion.
        // boaNoite must be stored false, and versiculo stored true, which shows that a save writes
        // the other topics too.
        assertFalse(salvas.getBoolean("boaNoite", true));
        assertTrue(salvas.getBoolean("versiculo", false));

        boaNoite.performClick();
        assertTrue(salvas.getBoolean("boaNoite", false));
        // A fresh launch after the changes stays open.
        assertFalse(Robolectric.buildActivity(NoticationInscritoMsgActivity.class).setup().get().isFinishing());
    }

    @Test
    public void pushInForegroundPostsNotificationThatOpensMainWithItsData() {
        // Asks the package manager which service in this package handles the FCM messaging action,
        // so the manifest registration is checked too.
        List<ResolveInfo> servicos = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(MyFirebaseInstanceService.class.getName(), servicos.get(0).serviceInfo.name);

        RemoteMessage mensagem = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("livro", "Salmos 23:1")
                .addData("texto", "O Senhor é o meu pastor; nada me faltará.")
                .addData("img", "https://imagens.example/fundo.jpg")
                .addData("isBlack", "true")
                .addData("sizeFontMensagem", "40")
                .addData("saudacoes", "Paz do Senhor")
                .build();
        // Calling onMessageReceived directly is the foreground path, where the app builds the
        // notification itself.
        Robolectric.buildService(MyFirebaseInstanceService.class).create().get().onMessageReceived(mensagem);

        List<Notification> postadas = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, titled by livro and with texto as its body.
        assertEquals(1, postadas.size());
        Notification n = postadas.get(0);
        assertEquals("Salmos 23:1", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("O Senhor é o meu pastor; nada me faltará.", n.extras.getString(Notification.EXTRA_TEXT));

        // The tap intent must be immutable and must carry every data field to MainActivity. livro,
        // texto and img arrive under extra_ keys beside the extra_cloud_messaging flag, while
        // isBlack, sizeFontMensagem and saudacoes keep their own keys and stay strings.
        ShadowPendingIntent toque = shadowOf(n.contentIntent);
        assertTrue(toque.isImmutable());
        Intent intent = toque.getSavedIntent();
        assertEquals("br.com.melnozo.harpacrista.MainActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("extra_cloud_messaging", false));
        assertEquals("Salmos 23:1", intent.getStringExtra("extra_livro"));
        assertEquals("O Senhor é o meu pastor; nada me faltará.", intent.getStringExtra("extra_msg"));
        assertEquals("https://imagens.example/fundo.jpg", intent.getStringExtra("extra_img"));
        assertEquals("true", intent.getStringExtra("isBlack"));
        assertEquals("40", intent.getStringExtra("sizeFontMensagem"));
        assertEquals("Paz do Senhor", intent.getStringExtra("saudacoes"));
    }

    /** Rule: a push without the verse image gets a plain notification, titled by its payload, else its data. */
    @Test
    public void otherPushesInForegroundPostAPlainNotification() {
        MyFirebaseInstanceService servico = Robolectric.buildService(MyFirebaseInstanceService.class).create().get();
        // A video push with no img, so it gets a plain notification titled by titulo, with
        // subtitulo as its text.
        servico.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("codigoYoutube", "abc123")
                .addData("titulo", "Novo clipe")
                .addData("subtitulo", "Harpa 15")
                .build());
        // In the FCM data format these gcm.n keys carry a notification payload, so its title and
        // body are used instead of the titulo in the data.
        servico.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Aviso")
                .addData("gcm.n.body", "Novos hinos")
                .addData("titulo", "ignorado")
                .build());

        List<Notification> postadas = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, postadas.size());
        List<String> textos = new ArrayList<>();
        for (Notification n : postadas) {
            textos.add(n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT));
            // Plain notifications are posted without a tap intent.
            assertNull(n.contentIntent);
        }
        // The order of posting is not assumed; the list itself is the failure message.
        assertTrue(textos.toString(), textos.containsAll(Arrays.asList("Novo clipe/Harpa 15", "Aviso/Novos hinos")));
    }
}
