/*
 * Asks the user to rate the app and stores when to ask again. Rating calls Utils.avaliarApp and
 * postpones the next prompt by 100 days, while "agora não" postpones it by 20 days. Both buttons
 * save Preference before dismissing. The background uses the theme colour index kept in
 * Preference.
 */
package br.com.melnozo.harpacrista.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

public class RateDialog extends DialogFragment {


    Button buttonAvaliar;
    Button buttonAgoranao;
    Preference preference;

    public static RateDialog newInstance() {
        return new RateDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_rate, container, false);
        Dialog mDialog = this.getDialog();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The same Preference instance is written by both button handlers, so save() must follow
        // each setter for the date to persist.
        preference = new Preference(getActivity());
        int cor = preference.getCorThema();
        RelativeLayout relativeLayoutRateMain = v.findViewById(R.id.activity_rate);
        relativeLayoutRateMain.setBackgroundResource(Temas.colorPrimary[cor]);

        buttonAvaliar = v.findViewById(R.id.buttonRateAvaliar);
        buttonAvaliar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avaliarApp(getActivity());
                // The next prompt date is today plus 100 days, as computed by the Utils date
                // helpers.
                preference.setProximoDiaShowAvaliar(Utils.dataAddDias(Utils.dataAtual(),100));
                preference.save();
                dismiss();

            }
        });


        buttonAgoranao = v.findViewById(R.id.buttonRateAgoraNao);
        buttonAgoranao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining postpones the prompt by a shorter span, 20 days, than rating does.
                preference.setProximoDiaShowAvaliar(Utils.dataAddDias(Utils.dataAtual(),20));
                preference.save();
                dismiss();
            }
        });
        return v;

    }

}
