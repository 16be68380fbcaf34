/*
 * Passes staking requests straight to StakeRepository, with the caller supplying the success and
 * error consumers. No scheduler or progress flag is set here. Each call replaces the inherited
 * disposable with its own subscription.
 */
package com.ralvovel.functionx.viewmodel;

import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.model.StakeModel;
import com.ralvovel.functionx.repository.StakeRepository;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class StakeViewModel extends BaseViewModel {
    private StakeRepository stakeRepository;

    public StakeViewModel(StakeRepository stakeRepository) {
        super();
        this.stakeRepository = stakeRepository;
    }

    /**
     * The consumers run on whatever scheduler the repository's Observable emits on, since no
     * observeOn is added here.
     */
    public void getStakeInfo(StakeInfoModel stakeInfoModel, Consumer<StakeModel> consumer, Consumer<Throwable> error) {
        disposable = stakeRepository.getStakeInfo(stakeInfoModel)
                .subscribe(consumer, error);
    }

    /**
     * The APY result arrives as a map of strings to strings and goes straight to the caller's
     * consumer.
     */
    public void getApy(Consumer<HashMap<String, String>> consumer, Consumer<Throwable> error) {
        disposable = stakeRepository.getApy()
                .subscribe(consumer, error);
    }
}
