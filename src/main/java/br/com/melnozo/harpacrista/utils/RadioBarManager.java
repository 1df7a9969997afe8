/*
 * Drives a playback bar view: it finds the bar's icons, label and spinner, wires the play, pause
 * and stop icons, and sends commands to RadioPlaybackService through intents. The isPlaying flag
 * mirrors what the bar last showed and gates the play and pause clicks; it is never read back from
 * the service. The bar starts hidden. carregarAudio shows it with only the spinner, startRadio
 * switches it to the pause and stop icons, pauseRadio brings back the play icon, and stopRadio
 * hides the whole bar.
 */
package br.com.melnozo.harpacrista.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.services.RadioPlaybackService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RadioBarManager {
    private Context context;
    private LinearLayout radioBar;
    private ImageView iconRadio , iconPause, iconPlay, iconStop;
    private TextView nameRadio;
    private ProgressBar progressBar;
    private boolean isPlaying = false;


    public RadioBarManager(Context context, LinearLayout radioBar) {
        this.context = context;
        this.radioBar = radioBar;
        // Views must be looked up before the listeners are attached, because setupListeners
        // dereferences the icon fields.
        initViews();
        setupListeners();
    }

    public void setRadioBarVisivle(){
        radioBar.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        iconRadio = radioBar.findViewById(R.id.imageViewIconRadio);
        nameRadio = radioBar.findViewById(R.id.textViewNomeRadio);
        iconPlay = radioBar.findViewById(R.id.imageViewIconPlay);
        iconStop = radioBar.findViewById(R.id.imageViewIconStop);
        iconPause = radioBar.findViewById(R.id.imageViewIconPause);
        progressBar = radioBar.findViewById(R.id.progressBar);

        progressBar.setVisibility(View.GONE);
        radioBar.setVisibility(View.GONE);
    }

    private void setupListeners() {
        iconPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying) {
                    startRadio();
                }
            }
        });

        iconPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pauseRadio();
                }
            }
        });

        iconStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRadio();
            }
        });
    }

    public void startRadio() {

        Log.i("RadioPlay10", "startRadio: " + isPlaying);

        isPlaying = true;
        updateUI();

        // isPlaying was just set to true, so this branch always runs and every call sends the
        // "RESUME" action to the service.
        if (isPlaying) {
            Intent intent = new Intent(this.context, RadioPlaybackService.class);
            intent.setAction("RESUME");
            this.context.startService(intent);
        }
    }

    public void pauseRadio() {
        Intent pauseIntent = new Intent(this.context, RadioPlaybackService.class);
        pauseIntent.setAction("PAUSE");
        this.context.startService(pauseIntent);
        // The icons are switched here rather than through updateUI, because updateUI with
        // isPlaying false would hide the whole bar. This way the bar and the stop icon stay on
        // screen while paused.
        iconPlay.setVisibility(View.VISIBLE);
        iconPause.setVisibility(View.GONE);
        isPlaying = false;

    }

    public void stopRadio() {
        isPlaying = false;
        updateUI();

        Intent stopIntent =  new Intent(this.context, RadioPlaybackService.class);
        // stopService ends the service outright instead of sending it an action.
        this.context.stopService(stopIntent);
    }

    public void carregarAudio(){
        // Spinner-only state while audio loads. Only a later startRadio or stopRadio call, through
        // updateUI, hides the spinner again.
        iconPlay.setVisibility(View.GONE);
        iconPause.setVisibility(View.GONE);
        iconStop.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        radioBar.setVisibility(View.VISIBLE);
        isPlaying = false;
    }

    private void updateUI() {
        if (isPlaying) {
            iconPlay.setVisibility(View.GONE);
            iconPause.setVisibility(View.VISIBLE);
            iconStop.setVisibility(View.VISIBLE);
            radioBar.setVisibility(View.VISIBLE);
        } else {
            iconPlay.setVisibility(View.VISIBLE);
            iconPause.setVisibility(View.GONE);
            iconStop.setVisibility(View.GONE);
            // When not playing, the entire bar is hidden, not only the pause and stop icons.
            radioBar.setVisibility(View.GONE);
        }
        // The spinner is hidden in both branches, which ends any loading state left by
        // carregarAudio.
        progressBar.setVisibility(View.GONE);
    }

    public void setRadioName(String name) {
        nameRadio.setText(name);
    }

    public void setRadioIcon( Radio radio) {
        try {
            Glide.with(context)
                    .asDrawable()
                    .circleCrop()
                    .placeholder(R.drawable.ic_radio_300_24px)
                    .load(radio.getIcone())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iconRadio);

        } catch (Exception e) {
            // The catch covers exceptions raised while the request is set up, such as a null
            // radio. The image itself loads asynchronously, with the placeholder shown meanwhile.
            iconRadio.setImageResource(R.drawable.ic_radio_300_24px);
        }
    }
}
