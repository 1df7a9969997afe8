/*
 * Dialog that edits three texts (de, para and saudacoes), prefilled from its arguments, and passes
 * the edited values to the host activity. newInstance stores the values in the fragment arguments,
 * and onCreate copies them into fields. onCreateView fills the text inputs and wires the OK
 * button. onAttach requires the host to implement OnFragmentInteractionListener and throws
 * otherwise. Two icons open pick lists backed by string-array resources, and the chosen entry
 * replaces the text of the matching field.
 */
package br.com.melnozo.harpacrista.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Activities that contain this fragment must implement the
 * {@link DeParaDialog.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DeParaDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DeParaDialog extends DialogFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "paramDe";
    /**
     * Argument key for the "para" value; ARG_PARAM3 holds the greeting.
     */
    private static final String ARG_PARAM2 = "paramPara";
    private static final String ARG_PARAM3 = "paramSaudacoes";



    /**
     * These stay null when the dialog is created without arguments, and the text fields then start
     * empty.
     */
    private String mParamDe;
    private String mParamPara;
    private String mParamSaudacoes;

    /**
     * Assigned in onCreateView and read later by the click handlers, so they must not be used
     * before the view exists.
     */
    TextInputLayout textInputLayoutDe;
    TextInputLayout textInputLayoutPara;
    TextInputLayout textInputLayoutSaudacoes;
    Button buttonOk;

    /**
     * Set in onAttach; because onAttach throws when the host does not implement the interface,
     * this field is non-null once the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    public DeParaDialog() {
        // Required empty public constructor
    }

    /**
     * The values go into the fragment arguments instead of fields, so the framework restores them
     * when it recreates the dialog.
     */
    public static DeParaDialog newInstance(String param1, String param2, String param3) {
        DeParaDialog fragment = new DeParaDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamDe = getArguments().getString(ARG_PARAM1);
            mParamPara = getArguments().getString(ARG_PARAM2);
            mParamSaudacoes = getArguments().getString(ARG_PARAM3);
        }
        setHasOptionsMenu(true);

    }

    /**
     * getDialog() is dereferenced, so this only works when the fragment is shown as a dialog. Each
     * TextInputLayout in the layout must wrap an EditText, because getEditText() is used without a
     * null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_fragment_de_para, container, false);
        Dialog mDialog = this.getDialog();
        mDialog.setTitle("Coloque seu nome");

        textInputLayoutDe = v.findViewById(R.id.textInputLayoutTimesFormDe);
        textInputLayoutPara = v.findViewById(R.id.textInputLayoutTimesFormPara);
        textInputLayoutSaudacoes = v.findViewById(R.id.textInputLayoutTimesFormSaudacoes);

        textInputLayoutDe.getEditText().setText(mParamDe);
        textInputLayoutPara.getEditText().setText(mParamPara);
        textInputLayoutSaudacoes.getEditText().setText(mParamSaudacoes);
        buttonOk = v.findViewById(R.id.buttonDeParaOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, the click does nothing and the dialog stays open. The
                // texts are read after dismiss(); this works because the views still hold their
                // contents.
                if(mListener != null){
                    dismiss();
                    mListener.onFragmentDePara(textInputLayoutDe.getEditText().getText().toString(),
                                                    textInputLayoutPara.getEditText().getText().toString(),
                                                    textInputLayoutSaudacoes.getEditText().getText().toString());
                }

            }
        });

        addImageSugeste(v);
        return  v;

    }

    /**
     * Wires the two suggestion icons; each one opens a list dialog built on the host activity.
     */
    public void addImageSugeste(final View view){
        ImageView imageViewPara = view.findViewById(R.id.imageViewTimesFormPara);
        setTouchRipple(imageViewPara);
        imageViewPara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setItems(R.array.para_arrays, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The same array resource backs setItems, so index which points at
                                // the entry the user tapped.
                                String[] names = getResources().getStringArray(R.array.para_arrays);
                                textInputLayoutPara.getEditText().setText(names[which]);
                                textInputLayoutPara.getEditText().requestFocus();
                            }
                        });
                builder.show();
            }
        });

        ImageView imageViewSaudacoes = view.findViewById(R.id.imageViewTimesFormSaudacoes);
        setTouchRipple(imageViewSaudacoes);
        imageViewSaudacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setItems(R.array.saudacoes_arrays, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String[] names = getResources().getStringArray(R.array.saudacoes_arrays);
                                textInputLayoutSaudacoes.getEditText().setText(names[which]);
                                textInputLayoutSaudacoes.getEditText().findFocus();
                            }
                        });
                builder.show();
            }
        });
    }

    /**
     * The context here is the host activity, which must implement the listener. Otherwise the
     * RuntimeException ends the attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement DePara na activity principal");
        }
    }

    /**
     * Gets the three field values, in order de, para, saudacoes, when OK is tapped.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentDePara(String de, String para, String saudacoes);
    }

    /**
     * Resolves selectableItemBackgroundBorderless from the activity theme to show a borderless
     * ripple. The TypedArray is recycled once the drawable is read, and getActivity() must be
     * non-null, so the method is only called while the fragment is attached.
     */
    private void setTouchRipple(ImageView imageView){
        int[] attrs = new int[] { android.R.attr.selectableItemBackgroundBorderless /* index 0 */};
        TypedArray ta = getActivity().obtainStyledAttributes(attrs);
        Drawable drawableFromTheme = ta.getDrawable(0);
        ta.recycle();
        imageView.setBackground(drawableFromTheme);
    }
}
