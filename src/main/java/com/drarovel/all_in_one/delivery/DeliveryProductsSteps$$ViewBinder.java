/*
 * Binds the delivery-steps screen's views into the activity's fields and wires its next-screen
 * button. Each id goes through a required lookup, so binding fails if the layout lacks it. The
 * description string names the field in that error. unbind nulls the same eight fields that bind
 * sets.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class DeliveryProductsSteps$$ViewBinder<T extends DeliveryProductsSteps> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view found for the id is cast to the field's declared type. The same id and description
    // are passed again so a cast error names the field.
    target.placeHolderView = finder.castView(finder.findRequiredView(source, R.id.place_holder_view, "field 'placeHolderView'"), R.id.place_holder_view, "field 'placeHolderView'");
    target.imgDecreaseMover = finder.castView(finder.findRequiredView(source, R.id.iv_decrease_mover, "field 'imgDecreaseMover'"), R.id.iv_decrease_mover, "field 'imgDecreaseMover'");
    target.imgIncreaseMover = finder.castView(finder.findRequiredView(source, R.id.iv_increase_mover, "field 'imgIncreaseMover'"), R.id.iv_increase_mover, "field 'imgIncreaseMover'");
    target.tvMover = finder.castView(finder.findRequiredView(source, R.id.tv_mover, "field 'tvMover'"), R.id.tv_mover, "field 'tvMover'");
    target.ll_frame = finder.castView(finder.findRequiredView(source, R.id.ll_frame, "field 'll_frame'"), R.id.ll_frame, "field 'll_frame'");
    target.tv_additional_cost = finder.castView(finder.findRequiredView(source, R.id.tv_additional_cost, "field 'tv_additional_cost'"), R.id.tv_additional_cost, "field 'tv_additional_cost'");
    target.ll_addtional_mover = finder.castView(finder.findRequiredView(source, R.id.ll_addtional_mover, "field 'll_addtional_mover'"), R.id.ll_addtional_mover, "field 'll_addtional_mover'");
    View view;
    // One lookup serves both the field and the click wiring, so the button and its listener always
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.btnNextScreen, "field 'btnNextScreen' and method 'onNextScreen'");
    target.btnNextScreen = finder.castView(view, R.id.btnNextScreen, "field 'btnNextScreen'");
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so onNextScreen is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextScreen();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Releasing the views lets the activity drop its references to them. The click listener set in
    // bind stays on the button view.
    target.placeHolderView = null;
    target.imgDecreaseMover = null;
    target.imgIncreaseMover = null;
    target.tvMover = null;
    target.ll_frame = null;
    target.tv_additional_cost = null;
    target.ll_addtional_mover = null;
    target.btnNextScreen = null;
  }
}
