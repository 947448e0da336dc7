package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * 更多按钮
 */
public class ShopMoreVO extends BaseVO {
}
