/*
 * Extends Product with the detail fields of one product: the use_coupon value, an image list, a
 * cart count, the service description and content, a default spec thumbnail, a spec list, the
 * is_on value, a tim_id string and a list of service content entries. It is read from JSON through
 * its keys and parcelled after the Product fields, so the parcel code here and in the parent must
 * stay in step.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail extends Product {
    @SerializedName("use_coupon")
    int useCoupon;
    List<String> img;
    @SerializedName("cart_num")
    int cartNum;
    @SerializedName("service_desc")
    String serviceDesc;
    String content;
    @SerializedName("default_spec_thumb")
    String defaultSpecThumb;
    /**
     * Has no SerializedName; each ProductSpec is parcelled with its own CREATOR.
     */
    List<ProductSpec> spec;
    @SerializedName("is_on")
    int productOn;
    @SerializedName("tim_id")
    String timId;

    @SerializedName("service_content")
    List<ServiceContent> serviceContent;

    /**
     * super(in) reads the Product fields first, matching writeToParcel, which calls super before
     * writing its own fields; the subclass fields then follow in the same order they were written.
     */
    protected ProductDetail(Parcel in) {
        super(in);
        useCoupon = in.readInt();
        img = in.createStringArrayList();
        cartNum = in.readInt();
        serviceDesc = in.readString();
        content = in.readString();
        defaultSpecThumb = in.readString();
        // Pairs with writeTypedList(spec); a list written as null comes back as null.
        spec = in.createTypedArrayList(ProductSpec.CREATOR);
        productOn = in.readInt();
        timId = in.readString();
        // Pairs with writeList, which writes each element as a tagged value; the ServiceContent
        // class loader lets the parcel find that class when it reads the entries back.
        serviceContent = in.readArrayList(ServiceContent.class.getClassLoader());
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    public List<ProductSpec> getSpec() {
        return spec;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    public List<String> getImg() {
        return img;
    }

    public int getCartNum() {
        return cartNum;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getContent() {
        return content;
    }

    public String getDefaultSpecThumb() {
        return defaultSpecThumb;
    }

    public int getProductOn() {
        return productOn;
    }

    public String getTimId() {
        return timId;
    }

    public List<ServiceContent> getServiceContent() {
        return serviceContent;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultSpecThumb(String defaultSpecThumb) {
        this.defaultSpecThumb = defaultSpecThumb;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setProductOn(int productOn) {
        this.productOn = productOn;
    }

    public void setServiceContent(List<ServiceContent> serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setSpec(List<ProductSpec> spec) {
        this.spec = spec;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }

    public void setUseCoupon(int useCoupon) {
        this.useCoupon = useCoupon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the Parcel constructor calls super(in) before it reads
        // useCoupon.
        super.writeToParcel(dest, flags);
        dest.writeInt(useCoupon);
        dest.writeStringList(img);
        dest.writeInt(cartNum);
        dest.writeString(serviceDesc);
        dest.writeString(content);
        dest.writeString(defaultSpecThumb);
        dest.writeTypedList(spec);
        dest.writeInt(productOn);
        dest.writeString(timId);
        dest.writeList(serviceContent);
    }
}
