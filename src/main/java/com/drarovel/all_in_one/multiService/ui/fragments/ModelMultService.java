/*
 * Gson fills the segments reply into DataBean.cell_contents, one CellContentsBean per service row
 * that the home screen turns into a TripSegment. Fields are matched to keys by their exact names.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import java.util.List;

/**
 * Reply of the segments call: the services the user can open, under data.cell_contents.
 */
public class ModelMultService {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CellContentsBean> cell_contents;

        public List<CellContentsBean> getCell_contents() {
            return cell_contents;
        }

        public static class CellContentsBean {
            private int id;
            private String name;
            private String image;
            private String title;
            private int segment_group_id;
            /**
             * This is an Integer rather than an int, so an absent or null sub group stays null
             * instead of becoming 0. Unboxing it into an int would throw on null.
             */
            private Integer segment_sub_group;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getSegment_group_id() {
                return segment_group_id;
            }

            public Integer getSegment_sub_group() {
                return segment_sub_group;
            }
        }
    }
}
