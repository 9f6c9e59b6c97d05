/*
 * Mutable holder for one food entry: five string values (title, qserv, prot, cal, pperc), an int
 * draw and an int type, each with a plain getter and setter that store or return the value
 * unchanged.
 */
package com.alnorio.proteinfinder;

public class FoodBean {

        /**
         * type is the only private field; every other field is public and can be set directly,
         * bypassing the setters.
         */
        private int type;
        public String title;
        public String qserv;
        public String prot;
        public String cal;
        public String pperc;
        /**
         * Until they are set, draw and type read 0 and the strings read null.
         */
        public int draw;

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public String getQserv() {
                return qserv;
        }

        public void setQserv(String qserv) {
                this.qserv = qserv;
        }

        public String getProt() {
                return prot;
        }

        public void setProt(String prot) {
                this.prot = prot;
        }

        public String getCal() {
                return cal;
        }

        public void setCal(String cal) {
                this.cal = cal;
        }

        public String getPperc() {
                return pperc;
        }

        public void setPperc(String pperc) {
                this.pperc = pperc;
        }

        public int getDraw() {
                return draw;
        }

        public void setDraw(int draw) {
                this.draw = draw;
        }

        public int getType() {
                return type;
        }

        public void setType(int type) {
                this.type = type;
        }

}
