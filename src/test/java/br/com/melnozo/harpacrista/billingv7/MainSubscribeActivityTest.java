/*
 * Opens MainSubscribeActivity with the validar_assinatura extra set or cleared, in an environment
 * where Play Billing reports itself unavailable. It then checks what lands in AssinaturaPreference
 * and in the static AdmobKey.showAnuncio flag. abrir builds the intent and runs the activity
 * through setup. compra makes Purchase objects from JSON, so atualizarAssinatura can be fed
 * purchase lists directly without a store. setUp puts showAnuncio back to true before each test,
 * because the flag is static and a previous test may have turned it off.
 */
package br.com.melnozo.harpacrista.billingv7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainSubscribeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        AdmobKey.showAnuncio = true;
    }

    /**
     * true opens the launch-time check, which closes by itself; false opens the plans screen with
     * its buttons.
     */
    private MainSubscribeActivity abrir(boolean validar) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSubscribeActivity.class)
                .putExtra("validar_assinatura", validar);
        return Robolectric.buildActivity(MainSubscribeActivity.class, intent).setup().get();
    }

    /** Here Play Billing answers "unavailable": the launch check closes unseen and makes nobody a subscriber. */
    @Test
    public void validationWithoutStoreClosesUnseenAndSubscribesNobody() {
        MainSubscribeActivity activity = abrir(true);

        assertTrue(activity.isFinishing());
        // Null means the plans layout with its subscribe button was never put on screen.
        assertNull(activity.findViewById(R.id.btnSubscribe));
        assertFalse(new AssinaturaPreference(activity).isAssinatura());
        // Ads stay on because no subscription was found.
        assertTrue(AdmobKey.showAnuncio);
    }

    @Test
    public void plansScreenWithoutStoreBuysNothingAndCloses() {
        MainSubscribeActivity activity = abrir(false);
        assertFalse(activity.isFinishing());

        // With billing unavailable, the subscribe button only shows the toast below and stores
        // nothing.
        activity.findViewById(R.id.btnSubscribe).performClick();
        assertEquals("Assinaturas indisponíveis no momento. Tente mais tarde.", ShadowToast.getTextOfLatestToast());
        assertFalse(new AssinaturaPreference(activity).isAssinatura());

        activity.findViewById(R.id.btnAgoraNao).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * In the Billing library's JSON form, a purchaseState of 4 reads as pending and 0 as
     * purchased, which is how the calls below make an inactive and an active plan.
     */
    private static Purchase compra(String produto, int estado) throws Exception {
        return new Purchase("{\"productIds\":[\"" + produto + "\"],\"purchaseState\":" + estado
                + ",\"purchaseToken\":\"token\",\"acknowledged\":true}", "assinatura");
    }

    /** A purchase list from the store, built here by code: only an active plan of ours subscribes, and turns ads off. */
    @Test
    public void activeSubscriptionIsStoredAndTurnsAdsOff() throws Exception {
        MainSubscribeActivity activity = abrir(true);
        AssinaturaPreference assinatura = new AssinaturaPreference(activity);

        // Neither purchase counts: one is another product, and the other is our three-month plan
        // but pending. So the preference stays off and ads stay on.
        activity.atualizarAssinatura(Arrays.asList(compra("outro_produto", 0), compra(Constants.SKU_DELAROY_THREEMONTH, 4)));
        // load is called after each update so the assertions read what atualizarAssinatura stored,
        // not what this object held when it was created.
        assinatura.load();
        assertFalse(assinatura.isAssinatura());
        assertTrue(AdmobKey.showAnuncio);

        // A purchased yearly plan stores both the flag and the plan's SKU as the subscription
        // type, and switches ads off.
        activity.atualizarAssinatura(Collections.singletonList(compra(Constants.SKU_DELAROY_YEARLY, 0)));
        assinatura.load();
        assertTrue(assinatura.isAssinatura());
        assertEquals(Constants.SKU_DELAROY_YEARLY, assinatura.getTipoAssintura());
        assertFalse(AdmobKey.showAnuncio);

        // An empty list clears both the subscription and its type, so a lapsed plan stops
        // counting.
        activity.atualizarAssinatura(Collections.emptyList());
        assinatura.load();
        assertFalse(assinatura.isAssinatura());
        assertNull(assinatura.getTipoAssintura());
    }
}
