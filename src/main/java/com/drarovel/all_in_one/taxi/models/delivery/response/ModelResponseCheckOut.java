/*
 * Gson fills this from the checkout reply, and the whole object travels in an Intent as a
 * Serializable extra. For that reason each nested bean implements Serializable; a field that can't
 * be serialized would make writing the extra fail.
 */
package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.io.Serializable;

/**
 * Reply of the delivery checkout, handed between screens as the CHECK_OUT_RESPONSE extra.
 */
public class ModelResponseCheckOut implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String additional_mover_charge;
        private boolean additional_mover_enable;
        private VehicleDetailsBean vehicle_details;

        public int getId() {
            return id;
        }

        public String getAdditional_mover_charge() {
            return additional_mover_charge;
        }

        /**
         * The getter is named get, not is; it returns false when the reply omits the key.
         */
        public boolean getAdditional_mover_enable() {
            return additional_mover_enable;
        }

        public VehicleDetailsBean getVehicle_details() {
            return vehicle_details;
        }

        public static class VehicleDetailsBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
