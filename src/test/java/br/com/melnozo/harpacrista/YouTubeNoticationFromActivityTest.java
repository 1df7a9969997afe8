/*
 * Robolectric test of the screen opened for a pushed YouTube video. It launches the activity with
 * the extras "codigoYoutube", "titulo" and "subtitulo", then checks that both texts are shown and
 * that the watch button starts ACTION_VIEW on the https watch URL for that code. It also checks
 * that the notification menu item opens NoticationInscritoMsgActivity.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;


@RunWith(RobolectricTestRunner.class)
public class YouTubeNoticationFromActivityTest {

    @Test
    public void pushedVideoShowsItsTitlesWatchOpensItAndTheMenuOpensTheTopics() {
        // Registers Picasso's content provider, which gives Picasso its context, so Picasso can be
        // used while the activity is set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), YouTubeNoticationFromActivity.class)
                .putExtra("codigoYoutube", "qW3eR5tY7uI")
                .putExtra("titulo", "Luz da Manhã")
                .putExtra("subtitulo", "Hino 1 da Harpa Cristã");
        YouTubeNoticationFromActivity a = Robolectric.buildActivity(YouTubeNoticationFromActivity.class, push).setup().get();

        assertEquals("Luz da Manhã", ((TextView) a.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Hino 1 da Harpa Cristã", ((TextView) a.findViewById(R.id.textViewSubtitle)).getText().toString());

        // The watch button is expected to open the https watch URL, not the vnd.youtube scheme.
        a.findViewById(R.id.watchButton).performClick();
        Intent assistir = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, assistir.getAction());
        assertEquals("https://www.youtube.com/watch?v=qW3eR5tY7uI", assistir.getDataString());

        shadowOf(a).clickMenuItem(R.id.action_notificacao);
        assertEquals(NoticationInscritoMsgActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
