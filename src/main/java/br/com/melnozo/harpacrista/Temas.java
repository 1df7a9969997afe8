/*
 * Four parallel arrays of eight entries each. A single index from 0 to 7 picks one theme style
 * together with its primary, dark primary and accent colours, so the entries must stay aligned at
 * the same positions in all four arrays.
 */
package br.com.melnozo.harpacrista;

// Resource ids of the theme styles and their colours, indexed by theme
public class Temas {
    public static int[] thema = {2132017163, 2132017173, 2132017171, 2132017172, 2132017169, 2132017174, 2132017170, 2132017168};
    public static int[] colorPrimary = {2131099724, 2131099730, 2131099722, 2131099727, 2131099716, 2131099733, 2131099719, 2131099711};
    public static int[] colorPrimaryDark = {2131099725, 2131099731, 2131099723, 2131099728, 2131099717, 2131099734, 2131099720, 2131099712};
    public static int[] colorAccent = {2131099709, 2131099729, 2131099721, 2131099726, 2131099715, 2131099732, 2131099718, 2131099710};
}
