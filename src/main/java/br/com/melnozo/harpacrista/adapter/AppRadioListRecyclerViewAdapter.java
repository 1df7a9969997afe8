/*
 * Binds a list of Radio objects to rows that show the name, a round icon loaded by Glide, a
 * favorite star, and either an animated wave or a plain indicator, depending on whether the radio
 * is playing. Row taps, the favorite action and the ordering handle are passed to three optional
 * listener fields set by the host. A listener left null makes that tap do nothing. The static
 * flShowAction and the instance flag flShowIconOrdenacao are read on every bind to show or hide
 * the action area and the handle, and addShowOrdenacao toggles the handle with a short fade. A
 * drag calls onItemMove, which swaps list entries, renumbers and saves every radio, and records a
 * custom order preference.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.dao.RadioDAO;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.preferences.RadioPreferences;
import br.com.melnozo.harpacrista.utils.AnimationUtils;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.utils.helper.ItemTouchHelperAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;


public class AppRadioListRecyclerViewAdapter extends RecyclerView.Adapter<AppRadioListRecyclerViewAdapter.CustonViewHolder> implements ItemTouchHelperAdapter {

    private List<Radio> radioList;
    private Context context;
    /**
     * Static, so every instance of this adapter shares it; it is only read during binding, so a
     * change shows only after the rows are rebound.
     */
    public static boolean flShowAction = true;

    /**
     * When true, each bound row shows the ordering handle; addShowOrdenacao flips it.
     */
    public boolean flShowIconOrdenacao = false;
    /**
     * True only in the short window after addShowOrdenacao, so that this rebind fades the handle
     * in or out instead of switching its visibility at once.
     */
    private boolean flShowIconOrdenacaoComEfeito = false;

    public AppRadioListRecyclerViewAdapter(Context context, List<Radio> radioList) {
        this.context = context;
        this.radioList = radioList;
    }

    /**
     * Only swaps the reference; the caller must call a notify method or the shown rows and
     * getItemCount will not match.
     */
    public void updateList(List<Radio> radioList) {
        this.radioList = radioList;
    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_view_recycler_app_radio_list, parent, false);

        return new CustonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustonViewHolder holder, int position) {

        Radio radio = radioList.get(position);

        holder.textViewNome.setText(radio.getNome());

        // Only a flag equal to "S" gets the filled star with the dark red tint; the else branch
        // clears the tint, because a recycled holder would otherwise keep the previous row's
        // filter.
        if (Utils.nullString(radio.getFlFavorito()).equals("S")) {
            holder.imageViewFavoritar.setImageResource(R.drawable.ic_star_fill_300_24px);
            holder.imageViewFavoritar.setColorFilter(ContextCompat.getColor(context, R.color.colorRedPrimaryDark), PorterDuff.Mode.SRC_IN);
        } else {
            holder.imageViewFavoritar.setImageResource(R.drawable.ic_star_300_24px);
            holder.imageViewFavoritar.clearColorFilter();
        }

        // If starting the Glide request throws, the row falls back to the same radio drawable used
        // as the placeholder.
        try {
            Glide.with(context).asDrawable().circleCrop()
                    .placeholder(R.drawable.ic_radio_300_24px)
                    .load(radio.getIcone())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewIcone);
        } catch (Exception e) {
            holder.imageViewIcone.setImageResource(R.drawable.ic_radio_300_24px);
        }

        // A playing radio shows the wave GIF in place of the indicator; each branch sets both
        // visibilities, so a recycled row never shows both or neither.
        if (radio.isEmExecucao()) {
            Glide.with(context).asGif().circleCrop()
                    .placeholder(R.drawable.ic_radio_300_24px)
                    .load(R.drawable.ic_audio_wave)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewWave);

            holder.imageViewWave.setVisibility(View.VISIBLE);
            holder.imageIndicador.setVisibility(View.GONE);

        } else {
            holder.imageViewWave.setVisibility(View.GONE);
            holder.imageIndicador.setVisibility(View.VISIBLE);
        }


        holder.linearLayoutActions.setVisibility(flShowAction ? View.VISIBLE : View.GONE);

        // With the effect flag set, the handle fades in over 700 ms when shown and out over 200 ms
        // when hidden; without it, visibility changes at once.
        if (this.flShowIconOrdenacao) {
            if (!flShowIconOrdenacaoComEfeito)
                holder.linearLayoutActionOrdenacao.setVisibility(View.VISIBLE);
            else
                AnimationUtils.fadeIn(holder.linearLayoutActionOrdenacao, 700);

        } else {
            if (!flShowIconOrdenacaoComEfeito)
                holder.linearLayoutActionOrdenacao.setVisibility(View.GONE);
            else
                AnimationUtils.fadeOut(holder.linearLayoutActionOrdenacao, 200);
        }

    }

    /**
     * Toggles the handle for all rows: it flips the flag, arms the fade and rebinds every row
     * through notifyDataSetChanged.
     */
    public void addShowOrdenacao() {
        this.flShowIconOrdenacao = !flShowIconOrdenacao;
        this.flShowIconOrdenacaoComEfeito = true;
        notifyDataSetChanged();

        // Animate only on the rebind triggered above, then go back to plain visibility changes
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rows bound more than 100 ms after the toggle, for example while scrolling,
                // switch visibility without the fade.
                flShowIconOrdenacaoComEfeito = false;
            }
        }, 100);
    }

    @Override
    public int getItemCount() {
        return radioList.size();
    }

    /**
     * Caches the row's views and registers itself as click listener on the row, the favorite
     * action and the handle, and as long-click listener on the handle only.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        protected TextView textViewNome;
        protected ImageView imageViewIcone, imageViewWave, imageIndicador, imageViewFavoritar;
        protected LinearLayout linearLayout, linearLayoutActions, linearLayoutIdicacao,
                linearLayoutActionFavoritar, linearLayoutActionOrdenacao;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter);
            linearLayoutActions = view.findViewById(R.id.linearLayoutActionsRadio);
            linearLayoutIdicacao = view.findViewById(R.id.linearLayoutIconIndicador);
            linearLayoutActionFavoritar = view.findViewById(R.id.linearLayoutAdapterActionFavoritar);
            linearLayoutActionOrdenacao = view.findViewById(R.id.linearLayoutAdapterActionOrdenacao);

            textViewNome = view.findViewById(R.id.textViewRecyclerAppRadioListRecyclerViewAdapterNome);
            imageViewIcone = view.findViewById(R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterIcone);
            imageViewWave = view.findViewById(R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave);
            imageIndicador = view.findViewById(R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito);

            imageViewFavoritar = view.findViewById(R.id.imageViewFavoritar);

            linearLayout.setOnClickListener(this);
            linearLayoutActionFavoritar.setOnClickListener(this);
            linearLayoutActionOrdenacao.setOnClickListener(this);
            linearLayoutActionOrdenacao.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // The clicked view's id picks the listener; the position is read from
            // getAdapterPosition at tap time, so it follows any moves made since the bind.
            int id = view.getId();

            if (id == R.id.linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter) {
                if (mOnItemClickListenerLinerLayout != null) {
                    mOnItemClickListenerLinerLayout.onItemClick(view, getAdapterPosition());
                }
            } else if (id == R.id.linearLayoutAdapterActionFavoritar) {

                if (mOnItemClickListenerLinerLayoutFavoritar != null) {
                    mOnItemClickListenerLinerLayoutFavoritar.onItemClick(view, getAdapterPosition());
                }

            } else if (id == R.id.linearLayoutAdapterActionOrdenacao) {

                if (mOnItemClickListenerLinerLayoutOrdenacao != null) {
                    mOnItemClickListenerLinerLayoutOrdenacao.onItemClick(view, getAdapterPosition());
                }

            }

        }

        @Override
        public boolean onLongClick(View view) {

            // A long press counts only on the ordering handle; the listener's boolean result is
            // ignored.
            if (view.getId() == R.id.linearLayoutAdapterActionOrdenacao) {

                if (mOnItemClickListenerLinerLayoutOrdenacao != null) {
                    mOnItemClickListenerLinerLayoutOrdenacao.onItemLongClicked(getAdapterPosition());
                }

            }
            // The long press is reported as handled, so the release is no click on the handle.
            return true;
        }
    }

    /**
     * Example: moving from 2 to 3 swaps those two entries, then the loop sets sequencia 0, 1, 2,
     * ... in the new list order and writes every radio through RadioDAO, so a list of n radios
     * costs n writes per move. Each move also vibrates for 100 ms and saves the "Minha Sequência"
     * order preference, and the method returns false.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Collections.swap(radioList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        int pos = 0;

        for (Radio radio : radioList) {
            radio.setSequencia(pos++);
            RadioDAO.getInstance(context).updade(radio);
        }

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);

        RadioPreferences.saveOrderPreference(context, "Minha Sequ\u00eancia");

        return false;
    }

    /**
     * Empty, so a swipe dismissal leaves the list and the stored radios unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Listener for the ordering handle: onItemClick is called on a tap and onItemLongClicked on a
     * long press.
     */
    public interface OnItemClickListenerLinerLayoutOrdenacao {
        void onItemClick(View view, int position);

        boolean onItemLongClicked(int position);
    }

    public interface OnItemClickListenerLinerLayoutFavoritar {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListenerLinerLayout {
        void onItemClick(View view, int position);
    }

    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;
    public OnItemClickListenerLinerLayoutFavoritar mOnItemClickListenerLinerLayoutFavoritar;
    public OnItemClickListenerLinerLayoutOrdenacao mOnItemClickListenerLinerLayoutOrdenacao;

    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = mOnItemClickListenerLinerLayout;
    }

    public void setmOnItemClickListenerLinerLayoutFavoritar(OnItemClickListenerLinerLayoutFavoritar mOnItemClickListenerLinerLayoutFavoritar) {
        this.mOnItemClickListenerLinerLayoutFavoritar = mOnItemClickListenerLinerLayoutFavoritar;
    }

    public void setmOnItemClickListenerLinerLayoutOrdenacao(OnItemClickListenerLinerLayoutOrdenacao mOnItemClickListenerLinerLayoutOrdenacao) {
        this.mOnItemClickListenerLinerLayoutOrdenacao = mOnItemClickListenerLinerLayoutOrdenacao;
    }
}
