/*
 * Robolectric test that the button with id button2 on ContatoActivity starts an ACTION_VIEW intent
 * to a wa.me chat link. Only the prefix up to "?text=" is checked, so the prefilled message is
 * free to change.
 */
package br.com.melnozo.harpacrista.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.melnozo.harpacrista.R;

@RunWith(RobolectricTestRunner.class)
public class ContatoActivityTest {

    @Test
    public void buttonOpensTheContactChat() {
        ContatoActivity activity = Robolectric.buildActivity(ContatoActivity.class).setup().get();

        activity.findViewById(R.id.button2).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://wa.me/5500000000000?text="));
    }
}
