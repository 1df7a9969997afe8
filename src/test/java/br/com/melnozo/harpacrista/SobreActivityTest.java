/*
 * Opens SobreActivity with no stored subscription and checks its title, that the plans section is
 * hidden with an empty plan text, and that the floating button starts an intent to the app's own
 * store page.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SobreActivityTest {

    @Test
    public void opensWithoutASubscriptionAndItsButtonRatesTheApp() {
        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class).setup().get();

        assertEquals("Sobre-me", sobre.getTitle().toString());
        assertEquals(View.GONE, sobre.findViewById(R.id.linearLayoutPlanos).getVisibility());
        assertEquals("", ((TextView) sobre.findViewById(R.id.textViewPlano)).getText().toString());

        sobre.findViewById(R.id.fab).performClick();
        assertEquals("market://details?id=br.com.melnozo.harpacrista", shadowOf(sobre).getNextStartedActivity().getDataString());
    }
}
