/*
 * Shows the receive screen for one coin: the coin and address come from the launching intent, or
 * from saved state when the intent lacks them, and fill a QR code of "coinId:address", the "@user"
 * label and the address text. The copy button copies the address and the web button opens a help
 * page. The share button snapshots the QR card into the bitmap field. That bitmap is saved and
 * shared right away if write-storage permission is already held, otherwise after
 * onRequestPermissionsResult reports the grant, so the field carries the snapshot across the
 * asynchronous permission request.
 */
package com.ralvovel.functionx.acitivity.receive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.QRCodeUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BitmapUtils;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.Calendar;
import java.util.Objects;

public class ReceiveAddressActivity2 extends BaseActivity {

  @BindView(R.id.tv_name)
  AppCompatTextView tvName;
  @BindView(R.id.iv_qr)
  ImageView ivQr;
  @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.btn_cancel)
  AppCompatTextView btnCancel;
  @BindView(R.id.btn_share)
  AppCompatTextView btnshare;
  @BindView(R.id.view_obstacle)
  View viewObstacle;
  @BindView(R.id.cv_qr)
  CardView cardView;
  @BindView(com.ralvovel.functionxBeta.R.id.view_chain)
  FunctionxCoinChainView viewChain;
  @BindView(R.id.btn_receive_web)
  TextView btnReiveWeb;

  private Coin coin;
  private String address;
  private static final int MY_PERMISSIONS_REQUEST_SAVE_PICTRUE = 0;
  private Bitmap bitmap;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_receive_address;
  }

  @Override
  protected void initView() {
    initToolbar();
    // The coin arrives as a Serializable under "key_data" and the address as a String under
    // "key_data2".
    coin = (Coin) getIntent().getSerializableExtra(
        "key_data");
    address = getIntent().getStringExtra("key_data2");
    // Saved values are used only to fill whichever of the two the intent did not supply.
    if (savedInstanceState!=null){
      if (coin==null){
        coin= (Coin) savedInstanceState.getSerializable(KEY_COIN);
      }
      if (TextUtils.isEmpty(address)){
        address=savedInstanceState.getString(KEY_ADDRESS);
      }
    }
    setToolBarCenterTitle(getString(R.string.receive) + " " + coin.getDescribe() + " " + getString(R.string.crypto_bank_assets));
    tvName.setText("@" + User.getUserInfo().getUserName());
    // The QR side is 200dp converted to pixels for this device's density.
    ivQr.setImageBitmap(QRCodeUtil.createQRCode(getQrString(), DensityUtils.dip2px(mContext, 200)));
    tvAddress.setText(address);
  }

  /**
   * Bundle keys shared by onSaveInstanceState, onRestoreInstanceState and the fallback in
   * initView.
   */
  private final static String KEY_COIN="key_coin";
  private final static String KEY_ADDRESS="key_address";

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(KEY_COIN,coin);
    outState.putString(KEY_ADDRESS,address);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // This replaces both fields with the saved values; the views already filled in initView are
    // not redrawn here.
    coin=(Coin)savedInstanceState.getSerializable(KEY_COIN);
    address=savedInstanceState.getString(KEY_ADDRESS);
  }

  @Override
  protected void initData() {
    viewChain.setChainType(FunctionxCoinChainView.TPYE.NONE, coin, "");
    setObstacle();
  }

  private void setObstacle() {
    // Posted so it runs after layout, when getLocationOnScreen returns the button's real position.
    btnCancel.post(()->{
      int[] location = new int[2];
      btnCancel.getLocationOnScreen(location);
      int realPixelHeight = getResources().getDisplayMetrics().heightPixels;
      // Space below the button minus 46dp, e.g. a 2000px screen, button top at 1500px and density
      // 3 gives 2000 - 1500 - 138 = 362px.
      int height = realPixelHeight - location[1] - DensityUtils.dip2px(mContext, 23 * 2);
      // When the button sits too low and the result is zero or negative, the spacer keeps its
      // existing size.
      if (height>0){
        LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
        otherParams.width=100;
        otherParams.height= height;
        viewObstacle.setLayoutParams(otherParams);
      }
    });
  }

  private String getQrString() {
    // Coin id and address joined by a colon, e.g. id X and address A encode as "X:A".
    String qrString = coin.getId() + ":" + address;
    return qrString;
  }

  @Override
  public boolean toolbarRightShow() {
    return false;
  }

  @OnClick({R.id.btn_cancel, R.id.btn_receive_web,R.id.btn_share})
  public void clickView(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        // The button bound as btn_cancel passes the address to SystemUtils.copy.
        SystemUtils.copy(mContext, address);
        break;
      case R.id.btn_receive_web:
        AgreementWebViewUtils.open(mContext, "https://support.functionx.io/hc/en-us/articles/900004376906");
        break;
      case R.id.btn_share:
        // Snapshot taken before the permission check so the permission callback can reuse it.
        bitmap = BitmapUtils.compressImage(BitmapUtils.getBitmap(cardView));
        getPermissions();
        break;
    }
  }

  private void shareImage(Bitmap bitmap) {
    // The title is "IMG" followed by the current time as a Date string; a null result means the
    // insert failed and nothing is shared.
    String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
            "IMG" + Calendar.getInstance().getTime(), null);
    if (path == null) {
      return;
    }
    Uri uri = Uri.parse(path);
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.setType("image/*");
    startActivity(Intent.createChooser(intent, "Share Address"));
  }

  private void getPermissions() {
    // Without the permission this only sends the request, and sharing resumes in
    // onRequestPermissionsResult; with it, the snapshot is saved and shared at once.
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
              MY_PERMISSIONS_REQUEST_SAVE_PICTRUE);
    } else {
      if (!Objects.isNull(bitmap)) {
        BitmapUtils.saveScreenShot(mContext, bitmap);
        shareImage(bitmap);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is read, matching the single permission requested; a denial or another
    // request code does nothing.
    if (grantResults != null) {
      if (grantResults.length > 0) {
        if (requestCode == MY_PERMISSIONS_REQUEST_SAVE_PICTRUE
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (!Objects.isNull(bitmap)) {
            BitmapUtils.saveScreenShot(mContext, bitmap);
            shareImage(bitmap);
          }
        }
      }
    }
  }
}
