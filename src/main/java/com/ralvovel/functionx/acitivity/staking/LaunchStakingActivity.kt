/*
 * Landing screen for staking that shows the APY of two staking tokens and leads to
 * StakingActivity. initData sets placeholder APY text, creates StakeViewModel and wires the
 * buttons. onResume calls getApy every time the screen comes back, so the values refresh after the
 * user visits the staking screen. getApy first shows values cached in preferences and then asks
 * the view model for current ones. apyMap holds whatever was last loaded and is handed to
 * StakingActivity on click.
 */
package com.ralvovel.functionx.acitivity.staking

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.StringUtils
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import com.ralvovel.functionx.viewmodel.StakeViewModel
import com.ralvovel.functionx.viewmodel.StakeViewModelFactory
import java.io.Serializable
import me.grantland.widget.AutofitTextView

class LaunchStakingActivity : BaseAppletActivity() {
    private var stakeViewModel: StakeViewModel? = null
    /**
     * Keyed by the symbols from FuncitonxStakingContract; replaced as a whole when the view model
     * returns a result.
     */
    private var apyMap = hashMapOf<String, String>()
    override fun getContentViewId(): Int {
        return R.layout.activity_launch_staking
    }

    override fun initView() {
    }

    override fun initData() {
        initAppletTitle()
        GlideUtils.dispCirclelayImageView(
            mContext,
            R.drawable.icon_coin_fx,
            findViewById<ImageView>(R.id.img_stake_fx)
        )
        val stakeViewModelFactory = StakeViewModelFactory()
        stakeViewModel = ViewModelProviders.of(
            this,
            stakeViewModelFactory
        ).get(StakeViewModel::class.java)
        // Placeholder text stays until getApy finds a cached or returned value.
        findViewById<AutofitTextView>(R.id.tv_npxs_apy).setText(
            StringUtils.creatSpannable(
                getString(
                    R.string.null_state
                )
            )
        )
        findViewById<AutofitTextView>(R.id.tv_fx_apy).setText(
            StringUtils.creatSpannable(
                getString(
                    R.string.null_state
                )
            )
        )
        findViewById<AppCompatTextView>(R.id.tv_stacking).setOnClickListener {
            val stakingIntent = Intent(mContext, StakingActivity::class.java)
            // Passes the current apyMap, which may hold only cached entries if the view model has
            // not yet answered.
            stakingIntent.putExtra("key_data", apyMap as Serializable)
            startActivity(stakingIntent)
        }
        val paint: TextPaint = findViewById<AppCompatTextView>(R.id.tv_details).paint
        // Assigning flags clears the other paint flags, so anti-aliasing is set again afterwards.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            AgreementWebViewUtils.open(
                mContext,
                "https://support.functionx.io/hc/en-us/articles/900006289523"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        getApy()
    }

    private fun getApy() {
        val fxCache = PreferencesUtil.getStringData(mContext, "key_fx_stake_apy")
        val npxsCache = PreferencesUtil.getStringData(mContext, "key_npxs_stake_apy")
        // An empty or missing cache value keeps the placeholder and leaves apyMap without that
        // key.
        if (!TextUtils.isEmpty(fxCache)) {
            findViewById<AutofitTextView>(R.id.tv_fx_apy).text = fxCache
            apyMap[FuncitonxStakingContract.getFxSymbol()] = fxCache
        }
        if (!TextUtils.isEmpty(npxsCache)) {
            findViewById<AutofitTextView>(R.id.tv_npxs_apy).text = npxsCache
            apyMap[FuncitonxStakingContract.getNpxsSymbol()] = npxsCache
        }
        stakeViewModel?.getApy({
            // This replaces the cached entries instead of merging them. If the cache held an FX
            // value but the result lacks the FX key, apyMap loses that key while tv_fx_apy keeps
            // showing the cached text.
            apyMap = it
            val npxsApy = apyMap[FuncitonxStakingContract.getNpxsSymbol()]
            if (!TextUtils.isEmpty(npxsApy)) {
                findViewById<AutofitTextView>(R.id.tv_npxs_apy).setText(StringUtils.creatSpannable(npxsApy))
            }
            val fxApy = apyMap[FuncitonxStakingContract.getFxSymbol()]
            if (!TextUtils.isEmpty(fxApy)) {
                findViewById<AutofitTextView>(R.id.tv_fx_apy).setText(StringUtils.creatSpannable(fxApy))
            }
        }, {})

    }

}
