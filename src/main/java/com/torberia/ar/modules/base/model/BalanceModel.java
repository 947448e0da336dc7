package com.torberia.ar.modules.base.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One row of the balance history: icon, title, signed amount and time, all as display text.
 */
public class BalanceModel {
    String img;
    String title;
    String price;
    @SerializedName("create_time")
    String createTime;

    /**
     * Rows have no id; a row is the same when title and time match.
     */
    public static final DiffUtil.ItemCallback<BalanceModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<BalanceModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull BalanceModel oldItem, @NonNull BalanceModel newItem) {
            return Objects.equals(oldItem.title, newItem.title) && Objects.equals(oldItem.createTime, newItem.createTime);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BalanceModel oldItem, @NonNull BalanceModel newItem) {
            return Objects.equals(oldItem.price, newItem.price) && Objects.equals(oldItem.img, newItem.img);
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
