/*
 * Models one selectable spec of a product, with a price, a stock, a quantity the user adjusts and
 * a checked state. It is read from JSON, with the id key mapping to specId, and passed as a
 * Parcelable. equals and hashCode use only title and checked, so two specs with the same title are
 * equal only while both are checked or both are unchecked.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ProductSpec implements Parcelable {
    @SerializedName("id")
    long specId;
    String name;
    String title;
    String thumb;
    double price;
    int stock;
    int qty;
    long cartId;
    boolean checked;
    int state;

    public ProductSpec() {
    }

    /**
     * Lowers qty by one but never below 1: 3 becomes 2, while 1 (or 0) is decremented and then
     * raised back to 1.
     */
    public void decrease() {
        qty = Math.max(--qty, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductSpec spec = (ProductSpec) o;
        // checked can change through toggle or setChecked, so the equality and hash of the same
        // instance change with it.
        return checked == spec.checked && title.equals(spec.title);
    }

    public long getCartId() {
        return cartId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public long getSpecId() {
        return specId;
    }

    public int getState() {
        return state;
    }

    public int getStock() {
        return stock;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, checked);
    }

    /**
     * Adds one with no cap, unlike decrease, which has a floor of 1.
     */
    public void increase() {
        qty += 1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void toggle() {
        this.checked = !this.checked;
    }

    /**
     * Reads in writeToParcel's order; checked comes back from a byte, where any nonzero value
     * means true.
     */
    protected ProductSpec(Parcel in) {
        specId = in.readLong();
        name = in.readString();
        title = in.readString();
        thumb = in.readString();
        price = in.readDouble();
        stock = in.readInt();
        qty = in.readInt();
        cartId = in.readLong();
        checked = in.readByte() != 0;
        state = in.readInt();
    }

    public static final Creator<ProductSpec> CREATOR = new Creator<ProductSpec>() {
        @Override
        public ProductSpec createFromParcel(Parcel in) {
            return new ProductSpec(in);
        }

        @Override
        public ProductSpec[] newArray(int size) {
            return new ProductSpec[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(specId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeInt(qty);
        dest.writeLong(cartId);
        // Writes the boolean as a byte, 1 or 0, for the constructor to read back.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(state);
    }
}
