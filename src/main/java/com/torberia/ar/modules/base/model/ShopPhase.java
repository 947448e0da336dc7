/*
 * Describes one bookable time phase of a shop: an id, a timestamp and its text form, a service
 * time, a price, and whether the user has selected it. DIFF_CALLBACK lets a RecyclerView list
 * adapter compare old and new phases, and equals and hashCode cover all six fields. The Parcelable
 * members pass a phase between components with its fields in a fixed order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ShopPhase implements Parcelable {
    public static DiffUtil.ItemCallback<ShopPhase> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShopPhase>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShopPhase oldItem, @NonNull ShopPhase newItem) {
            // Identity comparison, so a rebuilt phase with the same id is treated as a different
            // item, and DiffUtil removes and inserts it instead of updating it in place.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopPhase oldItem, @NonNull ShopPhase newItem) {
            // equals includes selected, so toggling the selection on a copy registers as a content
            // change and the row is rebound.
            return oldItem.equals(newItem);
        }
    };

    int id;
    long dateTime;
    String dateTimeC;
    String serviceTime;
    double price;
    boolean selected;

    public ShopPhase() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopPhase shopPhase = (ShopPhase) o;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
        return id == shopPhase.id &&
                dateTime == shopPhase.dateTime &&
                Double.compare(shopPhase.price, price) == 0 &&
                selected == shopPhase.selected &&
                Objects.equals(dateTimeC, shopPhase.dateTimeC) &&
                Objects.equals(serviceTime, shopPhase.serviceTime);
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getDateTimeC() {
        return dateTimeC;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, dateTime, dateTimeC, serviceTime, price, selected);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTimeC(String dateTimeC) {
        this.dateTimeC = dateTimeC;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.dateTime);
        dest.writeString(this.dateTimeC);
        dest.writeString(this.serviceTime);
        dest.writeDouble(this.price);
        // The boolean travels as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    /**
     * Reads in the same order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    protected ShopPhase(Parcel in) {
        this.id = in.readInt();
        this.dateTime = in.readLong();
        this.dateTimeC = in.readString();
        this.serviceTime = in.readString();
        this.price = in.readDouble();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ShopPhase> CREATOR = new Creator<ShopPhase>() {
        @Override
        public ShopPhase createFromParcel(Parcel source) {
            return new ShopPhase(source);
        }

        @Override
        public ShopPhase[] newArray(int size) {
            return new ShopPhase[size];
        }
    };
}
