/*
 * Binding holder for a report header layout with an icon and several texts, exposing the title,
 * score and level texts; it also carries a bindable ReportHeadVO.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.selftest.vo.ReportHeadVO;

public abstract class ReportHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView levelText;
    /**
     * Bindable report data; no setter is declared in this class.
     */
    @Bindable
    protected ReportHeadVO reportHead;

    /**
     * Of eight views, only title, score and level are kept, as titleText, scoreText and levelText.
     */
    protected ReportHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , TextView customerTitle
            , ImageView headerIcon
            , TextView score
            , TextView scoreUnit
            , TextView scoreLab
            , TextView level
            , TextView addNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.scoreText = score;
        this.levelText = level;
    }

}
