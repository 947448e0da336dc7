/*
 * String tags, one per page, for login transactions. Compare them exactly, because the last two
 * values are upper-case, unlike the rest.
 */
package com.torberia.ar.modules.login.constant;

public interface WxTransaction {

    String TRANSACTION_LOGIN = "transaction_login";
    String TRANSACTION_PHONE_PAGE_LOGIN = "transaction_phone_page_login";
    String TRANSACTION_MINE_PAGE_LOGIN = "transaction_mine_page_login";
    String TRANSACTION_MAP_PAGE_LOGIN = "transaction_map_page_login";
    String TRANSACTION_HOME_PAGE_LOGIN = "TRANSACTION_HOME_PAGE_LOGIN";
    String TRANSACTION_SHOP_DETAIL_PAGE_LOGIN = "TRANSACTION_SHOP_DETAIL_PAGE_LOGIN";

}
