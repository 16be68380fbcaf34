/*
 * Creates StakeViewModel instances, each sharing the one StakeRepository built in the factory's
 * constructor.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.StakeRepository;

public class StakeViewModelFactory implements ViewModelProvider.Factory {
    public StakeRepository stakeRepository;

    public StakeViewModelFactory() {
        stakeRepository = new StakeRepository();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so this factory fits only requests for
        // StakeViewModel.
        return (T) new StakeViewModel(stakeRepository);
    }
}
