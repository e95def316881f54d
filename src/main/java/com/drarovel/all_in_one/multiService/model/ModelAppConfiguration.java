/*
 * Gson parses this from the configuration JSON that SessionManager keeps raw. Only each country's
 * phonecode and name are read; every other key is ignored.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * Reply of the configuration call: the countries the app serves, under data.countries.
 */
public class ModelAppConfiguration {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until a reply that carries a countries list has been parsed.
         */
        private List<CountriesBean> countries;

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public static class CountriesBean {
            private String phonecode;
            private String name;

            public String getPhonecode() {
                return phonecode;
            }

            public String getName() {
                return name;
            }
        }
    }
}
