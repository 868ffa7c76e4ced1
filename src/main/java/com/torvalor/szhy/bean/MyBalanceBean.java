/*
 * Holds one balance response as the BaseBean fields plus a nested DataBean. Its amounts mix String
 * and float types and are returned exactly as stored.
 */
package com.torvalor.szhy.bean;

public class MyBalanceBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must check it before reading any amount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int driver_id;
        /**
         * The three amounts are Strings, so this class does no arithmetic or format check on them.
         * Callers parse them, and a null or non-numeric value reaches them as it is.
         */
        private String total_money;
        private String withdraw_cash;
        private String settle_cash;
        /**
         * Held as an int, so it cannot hold a value beyond 2147483647; this class fixes no unit
         * for it.
         */
        private int ctime;
        /**
         * use and get are floats, unlike the String amounts, so they keep only about seven
         * significant digits. For example, 1234567.89 is stored as 1234567.875.
         */
        private float use;
        private float get;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getWithdraw_cash() {
            return withdraw_cash;
        }

        public void setWithdraw_cash(String withdraw_cash) {
            this.withdraw_cash = withdraw_cash;
        }

        public String getSettle_cash() {
            return settle_cash;
        }

        public void setSettle_cash(String settle_cash) {
            this.settle_cash = settle_cash;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public float getUse() {
            return use;
        }

        public void setUse(float use) {
            this.use = use;
        }

        public float getGet() {
            return get;
        }

        public void setGet(float get) {
            this.get = get;
        }
    }
}
