/*
 * Builds one BillingClient per activity, with the activity itself as the purchase listener. After
 * a successful connection it queries owned subscriptions and, when the screen is shown, the
 * product details of every id in SKUS. Owned purchases pass through atualizarAssinatura into
 * AssinaturaPreference and the static AdmobKey.showAnuncio flag. Product details fill the planos
 * map, from which prices, savings and the offer to buy are read. A finished purchase triggers a
 * fresh query instead of being applied directly, and store callbacks are moved to the main thread
 * before touching views or finishing.
 */
package br.com.melnozo.harpacrista.billingv7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.databinding.ActivityMainSubscribeBinding;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscription through Google Play Billing. With the extra validar_assinatura=true it shows nothing:
 * it asks the store for the user's subscriptions, stores the result in AssinaturaPreference and
 * finishes. Otherwise it shows the plans and buys the chosen one. A subscriber sees no ads.
 */
public class MainSubscribeActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    private static final String TAG = "MainSubscribeActivity";
    /** Every product id that makes the user a subscriber. */
    static final List<String> SKUS = Arrays.asList(Constants.SKU_DELAROY_MONTHLY,
            Constants.SKU_DELAROY_THREEMONTH, Constants.SKU_DELAROY_SIXMONTH, Constants.SKU_DELAROY_YEARLY);

    private Context context = this;
    private boolean validarAssinatura;
    private BillingClient billingClient;
    private AssinaturaPreference assinaturaPreference;
    private ActivityMainSubscribeBinding binding;
    /**
     * Product details keyed by product id, filled by consultarPlanos. Until the store answers the
     * map is empty, so oferta and fase return null.
     */
    private final Map<String, ProductDetails> planos = new HashMap<>();
    /**
     * Yearly is preselected, and montarTela highlights it.
     */
    private String planoEscolhido = Constants.SKU_DELAROY_YEARLY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate because setTheme only takes effect when called
        // before the activity's views are created.
        validarAssinatura = getIntent().getBooleanExtra("validar_assinatura", false);
        // The manifest theme is transparent for the silent check; the plans screen is opaque.
        if (!validarAssinatura) setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        assinaturaPreference = new AssinaturaPreference(context);
        // The stored subscription holds until the store answers.
        if (assinaturaPreference.isAssinatura()) AdmobKey.showAnuncio = false;

        if (!validarAssinatura) {
            binding = ActivityMainSubscribeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            montarTela();
        }

        // The listener is this activity, so purchase results arrive in onPurchasesUpdated. Pending
        // one-time purchases are enabled on the client.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Subscriptions are checked in both modes, but product details are only needed
                // when the plans screen is shown.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    consultarAssinaturas();
                    if (!validarAssinatura) consultarPlanos();
                } else {
                    Log.i(TAG, "Loja indisponível: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    lojaIndisponivel();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is handled like a failed setup, and no reconnection is
                // attempted here.
                lojaIndisponivel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate so the client does not outlive the activity.
        if (billingClient != null) billingClient.endConnection();
        super.onDestroy();
    }

    private void lojaIndisponivel() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so views and finish are only touched there.
        runOnUiThread(() -> {
            // The silent check ends without writing the preference, so the last stored
            // subscription state stays in effect.
            if (validarAssinatura) {
                finish();
            } else {
                binding.tvCheckSubscriptionsInfo.setText("Assinaturas indisponíveis no momento. Tente mais tarde.");
                binding.linearActionPremium.setVisibility(View.VISIBLE);
                // The manage button follows the stored state, since the store could not be asked.
                binding.btnGerenciarMinhasAssinaturas.setVisibility(assinaturaPreference.isAssinatura() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void consultarAssinaturas() {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (billingResult, purchases) -> runOnUiThread(() -> {
                    // Only an OK answer rewrites the preference. On an error the stored state is
                    // kept, and the silent check or the screen still completes.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        atualizarAssinatura(purchases);
                    }
                    if (validarAssinatura) finish();
                    else mostrarSituacao();
                }));
    }

    /**
     * Stores the active subscription found among the purchases; with none, the user is no longer a
     * subscriber.
     */
    void atualizarAssinatura(List<Purchase> purchases) {
        // For example, a pending monthly purchase plus a purchased yearly one leaves tipo as the
        // yearly id. When several purchased products match, the last one seen wins. An empty list
        // stores "not a subscriber" with a null type.
        String tipo = null;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped until they reach PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String produto : purchase.getProducts()) {
                if (SKUS.contains(produto)) {
                    tipo = produto;
                    reconhecerCompra(purchase);
                }
            }
        }
        assinaturaPreference.setAssinatura(tipo != null);
        assinaturaPreference.setTipoAssintura(tipo);
        assinaturaPreference.save();
        if (tipo != null) AdmobKey.showAnuncio = false;
        Log.i(TAG, assinaturaPreference.toString());
    }

    /** Play refunds a purchase that is not acknowledged within three days. */
    private void reconhecerCompra(Purchase purchase) {
        // A failed acknowledgement is only logged. The purchase stays unacknowledged, so the next
        // subscription query tries again.
        if (purchase.isAcknowledged()) return;
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                billingResult -> Log.i(TAG, "Reconhecimento: " + billingResult.getResponseCode()));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int codigo = billingResult.getResponseCode();
        // Instead of applying this list, a fresh query stores the state the same way as at start.
        // An OK code with a null list falls through to the branch below and shows the error toast.
        if (codigo == BillingClient.BillingResponseCode.OK && purchases != null) {
            consultarAssinaturas();
        } else if (codigo != BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread(() -> Toast.makeText(context, "Não foi possível concluir a assinatura.", Toast.LENGTH_LONG).show());
        }
    }

    private void montarTela() {
        binding.imageViewVoltar.setOnClickListener(v -> finish());
        binding.btnAgoraNao.setOnClickListener(v -> finish());
        // The three rows select the monthly, three-month and yearly plans. The six-month id in
        // SKUS is queried and counts as a subscription, but it has no row here.
        binding.linearLayoutPlanoMensal.setOnClickListener(v -> escolherPlano(Constants.SKU_DELAROY_MONTHLY));
        binding.linearLayoutPlanoTrimestral.setOnClickListener(v -> escolherPlano(Constants.SKU_DELAROY_THREEMONTH));
        binding.linearLayoutPlanoAnual.setOnClickListener(v -> escolherPlano(Constants.SKU_DELAROY_YEARLY));
        binding.btnSubscribe.setOnClickListener(v -> assinar());
        binding.btnGerenciarMinhasAssinaturas.setOnClickListener(v -> abrirAssinaturasPlay());
        binding.textViewLinkCancelarAssinatura.setOnClickListener(v -> abrirAssinaturasPlay());
        escolherPlano(planoEscolhido);
        // Shows the stored state at once, and consultarAssinaturas refreshes it after the store
        // answers.
        mostrarSituacao();
    }

    private void mostrarSituacao() {
        boolean premium = assinaturaPreference.isAssinatura();
        binding.textViewPremium.setText(premium ? "Você é Premium. Obrigado pelo apoio!" : "");
        // Subscribers see the thank-you and management area with no buy area, and everyone else
        // sees the reverse.
        binding.linearActionPremium.setVisibility(premium ? View.VISIBLE : View.GONE);
        binding.tvCheckSubscriptionsInfo.setText(premium ? "Sua assinatura está ativa." : "");
        binding.linearActionAssinar.setVisibility(premium ? View.GONE : View.VISIBLE);
    }

    /**
     * Every row's highlight is recomputed, so exactly one row is marked when sku is one of the
     * three row ids.
     */
    private void escolherPlano(String sku) {
        planoEscolhido = sku;
        marcar(binding.linearLayoutPlanoMensal, Constants.SKU_DELAROY_MONTHLY.equals(sku));
        marcar(binding.linearLayoutPlanoTrimestral, Constants.SKU_DELAROY_THREEMONTH.equals(sku));
        marcar(binding.linearLayoutPlanoAnual, Constants.SKU_DELAROY_YEARLY.equals(sku));
    }

    private void marcar(LinearLayout plano, boolean escolhido) {
        plano.setBackgroundColor(escolhido ? Color.parseColor("#C5CAE9") : Color.TRANSPARENT);
    }

    private void consultarPlanos() {
        List<QueryProductDetailsParams.Product> produtos = new ArrayList<>();
        for (String sku : SKUS) {
            produtos.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(produtos).build(),
                (billingResult, productDetailsList) -> runOnUiThread(() -> {
                    // The list is used whatever the response code. A product the store does not
                    // return is simply absent from planos, and its labels keep their text.
                    for (ProductDetails details : productDetailsList) planos.put(details.getProductId(), details);
                    mostrarPrecos();
                }));
    }

    private void mostrarPrecos() {
        // The monthly price in micros is the base for every saving. It is 0 when the monthly
        // product is missing, and that turns off the savings text.
        long mensal = preco(Constants.SKU_DELAROY_MONTHLY);
        mostrarPreco(binding.textViewLabelMensalValor, null, Constants.SKU_DELAROY_MONTHLY, mensal, 1);
        mostrarPreco(binding.textViewLabelTrimestralValor, binding.textViewLabelTrimestralDesconto, Constants.SKU_DELAROY_THREEMONTH, mensal, 3);
        mostrarPreco(binding.textViewLabelAnualValor, binding.textViewLabelAnualDesconto, Constants.SKU_DELAROY_YEARLY, mensal, 12);
    }

    /** Shows the plan's price and, against the monthly price over the same months, its saving. */
    private void mostrarPreco(TextView valor, TextView desconto, String sku, long mensal, int meses) {
        ProductDetails.PricingPhase fase = fase(sku);
        // Without details for this plan, its labels are left as they are.
        if (fase == null) return;
        valor.setText(fase.getFormattedPrice());
        if (desconto != null && mensal > 0) {
            // Integer division truncates the result. Example: monthly 9,900,000 and yearly
            // 99,000,000 micros gives 100 - 9,900,000,000 / 118,800,000 = 100 - 83 = 17, so the
            // label reads "Economize 17%".
            long economia = 100 - fase.getPriceAmountMicros() * 100 / (mensal * meses);
            // A plan that is no cheaper than the monthly price over the same months gets an empty
            // label instead of zero or a negative percentage.
            desconto.setText(economia > 0 ? "Economize " + economia + "%" : "");
        }
    }

    private long preco(String sku) {
        ProductDetails.PricingPhase fase = fase(sku);
        return fase == null ? 0 : fase.getPriceAmountMicros();
    }

    /** The recurring price of the plan's first offer: the last phase of its pricing. */
    private ProductDetails.PricingPhase fase(String sku) {
        ProductDetails.SubscriptionOfferDetails oferta = oferta(sku);
        if (oferta == null) return null;
        List<ProductDetails.PricingPhase> fases = oferta.getPricingPhases().getPricingPhaseList();
        // For a free trial followed by a paid phase, the last phase is the recurring price. An
        // offer with no phases gives null.
        return fases.isEmpty() ? null : fases.get(fases.size() - 1);
    }

    private ProductDetails.SubscriptionOfferDetails oferta(String sku) {
        ProductDetails details = planos.get(sku);
        if (details == null || details.getSubscriptionOfferDetails() == null
                || details.getSubscriptionOfferDetails().isEmpty()) return null;
        // Only the first offer is used, both for the shown price and for the purchase.
        return details.getSubscriptionOfferDetails().get(0);
    }

    private void assinar() {
        ProductDetails.SubscriptionOfferDetails oferta = oferta(planoEscolhido);
        // Missing details end in a toast instead of a purchase flow, for example before
        // consultarPlanos has answered or when the store was unavailable.
        if (oferta == null) {
            Toast.makeText(context, "Assinaturas indisponíveis no momento. Tente mais tarde.", Toast.LENGTH_LONG).show();
            return;
        }
        BillingFlowParams.ProductDetailsParams produto = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(planos.get(planoEscolhido))
                .setOfferToken(oferta.getOfferToken())
                .build();
        // The outcome of the purchase arrives in onPurchasesUpdated.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(produto)).build());
    }

    private void abrirAssinaturasPlay() {
        String url = "https://play.google.com/store/account/subscriptions?package=" + getPackageName();
        // The stored product id, when there is one, is appended so the store page can point at
        // that subscription.
        if (assinaturaPreference.getTipoAssintura() != null)
            url += "&sku=" + assinaturaPreference.getTipoAssintura();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
