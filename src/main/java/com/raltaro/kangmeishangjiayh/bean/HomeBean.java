/*
 * Holds the home page data: banner image paths, opening cities and hot cities, all with getters
 * only. Its nested MechanicListBean describes one technician and is Parcelable, so it can travel
 * in a Bundle or Intent. Its constructor reads fields in exactly the order writeToParcel writes
 * them. checkFlag is the one field with a setter, and TechnicianSelectItemAdapter reads it to draw
 * the select button.
 */
package com.raltaro.kangmeishangjiayh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据：轮播图、开通城市、热门城市；内部类为技师
 */
public class HomeBean {

    private List<String> bannerList;
    private ArrayList<String> openingCityList;
    private ArrayList<String> hotCityList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public ArrayList<String> getOpeningCityList() {
        return openingCityList;
    }

    public ArrayList<String> getHotCityList() {
        return hotCityList;
    }

    /**
     * 技师
     */
    public static class MechanicListBean implements Parcelable {

        private String id;
        private String nickname;
        private String avatar;
        private String photo;
        private String jobTitle;
        private String intro;
        private String merchantId;
        private String merchantName;
        /**
         * Shown unrounded with a km suffix by the technician adapters.
         */
        private double distanceKm;
        private boolean resv;//是否可预约
        private boolean follow;//是否已关注
        private List<String> tagList;
        /**
         * Longitude then latitude as one comma-separated string, per the field's note; nothing in
         * this class splits it.
         */
        private String position;//"经度,纬度"
        private int followNumber;
        private int commentNumber;
        private int orderNumber;
        /**
         * Client-side selection state rather than server data; it is also written to the parcel,
         * so a copy keeps the choice.
         */
        private boolean checkFlag;//选择技师时是否选中

        public MechanicListBean() {
        }

        /**
         * Reads all 17 fields in the same order and with the same types as writeToParcel writes
         * them. Reordering or adding a field in one method without the other shifts every later
         * read.
         */
        protected MechanicListBean(Parcel in) {
            id = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            photo = in.readString();
            jobTitle = in.readString();
            intro = in.readString();
            merchantId = in.readString();
            merchantName = in.readString();
            distanceKm = in.readDouble();
            // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
            resv = in.readByte() != 0;
            follow = in.readByte() != 0;
            // A null tag list is written by writeStringList as a -1 length and comes back as null
            // here.
            tagList = in.createStringArrayList();
            position = in.readString();
            followNumber = in.readInt();
            commentNumber = in.readInt();
            orderNumber = in.readInt();
            checkFlag = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(photo);
            dest.writeString(jobTitle);
            dest.writeString(intro);
            dest.writeString(merchantId);
            dest.writeString(merchantName);
            dest.writeDouble(distanceKm);
            dest.writeByte((byte) (resv ? 1 : 0));
            dest.writeByte((byte) (follow ? 1 : 0));
            dest.writeStringList(tagList);
            dest.writeString(position);
            dest.writeInt(followNumber);
            dest.writeInt(commentNumber);
            dest.writeInt(orderNumber);
            dest.writeByte((byte) (checkFlag ? 1 : 0));
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild instances from a Parcel; newArray only allocates an array of nulls
         * of the requested size.
         */
        public static final Creator<MechanicListBean> CREATOR = new Creator<MechanicListBean>() {
            @Override
            public MechanicListBean createFromParcel(Parcel in) {
                return new MechanicListBean(in);
            }

            @Override
            public MechanicListBean[] newArray(int size) {
                return new MechanicListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhoto() {
            return photo;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getIntro() {
            return intro;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public double getDistanceKm() {
            return distanceKm;
        }

        public boolean isResv() {
            return resv;
        }

        public boolean isFollow() {
            return follow;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getPosition() {
            return position;
        }

        public int getFollowNumber() {
            return followNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        /**
         * The only setter; it lets a list mark or unmark this technician as chosen without
         * rebuilding the bean.
         */
        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
