/*
 * Fills each row from a single layout that carries, besides the hymn, optional extra blocks. Each
 * bind decides per position whether each block is shown or hidden, because holders are reused
 * across positions. Selection state is looked up through the inherited isSelected(position) and
 * drives the row background, a check icon and the colour of the number badge. The verse index is
 * drawn once per adapter instance, and ad views are requested only for users without a
 * subscription and revealed only after loading while the AdmobKey flags allow. The view holder
 * relays taps and long presses to the listeners stored through the setters.
 */
package br.com.melnozo.harpacrista.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.CompartilharMensagnsActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.Versiculos;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.SelectableAdapter;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;
import java.util.Random;

/**
 * Adapter for the full hymn list. On top of the hymn rows it can show a verse card on the first
 * row and banner ads on selected rows. Multi-selection comes from SelectableAdapter through
 * isSelected(position).
 */
public class HinoTodosRecyclerViewAdapter extends SelectableAdapter<HinoTodosRecyclerViewAdapter.CustonViewHolder> {

    private Context context;
    private List<Hino> hinoList;
    /**
     * Cached size of hinoList, kept in step by the constructor and updateList; the verse-card and
     * ad rules compare positions with total_hino-1, the last index.
     */
    private int total_hino = 0;
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;
    public OnItemClickListenerImageViewFavorito mOnItemClickListenerImageViewFavorito;
    public OnItemClickListenerTextViewDescricao mOnItemClickListenerTextViewDescricao;
    /**
     * showIndex is drawn once, when the adapter is created, in the range 0 to versiculos.length-1,
     * so row 0 shows the same verse on every rebind until a new adapter is built.
     */
    Random random = new Random();
    int showIndex = random.nextInt(Versiculos.versiculos.length);

    public HinoTodosRecyclerViewAdapter(Context context, List<Hino> hinoList) {
        this.context = context;
        this.hinoList = hinoList;
        total_hino = hinoList.size();
    }

