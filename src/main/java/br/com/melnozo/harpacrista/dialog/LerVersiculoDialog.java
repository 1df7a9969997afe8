/*
 * Dialog that shows a verse and its title and reads them aloud with TextToSpeech. The first
 * argument holds the verse text and the second its title. onCreateView builds the views and starts
 * the speech engine; onInit sets the default locale once the engine is ready. The speak button
 * calls speakOut, and onDestroy stops and shuts down the engine. The background colour comes from
 * the theme index saved in Preference.
 */
package br.com.melnozo.harpacrista.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.preferences.Preference;

import java.util.Locale;

/**
 * Shows a verse and reads it aloud with text to speech.
 */
public class LerVersiculoDialog extends DialogFragment implements TextToSpeech.OnInitListener {

    /**
     * The key names read as they stand, but this one carries the verse text and ARG_PARAM2 carries
     * its title.
     */
    private static final String ARG_PARAM1 = "paramDe";
    private static final String ARG_PARAM2 = "paramPara";

    Button buttonAvaliar;

    private String versiculo;
    private String versiculoTitulo;

    Preference preference;

    private TextView textViewLerVersiculo;
    private TextView TextViewLerVersiculoTitulo;

    /**
     * Created in onCreateView and released in onDestroy; it is ready only after onInit reports
     * success.
     */
    TextToSpeech tts;
    Button buttonSpeak;


    public LerVersiculoDialog() {

    }

    public static LerVersiculoDialog newInstance(String param1, String param2) {
        LerVersiculoDialog fragment = new LerVersiculoDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            versiculo = getArguments().getString(ARG_PARAM1);
            versiculoTitulo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_ler_versiculo, container, false);
        Dialog mDialog = this.getDialog();
        // Removes the dialog's title area so the layout fills the dialog.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);




        preference = new Preference(getActivity());
        // The stored theme index is used directly as an index into Temas.colorPrimary, so it must
        // be within that array's bounds.
        int cor = preference.getCorThema();
        RelativeLayout relativeLayoutRateMain = v.findViewById(R.id.activity_rate);
        relativeLayoutRateMain.setBackgroundResource(Temas.colorPrimary[cor]);

        buttonAvaliar = v.findViewById(R.id.buttonRateAvaliar);
        buttonAvaliar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this dialog the button only closes it.
                dismiss();
            }
        });

        textViewLerVersiculo = v.findViewById(R.id.TextViewLerVersiculo);
        textViewLerVersiculo.setText(versiculo);

        TextViewLerVersiculoTitulo = v.findViewById(R.id.TextViewLerVersiculoTitulo);
        TextViewLerVersiculoTitulo.setText(versiculoTitulo);

        // Engine setup runs asynchronously and reports back through onInit on this fragment.
        tts = new TextToSpeech(getActivity(),this);

        buttonSpeak = v.findViewById(R.id.buttonSpeak);
        buttonSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakOut();
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        }catch (Exception ex){

        }

        super.onDestroy();
    }

    /**
     * A missing or unsupported language is only logged, so later speak calls still go ahead.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());
            if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e("TTS", "This Language is not supported");
            }
        }else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    private void speakOut() {
        // The title has ':' and '.' replaced with " , " to give spoken pauses; for example "Salmos
        // 23:1" is read as "Salmos 23 , 1" after the verse.
        String text = versiculo + " . " + versiculoTitulo.replace(":"," , ").replace("."," , ");
        if(text == null || text.isEmpty())
            return;

        try{
            // The id is the same for every call from this dialog, and QUEUE_FLUSH cuts off any
            // speech already playing.
            String utteranceId=this.hashCode() + "";
            // 0.76 is slower than the engine's normal rate of 1.0.
            tts.setSpeechRate(0.76f);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null,utteranceId);
        }catch (Exception ex){

            Toast.makeText(getActivity(), "Desculpe, seu dispositivo não é compativel.", Toast.LENGTH_SHORT).show();
        }

    }


}
