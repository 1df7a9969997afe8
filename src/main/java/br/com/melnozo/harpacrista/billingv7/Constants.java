/*
 * Holds the subscription product identifiers as fixed strings, so every caller requests and
 * compares the same IDs.
 */
package br.com.melnozo.harpacrista.billingv7;

public class Constants {

    public static final String SKU_DELAROY_THREEMONTH = "delaroy_threemonth_1";
    public static final String SKU_DELAROY_MONTHLY = "delaroy_monthly_1";
    public static final String SKU_DELAROY_YEARLY = "delaroy_yearly_1";
    public static final String SKU_DELAROY_SIXMONTH = "delaroy_sixmonth_1";

}
