/*
 * Declares an empty coupon section view object that adds nothing to BaseVO.
 */
package com.torberia.ar.modules.coupon.vo;

import com.torberia.ar.vo.BaseVO;

public class CouponSectionVO extends BaseVO {
}
