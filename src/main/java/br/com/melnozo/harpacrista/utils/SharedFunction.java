package br.com.melnozo.harpacrista.utils;

import android.content.Context;
import android.content.Intent;

import br.com.melnozo.harpacrista.preferences.Preference;

/**
 * Builds share messages that end with a link to the app's store page, made from Utils.getPacote,
 * and hands them to the system chooser as plain-text ACTION_SEND intents. The chooser lists every
 * app that accepts plain text, not one particular messenger.
 */
public class SharedFunction {

    public static boolean shareWhatsApp(Context context){

        try{
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String mensagem = "Baixe grátis A Harpa Cristã na PlayStore. \n"+
                    "https://play.google.com/store/apps/details?id=" + Utils.getPacote(context);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,mensagem );
            // Any failure to start the chooser, such as no matching activity, is reported as false
            // instead of being thrown.
            context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }catch (Exception e){
            return false;
        }

    }
    public static boolean shareWhatsAppVideo(Context context, String mensagem, String nome ){

        String convite;
        if(nome == null){
            convite = "Baixe A Harpa Cristã ";
            // A null nome becomes an empty string, so the first line then reads " está
            // compartilhando um hino." with no name before it.
            nome = "";
        }else{
            convite = nome + " está convidando baixar A Harpa Cristã ";
        }

        try{
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            String mensagemFinal = nome + " está compartilhando um hino. \n";
            mensagemFinal += mensagem + "\n\n";
            mensagemFinal += convite + ":\n";
            mensagemFinal += " https://play.google.com/store/apps/details?id=" + Utils.getPacote(context);


            sharingIntent.putExtra(Intent.EXTRA_TEXT, mensagemFinal );
            context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }catch (Exception e){
            return false;
        }

    }

    public static void compartilharTexto(Context c, String mensagem){

        // The inviter's name comes from Preference.getCompartilharDe. A null or empty value falls
        // back to an invitation without a name.
        Preference preference = new Preference(c);

        if(preference.getCompartilharDe()!=null
                && !preference.getCompartilharDe().equals("")) {
            mensagem += "\n\n" + preference.getCompartilharDe() + " está convidando para baixar a Harpa Cristã na Playstore. " +
                    "https://play.google.com/store/apps/details?id=" + Utils.getPacote(c);
        }else{
            mensagem += "\n\nBaixar a Harpa Cristã na Playstore. " +
                    "https://play.google.com/store/apps/details?id=" + Utils.getPacote(c);
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Assunto da mensagem
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Letra da Harpa Cristã");
        sendIntent.putExtra(Intent.EXTRA_TEXT, mensagem);
        // Unlike the two methods above, this one catches no failure to start the chooser, so any
        // such exception reaches the caller.
        c.startActivity(Intent.createChooser(sendIntent, "Compartilhe usando"));
    }
}
