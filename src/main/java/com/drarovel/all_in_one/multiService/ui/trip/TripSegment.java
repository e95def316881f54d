/*
 * Shows one selectable module tile, built with the placer annotations: the annotated fields are
 * bound to views in nav_history_view, onResolve fills and colours the tile, and onRootClick
 * handles a tap. The selected id lives in one static field that every instance shares. Each
 * constructor call and each tap overwrite it. A tile is highlighted when its bean's id equals that
 * field. A tap passes a module type string and the bean id to the caller's listener.
 */
package com.drarovel.all_in_one.multiService.ui.trip;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.nav_history_view)
public class TripSegment {
    Context mContext;
    ModelMultService.DataBean.CellContentsBean segmentsBean;
    onClickInter onClickInter;
    /**
     * Holds a segment id, matched against getId(), not a list index. Because it is static, the
     * last value written by any constructor or tap applies to every tile.
     */
    static   int selectedItemPosition= 0;
    @View(R.id.image_view)
    AppCompatImageView imageView;

    @View(R.id.sagment_view)
    LinearLayout sagment_view;

    @View(R.id.tvModuleName)
    TextView tvModuleName;

    @Position
    int pos;

    public TripSegment(Context mContext, ModelMultService.DataBean.CellContentsBean segmentsBean, TripSegment.onClickInter onClickInter ,int selectedItemPosition) {
        this.mContext = mContext;
        this.segmentsBean = segmentsBean;
        this.onClickInter = onClickInter;
        // Writes the shared static, so creating a tile resets the highlight for tiles resolved
        // after it. For example, constructing with 5 after a tap on id 3 makes id 5 the
        // highlighted tile again.
        TripSegment.selectedItemPosition = selectedItemPosition;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Resolve
    public void onResolve() {
        // Picks the filled background with white text for the selected id, and otherwise the
        // outlined background with primary-colour text.
        if(selectedItemPosition == segmentsBean.getId())
        {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_fill));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else
        {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_module));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        tvModuleName.setText(segmentsBean.getName());
       Glide.with(mContext).load(segmentsBean.getImage()).into(imageView);
    }
    @Click(R.id.sagment_view)
    public void onRootClick() {
        // Only the shared id changes here. Tiles already drawn are not re-resolved by this method,
        // so their colours stay as they are until they are resolved again.
        selectedItemPosition = segmentsBean.getId();
        Log.e("######",""+segmentsBean.getSegment_group_id());
        // The null check comes first because getSegment_sub_group() returns a boxed value, and
        // comparing null with 2 would throw while unboxing. Sub-group 2 is tested before group id
        // 2, so a bean with both sends GROCERY. Any other bean sends its own title as the module
        // type.
        if(segmentsBean.getSegment_sub_group() !=null && segmentsBean.getSegment_sub_group() == 2)
        {
            onClickInter.onClick("GROCERY",segmentsBean.getId());
        }else if(segmentsBean.getSegment_group_id() == 2)
        {
            onClickInter.onClick("HANDYMAN",segmentsBean.getId());
        }else
            onClickInter.onClick(segmentsBean.getTitle(),segmentsBean.getId());
    }

    public interface onClickInter
    {
        void onClick(String moduleType,int id);
    }
}
