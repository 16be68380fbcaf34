package com.ralvovel.opensource;

// View ids of the common module for ButterKnife annotations (which need constants). aapt gives
// R constant ids, so each one is the same value as R.id's.
public final class R2 {
  public static final class id {
    public static final int img_back = R.id.img_back;
    public static final int img_bg = R.id.img_bg;
    public static final int iv_icon_url = R.id.iv_icon_url;
    public static final int layout_bottom = R.id.layout_bottom;
    public static final int layout_img = R.id.layout_img;
    public static final int ll_layout_info = R.id.ll_layout_info;
    public static final int tv_msg = R.id.tv_msg;
    public static final int tv_neutral = R.id.tv_neutral;
    public static final int tv_positiove = R.id.tv_positiove;
    public static final int tv_public_tips_title = R.id.tv_public_tips_title;
    public static final int v_seat = R.id.v_seat;
  }
}
