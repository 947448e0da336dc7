/*
 * Feeds posters to a banner view from the zhpan bannerview library: getLayoutId supplies
 * item_poster, createViewHolder wraps the inflated view, and onBind hands each poster to the
 * holder. The holder draws a white rounded card with a dashed border in the poster's font color
 * and loads the poster image and QR code through ImageLoader.
 */
package app.apply;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.PosterWrap;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.image.loader.ImageLoader;

public class PosterBannerAdapter extends BaseBannerAdapter<PosterWrap.Poster, PosterBannerAdapter.PosterViewHolder> {

    @Override
    public PosterViewHolder createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new PosterViewHolder(itemView);
    }

    @Override
    protected void onBind(PosterViewHolder holder, PosterWrap.Poster data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_poster;
    }


    public static class PosterViewHolder extends BaseViewHolder<PosterWrap.Poster> {
        ImageView image;
        ImageView qrCode;
        TextView name;
        TextView desc;
        View background;
        GradientDrawable gradient;

        /**
         * Looks up the child views once so later binds only set their content.
         */
        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(com.torberia.ar.R.id.image);
            qrCode = itemView.findViewById(R.id.qr_code);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            background = itemView.findViewById(R.id.bg);
            gradient = new GradientDrawable();
        }

        @Override
        public void bindData(PosterWrap.Poster data, int position, int pageSize) {
            // A fresh drawable is made on every bind, replacing the one from the constructor, so
            // each page carries its own border color.
            gradient = new GradientDrawable();
            int strokeWidth = DensityUtils.dp2px(1);
            int strokeRadius = DensityUtils.dp2px(10);
            // Color.parseColor throws IllegalArgumentException when the font color string is not a
            // valid color, so the poster's font color must be in a form such as #RRGGBB.
            int strokeColor = Color.parseColor(data.getFontColor());
            int fillColor = Color.parseColor("#FFFFFF");
            int gapWidth = DensityUtils.dp2px(3);
            int gapLength = DensityUtils.dp2px(3);
            gradient.setColor(fillColor);// 内部填充颜色
            gradient.setCornerRadius(strokeRadius); // 边框圆角半径
            // The last two arguments are dash width and dash gap, giving a border of 3dp dashes
            // separated by 3dp gaps.
            gradient.setStroke(strokeWidth, strokeColor, gapWidth, gapLength);// 边框宽度和颜色
            background.setBackground(gradient);


            name.setText(data.getUserName());
            name.setTextColor(Color.parseColor(data.getFontColor()));
            desc.setTextColor(Color.parseColor(data.getFontColor()));
            desc.setText(data.getDesc());
            ImageLoader.getInstance().load2(qrCode, data.getQrCode());
            // The image gets the same 10dp value that the card uses for its corner radius.
            ImageLoader.getInstance().loadStyled(image, data.getImage(), false, null, DensityUtils.dp2px(10));

        }

    }
}
