/*
 * Mall home payload: banner image strings plus two product lists that share the PromotedListBean
 * type. Only the nested product type is Parcelable; the outer holder is not, so it cannot be put
 * into an Intent whole.
 */
package com.raltaro.kangmeishangjiayh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商城首页：轮播图、活动商品、推荐商品
 */
public class ShopHomeBean {

    private List<String> bannerList;
    private List<PromotedListBean> promotedList;
    private List<PromotedListBean> recommendedList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<PromotedListBean> getPromotedList() {
        return promotedList;
    }

    public List<PromotedListBean> getRecommendedList() {
        return recommendedList;
    }

    /**
     * 商品
     */
    public static class PromotedListBean implements Parcelable {

        private String id;
        private String name;
        private String photo;
        private String price;
        /**
         * Kept as text like price, so any comparison between the two needs parsing first.
         */
        private String oldPrice;
        private String desc;
        private String merchantName;

        /**
         * Explicit no-arg constructor kept alongside the Parcel constructor, which would otherwise
         * be the only one.
         */
        public PromotedListBean() {
        }

        /**
         * Reads the seven strings in the same order writeToParcel writes them; a change on one
         * side must be mirrored on the other.
         */
        protected PromotedListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            photo = in.readString();
            price = in.readString();
            oldPrice = in.readString();
            desc = in.readString();
            merchantName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(photo);
            dest.writeString(price);
            dest.writeString(oldPrice);
            dest.writeString(desc);
            dest.writeString(merchantName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static CREATOR that Android looks up by name to rebuild products and product arrays from
         * a Parcel.
         */
        public static final Creator<PromotedListBean> CREATOR = new Creator<PromotedListBean>() {
            @Override
            public PromotedListBean createFromParcel(Parcel in) {
                return new PromotedListBean(in);
            }

            @Override
            public PromotedListBean[] newArray(int size) {
                return new PromotedListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDesc() {
            return desc;
        }

        public String getMerchantName() {
            return merchantName;
        }
    }
}
