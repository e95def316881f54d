/*
 * Gson fills the user-details reply into DataBean by exact field name, so the mixed spellings here
 * (UserPhone, UserProfileImage, UserSignupType and IsoCode) must match the reply's keys, and
 * renaming one leaves it null. The getters only return fields, with no checks or conversions.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of the user-details call: the signed-in user under data.
 */
public class ModelUserDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String email;
        private String password;
        private String UserPhone;
        private String phone_code;
        private String UserProfileImage;
        /**
         * These numeric codes are kept as the reply sends them. An absent key reads as 0, which a
         * caller can't tell apart from a real 0; the same holds for id.
         */
        private int user_gender;
        private int smoker_type;
        private int allow_other_smoker;
        private int UserSignupType;
        private String IsoCode;
        private String country_id;

        public int getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public String getUserProfileImage() {
            return UserProfileImage;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public int getSmoker_type() {
            return smoker_type;
        }

        public int getAllow_other_smoker() {
            return allow_other_smoker;
        }

        public int getUserSignupType() {
            return UserSignupType;
        }

        public String getIsoCode() {
            return IsoCode;
        }

        public String getCountry_id() {
            return country_id;
        }
    }
}
