/*
 * Shows a prompt offering a premium-only feature in exchange for watching a rewarded video, and
 * reports the outcome to the calling activity through setResult. onCreate opens the dialog and at
 * once starts loading the ad, so the ad is often ready by the time the user chooses to watch. If
 * it is not ready, the click starts another load and raises flVideoPremiadoAutoload so that
 * onAdLoaded shows the video as soon as it arrives. The reward listener sets flAssistiuVideo, and
 * the dismiss callback reads it to choose between RESULT_OK and a plain finish. A no-fill error on
 * load or show also grants access with RESULT_OK.
 */
package br.com.melnozo.harpacrista.playdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.billingv7.MainSubscribeActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class VideoPremiadoShowActivity extends Activity {
    private Context context = this;
    VideoPremiadoShowActivity activity;
    Toolbar toolbar;

    /**
     * Holds the loaded ad. It is null before a load succeeds, and is nulled again after a failed
     * load, a failed show or a dismissal, so a later click starts a fresh load instead of reusing
     * a spent ad.
     */
    private RewardedAd mRewardedVideoAd;
    /**
     * Becomes true only in the reward callback; the dismiss callback checks it to tell a fully
     * watched video from one closed early.
     */
    private boolean flAssistiuVideo = false;
    /**
     * True while the user has asked to watch but no ad was ready; onAdLoaded consumes it and shows
     * the ad at once.
     */
    private boolean flVideoPremiadoAutoload = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_premiado_show);
        setTitle("Harpa Cristã");

        showDialogAnuncioPremiado();
        addAnuncioPremiado();

        // Outside touches do not close the window, but a tap on the layout finishes without
        // setResult, so the caller receives the default RESULT_CANCELED.
        setFinishOnTouchOutside(false);
        LinearLayout layout = findViewById(R.id.layout);
        layout.setOnClickListener( new View.OnClickListener(){

            @Override
            public void onClick(View view){
                finish();
            }
        });
    }

    /**
     * Looks up the saved theme index and uses it in both Temas.thema and Temas.colorPrimaryDark,
     * so the index must be valid in both arrays. setTheme only affects views inflated afterwards,
     * so it has to run before setContentView to change the layout's look.
     */
    public void setThemaEscolhido(){
        Preference sharePref = new Preference(context);
        int corTema = sharePref.getCorThema();
        this.setTheme(Temas.thema[corTema]);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[corTema]));
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    public void showDialogAnuncioPremiado(){
        // Button roles do not match their labels: the positive button carries the system "no" text
        // and cancels, while the negative button is the one that plays the video.
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);

            dialog_builder.setMessage("Funcionalidade da versão Premium, mas pode ser aberto temporariamente assistindo vídeo premiado.")
                .setPositiveButton(android.R.string.no, new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        retornoActiviy(false);
                    }
                })
                .setNegativeButton("Quero assistir", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        // Without a connection neither the loaded ad nor a new load can be relied
                        // on, so the request ends as cancelled.
                        if(!Utils.isOnline(context)){
                            Toast.makeText(context, "Requer conexão com a internet.", Toast.LENGTH_SHORT).show();
                            retornoActiviy(false);
                        }else {
                            if(mRewardedVideoAd!=null) {
                                flVideoPremiadoAutoload = false;
                                // The ad is shown over this activity; the listener fires only if
                                // the user earns the reward, and the outcome is decided later in
                                // onAdDismissedFullScreenContent.
                                mRewardedVideoAd.show(VideoPremiadoShowActivity.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        flVideoPremiadoAutoload = false;
                                        Log.d("AdmobAnuncio", "The user earned the reward.");
                                        int rewardAmount = rewardItem.getAmount();
                                        String rewardType = rewardItem.getType();

                                        flAssistiuVideo = true;
                                    }
                                });
                            }else{
                                // Loading completes asynchronously, so the flag is already set
                                // when onAdLoaded runs, and the first callback to see it true
                                // shows the video and clears it.
                                addAnuncioPremiado();
                                flVideoPremiadoAutoload = true;
                                Toast.makeText(context, "Aguarde enquanto carrega o vídeo recompensado.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);

        AssinaturaPreference assinaturaPref = new AssinaturaPreference(context);

        // The purchase option is added only for users without an active subscription.
        if(!assinaturaPref.isAssinatura()){

            dialog_builder.setNeutralButton("Adquirir versão Premium", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            Intent it = new Intent(context, MainSubscribeActivity.class);
                            it.putExtra("validar_assinatura", false);
                            startActivity(it);
                            // Finishes without setResult, so the caller receives RESULT_CANCELED
                            // while the subscription screen takes over.
                            finish();
                        }
                    });
        }
        dialog_builder.show();
    }

    public void addAnuncioPremiado(){
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, AdmobKey.ad_premiado_cv_1, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.d("AdmobAnuncio", loadAdError.getMessage());
                mRewardedVideoAd = null;
                // With no ad inventory the reward cannot be earned, so access is granted with
                // RESULT_OK instead. Because loading starts in onCreate, this can close the
                // activity while the dialog is still open. Any other error only clears the
                // reference.
                if(loadAdError.getCode()== AdRequest.ERROR_CODE_NO_FILL){
                    retornoActiviy(true);
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedVideoAd = rewardedAd;
                Log.d("AdmobAnuncio", "Ad was loaded.  mRewardedVideoAd");

                // Set only when the user clicked to watch before any ad had loaded, so the video
                // starts without a second click.
                if(flVideoPremiadoAutoload) {
                    flVideoPremiadoAutoload = false;
                    mRewardedVideoAd.show(VideoPremiadoShowActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            flVideoPremiadoAutoload = false;
                            Log.d("AdmobAnuncio", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();

                            flAssistiuVideo = true;
                        }
                    });
                }

                // The callback belongs to this ad instance; each newly loaded ad gets its own
                // callback here.
                mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when ad fails to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Same rule as on load: a no-fill error grants access instead of blocking
                        // the user.
                        if(adError.getCode()==AdRequest.ERROR_CODE_NO_FILL){
                            retornoActiviy(true);
                        }
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        super.onAdDismissedFullScreenContent();
                        // Closing the ad without the reward callback having fired shows the toast
                        // and finishes with the default cancelled result.
                        if(flAssistiuVideo){
                            retornoActiviy(true);
                        }else{
                            Toast.makeText(context, "Precisa assistir ao vídeo recompensado completo para concluir a ação.", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        // Called when ad is clicked.
                        super.onAdClicked();
                    }
                });
            }
        });
    }

    /**
     * Sends the outcome both as the result code and as the boolean extra "retorno", then closes.
     * For example, retornoActiviy(true) yields RESULT_OK with retorno=true, and false yields
     * RESULT_CANCELED with retorno=false.
     */
    public void retornoActiviy(boolean flResponsa){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("retorno", flResponsa);
        setResult(flResponsa ? Activity.RESULT_OK : Activity.RESULT_CANCELED, returnIntent);
        finish();
    }
}
