/*
 * Builds a bare activity holding the three banner containers and the three rectangular AdViews by
 * id. It then creates the banner, rectangular and interstitial managers with every banner slot
 * switched on through the AdmobKey flags. After the main looper idles, the test checks the no-fill
 * case: every container and AdView ends up GONE, and the rectangular listener hears false exactly
 * once. It also checks that no interstitial is loaded and that asking to show one does not finish
 * the activity.
 */
package br.com.melnozo.harpacrista.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.melnozo.harpacrista.R;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    @Test
    public void noFillLeavesContainersHiddenAndTheScreenGoingOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // The views are built by hand, not from a layout, so these ids must be the ones the
        // managers look up.
        int[] containers = {R.id.ad_view_container_1, R.id.ad_view_container_2, R.id.ad_view_container_3};
        for (int id : containers) {
            FrameLayout f = new FrameLayout(activity);
            f.setId(id);
            root.addView(f);
        }
        int[] retangulares = {R.id.adViewRetangular1, R.id.adViewRetangular2, R.id.adViewRetangular3};
        for (int id : retangulares) {
            AdView ad = new AdView(activity);
            ad.setId(id);
            root.addView(ad);
        }
        activity.setContentView(root);

        // These are static flags shared across tests; setting all three makes each banner slot try
        // a load, which is how the no-fill path is reached.
        AdmobKey.flBannerCarregar1 = AdmobKey.flBannerCarregar2 = AdmobKey.flBannerCarregar3 = true;
        new AdBannerManagerHarpa(activity, "test", "AdManagersTest");
        List<Boolean> retangular = new ArrayList<>();
        new AdBannerRetangularManager(activity, "test", "AdManagersTest").setOnFragmentInteractionListener(retangular::add);
        InterstitialManagerHarpa interstitial = new InterstitialManagerHarpa(activity);
        // Idling runs the posted ad callbacks before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : containers) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        for (int id : retangulares) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        // List.of(false) proves a single callback carrying false, not zero calls or repeated ones.
        assertEquals(List.of(false), retangular);
        assertFalse(interstitial.existAnuncioCarregado());
        interstitial.showAnuncio();
        // Showing with nothing loaded must leave the screen running.
        assertFalse(activity.isFinishing());
    }
}
