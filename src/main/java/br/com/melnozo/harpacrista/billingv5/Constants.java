/*
 * Holds string identifiers, one per subscription period named by each constant, as public static
 * finals.
 */
package br.com.melnozo.harpacrista.billingv5;

public class Constants {
    public static final String SKU_DELAROY_MONTHLY = "delaroy_monthly_1";
    public static final String SKU_DELAROY_SIXMONTH = "delaroy_sixmonth_1";
    public static final String SKU_DELAROY_YEARLY = "delaroy_yearly_1";
    public static final String SKU_DELAROY_THREEMONTH = "delaroy_threemonth_1";
}
