package util;

/**
 * Labels and colours shared by several screens.
 */
public class AppPalette {

    /**
     * What a service's coupon code allows: 1 coupons, 2 cards, 3 both; any other code has no
     * label.
     */
    public static String couponLabel(int useCoupon) {
        switch (useCoupon) {
            case 1:
                return "可用券";
            case 2:
                return "可用卡";
            case 3:
                return "可用卡券";
            default:
                return "";
        }
    }
}
