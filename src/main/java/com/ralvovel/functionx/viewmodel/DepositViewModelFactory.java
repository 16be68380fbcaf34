/*
 * Builds DepositViewModel instances for ViewModelProvider, each sharing the one DepositRepository
 * this factory creates in its constructor; create returns a DepositViewModel whatever class is
 * requested.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.DepositRepository;

public class DepositViewModelFactory implements ViewModelProvider.Factory {

    private DepositRepository mDepositRepository;

    public DepositViewModelFactory(){
        mDepositRepository = new DepositRepository();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DepositViewModel(mDepositRepository);
    }
}
