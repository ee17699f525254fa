package com.travel.lvjianghu.manager.entityNew;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order record inside an IActivityOrder: its id and status.
 */
public class IOrder implements Parcelable {
    private String id;

    private int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order CREATOR reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
    }

    public static final Parcelable.Creator<IOrder> CREATOR = new Parcelable.Creator<IOrder>() {
        @Override
        public IOrder[] newArray(int size) {
            return new IOrder[size];
        }

        @Override
        public IOrder createFromParcel(Parcel in) {
            IOrder order = new IOrder();
            order.id = in.readString();
            order.status = in.readInt();
            return order;
        }
    };
}
