/*
 * Describes one entry in a share menu: an icon resource, a label and a group id. The factories
 * give share entries group id 1 and the cancel entry group id 0. Instances are Parcelable, so they
 * can be passed between Android components.
 */
package com.torberia.ar.modules.level.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class ShareVO extends BaseVO implements Parcelable {
    int icon;
    String text;
    int voGroupId;

    protected ShareVO() {

    }

    public static ShareVO of(int icon, String text) {
        ShareVO vo = new ShareVO();
        vo.setIcon(icon);
        vo.setText(text);
        vo.setVoGroupId(1L);
        return vo;
    }

    public static ShareVO ofCancel() {
        ShareVO vo = new ShareVO();
        // The cancel entry keeps icon 0 and text null.
        vo.setVoGroupId(0L);
        return vo;
    }

    /**
     * Builds the invite-friend menu in display order: two share entries followed by the cancel
     * entry.
     */
    public static List<ShareVO> ofInviteFriend() {
        List<ShareVO> list = new ArrayList<>();
        list.add(ShareVO.of(R.drawable.xcx, "分享小程序"));
        list.add(ShareVO.of(R.drawable.wechat, "分享名片"));
        list.add(ShareVO.ofCancel());
        return list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order icon, text, voGroupId must match the read order in ShareVO(Parcel);
        // reordering either side mixes up the fields when unparcelled.
        dest.writeInt(this.icon);
        dest.writeString(this.text);
        dest.writeInt(this.voGroupId);
    }

    protected ShareVO(Parcel in) {
        this.icon = in.readInt();
        this.text = in.readString();
        this.voGroupId = in.readInt();
    }

    public static final Parcelable.Creator<ShareVO> CREATOR = new Parcelable.Creator<ShareVO>() {
        @Override
        public ShareVO createFromParcel(Parcel source) {
            return new ShareVO(source);
        }

        @Override
        public ShareVO[] newArray(int size) {
            return new ShareVO[size];
        }
    };
}
