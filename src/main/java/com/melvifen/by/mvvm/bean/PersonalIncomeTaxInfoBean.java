/*
 * Holds the amounts of a tax calculation as strings, with a nested TaxDetailBean breaking the tax
 * into personal, value-added and additional parts. Unlike most beans here it does not extend
 * BaseData.
 */
package com.melvifen.by.mvvm.bean;

public class PersonalIncomeTaxInfoBean {
    /**
     * Every amount is a string, so callers must parse it before doing any arithmetic.
     */
    private String afterFeeStardust;
    private String afterTaxAmount;
    private String pay;
    private String tax;
    private TaxDetailBean taxDetail;

    public String getAfterFeeStardust() {
        return afterFeeStardust;
    }

    public String getAfterTaxAmount() {
        return afterTaxAmount;
    }

    public String getPay() {
        return pay;
    }

    public String getTax() {
        return tax;
    }

    public TaxDetailBean getTaxDetail() {
        return taxDetail;
    }

    public static class TaxDetailBean {
        private String personalTax;
        private String valueAddedTax;
        private String additionalTax;

        public String getPersonalTax() {
            return personalTax;
        }

        public String getValueAddedTax() {
            return valueAddedTax;
        }

        public String getAdditionalTax() {
            return additionalTax;
        }
    }
}
