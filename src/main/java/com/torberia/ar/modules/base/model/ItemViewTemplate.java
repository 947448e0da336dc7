/*
 * Rows are built in code through the two constructors and diffed with DIFF_CALLBACK. Only the
 * value can change after creation, through setValue. A changed value makes DiffUtil rebind the
 * same row instead of replacing it, because the name still matches.
 */
package com.torberia.ar.modules.base.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * A settings-style row: optional start icon (drawable id, 0 for none), a name, a value text and
 * whether a right arrow is shown. Rows are identified by name.
 */
public class ItemViewTemplate {
    int icon;
    String name;
    String value;
    boolean right;

    public static final DiffUtil.ItemCallback<ItemViewTemplate> DIFF_CALLBACK = new DiffUtil.ItemCallback<ItemViewTemplate>() {
        @Override
        public boolean areItemsTheSame(@NonNull ItemViewTemplate oldItem, @NonNull ItemViewTemplate newItem) {
            // The name is the row key, so two rows with equal names count as one item, and a null
            // name only matches another null name.
            return Objects.equals(oldItem.name, newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ItemViewTemplate oldItem, @NonNull ItemViewTemplate newItem) {
            // The name is not compared because areItemsTheSame already required it to match.
            return oldItem.icon == newItem.icon && oldItem.right == newItem.right
                    && Objects.equals(oldItem.value, newItem.value);
        }
    };

    public ItemViewTemplate(String name, boolean right) {
        // Short form with no icon (0) and no value (null). For example, ItemViewTemplate("About",
        // true) shows only a name and an arrow.
        this(0, name, null, right);
    }

    public ItemViewTemplate(int icon, String name, String value, boolean right) {
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.right = right;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isRight() {
        return right;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
