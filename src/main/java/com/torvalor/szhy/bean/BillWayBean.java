/*
 * Holds one response as the BaseBean fields plus a nested DataBean of six numbers. Each number is
 * read and written through a plain getter and setter, with no checks or derived values.
 */
package com.torvalor.szhy.bean;

public class BillWayBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must check it before reading the nested
     * values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are int, while ls, zpl and hpl are float, so only those keep fractional parts.
     */
    public static class DataBean {

        /**
         * Primitive fields start at 0 or 0.0f, so a value that was never set reads the same as a
         * real zero.
         */
        private int count;
        private float hpl;
        private int leave_count;
        private float ls;
        private float zpl;
        private int zpwcs;

        public float getZpl() {
            return zpl;
        }

        public void setZpl(float zpl) {
            this.zpl = zpl;
        }

        public int getZpwcs() {
            return zpwcs;
        }

        public void setZpwcs(int zpwcs) {
            this.zpwcs = zpwcs;
        }

        public float getLs() {
            return ls;
        }

        public void setLs(float ls) {
            this.ls = ls;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public float getHpl() {
            return hpl;
        }

        public void setHpl(float hpl) {
            this.hpl = hpl;
        }

        public int getLeave_count() {
            return leave_count;
        }

        public void setLeave_count(int leave_count) {
            this.leave_count = leave_count;
        }
    }
}
