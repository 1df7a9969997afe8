/*
 * Runs a one-off job chosen by an int extra: the value 9 sends a subject and a message to a remote
 * endpoint through WebService on a new thread, and any other value stops the service at once.
 * After the request, the worker thread stops the service, whatever the result.
 */
package br.com.melnozo.harpacrista.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class ServidorFuncService extends Service {
    String URL_SERVIDOR = "https://mail-relay.example/email/index.php";
    public static String TAG_NAME = "PARAMENTRO_FUNC_SERVER";
    /**
     * The only job code this service handles.
     */
    public static int EXEC_funcEnviarEmail = 9;
    public int paramentroExecute = 0;
    String TAG = "servidorFunc";
    public String MENSAGEM_ERROR = "";

    public ServidorFuncService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"create");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"destroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // START_STICKY lets the system restart the service with a null intent; the resulting
            // exception lands in the catch, the code becomes 0, and the service stops.
            paramentroExecute = intent.getExtras().getInt(TAG_NAME,0);
        } catch (Exception e) {
            paramentroExecute = 0;
        }

        Log.i(TAG, "valor da funçao para executar: " + paramentroExecute );

        if (paramentroExecute == EXEC_funcEnviarEmail) {
            // Reached only when the extras were read above, so they are non-null; a missing key
            // gives an empty string.
            final String assunto_ = intent.getExtras().getString("assunto",""),
            mensagem_ = intent.getExtras().getString("mensagem","");

            // execute blocks on network I/O, which Android forbids on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    funcEnviarEmail(assunto_,mensagem_);
                }
            }).start();
        } else {
            stopSelf();
        }

        return START_STICKY;
    }

    public void funcEnviarEmail(String assunto, String mensagem) {
        Log.i(TAG,"executando funcEnviarEmail");

        // The two-argument constructor leaves the url field unset until execute assigns it.
        WebService  webservice = new WebService(URL_SERVIDOR,TAG);

        webservice.addParam("func","getFuncEmail");
        webservice.addParam("assunto",assunto);
        webservice.addParam("mensagem",mensagem);

        webservice.execute();

        // The job counts as a success only with HTTP 200 and a body, read whole, equal to "true"
        // after trimming. The result is only logged.
        if(webservice.getCodeServer() == 200 && webservice.getResultString() != null && webservice.getResultString().trim().equals("true")) {
            Log.i(TAG,"result funcEnviarEmail: seucesso");

        }

        Log.i(TAG,"funcEnviarEmail: "+ webservice.toString());
        // Called on the worker thread; stopSelf with no id ends the service even if another start
        // launched a thread that is still running.
        stopSelf();
    }
}
