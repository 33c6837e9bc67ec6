/*
 * Service item kept as Parcelable so it can travel inside an Intent; PlaceOrderActivity reads one
 * back with getParcelableExtra. Every field has a getter, and companyId is the only field with a
 * setter.
 */
package com.raltaro.kangmeishangjiayh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务项目
 */
public class ProjectBean implements Parcelable {

    private String id;
    private String name;
    private String photo;
    private String price;//元
    private int length;//分钟
    private int orderNumber;//已选人数
    private List<String> partList;
    private String desc;
    private String companyId;//所属店铺id

    public ProjectBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later value.
     */
    protected ProjectBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        photo = in.readString();
        price = in.readString();
        length = in.readInt();
        orderNumber = in.readInt();
        // Pairs with writeStringList, so a list written as null comes back as null.
        partList = in.createStringArrayList();
        desc = in.readString();
        companyId = in.readString();
    }

    /**
     * Flags are ignored, and describeContents returns 0 because no file descriptors are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(price);
        dest.writeInt(length);
        dest.writeInt(orderNumber);
        dest.writeStringList(partList);
        dest.writeString(desc);
        dest.writeString(companyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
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

    public int getLength() {
        return length;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public List<String> getPartList() {
        return partList;
    }

    public String getDesc() {
        return desc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
