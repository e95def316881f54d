/*
 * Gson fills the checkout-details reply into these beans, matching each field to a key by its
 * exact name, so a renamed field silently stays null, 0 or false. Each DeliveryDropDetailsBean
 * describes one drop. product_list is a single list for the whole checkout, not one per drop, and
 * the delivery test shows every drop card listing both products. Keys that no field names, such as
 * the product_data a saved drop carries, are dropped while parsing.
 */
package com.drarovel.all_in_one.delivery;

import java.util.List;

/**
 * Reply of checkout-details: the checkout's drops and the products that can go to each.
 */
public class ModelDeliveryDetails {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DeliveryDropDetailsBean> delivery_drop_details;
        private List<ProductListBean> product_list;

        public List<DeliveryDropDetailsBean> getDelivery_drop_details() {
            return delivery_drop_details;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class DeliveryDropDetailsBean {
            private int id;
            private String drop_location;
            /**
             * The image fields hold whatever string the reply gives; the delivery test reads them
             * as URLs and fetches the stored images from them.
             */
            private String product_image_one;
            private String product_image_two;
            /**
             * Whether the drop's receiver details and images have been saved; it reads false when
             * the reply leaves the key out.
             */
            private boolean details_fill_status;
            private String receiver_name;
            private String receiver_phone;
            private String additional_notes;

            public int getId() {
                return id;
            }

            public String getDrop_location() {
                return drop_location;
            }

            public String getProduct_image_one() {
                return product_image_one;
            }

            public String getProduct_image_two() {
                return product_image_two;
            }

            public boolean isDetails_fill_status() {
                return details_fill_status;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public String getReceiver_phone() {
                return receiver_phone;
            }

            public String getAdditional_notes() {
                return additional_notes;
            }
        }

        public static class ProductListBean {
            private int id;
            private String product_name;
            private String weight_unit;

            public int getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getWeight_unit() {
                return weight_unit;
            }
        }
    }
}
