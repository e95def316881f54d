/*
 * Binds four views of VerifyOtpForLogin by id and clears them again on unbind. findRequiredView
 * fails with the quoted field description when an id is absent from the layout, and castView fails
 * with it when the view's type doesn't match the field.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * ButterKnife.bind(this) finds this binder by the class name VerifyOtpForLogin$$ViewBinder.
 */
public class VerifyOtpForLogin$$ViewBinder<T extends VerifyOtpForLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btn_otp_screen = finder.castView(finder.findRequiredView(source, R.id.btn_otp_screen, "field 'btn_otp_screen'"), R.id.btn_otp_screen, "field 'btn_otp_screen'");
    target.txt_otp_number_phone = finder.castView(finder.findRequiredView(source, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'"), R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    target.txt_back_to_login_otp = finder.castView(finder.findRequiredView(source, R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'"), R.id.txt_back_to_login_otp, "field 'txt_back_to_login_otp'");
    target.edt_reg_otp = finder.castView(finder.findRequiredView(source, R.id.edt_reg_otp, "field 'edt_reg_otp'"), R.id.edt_reg_otp, "field 'edt_reg_otp'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the target must not touch these views again.
    target.btn_otp_screen = null;
    target.txt_otp_number_phone = null;
    target.txt_back_to_login_otp = null;
    target.edt_reg_otp = null;
  }
}
