/*
 * Groups what a shop page shows into one object that Gson fills: the ShopDetail, its service
 * categories from servicecate, ListItem wrappers of cards and comments, and a ListItemService. It
 * only holds and returns these parts; no method combines or checks them.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.base.data.ServiceType;

import java.util.List;

public class ShopDetailWrap {
    ShopDetail shop;

    @SerializedName("servicecate")
    List<ServiceType> serviceCate;

    /**
     * Fields without an annotation are matched by Gson under their own names: card, service and
     * comment.
     */
    ListItem<CardService> card;

    ListItemService service;

    ListItem<Comment> comment;

    public ListItem<CardService> getCard() {
        return card;
    }

    public ListItem<Comment> getComment() {
        return comment;
    }

    public ListItemService getService() {
        return service;
    }

    public List<ServiceType> getServiceCate() {
        return serviceCate;
    }

    public ShopDetail getShop() {
        return shop;
    }

    public void setCard(ListItem<CardService> card) {
        this.card = card;
    }

    public void setComment(ListItem<Comment> comment) {
        this.comment = comment;
    }

    public void setService(ListItemService service) {
        this.service = service;
    }

    public void setServiceCate(List<ServiceType> serviceCate) {
        this.serviceCate = serviceCate;
    }

    public void setShop(ShopDetail shop) {
        this.shop = shop;
    }
}
