/*
 * Loads staking figures from Ethereum staking contracts and works out yearly percentage yields for
 * the FX and NPXS pools. getStakeInfo fills a caller-supplied model with wallet balance, staked
 * amount and unlocked and locked rewards. getApy calls apy for each pool, stores each result in
 * preferences and returns them keyed by symbol. On the main chain the NPXS yield uses current FX
 * and NPXS rates; otherwise both prices are taken as "1". The two static end times are shared by
 * every call and every contract.
 */
package com.ralvovel.functionx.repository;

import com.ralvovel.account.User;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class StakeRepository {


    /**
     * Zero means not yet fetched. apy fills each value once, and after that it is not read again,
     * even when apy is later called for a different contract.
     */
    public static BigInteger STAKE_END_TIME = BigInteger.ZERO;
    public static BigInteger REWAR_END_TIME = BigInteger.ZERO;

    /**
     * Changes the given StakeInfoModel (its balance) and its StakeModel in place and returns that
     * same StakeModel.
     */
    public Observable<StakeModel> getStakeInfo(StakeInfoModel stakeInfoModel){

        return Observable.fromCallable(new Callable<StakeModel>() {
            @Override
            public StakeModel call() throws Exception {
                StakeModel stakeModel = stakeInfoModel.getStakeModel();
                // Each of the three lookups has its own try block, so one failed contract read
                // leaves that field unset but does not stop the others.
                try{
                    String balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(stakeInfoModel.getCoinModel().getContract(), stakeInfoModel.getFromAddress());
                    stakeInfoModel.setBalance(balance);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    String staked = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(stakeInfoModel.getStakeContract(), stakeInfoModel.getFromAddress());
                    stakeModel.setStacked(staked);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    List<String> strings = EthereumService.getInstance(Coin.ETHEREUM).rewardPart(stakeInfoModel.getStakeContract(), stakeInfoModel.getFromAddress());
                    // rewardPart returns a list whose first element is the unlocked reward and
                    // whose second is the locked reward.
                    stakeModel.setUnLocked(strings.get(0));
                    stakeModel.setLocked(strings.get(1));
                }catch (Exception e){
                    e.printStackTrace();
                }

               stakeModel.setSymbol(stakeInfoModel.getCoinModel().getSymbol());

               return stakeModel;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<HashMap<String,String>> getApy() {


        return Observable.fromCallable(new Callable<HashMap<String,String>>() {
            @Override
            public HashMap<String,String> call() throws Exception {
                HashMap<String,String> hashMap=new HashMap<>();
                // The FX pool always uses price "1" for both stake and reward, since both sides
                // are the same token.
                String fxapy = apy(FuncitonxStakingContract.getFxStackingContract(), "1", "1");
                PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_fx_stake_apy",fxapy);
                hashMap.put(FuncitonxStakingContract.getFxSymbol(),fxapy);
                if (ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).isMain()){
                    try{
                        // The NPXS yield is paid in FX, so the ratio of FX price to NPXS price
                        // converts reward value into stake value. If either rate cannot be read,
                        // the NPXS entry is left out of the map.
                        String fxPrice = User.getRate(FuncitonxStakingContract.getFxSymbol()).getRate();
                        String npxsPrice = User.getRate(FuncitonxStakingContract.getNpxsSymbol()).getRate();
                        String npxsapy = apy(FuncitonxStakingContract.getNpxsStackingContract(), npxsPrice, fxPrice);
                        PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_npxs_stake_apy",npxsapy);
                        hashMap.put(FuncitonxStakingContract.getNpxsSymbol(),npxsapy);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }else {
                    try{
                        String npxsapy = apy(FuncitonxStakingContract.getNpxsStackingContract(), "1", "1");
                        PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_npxs_stake_apy",npxsapy);
                        hashMap.put(FuncitonxStakingContract.getNpxsSymbol(),npxsapy);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

            return hashMap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Works out two yield estimates and returns the larger one, formatted to two decimals with a
     * "%" suffix. If only one estimate succeeds it returns that one, and it returns null when
     * neither does. stakePrice and rePrice must be decimal strings.
     */
    private String apy(String contract, String stakePrice, String rePrice) {
        BigDecimal perSecondApy = null;
        BigDecimal yearApy = null;

        try {
            // Both end times are read inside one try, so a failure on the first one also skips the
            // second until the next call.
            if (REWAR_END_TIME.compareTo(BigInteger.ZERO) == 0) {


                REWAR_END_TIME = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_getRewardEndTime");
            }
            if (STAKE_END_TIME.compareTo(BigInteger.ZERO) == 0) {
                STAKE_END_TIME = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_endTime");
            }
        } catch (Exception e) {
           e.printStackTrace();
        }


        BigDecimal stakePricedecimal = null;
        BigDecimal rePricedecimal = null;

        try {
            BigInteger rewardPerTokenStored = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_rewardPerTokenStored");
            BigInteger startTime = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_startTime");
            BigInteger endLastime = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_lastUpdateTime");
            rePricedecimal = new BigDecimal(rePrice);
            stakePricedecimal = new BigDecimal(stakePrice);

            // Skipped when the last update time is zero, meaning no rewards have accrued yet;
            // perSecondApy then stays null.
            if (endLastime.compareTo(BigInteger.ZERO)>0) {
                BigInteger durationOfSeconds = endLastime.subtract(startTime);
                // Rewards per token over the elapsed seconds, scaled to a year, converted from
                // 18-decimal units and given as a percent. With prices 1 and 1,
                // rewardPerTokenStored 1e17 and a duration of 31,536,000 s, this gives 1 × 1e17 ×
                // 31,536,000 ÷ 31,536,000 ÷ 1e18 × 100 = 10.
                perSecondApy = rePricedecimal.divide(stakePricedecimal, 18, RoundingMode.DOWN)
                        .multiply(new BigDecimal(rewardPerTokenStored))
                        .multiply(BigDecimal.valueOf(365 * 60 * 60 * 24))
                        .divide(new BigDecimal(durationOfSeconds), 18, RoundingMode.DOWN)
                        .divide(new BigDecimal(10).pow(18), 18, RoundingMode.DOWN).multiply(new BigDecimal(100));

            }


        } catch (Exception e) {

            e.printStackTrace();
        }


        try {
            BigInteger rewardRate  = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_rewardRate");
            BigInteger supply = EthereumService.getInstance(Coin.ETHEREUM).getWithName(contract, contract, "_supply");
            // Null contract reads are treated as zero. A zero supply then causes a division by
            // zero, which is caught below and leaves yearApy null.
            if (rewardRate == null) {
                rewardRate = BigInteger.ZERO;
            }
            if (supply == null) {
                supply = BigInteger.ZERO;
            }
            if (rePricedecimal==null){
                rePricedecimal=BigDecimal.ZERO;
            }
            // Current reward rate per second over a year, divided by the total staked value. With
            // prices 1 and 1, rewardRate 1 and supply 315,360,000, this gives 1 × 31,536,000 ÷
            // 315,360,000 × 100 = 10.
            yearApy = rePricedecimal
                    .multiply(new BigDecimal(rewardRate))
                    .multiply(BigDecimal.valueOf(365 * 60 * 60 * 24))
                    .divide(new BigDecimal(supply).multiply(stakePricedecimal), 18, RoundingMode.DOWN).multiply(new BigDecimal(100));
        } catch (Exception e) {

        }


        if (perSecondApy != null && yearApy != null) {
            yearApy = perSecondApy.max(yearApy);

            // The maximum is round-tripped through toPlainString before formatting, so
            // BalanceUtils receives a value without exponent notation.
            return BalanceUtils.formatNumber(new BigDecimal(yearApy.toPlainString()), 2) + "%";
        } else if (perSecondApy != null) {
            return BalanceUtils.formatNumber(new BigDecimal(perSecondApy.toPlainString()), 2) + "%";
        } else if (yearApy != null) {
            return BalanceUtils.formatNumber(new BigDecimal(yearApy.toPlainString()), 2) + "%";
        } else {

            return null;
        }
    }


}
