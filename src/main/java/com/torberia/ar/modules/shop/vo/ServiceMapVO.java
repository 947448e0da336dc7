package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * The map row of the shop detail list; like ShopMoreVO it carries no fields of its own.
 */
public class ServiceMapVO extends BaseVO {
}
