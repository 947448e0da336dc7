package app.compose;

import com.torberia.ar.R;

/** The arc views' attributes, in the index order their constructors read them. */
public final class StyleableAttrs {
    public static final int[] ArcView = {R.attr.arcDepth, R.attr.arcStartColor, R.attr.arcEndColor};
    public static final int[] ArcBackgroundView = {R.attr.arcStartColor, R.attr.arcEndColor, R.attr.arcOffset};
}
