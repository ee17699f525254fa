/*
 * Carries an activity order: the activity id, a traveller list, a nested IOrder, a description,
 * four spare text fields, and creation and update times. It implements Parcelable so an order can
 * pass between Android components. writeToParcel and readFromParcel must handle the same fields in
 * the same order, because a Parcel is read back by position. The traveller list is not part of the
 * parcel, so an order rebuilt from a parcel has enterPeople null. OrderData and OrderListData wrap
 * one order or a list of orders.
 */
package com.travel.lvjianghu.manager.entityNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IActivityOrder implements Parcelable {
    /**
     * 活动ID
     */
    private String activiyId;

    /**
     * 出行人列表
     */
    private List<IEnterPeople> enterPeople;

    /**
     * Nested order, parcelled with writeParcelable so its own class writes and reads its fields.
     */
    private IOrder order;

    /**
     * 描述
     */
    private String description;

    /**
     * 保留字段1
     */
    private String extend1;

    /**
     * 保留字段2
     */
    private String extend2;

    /**
     * 保留字段3
     */
    private String extend3;

    /**
     * 保留字段4
     */
    private String extend4;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 上次修改时间
     */
    private String lastUpdateTime;

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getActiviyId() {
        return activiyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public List<IEnterPeople> getEnterPeople() {
        return enterPeople;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getExtend4() {
        return extend4;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public IOrder getOrder() {
        return order;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding or moving one line
     * shifts every later value into the wrong field. The IOrder class loader is passed so the
     * nested Parcelable's class can be resolved.
     */
    public void readFromParcel(Parcel in) {
        activiyId = in.readString();
        order = in.readParcelable(IOrder.class.getClassLoader());
        description = in.readString();
        extend1 = in.readString();
        extend2 = in.readString();
        extend3 = in.readString();
        extend4 = in.readString();
        createTime = in.readString();
        lastUpdateTime = in.readString();
    }

    public void setActiviyId(String activiyId) {
        this.activiyId = activiyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnterPeople(List<IEnterPeople> enterPeople) {
        this.enterPeople = enterPeople;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOrder(IOrder order) {
        this.order = order;
    }

    /**
     * Writes the strings and the nested order in the sequence readFromParcel expects, passing
     * flags on to the nested order. Parcel accepts null strings and a null Parcelable, and both
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activiyId);
        dest.writeParcelable(order, flags);
        dest.writeString(description);
        dest.writeString(extend1);
        dest.writeString(extend2);
        dest.writeString(extend3);
        dest.writeString(extend4);
        dest.writeString(createTime);
        dest.writeString(lastUpdateTime);
    }

    /**
     * Creator required by Parcelable: createFromParcel builds an empty order and fills it through
     * readFromParcel, and newArray makes typed arrays of the requested size.
     */
    public static final Parcelable.Creator<IActivityOrder> CREATOR = new Parcelable.Creator<IActivityOrder>() {
        @Override
        public IActivityOrder[] newArray(int size) {
            return new IActivityOrder[size];
        }

        @Override
        public IActivityOrder createFromParcel(Parcel in) {
            IActivityOrder data = new IActivityOrder();
            data.readFromParcel(in);
            return data;
        }
    };

    /**
     * Wrapper whose single field is one order named order.
     */
    public static class OrderData {
        private IActivityOrder order;

        public IActivityOrder getOrder() {
            return order;
        }

        public void setOrder(IActivityOrder order) {
            this.order = order;
        }
    }

    /**
     * Wrapper whose single field is a list of orders named orderList.
     */
    public static class OrderListData {
        private List<IActivityOrder> orderList;

        public List<IActivityOrder> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<IActivityOrder> orderList) {
            this.orderList = orderList;
        }
    }
}
