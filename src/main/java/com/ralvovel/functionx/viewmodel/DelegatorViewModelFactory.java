/*
 * Builds DelegatorViewModel instances for ViewModelProvider, giving each the one
 * DelegatorRepositry this factory creates in its constructor; create returns a DelegatorViewModel
 * whatever class is requested.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.DelegatorRepositry;

public class DelegatorViewModelFactory implements ViewModelProvider.Factory {
    public DelegatorRepositry delegatorRepositry;

    public DelegatorViewModelFactory() {
        delegatorRepositry = new DelegatorRepositry();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DelegatorViewModel(delegatorRepositry);
    }
}
