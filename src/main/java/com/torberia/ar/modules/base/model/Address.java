/*
 * Gson reads the asset into StateWapper lists. State and City share Area, which holds the name,
 * writes it to a Parcel first and supplies the DiffUtil callback used to list either level. State
 * writes its cities after the name, so a State travels through a Parcel together with its whole
 * city list.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Region tree of the bundled "districts-logistics.json" asset used by the two-step area picker:
 * a list of StateWapper, each {"states": [State]}, a State {"name", "cities": [City]} and a City
 * {"name"}.
 */
public class Address {

    /**
     * A pickable region row; getArea is the shown name.
     */
    public abstract static class Area implements Parcelable {
        /**
         * Package-private so the DiffUtil callback can read it directly; the name is the only
         * identity an Area has.
         */
        String name;

        public static final DiffUtil.ItemCallback<Area> DIFF_CALLBACK = new DiffUtil.ItemCallback<Area>() {
            @Override
            public boolean areItemsTheSame(@NonNull Area oldItem, @NonNull Area newItem) {
                // Comparing classes keeps a State and a City with the same name apart. For
                // example, State "X" and City "X" count as different items.
                return oldItem.getClass() == newItem.getClass() && Objects.equals(oldItem.name, newItem.name);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Area oldItem, @NonNull Area newItem) {
                // The name is the only content, so the contents match exactly when the items
                // match.
                return areItemsTheSame(oldItem, newItem);
            }
        };

        Area() {
        }

        /**
         * Reads only the name. A subclass constructor calls this first and then reads its own
         * fields, in the same order that writeToParcel writes them.
         */
        Area(Parcel in) {
            this.name = in.readString();
        }

        public String getArea() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }
    }

    public static class City extends Area {

        public City() {
        }

        protected City(Parcel in) {
            super(in);
        }

        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel in) {
                return new City(in);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };
    }

    public static class State extends Area {
        @SerializedName("cities")
        List<City> city;

        public State() {
        }

        protected State(Parcel in) {
            super(in);
            // Pairs with writeTypedList in writeToParcel; a null list written there comes back as
            // null here.
            this.city = in.createTypedArrayList(City.CREATOR);
        }

        public List<City> getCity() {
            return city;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the name from super, so State(Parcel) has to read the name before the
            // cities.
            dest.writeTypedList(this.city);
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    public static class StateWapper {
        /**
         * Filled by Gson from "states"; it stays null when the key is absent.
         */
        List<State> states;

        public List<State> getStates() {
            return states;
        }
    }
}
