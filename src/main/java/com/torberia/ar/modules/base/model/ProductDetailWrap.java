package com.torberia.ar.modules.base.model;

/**
 * 商品详情包装类
 */
public class ProductDetailWrap {
}