    /**
     * Replaces the list and recomputes total_hino but makes no notify call, so the caller must
     * refresh the RecyclerView afterwards.
     */
    public void updateList(List<Hino> hinoList) {
        this.hinoList = hinoList;
        total_hino = hinoList.size();
    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recycler_view_hino_todos, null);
        return new CustonViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final CustonViewHolder viewHolder, int position) {
        Hino hino = hinoList.get(position);

        // The card needs a last index above 500, meaning at least 502 hymns. With 502 items
        // total_hino-1 is 501 and row 0 shows it; with 501 items it does not, so a shortened or
        // filtered list never shows it.
        if (position == 0 && total_hino-1 > 500) {

            // Each verse entry must contain "@": the text after it becomes txtVrsiculo and the
            // text before it txtVrsiculoTitulo. Without "@" the split yields one element and index
            // 1 throws ArrayIndexOutOfBoundsException.
            final String txtVrsiculo = Versiculos.versiculos[showIndex].split("@")[1].trim();
            final String txtVrsiculoTitulo = Versiculos.versiculos[showIndex].split("@")[0].trim();

            viewHolder.textViewAdapterVersiculoTitulo.setText(txtVrsiculo);
            viewHolder.textViewAdapterVersiculoNovo.setText(txtVrsiculoTitulo);
            viewHolder.card_viewMensagem.setVisibility(View.VISIBLE);



            // The card and the share icon open the same share screen with both strings as extras
            // "versiculo" and "versiculoTitulo"; the cast below requires context to be an
            // Activity.
            viewHolder.card_viewMensagem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CompartilharMensagnsActivity.class);
                    intent.putExtra("versiculo",txtVrsiculo);
                    intent.putExtra("versiculoTitulo", txtVrsiculoTitulo);
                    ((Activity)context).startActivity(intent);
                }
            });

            viewHolder.imageViewCompartilhar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CompartilharMensagnsActivity.class);
                    intent.putExtra("versiculo",txtVrsiculo);
                    intent.putExtra("versiculoTitulo", txtVrsiculoTitulo);
                    ((Activity)context).startActivity(intent);
                }
            });

            // The greeting comes from Utils.getSaudacao() and is set again on each bind of row 0.
            viewHolder.textViewAdapterDia.setText(Utils.getSaudacao());

        }else{
            // A reused holder may have shown the card at row 0, so every other row hides it
            // explicitly.
            viewHolder.card_viewMensagem.setVisibility(View.GONE);
        }

        viewHolder.textViewNome.setText(String.valueOf(hino.getNome()));
        viewHolder.textViewCompositor.setText(String.valueOf(hino.getCompositor()));
        viewHolder.textViewHinoTodosRecyclerViewAdapterNumero.setText(String.valueOf(hino.getNumero()));
        // All three selection visuals ask isSelected(position) during this bind, so after toggling
        // a selection the caller has to notify that row for them to change.
        viewHolder.linearLayoutBackgroundMultSelect.setBackgroundResource(isSelected(position) ? R.color.cray : android.R.color.transparent);
        viewHolder.imageViewSelected.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);

        // The badge background is recoloured in place, using the setter that matches the
        // drawable's runtime class; a drawable of any other type keeps its colour.
        Drawable mutableDrawableTextBackg = viewHolder.textViewHinoTodosRecyclerViewAdapterNumero.getBackground();
        if(isSelected(position)) {
            if (mutableDrawableTextBackg instanceof ShapeDrawable) {
                ((ShapeDrawable) mutableDrawableTextBackg).getPaint().setColor(context.getResources().getColor(R.color.colorGreyDark));
            } else if (mutableDrawableTextBackg instanceof GradientDrawable) {
                ((GradientDrawable) mutableDrawableTextBackg).setColor(context.getResources().getColor(R.color.colorGreyDark));
            } else if (mutableDrawableTextBackg instanceof ColorDrawable) {
                ((ColorDrawable) mutableDrawableTextBackg).setColor(context.getResources().getColor(R.color.colorGreyDark));
            }
        }else {
            // Temas.colorPrimaryDark holds colour resource ids indexed by the stored theme choice,
            // so getCorThema() must return an index within that array.
            Preference preference = new Preference(context);
            int corThema = Temas.colorPrimaryDark[preference.getCorThema()];
            if (mutableDrawableTextBackg instanceof ShapeDrawable) {
                ((ShapeDrawable) mutableDrawableTextBackg).getPaint().setColor(context.getResources().getColor(corThema));
            } else if (mutableDrawableTextBackg instanceof GradientDrawable) {
                ((GradientDrawable) mutableDrawableTextBackg).setColor(context.getResources().getColor(corThema));
            } else if (mutableDrawableTextBackg instanceof ColorDrawable) {
                ((ColorDrawable) mutableDrawableTextBackg).setColor(context.getResources().getColor(corThema));
            }
        }

        // Same favourite rule as the recent list: only "S" gives the filled accent heart, and null
        // or anything else gives the grey outline.
        if (hino.getIsFavorito() != null) {
            if (hino.getIsFavorito().equals("S")) {
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
            } else {
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey));
            }
        } else {
            viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
            viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey));
        }

        // Subscription status is read on every bind; when isAssinatura() is true, this whole ad
        // block is skipped.
        AssinaturaPreference assinaturaPreference = new AssinaturaPreference(context);

        if (!assinaturaPreference.isAssinatura()) {

            // The small banner goes on row 10 when the last index exceeds 20 (at least 22 hymns),
            // and on every non-zero multiple of 80. For a 100-item list that is rows 10 and 80;
            // row 0 never qualifies through the modulo test.
            if ((position == 10 && total_hino-1 > 20) || (position % 80 == 0 && position != 0)) {
                // The banner stays hidden while loading and is shown in onAdLoaded only if
                // AdmobKey.flBannerCarregar1 and AdmobKey.showAnuncio are both true at that
                // moment, so a failed load leaves nothing visible.
                viewHolder.adView.setVisibility(View.GONE);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                viewHolder.adView.loadAd(adRequest);
                viewHolder.adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        if (AdmobKey.flBannerCarregar1 && AdmobKey.showAnuncio) {
                            viewHolder.adView.setVisibility(View.VISIBLE);
                            viewHolder.CardadViewSmall.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            } else {
                // Rows that take no small banner hide both the ad and its card, so a reused holder
                // does not carry one over.
                viewHolder.adView.setVisibility(View.GONE);
                viewHolder.CardadViewSmall.setVisibility(View.GONE);
            }

            // The info icon opens a dialog explaining why ads are shown; its positive button only
            // closes the dialog.
            viewHolder.imageViewDigaSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new AlertDialog.Builder(context)
                            .setTitle("Por que mostro anúncios?")
                            .setMessage("Nossa equipe, lhe oferece A Harpa Cristã sem custo algum e desejamos que ele realmente ajude a mudar a sua vida para melhor. " +
                                    "Se você achar alguma coisa interessante e tocar para abrir, minhas dicas já não serão em vão. " +
                                    "Com a sua ajuda, podemos continuar melhorando A Harpa cristã cada vez mais.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setIcon(R.mipmap.ic_launcher)
                            .show();
                }
            });

            // The large banner goes on the last row, and also on row 299 when flBannerCarregar1 is
            // true. For 480 hymns with the flag set that is rows 299 and 479.
            if ((total_hino-1 == position)||(position == 299 && AdmobKey.flBannerCarregar1)) {

                viewHolder.adViewBig.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                viewHolder.adViewBig.loadAd(adRequest);
                viewHolder.adViewBig.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // When the large ad loads, the small banner and its card in the same row
                        // are hidden. For example, with 161 items row 160 qualifies for both,
                        // since it is a multiple of 80 and the last index, and ends up showing
                        // only the large one.
                        if (AdmobKey.flBannerCarregar1 && AdmobKey.showAnuncio) {
                            viewHolder.adViewBig.setVisibility(View.VISIBLE);
                            viewHolder.CardadViewBig.setVisibility(View.VISIBLE);
                        }

                        viewHolder.adView.setVisibility(View.GONE);
                        viewHolder.CardadViewSmall.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            } else {

                // Rows that take no large banner hide it and its card for the same reuse reason as
                // the small one.
                viewHolder.adViewBig.setVisibility(View.GONE);
                viewHolder.CardadViewBig.setVisibility(View.GONE);
            }


            // Shows the same explanatory dialog as the small banner, wired to the large banner's
            // icon.
            viewHolder.imageViewDigaBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("Por que mostro anúncios?")
                            .setMessage("Nossa equipe, lhe oferece A Harpa Cristã sem custo algum e desejamos que ele realmente ajude a mudar a sua vida para melhor. " +
                                    "Se você achar alguma coisa interessante e tocar para abrir, minhas dicas já não serão em vão. " +
                                    "Com a sua ajuda, podemos continuar melhorando A Harpa cristã cada vez mais.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setIcon(R.mipmap.ic_launcher)
                            .show();
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return hinoList.size();
    }


    /**
     * All row views are looked up once here. The row body, heart and number badge register this
     * holder for taps, and the row body also for long presses.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        protected TextView textViewNome;
        protected TextView textViewCompositor;
        protected TextView textViewHinoTodosRecyclerViewAdapterNumero;
        protected ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;
        protected LinearLayout linearLayout;
        protected ImageView imageViewSelected;
        protected LinearLayout linearLayoutBackgroundMultSelect;

        protected CardView card_viewMensagem;
        protected TextView textViewAdapterVersiculoTitulo;
        protected TextView textViewAdapterVersiculoNovo;
        protected TextView textViewAdapterDia;
        protected ImageView imageViewCompartilhar;
        protected AdView adView;
        protected AdView adViewBig;
        protected CardView CardadViewSmall;
        protected ImageView imageViewDigaSmall;
        protected CardView CardadViewBig;
        protected ImageView imageViewDigaBig;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            linearLayoutBackgroundMultSelect = view.findViewById(R.id.linearLayoutBackgroundMultSelect);
            textViewNome = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNome);
            textViewCompositor = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterCompositor);
            textViewHinoTodosRecyclerViewAdapterNumero = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNumero);
            imageViewHinoTodosRecyclerViewAdapterFavorito = view.findViewById(R.id.imageViewHinoTodosRecyclerViewAdapterFavorito);
            imageViewSelected = view.findViewById(R.id.imageViewSelected);

            linearLayout.setOnClickListener(this);
            linearLayout.setOnLongClickListener(this);
            imageViewHinoTodosRecyclerViewAdapterFavorito.setOnClickListener(this);
            textViewHinoTodosRecyclerViewAdapterNumero.setOnClickListener(this);

            // itemView is the view passed to super, so these lookups search the same row as the
            // view.findViewById calls above.
            card_viewMensagem = itemView.findViewById(R.id.card_viewMensagem);
            textViewAdapterVersiculoTitulo = itemView.findViewById(R.id.textViewAdapterVersiculoTitulo);
            textViewAdapterVersiculoNovo = itemView.findViewById(R.id.textViewAdapterVersiculoNovo);
            textViewAdapterDia = itemView.findViewById(R.id.textViewAdapterDia);
            imageViewCompartilhar = itemView.findViewById(R.id.imageButtonCompartilhar);
            adView = itemView.findViewById(R.id.adView);
            adViewBig = itemView.findViewById(R.id.adViewBig);
            CardadViewSmall = itemView.findViewById(R.id.CardadViewSmall);
            imageViewDigaSmall = itemView.findViewById(R.id.imageViewDigaSmall);
            CardadViewBig = itemView.findViewById(R.id.CardadViewBig);
            imageViewDigaBig = itemView.findViewById(R.id.imageViewDigaBig);

        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id: the row body goes to the row listener, the heart to the
            // favourite listener and the number badge to the description listener, each skipped
            // when unset.
            switch( v.getId() ) {
                case R.id.linerLayoutAdapterRecyclerviewProdutos:
                    if (mOnItemClickListenerLinerLayout != null) {
                        mOnItemClickListenerLinerLayout.onItemClick(v, getPosition());
                    }
                    break;
                case R.id.imageViewHinoTodosRecyclerViewAdapterFavorito:
                    if (mOnItemClickListenerImageViewFavorito != null) {
                        mOnItemClickListenerImageViewFavorito.onItemClick(v, getPosition());
                    }
                    break;
                case R.id.textViewHinoTodosRecyclerViewAdapterNumero:
                    if (mOnItemClickListenerTextViewDescricao != null) {
                        mOnItemClickListenerTextViewDescricao.onItemClick(v, getPosition());
                    }
                    break;
                // Quaisquer outros IDs de componentes clicáveis entrariam aqui.
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Only the row body registered a long-click listener, so this id check matches every
            // long press that arrives here; the position passed is getAdapterPosition().
            if (v.getId() == R.id.linerLayoutAdapterRecyclerviewProdutos){
                if (mOnItemClickListenerLinerLayout != null) {
                    mOnItemClickListenerLinerLayout.onItemLongClicked(getAdapterPosition());
                }
            }
            // Consumes the long press, so the row gets no regular click when the finger lifts
            // (that click would toggle the row off again). The boolean returned by
            // onItemLongClicked is ignored.
            return true;
        }
    }



    /**
     * Positions passed to these callbacks index into hinoList and are the same positions
     * isSelected reads when rows are rebound.
     */
    public interface OnItemClickListenerLinerLayout {
        public void onItemClick(View view, int position);
        public boolean onItemLongClicked(final int position);
    }
    public interface OnItemClickListenerImageViewFavorito {
        public void onItemClick(View view, int position);
    }
    public interface OnItemClickListenerTextViewDescricao {
        public void onItemClick(View view, int position);
    }

    /**
     * Each setter only stores the listener; the field is read when a tap arrives, so replacing it
     * takes effect without rebinding.
     */
    public void setmOnItemClickListenerLinerLayout(final OnItemClickListenerLinerLayout mItemClickListener) {
        this.mOnItemClickListenerLinerLayout = mItemClickListener;
    }
    public void setmOnItemClickListenerImageViewFavorito(final OnItemClickListenerImageViewFavorito mItemClickListener) {
        this.mOnItemClickListenerImageViewFavorito = mItemClickListener;
    }
    public void setmOnItemClickListenerTextViewDescricao(final OnItemClickListenerTextViewDescricao mItemClickListener) {
        this.mOnItemClickListenerTextViewDescricao = mItemClickListener;
    }

}
