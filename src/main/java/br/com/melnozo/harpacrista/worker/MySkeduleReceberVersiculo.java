package br.com.melnozo.harpacrista.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.melnozo.harpacrista.Versiculos;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.UtilNotification;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Palavra de Deus diária: roda de hora em hora e, na hora escolhida pelo usuário
 * (Preference.horaVersiculoAlerta, índice de horas_label_notificao; -1 = nenhuma),
 * mostra um versículo sorteado.
 */
public class MySkeduleReceberVersiculo extends Worker {

    public static final String NOME_TRABALHO = "receber_versiculo";

    public MySkeduleReceberVersiculo(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * KEEP: a schedule that already exists is left as it is, so calling this on every start of
     * the app does not move it.
     */
    public static void startSchedulePeriodicWork(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MySkeduleReceberVersiculo.class, 1, TimeUnit.HOURS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(NOME_TRABALHO, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void cancelAllWork(Context context) {
        WorkManager.getInstance(context).cancelAllWork();
    }

    @NonNull
    @Override
    public Result doWork() {
        int hora = new Preference(getApplicationContext()).getHoraVersiculoAlerta();
        if (hora != -1 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == Versiculos.notificacaoHora[hora]) {
            // MainActivity ignores verse 0, so the draw starts at 1.
            int posicao = 1 + new Random().nextInt(Versiculos.versiculos.length - 1);
            UtilNotification.show(getApplicationContext(), posicao, hora);
        }
        return Result.success();
    }
}
