package com.torberia.ar.modules.physicalorder.vo;

/** Row of a title over a block of text (buyer's note, order info, refunded goods). */
public class OrderTitleContentVO extends OrderBaseVO {
    String title;
    String content;

    public static OrderTitleContentVO of(long voId, String title, String content) {
        OrderTitleContentVO vo = new OrderTitleContentVO();
        vo.setVoId(voId);
        vo.title = title;
        vo.content = content;
        return vo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
